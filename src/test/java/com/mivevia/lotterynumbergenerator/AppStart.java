/*
 * Reproduces the app's real start path. It resolves the launcher intent from the manifest, runs
 * SplashScreen through its lifecycle and waits until its own thread finishes it. It then builds
 * GeneratorActivity from the intent the splash started, so every test begins with the same
 * preferences a device would have.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android's launcher would. */
final class AppStart {

    private AppStart() {
    }

    /** Starts SplashScreen from the launcher intent and waits until SplashDelayThread has finished it. */
    static SplashScreen splash() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Polls wall-clock time because SplashDelayThread runs on its own thread, not on the
        // paused looper. The 10 s bound stops a hung start, which the assertion below then
        // reports.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("the splash finishes", splash.isFinishing());
        return splash;
    }

    /** Starts GeneratorActivity from the intent that the splash sent. */
    static ActivityController<GeneratorActivity> main() throws InterruptedException {
        Intent next = shadowOf(splash()).getNextStartedActivity();
        return Robolectric.buildActivity(GeneratorActivity.class, next).setup();
    }
}
