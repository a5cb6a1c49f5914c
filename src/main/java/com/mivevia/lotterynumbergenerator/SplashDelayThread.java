/*
 * Waits three seconds off the main thread, then starts GeneratorActivity and finishes the splash
 * screen; an interruption or any other exception skips both silently.
 */
package com.mivevia.lotterynumbergenerator;

import android.content.Intent;

class SplashDelayThread extends Thread {
	final SplashScreen splashScreen;
	
	SplashDelayThread(SplashScreen splashScreen)
	{
		super();
		this.splashScreen = splashScreen;
	}

	@Override
	public void run() {
    	try {
    		sleep(3000);
    		Intent intent = new Intent(splashScreen.getBaseContext(), GeneratorActivity.class);
    		splashScreen.startActivity(intent);
            splashScreen.finish();
    	} catch (Exception e) {
    		
    	}
    }

}
