/*
 * Robolectric test of the crop screen. crop() puts a 300x200 bitmap of four coloured quarters into
 * AppConfig.sourceBitmap, opens the screen, taps the given views, and returns the result code. The
 * checks then read AppConfig.croppedBitmap for its size and for the colour at known pixels, which
 * shows the effect of the aspect, rotate and flip buttons.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_ImageCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;

public class CropTest extends AppTest {
    /** Quarters of the 300x200 picture: top-left red, top-right green, bottom-left blue, bottom-right yellow. */
    static Bitmap quarters() {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            p.setColor(colours[i]);
            // Worked example: for i = 3, i % 2 = 1 and i / 2 = 1, so the rectangle is (150, 100)
            // to (300, 200), the yellow bottom-right quarter.
            c.drawRect(i % 2 * 150, i / 2 * 100, i % 2 * 150 + 150, i / 2 * 100 + 100, p);
        }
        return b;
    }

    /** Opens the crop screen on the picture the way the editor does, clicks the views, returns the result code. */
    static int crop(int... clicks) {
        AppConfig.sourceBitmap = quarters();
        // croppedBitmap is cleared so a crop that sets nothing cannot pass on an earlier call's
        // result.
        AppConfig.croppedBitmap = null;
        Airplane_Activity_ImageCrop crop = Robolectric.buildActivity(Airplane_Activity_ImageCrop.class,
                new Intent(RuntimeEnvironment.getApplication(), Airplane_Activity_ImageCrop.class)).setup().get();
        for (int id : clicks) tap(crop.findViewById(id));
        // Every click list must end with buttonDone, since the screen has to be finishing before
        // its result code is read.
        assertTrue(crop.isFinishing());
        return shadowOf(crop).getResultCode();
    }

    @Test
    public void squareAndRotatedFreeCropsComeBackOk() {
        // A 1:1 crop of 300x200 is 200x200. Source x for column 190 lies between 190 and 290
        // wherever the square sits, so green at (190, 10) shows the top edge of the top-right
        // quarter is kept.
        assertEquals(Activity.RESULT_OK, crop(R.id.button1_1, R.id.buttonDone));
        assertEquals(200, AppConfig.croppedBitmap.getWidth());
        assertEquals(200, AppConfig.croppedBitmap.getHeight());
        assertEquals(Color.GREEN, AppConfig.croppedBitmap.getPixel(190, 10));

        // Rotating right turns 300x200 into 200x300, and a free crop keeps all of it. Turned
        // clockwise, the bottom-left blue quarter lands at the top-left.
        assertEquals(Activity.RESULT_OK, crop(R.id.buttonRotateRight, R.id.buttonFree, R.id.buttonDone));
        assertEquals(200, AppConfig.croppedBitmap.getWidth());
        assertEquals(300, AppConfig.croppedBitmap.getHeight());
        assertEquals(Color.BLUE, AppConfig.croppedBitmap.getPixel(10, 10)); // turned clockwise
    }

    @Test
    public void flipsMirrorThePicture() {
        // A horizontal flip swaps left and right: top-left becomes the green top-right quarter and
        // bottom-right becomes the blue bottom-left one.
        crop(R.id.buttonFree, R.id.hor_filp, R.id.buttonDone);
        assertEquals(300, AppConfig.croppedBitmap.getWidth());
        assertEquals(Color.GREEN, AppConfig.croppedBitmap.getPixel(10, 10));
        assertEquals(Color.BLUE, AppConfig.croppedBitmap.getPixel(290, 190));

        // A vertical flip swaps top and bottom: top-left becomes the blue bottom-left quarter and
        // bottom-right becomes the green top-right one.
        crop(R.id.buttonFree, R.id.ver_flip, R.id.buttonDone);
        assertEquals(Color.BLUE, AppConfig.croppedBitmap.getPixel(10, 10));
        assertEquals(Color.GREEN, AppConfig.croppedBitmap.getPixel(290, 190));
    }
}
