/*
 * Drives the settings screens. open starts SettingController, checks that it lists three rows,
 * taps one and builds whatever activity class the resulting intent names. The tests check that the
 * speech speed choice is shown and saved, that the how-to pages stop at 1 and 5, and that each
 * reset row asks first and keeps the purchase flag.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Data.ClearData;
import Data.EData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import dalvanor.escapegirl.R;

import helper.Fresh;
import helper.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import two.TwoF;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Opens the settings list and taps one of its rows. */
	private Activity open(int row) throws ClassNotFoundException {
		SettingController settings = Robolectric.buildActivity(SettingController.class).setup().get();
		ListView rows = (ListView) settings.findViewById(R.id.listViewSetting);
		assertEquals(3, rows.getAdapter().getCount());
		rows.performItemClick(null, row, row);
		Intent intent = shadowOf(settings).getNextStartedActivity();
		// The class is loaded from the intent's component name, so one helper serves all three
		// rows.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void theSpeechSpeedPickIsCheckedAndSaved() throws Exception {
		Game.freshSave(2, 0);
		Activity speed = open(0);
		assertTrue(speed instanceof SettingSpeachSpeed);
		assertNull(((SettingSpeachSpeed) speed).getEngine().getScene());
		ListView rows = (ListView) speed.findViewById(R.id.listViewSetting);
		// Before the pick, the default speed row 0 is checked.
		assertEquals(0, rows.getCheckedItemPosition());
		rows.performItemClick(null, 1, 1);

		Fresh.saves();
		assertEquals(1, EData.getInstance(context).getSpeechSpeed());
		// Picking row 1 saves speed 1 and a speech time of 5.
		assertEquals(5, EData.getInstance(context).getSpeachtime());
		// Reopening the screen shows row 1 checked, read back from the saved data.
		assertEquals(1, ((ListView) open(0).findViewById(R.id.listViewSetting)).getCheckedItemPosition());
	}

	@Test
	public void howToPagesStayWithinOneToFive() throws Exception {
		Activity howTo = open(1);
		TextView page = (TextView) howTo.findViewById(R.id.textViewPage);
		// Going left on page 1 keeps the page at 1/5.
		howTo.findViewById(R.id.imageButtonHidari2).performClick();
		assertEquals("1/5", page.getText().toString());
		// Six rights from page 1 still stop at 5/5, since only four moves are possible.
		for (int i = 0; i < 6; i++) {
			howTo.findViewById(R.id.imageButtonMigi).performClick();
		}
		assertEquals("5/5", page.getText().toString());
		assertEquals(R.drawable.howto05, shadowOf(((android.widget.ImageView) howTo.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
		howTo.findViewById(R.id.imageButtonHidari2).performClick();
		assertEquals("4/5", page.getText().toString());
	}

	private static void answer(Activity reset, int row, int button) {
		((ListView) reset.findViewById(R.id.listViewSetting)).performItemClick(null, row, row);
		// The helper idles before the dialog is read and after the button is clicked, so the
		// dialog is showing and the click's work has run.
		Game.idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void eachResetAsksFirstAndKeepsThePurchase() throws Exception {
		Game.freshSave(4, 1);
		EData data = EData.getInstance(context);
		data.setPayOk(true);
		data.SaveFile();
		ClearData.getInstance(context).setClearRoomNumber(3);
		ClearData.getInstance(context).SaveFile();
		TwoF.getInstance(context).endStartEvent.SetValue(true);
		TwoF.getInstance(context).SaveFile();
		Activity reset = open(2);
		assertNull(((SettingInitData) reset).getEngine().getScene());

		// Cancelling either reset leaves the speed and the cleared chapter as they were set up.
		answer(reset, 0, DialogInterface.BUTTON_NEGATIVE);
		answer(reset, 1, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, data.getSpeechSpeed());
		assertEquals(3, ClearData.getInstance(context).getClearRoomNumber());

		answer(reset, 0, DialogInterface.BUTTON_POSITIVE);
		// Resetting the settings clears only the speed; the escape room 4 and cleared chapter 3
		// stay.
		assertEquals(0, data.getSpeechSpeed());
		assertEquals(4, data.getEscapeRoomNumber());
		assertEquals(3, ClearData.getInstance(context).getClearRoomNumber());

		answer(reset, 1, DialogInterface.BUTTON_POSITIVE);
		Fresh.saves();
		// Resetting the data sets the escape room to 0 and the cleared chapter to -1, and wipes
		// chapter 2's start flag, while the purchase flag stays true.
		assertEquals(0, EData.getInstance(context).getEscapeRoomNumber());
		assertTrue(EData.getInstance(context).isPayOk());
		assertEquals(-1, ClearData.getInstance(context).getClearRoomNumber());
		assertFalse(TwoF.getInstance(context).endStartEvent.GetValue());
	}
}
