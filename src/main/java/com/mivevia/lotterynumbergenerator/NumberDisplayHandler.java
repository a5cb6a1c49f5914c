package com.mivevia.lotterynumbergenerator;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Copies the numbers a message carries into a row of ball views on the handler's thread. Message 0
 * fills six balls, 1 fills five, 2 fills four and 3 fills three. Message 4 re-enables the buttons
 * after generation.
 */
class NumberDisplayHandler extends Handler {

	final GeneratorActivity activity;

	NumberDisplayHandler(GeneratorActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		int i = 0;
		ArrayList numbers = (ArrayList) msg.obj;

		switch (msg.what) {
		case 0: {

			while (i < 6) {
				// A list shorter than the row leaves the missing balls unchanged.
				try {
					activity.ballNumbers[i].setText(String
							.valueOf(numbers.get(i)));
				} catch (IndexOutOfBoundsException e) {
				}
				i++;
			}
			break;
		}

		case 1: {
			i = 0;
			while (i < 5) {
				try {
					activity.pick5Numbers[i].setText(String
							.valueOf(numbers.get(i)));
				} catch (IndexOutOfBoundsException e) {
				}
				i++;
			}
			break;
		}
		case 2: {
			i = 0;
			while (i < 4) {
				try {
					activity.pick4Numbers[i].setText(String
							.valueOf(numbers.get(i)));
				} catch (IndexOutOfBoundsException e) {
				}
				i++;
			}
			break;
		}
		case 3: {
			i = 0;
			while (i < 3) {
				try {
					activity.pick3Numbers[i].setText(String
							.valueOf(numbers.get(i)));
				} catch (IndexOutOfBoundsException e) {
				}
				i++;
			}
			break;
		}

		case 4: {
			activity.startButton.setEnabled(true);
			activity.settingsButton.setEnabled(true);
			activity.aboutButton.setEnabled(true);
		}
		}
		super.handleMessage(msg);
	}
}
