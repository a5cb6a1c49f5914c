/*
 * Renders the started main screen's whole window into an ARGB_8888 bitmap the size of its decor
 * view and saves it as a PNG, printing the absolute path. Native graphics mode makes Robolectric
 * draw real pixels. The target folder must already exist, or FileOutputStream throws. A decor view
 * measured 0 wide or tall makes createBitmap throw.
 */
package com.mivevia.lotterynumbergenerator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: opens the app from its launcher entry, waits for the splash to open the
 * main screen and writes that screen to target/main-screen.png. The default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        View screen = AppStart.main().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is always lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + png);
    }
}
