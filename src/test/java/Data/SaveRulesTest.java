/*
 * Checks the save classes on their own: the times that follow the speech speed, DeleteFile putting
 * values back to their defaults, and SaveFile data surviving a fresh read from storage.
 */
package Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import helper.Fresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.OneF;

@RunWith(RobolectricTestRunner.class)
public class SaveRulesTest {
	private Context context;

	@Before
	public void setUp() {
		// Fresh.saves drops the singletons before each test so getInstance builds them again with
		// this test's Context.
		Fresh.saves();
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void dialogueAndBlackOutTimesFollowTheSpeechSpeed() {
		EData d = EData.getInstance(context);
		// Speeds 0, 1 and 2 give 15, 5 and 1 per character, and 2, 1 and 0.5 for a black-out.
		long[] speach = { 15, 5, 1 };
		float[] black = { 2, 1, 0.5f };
		for (int speed = 0; speed < 3; speed++) {
			d.setSpeechSpeed(speed);
			assertEquals(speach[speed], d.getSpeachtime());
			assertEquals(black[speed], d.getBlackOutTime(), 0);
		}
	}

	@Test
	public void deleteFileReturnsEDataAndChapterFlagsToTheirDefaults() {
		EData d = EData.getInstance(context);
		d.setSpeechSpeed(1);
		d.setEscapeRoomNumber(4);
		d.setPayOk(true);
		d.SaveFile();
		// DeleteFile resets the same in-memory object, not only the stored data.
		d.DeleteFile();
		assertEquals(0, d.getSpeechSpeed());
		assertEquals(0, d.getEscapeRoomNumber());
		assertFalse(d.isPayOk());

		OneF one = OneF.getInstance(context);
		one.get_ginKey.SetValue(true);
		one.SaveFile();
		one.DeleteFile();
		assertFalse(one.get_ginKey.GetValue());
	}

	@Test
	public void chapterFlagsAndEDataSurviveSaveFileAndAFreshRead() {
		EData d = EData.getInstance(context);
		d.setEscapeRoomNumber(5);
		d.setSpeechSpeed(1);
		d.SaveFile();
		OneF one = OneF.getInstance(context);
		one.get_kinKey.SetValue(true);
		one.SaveFile();

		// Dropping the singletons forces the next getInstance to read the stored values back.
		Fresh.saves();
		assertEquals(5, EData.getInstance(context).getEscapeRoomNumber());
		assertEquals(1, EData.getInstance(context).getSpeechSpeed());
		assertTrue(OneF.getInstance(context).get_kinKey.GetValue());
		assertFalse(OneF.getInstance(context).get_ginKey.GetValue());
	}
}
