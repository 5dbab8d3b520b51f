/*
 * Drives the title screen through Robolectric, from the launcher intent to the buttons and back.
 * Each test seeds a save with Game.freshSave, launches Top, reads the chapter title and clicks
 * buttons. It then feeds the started intents back through receiveResult, which is how the title
 * refreshes after another screen closes. Purchases depend on the static answer set in IabHelper,
 * so every test resets it to unpaid afterwards.
 */
package top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Data.EData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;

import dalvanor.escapegirl.R;

import engine.MainActivity;

import helper.Game;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import other.AlbumList;

import setting.SettingController;

import three.ThreeRoom;

@RunWith(RobolectricTestRunner.class)
public class TopTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void storeAnswersUnpaid() {
		// IabHelper keeps this answer in a static field, so a bought answer would otherwise carry
		// over into the next test.
		IabHelper.answerBought(false);
	}

	/** Top as the launcher starts it. */
	static Top launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the manifest's launcher entry stops pointing at Top, so the tests start the
		// screen the way a device would.
		assertEquals(Top.class.getName(), launcher.getComponent().getClassName());
		// setup() runs the whole create, start and resume sequence, so the title is already filled
		// in from the save when this returns.
		return Robolectric.buildActivity(Top.class, launcher).setup().get();
	}

	static String title(Activity top) {
		return ((TextView) top.findViewById(R.id.textViewTitle)).getText().toString();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Game.idle();
		// Takes the next started intent off Robolectric's queue, or returns null when the click
		// started nothing; the purchase test relies on that null.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theTitleShowsTheSavedChapterAndPlayOpensTheGame() {
		Game.freshSave(0, 0);
		Top top = launch();
		assertEquals("序章\nユナの部屋", title(top));
		assertEquals(View.VISIBLE, top.findViewById(R.id.imageViewRed).getVisibility());

		Intent play = click(top, R.id.ibSmileTalk);
		assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(AlbumList.class.getName(), click(top, R.id.ibAlbum).getComponent().getClassName());
		assertEquals(SettingController.class.getName(), click(top, R.id.ibSetting).getComponent().getClassName());

		// the chapter was escaped: the game screen saved the next chapter and closed
		EData.getInstance(context).setEscapeRoomNumber(1);
		// Delivers the result for the game intent, and Top re-reads the saved chapter: escape
		// number 1 now titles chapter 1.
		shadowOf(top).receiveResult(play, Activity.RESULT_OK, null);
		assertEquals("第１章\n屋敷の地下室", title(top));
	}

	@Test
	public void afterTheLastChapterNoTitleShowsOnceThenThePrologue() {
		Game.freshSave(6, 0);
		Top top = launch();
		assertEquals("最終章\n貴族の部屋", title(top));
		Intent play = click(top, R.id.ibSmileTalk);

		// chapter 6 was escaped: 序章 is current again, just after the clear
		EData data = EData.getInstance(context);
		data.setEscapeRoomNumber(0);
		// Just after the clear, the title keeps the last chapter for one more result and consumes
		// the flag, which the next assertion checks.
		data.isClearTyokugo = true;
		shadowOf(top).receiveResult(play, Activity.RESULT_OK, null);
		assertEquals("最終章\n貴族の部屋", title(top));
		assertFalse(data.isClearTyokugo);
		// Any later result works, even a cancelled one from the album; with the flag gone, the
		// title falls back to the prologue of escape number 0.
		shadowOf(top).receiveResult(click(top, R.id.ibAlbum), Activity.RESULT_CANCELED, null);
		assertEquals("序章\nユナの部屋", title(top));
	}

	private static void answerTheNotice(Activity top) {
		top.findViewById(R.id.ibSmileTalk).performClick();
		Game.idle();
		AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(notice).getMessage().toString().contains("第３章以降を購入しますか"));
		// The positive answer starts IabHelper's purchase flow, which ends at once and starts no
		// activity.
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
	}

	@Test
	public void chapterThreeStaysLockedUntilTheAddOnIsBought() {
		Game.freshSave(3, 0);
		Top top = launch();

		answerTheNotice(top);
		// Unpaid: the flow reports a non-success result, so nothing opens and the pay flag stays
		// false.
		assertNull(shadowOf(top).getNextStartedActivity());
		assertFalse(EData.getInstance(context).isPayOk());

		IabHelper.answerBought(true);
		answerTheNotice(top);
		// Buying only records payment; the game still opens only on the next tap of the play
		// button.
		assertNull(shadowOf(top).getNextStartedActivity());
		assertTrue(EData.getInstance(context).isPayOk());

		Intent play = click(top, R.id.ibSmileTalk);
		assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
		MainActivity game = Robolectric.buildActivity(MainActivity.class, play).setup().get();
		// With chapter 3 saved and paid for, the game engine's first scene is chapter 3's room.
		assertSame(ThreeRoom.class, game.getEngine().getScene().getClass());
	}
}
