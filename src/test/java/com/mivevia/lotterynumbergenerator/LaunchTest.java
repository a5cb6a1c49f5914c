/*
 * Times the whole splash with the wall clock. It must take at least 3000 ms before the splash
 * finishes, and the intent it starts must name GeneratorActivity.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensGeneratorAfterThreeSeconds() throws Exception {
        long start = System.currentTimeMillis();
        SplashScreen splash = AppStart.splash();

        assertTrue(System.currentTimeMillis() - start >= 3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GeneratorActivity.class.getName(), next.getComponent().getClassName());
    }
}
