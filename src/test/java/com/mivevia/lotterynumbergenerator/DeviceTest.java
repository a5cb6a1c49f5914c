/*
 * Checks what SplashScreen records for a device model and that the screens then open. Each run
 * sets Build.MODEL, waits for the splash to finish, and asserts that exactly the expected flag, or
 * none, is true in "MySettings". The large-screen test then restarts the main screen from stored
 * preferences alone and measures a ball's scaled size.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;

import com.mivevia.lotterynumbergeneratorfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * Every device flag that SplashScreen writes. startOn checks all of them, so a second flag set
     * by mistake is caught too.
     */
    private static final String[] FLAGS = {"IsKindleFire", "IsKindleFireHD7", "IsKindleFireHD89",
            "IsKindleFireHDx7", "IsKindleFireHDx89", "IsNook", "IsNookHD", "IsNookHDPlus"};

    // starts the app on the model and checks that only the given flag (or none) is stored
    private static SplashScreen startOn(String model, String onlyFlag) throws Exception {
        ShadowBuild.setModel(model);
        SplashScreen splash = AppStart.splash();
        SharedPreferences prefs = splash.getSharedPreferences("MySettings", 0);
        for (String flag : FLAGS) {
            // The fallback passed to getBoolean is the opposite of the expected value, so a flag
            // that was never stored fails the assertion instead of passing by default.
            assertEquals(flag, flag.equals(onlyFlag), prefs.getBoolean(flag, !flag.equals(onlyFlag)));
        }
        return splash;
    }

    @Test
    public void kindleFireHd7AndNookHdAreRecordedAndTheirScreensOpen() throws Exception {
        // Runs once per model: a Kindle Fire HD 7 model and a Nook HD model. Each must still
        // inflate the main, Settings and About layouts with that flag set.
        for (String[] device : new String[][] {{"KFTT", "IsKindleFireHD7"}, {"BNTV400", "IsNookHD"}}) {
            SplashScreen splash = startOn(device[0], device[1]);
            GeneratorActivity main = Robolectric.buildActivity(GeneratorActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            assertNotNull(main.findViewById(R.id.img_pick3ball2));
            assertNotNull(Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.et_MaxPBNum6));
            assertNotNull(Robolectric.buildActivity(About.class).setup().get().findViewById(android.R.id.content));
        }
    }

    @Test
    @Config(qualifiers = "large")
    public void unknownModelOnALargeScreenScalesTheBalls() throws Exception {
        SharedPreferences prefs = startOn("Pixel", null).getSharedPreferences("MySettings", 0);
        assertEquals("large", prefs.getString("LayoutSize", null));

        // read back after a restart, the value is a new String (an equal value would not replace it)
        prefs.edit().remove("LayoutSize").commit();
        prefs.edit().putString("LayoutSize", new String("large")).commit();
        // Built without the splash's intent, so the size class can only come from what
        // "MySettings" holds.
        GeneratorActivity main = Robolectric.buildActivity(GeneratorActivity.class).setup().get();
        View ball = main.findViewById(R.id.img_ball0);
        int dp44 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, main.getResources().getDisplayMetrics());
        // A large layout scales the 44 dp ball by 1.5. For example, at density 1.0 the 44 px side
        // becomes 66 px in both width and height.
        assertEquals((int) (dp44 * 1.5), ball.getLayoutParams().width);
        assertEquals((int) (dp44 * 1.5), ball.getLayoutParams().height);
    }
}
