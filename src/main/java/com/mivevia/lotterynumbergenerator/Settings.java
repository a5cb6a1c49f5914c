/*
 * Lets the user edit the maximum numbers and powerball options for the five- and six-number draws,
 * kept in the shared preferences file MySettings. On create and on configuration change it loads
 * preferences, picks a layout from the stored device flags, then binds the views and fills them
 * from the loaded fields; bindViews needs both earlier steps. Closing reads the fields back and
 * checks that each lies in 6 to 99. It then either saves and finishes, or shows an error dialog
 * and reloads the stored values. onDestroy saves the member values on every exit.
 */
package com.mivevia.lotterynumbergenerator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivevia.lotterynumbergeneratorfree.R;

public class Settings extends Activity implements
		android.view.View.OnClickListener {
	private final int unusedZero = 0;
	/**
	 * True while a dialog from showErrorDialog is on screen, so later calls show nothing until
	 * SettingsDialogListener resets it on Ok; it is kept in instance state under the key
	 * DialogUsed.
	 */
	boolean dialogShown = false;
	private EditText maxNum5Field, maxPbNum5Field, maxNum6Field,
			maxPbNum6Field;
	private CheckBox powerball5CheckBox, powerball6CheckBox;
	/**
	 * Current maxima for the two draws, filled by loadPreferences, readInputs or restored state
	 * and written out by savePreferences.
	 */
	private int maxRandomNumber5, maxRandomNumber6;
	private int maxPowerballNumber5, maxPowerballNumber6;
	private boolean usePowerballNumber6, usePowerballNumber5;
	private Button closeButton;
	/**
	 * Fallbacks for a field that does not parse or a powerball box that is unchecked; for the
	 * six-number draw they differ from the missing-key defaults in loadPreferences (75 and 15).
	 */
	private final int defaultPbNum5 = 17;
	private final int defaultPbNum6 = 37;
	private final int defaultNum5 = 47;
	private final int defaultNum6 = 77;
	/**
	 * Read from preferences and instance state but never set in this class; applyLayout uses the
	 * first one that is true.
	 */
	private boolean isKindleFire, isKindleFireHd7, isKindleFireHd89, isNook, isNookHd, isNookHdPlus, isKindleFireHdx7, isKindleFireHdx89;

	/**
	 * Checks the flags in a fixed order, so the earliest true flag wins; the two HDX flags, and no
	 * flag at all, use the default settings layout. Must run before bindViews, which looks up its
	 * ids in the layout set here.
	 */
	private void applyLayout()
	{
		if (isKindleFire == true) {
			setContentView(R.layout.settingskindlefire_layout);
		}
		else if (isKindleFireHd7 == true) {
			setContentView(R.layout.settingskindlefirehd7_layout);
		}
		else if (isKindleFireHd89 == true) {
			setContentView(R.layout.settingskindlefire89hd_layout);
		}
		else if (isKindleFireHdx7 == true) {
			setContentView(R.layout.settings_layout);
		}
		else if (isKindleFireHdx89 == true) {
			setContentView(R.layout.settings_layout);
		}
		else if (isNook == true) {
			setContentView(R.layout.settingsnook_layout);
		}
		else if (isNookHd == true) {
			setContentView(R.layout.settingsnookhd_layout);
		}
		else if (isNookHdPlus == true) {
			setContentView(R.layout.settingsnookhdplus_layout);
		}
		else {
			setContentView(R.layout.settings_layout);
		}
	}
	
	/**
	 * Parses the four fields again, writing the default into any field that does not parse and
	 * raising at most one error dialog. It returns true only if all four values lie in 6 to 99
	 * inclusive. Example: an empty five-number maximum becomes 47 and passes, while 100 in any
	 * field fails.
	 */
	private boolean inputsValid() {

		int num5 = 0;
		int pbNum5 = 0;
		int num6 = 0;
		int pbNum6 = 0;
		// validate max number input fields
		try {
			num5 = Integer.parseInt(maxNum5Field.getText().toString());
		} catch (NumberFormatException e) {
			showErrorDialog(this, "Numbers Not in Range",
					"SETTING DEFAULT VALUES", true);
			maxNum5Field.setText(String.valueOf(defaultNum5));
			// Parsing the default text cannot fail, so num5 ends up as the default.
			num5 = Integer.parseInt(maxNum5Field.getText().toString());
		}

		try {
			pbNum5 = Integer.parseInt(maxPbNum5Field.getText().toString());
		} catch (NumberFormatException e) {
			showErrorDialog(this, "Numbers Not in Range",
					"SETTING DEFAULT VALUES", true);
			maxPbNum5Field.setText(String.valueOf(defaultPbNum5));
			pbNum5 = Integer.parseInt(maxPbNum5Field.getText().toString());
		}

		try {
			num6 = Integer.parseInt(maxNum6Field.getText().toString());
		} catch (NumberFormatException e) {
			showErrorDialog(this, "Numbers Not in Range",
					"SETTING DEFAULT VALUES", true);
			maxNum6Field.setText(String.valueOf(defaultNum6));
			num6 = Integer.parseInt(maxNum6Field.getText().toString());
		}

		try {
			pbNum6 = Integer.parseInt(maxPbNum6Field.getText().toString());
		} catch (NumberFormatException e) {
			showErrorDialog(this, "Numbers Not in Range",
					"SETTING DEFAULT VALUES", true);
			maxPbNum6Field.setText(String.valueOf(defaultPbNum6));
			pbNum6 = Integer.parseInt(maxPbNum6Field.getText().toString());
		}
		// A disabled powerball field is checked as well, so its value must also be in range.
		if (num5 >= 6 && num5 <= 99) {
			if (pbNum5 >= 6 && pbNum5 <= 99) {
				if (num6 >= 6 && num6 <= 99) {
					if (pbNum6 >= 6 && pbNum6 <= 99) {
						return true;
					} else
						return false;
				} else
					return false;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Looks up the views in the current layout, wires the close button and shows the loaded
	 * values; a powerball field starts disabled when its box starts unchecked.
	 */
	public void bindViews() {
		// instantiate variables and bind resources to them
		powerball5CheckBox = (CheckBox) findViewById(R.id.chk_usePowerball5);
		powerball6CheckBox = (CheckBox) findViewById(R.id.chk_usePowerball6);
		maxNum5Field = (EditText) findViewById(R.id.et_MaxNum5);
		maxPbNum5Field = (EditText) findViewById(R.id.et_MaxPBNum5);
		maxNum6Field = (EditText) findViewById(R.id.et_MaxNum6);
		maxPbNum6Field = (EditText) findViewById(R.id.et_MaxPBNum6);
		closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(this);
		// set field data to last saved settings
		maxNum5Field.setText(Integer.toString(maxRandomNumber5));
		maxPbNum5Field.setText(Integer.toString(maxPowerballNumber5));
		maxNum6Field.setText(Integer.toString(maxRandomNumber6));
		maxPbNum6Field.setText(Integer.toString(maxPowerballNumber6));
		powerball5CheckBox.setChecked(usePowerballNumber5);
		powerball6CheckBox.setChecked(usePowerballNumber6);

		if (usePowerballNumber5 == false)
			maxPbNum5Field.setEnabled(false);

		if (usePowerballNumber6 == false)
			maxPbNum6Field.setEnabled(false);
	}
	
    /**
     * Builds a dialog on every call but shows it only when none is already shown, so several
     * failures in one pass, such as two unparseable fields, produce one dialog.
     */
    public void showErrorDialog(Context context, String title, String msg, Boolean cancel)
    {
    	AlertDialog dialog = new AlertDialog.Builder(context).create();
    	dialog.setTitle(title);
    	dialog.setMessage(msg);
    	dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new SettingsDialogListener(this));
 	    if (!dialogShown)
        {	        
        	dialogShown = true;
        	dialog.show();
        }	
    }

	/**
	 * Copies the four fields and two boxes into the member values, with a default for any field
	 * that does not parse; no range check happens here. A field whose box is unchecked is disabled
	 * and rewritten with the parsed value, so an empty powerball-five field ends up showing 17.
	 */
	public void readInputs() {
		// parse all input fields
		try {
			maxRandomNumber5 = Integer.parseInt(maxNum5Field.getText()
					.toString());
		} catch (NumberFormatException e) {
			maxRandomNumber5 = defaultNum5;
		}

		try {
			maxPowerballNumber5 = Integer.parseInt(maxPbNum5Field.getText()
					.toString());
		} catch (NumberFormatException e) {
			maxPowerballNumber5 = defaultPbNum5;
		}

		try {
			maxRandomNumber6 = Integer.parseInt(maxNum6Field.getText()
					.toString());
		} catch (NumberFormatException e) {
			maxRandomNumber6 = defaultNum6;
		}

		try {
			maxPowerballNumber6 = Integer.parseInt(maxPbNum6Field.getText()
					.toString());
		} catch (NumberFormatException e) {
			maxPowerballNumber6 = defaultPbNum6;
		}

		// check pb check boxes and save state as boolean
		if (powerball5CheckBox.isChecked() == true) {
			usePowerballNumber5 = true;
		}

		else {
			usePowerballNumber5 = false;
		}

		if (powerball6CheckBox.isChecked() == true) {
			usePowerballNumber6 = true;
		}

		else {
			usePowerballNumber6 = false;
		}

		// disable edit text fields whose check box is unchecked
		if (usePowerballNumber5 == false) {
			maxPbNum5Field.setEnabled(false);
			maxPbNum5Field.setText(Integer.toString(maxPowerballNumber5));
		}

		if (usePowerballNumber6 == false) {
			maxPbNum6Field.setEnabled(false);
			maxPbNum6Field.setText(Integer.toString(maxPowerballNumber6));
		}
	}

	/**
	 * Missing keys fall back to 75, 47, 15 and 17, with both powerball options on; the device
	 * flags are read here but never written by savePreferences.
	 */
	public void loadPreferences() {
		// open shared preferences file
		SharedPreferences settings = getSharedPreferences("MySettings",
				MODE_PRIVATE);
		// read saved settings
		isKindleFire = settings.getBoolean("IsKindleFire", false);
		isKindleFireHd7 = settings.getBoolean("IsKindleFireHD7", false);
		isKindleFireHd89 = settings.getBoolean("IsKindleFireHD89", false);
		isKindleFireHdx7 = settings.getBoolean("IsKindleFireHDx7", false);
		isKindleFireHdx89 = settings.getBoolean("IsKindleFireHDx89", false);
		isNook = settings.getBoolean("IsNook", false);
		isNookHd = settings.getBoolean("IsNookHD", false);
		isNookHdPlus = settings.getBoolean("IsNookHDPlus", false);
		maxRandomNumber6 = settings.getInt("MaxRandomNumber6", 75);
		maxRandomNumber5 = settings.getInt("MaxRandomNumber5", 47);
		maxPowerballNumber6 = settings.getInt("MaxPowerballNumber6", 15);
		maxPowerballNumber5 = settings.getInt("MaxPowerballNumber5", 17);
		usePowerballNumber6 = settings.getBoolean("UsePowerballNumber6", true);
		usePowerballNumber5 = settings.getBoolean("UsePowerballNumber5", true);
	}

	/**
	 * Writes only the four maxima and the two powerball options; commit writes synchronously.
	 */
	public void savePreferences() {
		// open shared preferences file in edit mode
		SharedPreferences settings = getSharedPreferences("MySettings",
				MODE_PRIVATE);
		// save changes to prefs
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("MaxRandomNumber5", maxRandomNumber5);
		editor.putInt("MaxRandomNumber6", maxRandomNumber6);
		editor.putInt("MaxPowerballNumber5", maxPowerballNumber5);
		editor.putInt("MaxPowerballNumber6", maxPowerballNumber6);
		editor.putBoolean("UsePowerballNumber5", usePowerballNumber5);
		editor.putBoolean("UsePowerballNumber6", usePowerballNumber6);
		editor.commit();
	}

	// on click for our close button
	@Override
	public void onClick(View src) {

		// check fields for correct values; save settings if good
		readInputs();
		// On invalid input the screen stays open with an error dialog, and the stored values are
		// loaded back so onDestroy saves none of it. Only valid input is saved, reported as
		// RESULT_OK and closed.
		if (!inputsValid())
		{
			showErrorDialog(this, "Numbers Not in Range",
					"Number range must be within 6 to 99", true);
			loadPreferences();
		}
		else {
			savePreferences();
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Reloads from stored preferences before rebinding, so text typed but not yet saved is
	 * replaced by the stored values.
	 */
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		loadPreferences();
		applyLayout();
		bindViews();
	}

	/**
	 * onRestoreInstanceState runs after this and updates the member values, but it does not refill
	 * the views filled here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadPreferences();
		applyLayout();
		bindViews();
	}

	/**
	 * Adds one About item with id 0 in group 0, which onOptionsItemSelected matches.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// this creates the about menu
		menu.add(0, 0, 0, "About");
		menu.setGroupVisible(1, false);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Runs on every destroy, including after invalid input; onClick has reloaded the stored values
	 * by then, so those are what get written back.
	 */
	@Override
	public void onDestroy() {
		savePreferences();
		super.onDestroy();
	}

	/**
	 * Item 0 opens About and keeps this screen open; any other item finishes without validating,
	 * and onDestroy then saves the current member values.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal;

		switch (item.getItemId()) {
		case 0: {
			startActivity(new Intent(getApplicationContext(), About.class));
			retVal = true;
			break;
		}

		
		default: {
			finish();
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		}

		return retVal;
	}

	/**
	 * Expects src to be a CheckBox. Unchecking disables the field and resets it to 17, discarding
	 * the typed value; checking again enables it with that value still in place.
	 */
	public void onPB5CheckboxClicked(View src) {

		// check state of box and enable/disable edit text fields accordingly
		boolean isChecked = ((CheckBox) src).isChecked();
		if (isChecked == false) {
			maxPbNum5Field.setEnabled(false);
			maxPbNum5Field.setText(Integer.toString(defaultPbNum5));
		} else {
			maxPbNum5Field.setEnabled(true);
		}
	}

	/**
	 * Same as the five-number handler, but resets to 37.
	 */
	public void onPB6CheckboxClicked(View src) {

		// check state of box and enable/disable edit text fields accordingly
		boolean isChecked = ((CheckBox) src).isChecked();
		if (isChecked == false) {
			maxPbNum6Field.setEnabled(false);
			maxPbNum6Field.setText(Integer.toString(defaultPbNum6));
		} else {
			maxPbNum6Field.setEnabled(true);
		}
	}

	/**
	 * Keys absent from the bundle read as false or 0.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		isKindleFire = savedInstanceState.getBoolean("IsKindleFire");
		isKindleFireHd7 = savedInstanceState.getBoolean("IsKindleFireHD7");
		isKindleFireHd89 = savedInstanceState.getBoolean("IsKindleFireHD89");
		isKindleFireHdx7 = savedInstanceState.getBoolean("IsKindleFireHDx7");
		isKindleFireHdx89 = savedInstanceState.getBoolean("IsKindleFireHDx89");
		isNook = savedInstanceState.getBoolean("IsNook");
		isNookHd = savedInstanceState.getBoolean("IsNookHD");
		isNookHdPlus = savedInstanceState.getBoolean("IsNookHDPlus");
		dialogShown = savedInstanceState.getBoolean("DialogUsed");
		maxRandomNumber5 = savedInstanceState.getInt("MaxRandomNumber5");
		maxRandomNumber6 = savedInstanceState.getInt("MaxRandomNumber6");
		maxPowerballNumber5 = savedInstanceState.getInt("MaxPowerballNumber5");
		maxPowerballNumber6 = savedInstanceState.getInt("MaxPowerballNumber6");
		usePowerballNumber5 = savedInstanceState
				.getBoolean("UsePowerballNumber5");
		usePowerballNumber6 = savedInstanceState
				.getBoolean("UsePowerballNumber6");
	}

	/**
	 * Saves the member values, which hold what was last loaded or read by readInputs rather than
	 * the text currently typed.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean("IsKindleFire", isKindleFire);
		savedInstanceState.putBoolean("IsKindleFireHD7", isKindleFireHd7);
		savedInstanceState.putBoolean("IsKindleFireHD89", isKindleFireHd89);
		savedInstanceState.putBoolean("IsKindleFireHDx7", isKindleFireHdx7);
		savedInstanceState.putBoolean("IsKindleFireHDx89", isKindleFireHdx89);
		savedInstanceState.putBoolean("IsNook", isNook);
		savedInstanceState.putBoolean("IsNookHD", isNookHd);
		savedInstanceState.putBoolean("IsNookHDPlus", isNookHdPlus);
		savedInstanceState.putBoolean("DialogUsed", dialogShown);
		savedInstanceState.putInt("MaxRandomNumber5", maxRandomNumber5);
		savedInstanceState.putInt("MaxRandomNumber6", maxRandomNumber6);
		savedInstanceState.putInt("MaxPowerballNumber5", maxPowerballNumber5);
		savedInstanceState.putInt("MaxPowerballNumber6", maxPowerballNumber6);
		savedInstanceState
				.putBoolean("UsePowerballNumber5", usePowerballNumber5);
		savedInstanceState
				.putBoolean("UsePowerballNumber6", usePowerballNumber6);
	}
}
