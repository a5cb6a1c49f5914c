/*
 * Checks a full draw on the main screen. Pressing start animates the balls and disables start,
 * settings and about until the draw ends. Every row must then hold valid numbers and the buttons
 * must work again. A second test samples randomNumber for the pick-three and pick-four games and
 * expects all ten digits.
 */
package com.mivevia.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mivevia.lotterynumbergeneratorfree.R;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @Test
    public void startFillsTheFourRowsAndDisablesTheButtonsMeanwhile() throws Exception {
        GeneratorActivity main = AppStart.main().get();
        View start = main.findViewById(R.id.btn_start);
        View settings = main.findViewById(R.id.settingsButton);
        View about = main.findViewById(R.id.btn_about);

        start.performClick();
        assertFalse(start.isEnabled());
        assertFalse(settings.isEnabled());
        assertFalse(about.isEnabled());
        // An animation set on the first ball shows that the draw actually began.
        assertNotNull(main.balls[0].getAnimation());

        // the draw runs in real time; the main looper keeps pace, as on a device
        long deadline = System.currentTimeMillis() + 60000;
        // Sleeps briefly in real time and then drains the main looper, so the timed UI steps
        // posted by the draw keep running. The 60 s bound stops a draw that never ends.
        while (!start.isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(2);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(start.isEnabled());
        assertTrue(settings.isEnabled());
        assertTrue(about.isEnabled());

        assertRow(main.ballNumbers, 74, 34);
        assertRow(main.pick5Numbers, 46, 16);
        // Pick-four and pick-three cells must each hold exactly one character after the draw.
        for (TextView digit : main.pick4Numbers) {
            assertEquals(1, digit.getText().length());
        }
        for (TextView digit : main.pick3Numbers) {
            assertEquals(1, digit.getText().length());
        }
    }

    @Test
    public void pickFourAndPickThreeDigitsRunZeroToNine() throws Exception {
        GeneratorActivity main = AppStart.main().get();
        for (int numbers = 3; numbers <= 4; numbers++) {
            Set<Integer> digits = new TreeSet<Integer>();
            for (int i = 0; i < 1000; i++) {
                // 1000 uniform samples leave each digit a chance of about 0.9^1000, roughly 2e-46,
                // of never appearing. The sorted TreeSet makes the string comparison exact.
                digits.add(main.randomNumber(numbers));
            }
            assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", digits.toString());
        }
    }

    // main numbers unique in 1..max, the last ball the powerball in 1..maxPowerball
    private static void assertRow(TextView[] row, int max, int maxPowerball) {
        Set<Integer> seen = new HashSet<Integer>();
        // Stops before the last cell. The powerball is range-checked separately and is not
        // required to differ from the main numbers.
        for (int i = 0; i < row.length - 1; i++) {
            int number = Integer.parseInt(row[i].getText().toString());
            assertTrue(number >= 1 && number <= max);
            assertTrue("unique", seen.add(number));
        }
        int powerball = Integer.parseInt(row[row.length - 1].getText().toString());
        assertTrue(powerball >= 1 && powerball <= maxPowerball);
    }
}
