/*
 * Checks the album screens reached from Top. The number of AlbumList rows follows the highest
 * cleared chapter. Picking a row opens Album, whose button finishes with result code 2 after
 * making that chapter current and wiping its flags. That result then passes back through AlbumList
 * to Top. Each activity is built from the intent the previous one started, taken from its
 * Robolectric shadow.
 */
package other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Data.ClearData;
import Data.EData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import dalvanor.escapegirl.R;

import helper.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import three.ThreeF;

import top.Top;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static AlbumList openList(Top top) {
		top.findViewById(R.id.ibAlbum).performClick();
		Intent intent = shadowOf(top).getNextStartedActivity();
		// The list is built from the intent Top started, so whatever extras Top puts in it reach
		// AlbumList.
		return Robolectric.buildActivity(AlbumList.class, intent).setup().get();
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.listViewSetting);
	}

	@Test
	public void theListShowsPrologueAndEachChapterUpToOnePastTheHighestCleared() {
		Game.freshSave(0, 0);
		Top top = Robolectric.buildActivity(Top.class).setup().get();
		assertEquals(1, list(openList(top)).getAdapter().getCount());

		ClearData.getInstance(context).setClearRoomNumber(2);
		ListView rows = list(openList(top));
		// With chapter 2 cleared there are four rows: the prologue and chapters 1 to 3.
		assertEquals(4, rows.getAdapter().getCount());
		assertEquals("序章\u3000 ユナの部屋", rows.getAdapter().getItem(0));
		assertEquals("第３章 ノーベルの部屋", rows.getAdapter().getItem(3));

		ClearData.getInstance(context).setClearRoomNumber(6);
		// With chapter 6 cleared the count is 7, not 8, so the list ends at the sixth chapter's
		// row.
		assertEquals(7, list(openList(top)).getAdapter().getCount());
	}

	@Test
	public void replayMakesTheChapterCurrentWipesItsSaveAndReturnsToTop() {
		Game.freshSave(5, 0);
		ClearData.getInstance(context).setClearRoomNumber(4);
		ThreeF.getInstance(context).endStartEvent.SetValue(true);
		ThreeF.getInstance(context).SaveFile();
		Top top = Robolectric.buildActivity(Top.class).setup().get();
		top.findViewById(R.id.ibAlbum).performClick();
		Intent toList = shadowOf(top).getNextStartedActivity();
		AlbumList albumList = Robolectric.buildActivity(AlbumList.class, toList).setup().get();

		ListView rows = list(albumList);
		// Row 3 is chapter 3, because row 0 is the prologue.
		rows.performItemClick(null, 3, 3);
		Intent toAlbum = shadowOf(albumList).getNextStartedActivity();
		Album album = Robolectric.buildActivity(Album.class, toAlbum).setup().get();
		assertEquals("アルバム>第３章 ノーベルの部屋", ((TextView) album.findViewById(R.id.textTitle)).getText().toString());
		assertEquals(R.drawable.a03_room, shadowOf(((android.widget.ImageView) album.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

		album.findViewById(R.id.ibToAlbum).performClick();
		assertTrue(album.isFinishing());
		// The finish returns result code 2, which the list acts on below.
		assertEquals(2, shadowOf(album).getResultCode());
		assertEquals(3, EData.getInstance(context).getEscapeRoomNumber());
		assertFalse(ThreeF.getInstance(context).endStartEvent.GetValue());

		// Passing code 2 back to the list finishes it too, and Top then receives a cancel.
		shadowOf(albumList).receiveResult(toAlbum, 2, new Intent());
		assertTrue(albumList.isFinishing());
		shadowOf(top).receiveResult(toList, Activity.RESULT_CANCELED, null);
		// Top's title now names chapter 3, the chapter just made current.
		assertEquals("第３章\nノーベルの部屋", ((TextView) top.findViewById(R.id.textViewTitle)).getText().toString());
	}
}
