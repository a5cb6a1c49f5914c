/*
 * Exercises the options menus by building them into a RoboMenu and clicking items through the
 * shadow activity. The next started intent then shows which screen opened. The main screen's menu
 * holds About, Settings and Exit in that order. Settings' menu holds a single item that opens
 * About, and any other item finishes Settings.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mivevia.lotterynumbergeneratorfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Pops the oldest started intent. Each call consumes it, so consecutive checks see consecutive
     * starts.
     */
    private static String next(ShadowActivity activity) {
        return activity.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aboutButtonAndMainMenuOpenTheirScreensAndExitFinishes() throws Exception {
        GeneratorActivity main = AppStart.main().get();
        ShadowActivity shadow = shadowOf(main);

        RoboMenu menu = new RoboMenu(main);
        // Called by hand because nothing opens the options menu in a unit test.
        main.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());
        assertEquals("About", menu.getItem(0).getTitle());
        assertEquals("Settings", menu.getItem(1).getTitle());
        assertEquals("Exit", menu.getItem(2).getTitle());

        // The About button and the first menu item must both start About.
        main.findViewById(R.id.btn_about).performClick();
        assertEquals(About.class.getName(), next(shadow));
        shadow.clickMenuItem(menu.getItem(0).getItemId());
        assertEquals(About.class.getName(), next(shadow));
        shadow.clickMenuItem(menu.getItem(1).getItemId());
        // Settings is expected to be opened for a result, so it is read from the for-result queue.
        // SettingsTest relies on that result coming back.
        assertEquals(Settings.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());

        assertFalse(main.isFinishing());
        shadow.clickMenuItem(menu.getItem(2).getItemId());
        // Exit only finishes the main screen; nothing else is checked.
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsMenuOpensAboutAndAnyOtherItemCloses() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ShadowActivity shadow = shadowOf(settings);

        RoboMenu menu = new RoboMenu(settings);
        settings.onCreateOptionsMenu(menu);
        assertEquals(1, menu.size());
        shadow.clickMenuItem(menu.getItem(0).getItemId());
        assertEquals(About.class.getName(), next(shadow));
        assertFalse(settings.isFinishing());

        // android.R.id.home is the up button. It stands here for any item other than the About
        // entry, which must finish the screen.
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }
}
