/*
 * Drives the banner's fallback through the real start path. The Amazon view asks for an ad first.
 * When that request fails after its timeout, the main screen either swaps in a Google view, if a
 * package named com.google.android.gms is installed, or asks Amazon again. A later Amazon load
 * swaps back. The tests read the ad views' private fields by reflection and advance the paused
 * main looper to fire the delayed failure. They also cover the Nook model, which gets no banner,
 * and the offline dialog, which is shown once until its OK is pressed.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.bk;
import com.amazon.device.ads.cd;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f;
import com.mivevia.lotterynumbergeneratorfree.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    // the stand-in's timeout for an Amazon request, as GeneratorActivity sets it
    private static final Duration AMAZON_TIMEOUT = Duration.ofSeconds(30);

    /**
     * Collects the direct children of main_layout that are either ad view type. The tests expect
     * at most one at any time, so the list's size shows whether a swap replaced the view or added
     * one.
     */
    private static List<View> adViews(GeneratorActivity main) {
        ViewGroup layout = (ViewGroup) main.findViewById(R.id.main_layout);
        List<View> ads = new ArrayList<View>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof bk || child instanceof f) {
                ads.add(child);
            }
        }
        return ads;
    }

    // what a stand-in keeps: its pending answer, size or request
    private static Object state(Object adView, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones. A wrong name throws NoSuchFieldException and fails the test.
        Field field = adView.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(adView);
    }

    @Test
    public void amazonFailureSwitchesToGoogleWithPlayServicesAndAmazonLoadSwitchesBack() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing a package with this name is what turns on the Google fallback. Without it,
        // the next test shows Amazon being asked again instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        ActivityController<GeneratorActivity> controller = AppStart.main();
        GeneratorActivity main = controller.get();

        bk amazon = (bk) adViews(main).get(0);
        assertEquals(1, adViews(main).size());
        assertNotNull("asked for an ad", state(amazon, "pending"));

        // Robolectric's paused looper runs delayed messages only when its clock is advanced.
        // Idling for exactly the timeout reaches the postDelayed deadline, so the failure callback
        // fires here.
        shadowOf(main.getMainLooper()).idleFor(AMAZON_TIMEOUT);
        f google = (f) adViews(main).get(0);
        assertEquals(1, adViews(main).size());
        // With the default screen qualifiers the Google view must hold the very e_2.g instance,
        // compared by identity.
        assertSame(e_2.g, state(google, "adSize"));
        assertNotNull("loaded", state(google, "request"));

        // Calls the main screen's listener directly with a loaded-ad event, as the Amazon view
        // would. The Google view must then be gone and the original Amazon object back in the
        // layout.
        main.a(amazon, new cd());
        assertEquals(1, adViews(main).size());
        assertSame(amazon, adViews(main).get(0));

        controller.pause().stop().destroy();
        // Destroying the activity must clear the Google view's request field.
        assertNull(state(google, "request"));
    }

    @Test
    public void amazonFailureWithoutPlayServicesAsksAgainAndClosingDropsTheRequest() throws Exception {
        ActivityController<GeneratorActivity> controller = AppStart.main();
        GeneratorActivity main = controller.get();
        bk amazon = (bk) adViews(main).get(0);

        shadowOf(main.getMainLooper()).idleFor(AMAZON_TIMEOUT);
        assertEquals(1, adViews(main).size());
        assertSame(amazon, adViews(main).get(0));
        // Without Play services the same Amazon object stays in the layout, and a fresh request is
        // already pending right after the failure fired.
        assertNotNull("asked again", state(amazon, "pending"));
        assertFalse(main.isFinishing());

        controller.pause().stop().destroy();
        // Destroy must cancel the pending retry. Otherwise the delayed failure would still reach
        // the listener after the activity is gone.
        assertNull(state(amazon, "pending"));
    }

    @Test
    public void nookShowsNoAd() throws Exception {
        ShadowBuild.setModel("BNRV200");
        // "BNRV200" is one of the models that set IsNook in SplashScreen, and on that model the
        // main screen adds no ad view.
        assertTrue(adViews(AppStart.main().get()).isEmpty());
    }

    @Test
    public void offlineShowsTheInternetDialogOnceUntilItsOkIsPressed() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the device look offline. In that state no
        // banner is added at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<GeneratorActivity> controller = AppStart.main();
        GeneratorActivity main = controller.get();

        assertTrue(adViews(main).isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Connection", shadowOf(dialog).getTitle().toString());
        // getShownDialogs counts every dialog shown during this test, so a count that stays at 1
        // means no second dialog appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // re-inflating asks again; the first dialog is still unanswered
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // Once OK has been pressed, the next configuration change shows the dialog again, which
        // brings the count to 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
