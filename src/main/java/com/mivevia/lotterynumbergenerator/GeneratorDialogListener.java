/*
 * Resets the activity's dialogUsed flag whenever any button of the dialog it is attached to is
 * clicked.
 */
package com.mivevia.lotterynumbergenerator;

import android.content.DialogInterface;

class GeneratorDialogListener implements DialogInterface.OnClickListener {
	
	final GeneratorActivity activity;
	
	GeneratorDialogListener(GeneratorActivity mainActivity)
	{
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialogUsed = false;
	}
}
