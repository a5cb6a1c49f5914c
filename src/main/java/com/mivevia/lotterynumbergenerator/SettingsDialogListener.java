/*
 * Clears Settings.dialogShown when the error dialog's Ok is clicked, so showErrorDialog displays
 * its next dialog.
 */
package com.mivevia.lotterynumbergenerator;

import android.content.DialogInterface;

class SettingsDialogListener implements DialogInterface.OnClickListener {
	final Settings settings;
	
	SettingsDialogListener(Settings settings)
	{
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		settings.dialogShown = false;
	}
}
