/*
 * Runs once per launch on the main thread. Every flag and the size class are rewritten and
 * committed before SplashDelayThread is started, so each launch replaces whatever an earlier model
 * left behind and the next screen finds current values.
 */
package com.mivevia.lotterynumbergenerator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.mivevia.lotterynumbergeneratorfree.R;

/**
 * The launcher. Records the device and the screen's size class in "MySettings", where the other
 * screens read them, then lets SplashDelayThread open GeneratorActivity.
 */
public class SplashScreen extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        saveDeviceSettings();
        new SplashDelayThread(this).start();
    }

    private void saveDeviceSettings()
    {
        String model = Build.MODEL;
        SharedPreferences.Editor editor = getSharedPreferences("MySettings", MODE_PRIVATE).edit();

        // Each flag is an exact, case-sensitive match on Build.MODEL. The model lists share no
        // entry, so at most one flag is true, and an unlisted model such as "Pixel" stores all of
        // them false.
        editor.putBoolean("IsKindleFire", model.equals("Kindle Fire") || model.equals("KFOT"));
        editor.putBoolean("IsKindleFireHD7", model.equals("KFTT") || model.equals("KFSOWI"));
        editor.putBoolean("IsKindleFireHD89", model.equals("KFJWI") || model.equals("KFJWA"));
        editor.putBoolean("IsKindleFireHDx7", model.equals("KFTHWI") || model.equals("KFTHWA"));
        editor.putBoolean("IsKindleFireHDx89", model.equals("KFAPWI") || model.equals("KFAPWA"));
        editor.putBoolean("IsNook", model.equals("BNRV200") || model.equals("BNTV250") || model.equals("BNTV250A"));
        editor.putBoolean("IsNookHD", model.equals("BNTV400"));
        editor.putBoolean("IsNookHDPlus", model.equals("BNTV600"));
        editor.putString("LayoutSize", layoutSize());

        // the free edition shows ads
        editor.putBoolean("ShowAds", true);
        // commit() writes synchronously before returning, so the values are in place before the
        // delay thread is even created.
        editor.commit();
    }

    private String layoutSize()
    {
        // Masking keeps only the size bits of screenLayout. SCREENLAYOUT_SIZE_UNDEFINED, or any
        // size value not listed, falls through to "normal".
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "normal";
        }
    }
}
