/*
 * Covers the Settings screen's Close path. Valid values are saved to "MySettings" and RESULT_OK is
 * set. Once the main screen receives that result, it repaints which balls are powerballs. A value
 * outside 6 to 99 shows an error, saves nothing and keeps the screen open. An empty field is
 * refilled with a notice. Each powerball checkbox enables or disables its maximum field.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.mivevia.lotterynumbergeneratorfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Reads the message of the most recent AlertDialog. A test that shows no dialog would fail
     * here with a null pointer.
     */
    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void closeSavesValidValuesAndMainRepaintsThePowerball() throws Exception {
        GeneratorActivity main = AppStart.main().get();
        main.findViewById(R.id.settingsButton).performClick();
        // Settings is built from the very intent the main screen sent, so the same intent can be
        // handed back with the result below.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class, intent).setup();
        Settings settings = controller.get();

        assertEquals("75", field(settings, R.id.et_MaxNum6).getText().toString());
        field(settings, R.id.et_MaxNum6).setText("49");
        field(settings, R.id.et_MaxPBNum5).setText("20");
        // The click toggles the six-ball powerball box, which starts checked, to unchecked, so
        // UsePowerballNumber6 must be stored false.
        settings.findViewById(R.id.chk_usePowerball6).performClick();
        settings.findViewById(R.id.btn_close).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        SharedPreferences prefs = settings.getSharedPreferences("MySettings", 0);
        assertEquals(49, prefs.getInt("MaxRandomNumber6", 0));
        assertEquals(20, prefs.getInt("MaxPowerballNumber5", 0));
        assertFalse(prefs.getBoolean("UsePowerballNumber6", true));

        // Before the result arrives, the sixth ball still shows the powerball drawable. Only
        // receiveResult makes the main screen repaint. Then the six-ball row's last ball becomes
        // plain while the five-ball row's last ball stays a powerball.
        assertEquals(R.drawable.powerball, shadowOf(main.findViewById(R.id.img_ball5).getBackground()).getCreatedFromResId());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.ball, shadowOf(main.findViewById(R.id.img_ball5).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.powerball, shadowOf(main.findViewById(R.id.img_pick5ball4).getBackground()).getCreatedFromResId());
    }

    @Test
    public void valueOutsideSixToNinetyNineShowsErrorAndSavesNothing() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        // 100 is one past the allowed upper bound of 99.
        field(settings, R.id.et_MaxNum5).setText("100");
        settings.findViewById(R.id.btn_close).performClick();

        assertEquals("Number range must be within 6 to 99", latestDialogMessage());
        assertFalse(settings.isFinishing());
        // The key is absent, which shows the error stops Close before any value is written.
        assertFalse(settings.getSharedPreferences("MySettings", 0).contains("MaxRandomNumber5"));

        // leaving with back keeps the stored value
        settings.finish();
        controller.pause().stop().destroy();
        // Reading with 47 as the default passes both when the key is absent and when 47 is stored.
        // It checks only that the rejected 100 never reached preferences.
        assertEquals(47, settings.getSharedPreferences("MySettings", 0).getInt("MaxRandomNumber5", 47));
    }

    @Test
    public void emptyFieldIsResetToItsDefaultWithADialog() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        field(settings, R.id.et_MaxNum6).setText("");
        settings.findViewById(R.id.btn_close).performClick();

        assertEquals("SETTING DEFAULT VALUES", latestDialogMessage());
        // The empty six-ball field comes back as 77, together with the default-values notice
        // rather than the range error.
        assertEquals("77", field(settings, R.id.et_MaxNum6).getText().toString());
    }

    @Test
    public void powerballCheckBoxesEnableAndDisableTheirFields() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        EditText powerball5 = field(settings, R.id.et_MaxPBNum5);
        assertTrue(powerball5.isEnabled());

        settings.findViewById(R.id.chk_usePowerball5).performClick();
        assertFalse(powerball5.isEnabled());
        // Unchecking disables the field but leaves its value, 17, shown.
        assertEquals("17", powerball5.getText().toString());

        settings.findViewById(R.id.chk_usePowerball5).performClick();
        assertTrue(powerball5.isEnabled());
    }
}
