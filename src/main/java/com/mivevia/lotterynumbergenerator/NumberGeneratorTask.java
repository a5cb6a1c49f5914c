package com.mivevia.lotterynumbergenerator;

import android.os.Message;

import java.util.ArrayList;

/**
 * Runs four rounds of 100 draws each, of six, five, four and then three numbers. After each draw a
 * message tells the handler to redraw that row. The sleeps stretch each round to at least three
 * seconds (100 × 30 ms), so the numbers appear to spin.
 */
class NumberGeneratorTask implements Runnable {

	final GeneratorActivity activity;


	NumberGeneratorTask(GeneratorActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Any exception, including an interrupt during a sleep, ends the run silently. Message 4 is
	 * then never sent.
	 */
	@Override
	public void run() {
		// repeatedly create a new set of random numbers and then sleep briefly
		// so the lottery numbers appear to spin before settling
		try {
			
		for (int i=0;i<100;i++) {
			Thread.sleep(40);
			int random = 0;
			// This flag stays set through the round so AnimationChainListener keeps spinning the
			// six-ball row.
			activity.firstFlag = true;
			// clear old numbers
			activity.selectedNumbers.clear();
			// select each number
			for (int j = 0; j < 6; j++) {
				random = activity.randomNumber(6);

				// check for powerball
				if (activity.usePowerballNumber6) {
					// if this is power ball, check for generating within range
					if (j == 5) {
						random = activity
								.randomInt(activity.maxPowerballNumber6);
						while (random == 0 || random > activity.maxPowerballNumber6) {
							random = activity
									.randomInt(activity.maxPowerballNumber6);
						}
					} else // not power ball so make sure it's nonzero and not a
							// repeat
					{
						// Main numbers are redrawn until they are nonzero and not already picked.
						while (activity.selectedNumbers.contains(random)
								|| random == 0) {
							Thread.sleep(5);
							random = activity.randomNumber(6);
						}
					}
					// don't check for powerball
				} else {
					if (!activity.usePowerballNumber6) {
						if (j != 6) {
							while (activity.selectedNumbers.contains(random)
									|| random == 0) {
								Thread.sleep(5);
								random = activity.randomNumber(6);
							}

						}
					}
				}
				// we have found the number, add to the selected numbers
				// array list
				activity.selectedNumbers.add(random);
			}

			// get a message from the message pool and send it to the handler so
			// numbers are drawn on-screen
			Message msg = activity.handler.obtainMessage();
			msg.obj = new ArrayList(activity.selectedNumbers);
			// Message 0 makes NumberDisplayHandler fill the six-ball row from the copy it carries,
			// since the list is cleared again for the next draw.
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} // end main for (6 numbers) loop
		activity.firstFlag = false;
		for (int i=0;i<100;i++) {
			int random = 0;
			activity.secondFlag = true;
			Thread.sleep(40);
			activity.selectedNumbers.clear();
			// select each number
			for (int j = 0; j < 5; j++) {
				random = activity.randomNumber(5);
				if (activity.usePowerballNumber5) {

					if (j == 4) {
						random = activity
								.randomInt(activity.maxPowerballNumber5);
						while (random == 0 || random > activity.maxPowerballNumber5) {
							random = activity
									.randomInt(activity.maxPowerballNumber5);
						}
					} else {
						while (activity.selectedNumbers.contains(random)
								|| random == 0) {
							Thread.sleep(5);
							random = activity.randomNumber(5);
						}
					}

				} else {
					if (!activity.usePowerballNumber5) {
						if (j != 5) {
							while (activity.selectedNumbers.contains(random)
									|| random == 0) {
								Thread.sleep(5);
								random = activity.randomNumber(5);
							}
						}
					}
				}
				activity.selectedNumbers.add(random);
			}
			// and display numbers on screen
			Message msg = activity.handler.obtainMessage();
			msg.obj = new ArrayList(activity.selectedNumbers);
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} // end second cycle
		activity.secondFlag = false;
		for (int i=0;i<100;i++) {
			int random = 0;
			activity.thirdFlag = true;
			Thread.sleep(30);
			activity.selectedNumbers.clear();

			// Pick-4 and pick-3 draws are never redrawn, so repeats are kept.
			for (int j = 0; j < 4; j++) {
				Thread.sleep(j + 1);
				random = activity.randomNumber(4);
				activity.selectedNumbers.add(random);
			}
			Message msg = activity.handler.obtainMessage();
			msg.obj = new ArrayList(activity.selectedNumbers);
			msg.what = 2;
			activity.handler.sendMessage(msg);
		} // end third cycle
		activity.thirdFlag = false;
		for (int i=0;i<100;i++) {
			int random = 0;
			activity.fourthFlag = true;
			Thread.sleep(30);
			activity.selectedNumbers.clear();

			for (int j = 0; j < 3; j++) {
				Thread.sleep(j + 1);
				random = activity.randomNumber(3);
				activity.selectedNumbers.add(random);
			}
			Message msg = activity.handler.obtainMessage();
			msg.obj = new ArrayList(activity.selectedNumbers);
			msg.what = 3;
			activity.handler.sendMessage(msg);
		} // end fourth cycle
		activity.fourthFlag = false;
		// Message 4 re-enables the buttons once all four rounds finish.
		Message msg = activity.handler.obtainMessage();
		msg.what = 4;
		activity.handler.sendMessage(msg);
	
		} 
		catch (Throwable t) {
		}

	}
}
