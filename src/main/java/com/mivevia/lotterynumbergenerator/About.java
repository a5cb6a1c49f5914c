/*
 * Shows the About screen in one of several layouts chosen by device flags stored in the
 * "MySettings" preferences. onCreate loads the flags and then inflates the layout, and
 * onConfigurationChanged inflates it again from the flags already in memory. The flags are also
 * carried through the saved instance state, using the same key names the preferences use.
 */
package com.mivevia.lotterynumbergenerator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mivevia.lotterynumbergeneratorfree.R;

public class About extends Activity {
	
	/**
	 * selectLayout checks these flags in its own order and the first true one wins. For example,
	 * with both nook and kindleFireHd7 true, the kindleFireHd7 layout is used.
	 */
	private boolean kindleFire;
    private boolean kindleFireHd7;
    private boolean kindleFireHd89;
    private boolean kindleFireHdx7;
    private boolean kindleFireHdx89;
    private boolean nook;
    private boolean nookHd;
    private boolean nookHdPlus;
	
	private void selectLayout()
    {
        // kindle devices

        if (kindleFire)
        {
            setContentView(R.layout.aboutkindlefire_layout);
        }
        else if (kindleFireHd7)
        {
            setContentView(R.layout.aboutkindlefirehd7_layout);
        }
        else if (kindleFireHd89)
        {
            setContentView(R.layout.aboutkindlefire89hd_layout);
        }
        else if (kindleFireHdx7)
        {
            // kindleFireHdx7 and kindleFireHdx89 get the same about_layout as the default branch.
            setContentView(R.layout.about_layout);
        }
        else if (kindleFireHdx89)
        {
            setContentView(R.layout.about_layout);
        }
        else if (nook)
        {
            setContentView(R.layout.aboutnook_layout);
        }
        else if (nookHd)
        {
            setContentView(R.layout.aboutnookhd_layout);
        }
        else if (nookHdPlus)
        {
            setContentView(R.layout.aboutnookhdplus_layout);
        }
        else
        {
            setContentView(R.layout.about_layout);
        }
    }
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // The flags must be loaded before selectLayout reads them. When none are stored, all stay
        // false and about_layout is shown.
        loadSettings();
        selectLayout();
    }
	
	@Override
	protected void onDestroy() {
        super.onDestroy();
    }
	
	public void loadSettings() {

        // The main activity reads the same file and keys. A missing key leaves its flag false.
        SharedPreferences prefs = getSharedPreferences("MySettings", MODE_PRIVATE);

        kindleFire = prefs.getBoolean("IsKindleFire", false);
        kindleFireHd7 = prefs.getBoolean("IsKindleFireHD7", false);
        kindleFireHd89 = prefs.getBoolean("IsKindleFireHD89", false);
        kindleFireHdx7 = prefs.getBoolean("IsKindleFireHDx7", false);
        kindleFireHdx89 = prefs.getBoolean("IsKindleFireHDx89", false);
        nook = prefs.getBoolean("IsNook", false);
        nookHd = prefs.getBoolean("IsNookHD", false);
        nookHdPlus = prefs.getBoolean("IsNookHDPlus", false);

    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
		
		// Android calls this instead of recreating the activity only for the changes the manifest
		// lists as handled. It inflates the layout again from the flags in memory and does not
		// read the preferences again.
		selectLayout();
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match the preference names, and onRestoreInstanceState reads back exactly these
        // values.
        super.onSaveInstanceState(outState);

        outState.putBoolean("IsKindleFire", kindleFire);
        outState.putBoolean("IsKindleFireHD7", kindleFireHd7);
        outState.putBoolean("IsKindleFireHD89", kindleFireHd89);
        outState.putBoolean("IsKindleFireHDx7", kindleFireHdx7);
        outState.putBoolean("IsKindleFireHDx89", kindleFireHdx89);
        outState.putBoolean("IsNook", nook);
        outState.putBoolean("IsNookHD", nookHd);
        outState.putBoolean("IsNookHDPlus", nookHdPlus);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onCreate, so the layout has already been chosen from the
        // preferences. The restored flags only matter at the next selectLayout in
        // onConfigurationChanged, and a missing key reads as false.
        super.onRestoreInstanceState(savedInstanceState);
        
        kindleFire = savedInstanceState.getBoolean("IsKindleFire");
        kindleFireHd7 = savedInstanceState.getBoolean("IsKindleFireHD7");
        kindleFireHd89 = savedInstanceState.getBoolean("IsKindleFireHD89");
        kindleFireHdx7 = savedInstanceState.getBoolean("IsKindleFireHDx7");
        kindleFireHdx89 = savedInstanceState.getBoolean("IsKindleFireHDx89");
        nook = savedInstanceState.getBoolean("IsNook");
        nookHd = savedInstanceState.getBoolean("IsNookHD");
        nookHdPlus = savedInstanceState.getBoolean("IsNookHDPlus");

    }
	
}
