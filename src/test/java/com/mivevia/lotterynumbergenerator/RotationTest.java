/*
 * Checks that the three screens survive configuration changes in two ways. A rotation is handled
 * in place, keeping the same activity object, yet the main screen inflates fresh views and must
 * rebind its listeners to them. A recreate builds a new activity that must come back equally
 * bound. Settings refills its fields from stored preferences or defaults either way, so an edit
 * that was never saved is dropped.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivevia.lotterynumbergeneratorfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RotationTest {

    private static <T extends Activity> T rotate(ActivityController<T> controller) {
        T before = controller.get();
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange() keeps the instance only if the manifest declares the change as
        // handled by the activity. Otherwise Robolectric recreates it and the assertion below
        // fails.
        controller.configurationChange();
        assertSame("handled in place, not recreated", before, controller.get());
        return before;
    }

    private static String startedBy(Activity activity, int buttonId) {
        // If the click has no listener, nothing is started and getNextStartedActivity returns
        // null, so the lookup throws and fails the test.
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String aboutText(Activity about) {
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        // The About text is expected as the first child of the content frame, and it must survive
        // both rotation and recreate.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void rotatingTheMainScreenBindsFreshViews() throws Exception {
        ActivityController<GeneratorActivity> controller = AppStart.main();
        View oldStart = controller.get().findViewById(R.id.btn_start);
        GeneratorActivity main = rotate(controller);

        View start = main.findViewById(R.id.btn_start);
        // A different button object proves the layout was inflated again, so listeners set on the
        // old views no longer count.
        assertNotSame(oldStart, start);
        assertEquals(About.class.getName(), startedBy(main, R.id.btn_about));
        assertEquals(Settings.class.getName(), startedBy(main, R.id.settingsButton));
        start.performClick();
        // A disabled start button after the click shows the rebound listener launched a draw.
        assertFalse("a draw started", start.isEnabled());
    }

    @Test
    public void rotatingSettingsShowsStoredValuesAndAboutKeepsItsLayout() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        ((EditText) controller.get().findViewById(R.id.et_MaxNum6)).setText("50");
        Settings settings = rotate(controller);
        // The unsaved "50" is gone after rotation; the field shows 75 again.
        assertEquals("75", ((EditText) settings.findViewById(R.id.et_MaxNum6)).getText().toString());

        About about = rotate(Robolectric.buildActivity(About.class).setup());
        assertEquals("Lottery Number Generator", aboutText(about));
    }

    @Test
    public void recreatedScreensComeBackBound() throws Exception {
        GeneratorActivity main = AppStart.main().recreate().get();
        assertEquals(About.class.getName(), startedBy(main, R.id.btn_about));

        Settings settings = Robolectric.buildActivity(Settings.class).setup().recreate().get();
        // A recreated Settings with nothing saved shows 75 and 47 in the six-ball and five-ball
        // fields.
        assertEquals("75", ((EditText) settings.findViewById(R.id.et_MaxNum6)).getText().toString());
        assertEquals("47", ((EditText) settings.findViewById(R.id.et_MaxNum5)).getText().toString());

        About about = Robolectric.buildActivity(About.class).setup().recreate().get();
        assertEquals("Lottery Number Generator", aboutText(about));
    }
}
