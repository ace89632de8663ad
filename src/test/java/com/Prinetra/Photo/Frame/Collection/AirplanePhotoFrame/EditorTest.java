/*
 * End-to-end Robolectric test of the editor screen. The editor loads its frame from the stub
 * backend, takes a gallery picture through the crop screen, adds a sticker picked through the
 * category and sticker screens, and Done renders the edit area and opens the filter screen. Each
 * screen is built by hand from the Intent the previous one started, and each result is passed back
 * with receiveResult. The test relies on static state the screens share: AppConfig.sourceBitmap,
 * AppConfig.croppedBitmap, Airplane_sticker.stickerDrawable and
 * Airplane_Activity_EditImage.editedBitmap.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_EditImage;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_ImageCrop;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_cat_sticker;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_flipactivity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_sticker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.BackendServer;

import unnamed.AdController;
import unnamed.AppConfig;
import unnamed.AppSettings;

public class EditorTest extends AppTest {
    /**
     * A single known colour for the whole photo lets pixel checks on the rendered bitmap tell
     * photo from frame.
     */
    static final int PHOTO_COLOUR = Color.rgb(30, 160, 90);

    /** Starts the activity of an Intent the app started. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the component first makes a wrong next screen fail here, not as an odd error
        // later on.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void photoThroughCropAndStickerUnderFrameReachFilterScreen() throws Exception {
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
        AdController.interstitialCounter = 1; // this tap is not an interstitial turn
        // Cleared so the sticker drawable checked at the end is the one this run downloaded.
        Airplane_sticker.stickerDrawable = null;
        // The frame URL points at the local stub backend, on the port from the backend.port system
        // property or the server's default.
        AppConfig.selectedDetailUrl = "http://127.0.0.1:" + Integer.getInteger("backend.port", BackendServer.DEFAULT_PORT) + "/images/frame_1101.png";
        Airplane_Activity_EditImage editor = Robolectric.buildActivity(Airplane_Activity_EditImage.class,
                new Intent(RuntimeEnvironment.getApplication(), Airplane_Activity_EditImage.class)).setup().get();
        // The frame is loaded in the background. A transparent centre shows both that it arrived
        // and that the photo will show through there.
        waitUntil("frame from the backend, clear in the middle", () -> {
            Bitmap frame = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
            return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) == Color.TRANSPARENT;
        });
        // The border colour at (0, 0) is kept to compare with the rendered output near that
        // corner.
        int border = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap().getPixel(0, 0);

        // The gallery hands back a picture; the crop screen gets it and its result shows under the frame.
        tap(editor.findViewById(R.id.btn_gallery));
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(editor.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOUR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery result is faked with a file Uri to a 300x200 PNG in the cache directory.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        IntentForResult cropStart = shadowOf(editor).getNextStartedActivityForResult();
        // Before starting the crop screen, the editor decodes the picked file into
        // AppConfig.sourceBitmap at full width.
        assertEquals(300, AppConfig.sourceBitmap.getWidth());
        Airplane_Activity_ImageCrop crop = open(Airplane_Activity_ImageCrop.class, cropStart.intent);
        tap(crop.findViewById(R.id.buttonDone));
        shadowOf(editor).receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The editor shows the very bitmap the crop screen left in AppConfig.croppedBitmap, not a
        // copy.
        assertSame(AppConfig.croppedBitmap, ((BitmapDrawable) editor.photoImage.getDrawable()).getBitmap());

        // Sticker categories -> an unlocked category's stickers -> a sticker, back through both screens.
        tap(editor.findViewById(R.id.btn_sticker));
        IntentForResult catStart = shadowOf(editor).getNextStartedActivityForResult();
        Airplane_cat_sticker cats = open(Airplane_cat_sticker.class, catStart.intent);
        waitUntil("sticker categories", () -> cats.categoryList.getAdapter() != null
                && cats.categoryList.findViewHolderForAdapterPosition(2) != null);
        // If the first category's lock status is "on", the second is tapped instead.
        int unlocked = "on".equals(cats.catList.get(0).getLockStatus()) ? 1 : 0;
        tap(cats.categoryList.findViewHolderForAdapterPosition(unlocked).itemView);
        IntentForResult stickersStart = shadowOf(cats).getNextStartedActivityForResult();
        Airplane_sticker stickers = open(Airplane_sticker.class, stickersStart.intent);
        waitUntil("stickers", () -> stickers.recyclerView.findViewHolderForAdapterPosition(0) != null);
        tap(stickers.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // The sticker screen finishes only after its download completes, so finishing marks the
        // download as done.
        waitUntil("sticker downloaded", stickers::isFinishing);
        // Results go back up the chain: the sticker screen's result to the category screen, which
        // finishes, then the category screen's result to the editor.
        shadowOf(cats).receiveResult(stickersStart.intent, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        assertTrue(cats.isFinishing());
        RelativeLayout edit = editor.editLayout;
        shadowOf(editor).receiveResult(catStart.intent, shadowOf(cats).getResultCode(), shadowOf(cats).getResultIntent());
        // The sticker view is the third child of the edit layout, at index 2, after the two
        // already there.
        assertEquals(3, edit.getChildCount());
        assertSame(Airplane_sticker.stickerDrawable, ((ImageView) edit.getChildAt(2)).getDrawable());
        assertNotNull(Airplane_sticker.stickerDrawable.getBitmap());

        // Done draws the edit area (frame over photo) and opens the filter screen showing it.
        waitUntil("laid out", () -> edit.getChildAt(2).getWidth() > 0);
        tap(editor.findViewById(R.id.btn_done));
        Bitmap edited = Airplane_Activity_EditImage.editedBitmap;
        assertNotNull(edited);
        // The point at a quarter of the width and half the height falls in the frame's transparent
        // middle, so it shows the photo colour. Pixel (2, 2) is frame border.
        assertEquals(PHOTO_COLOUR, edited.getPixel(edited.getWidth() / 4, edited.getHeight() / 2));
        assertEquals(border, edited.getPixel(2, 2));
        // The filter screen is built from the Intent the editor started and shows the same edited
        // bitmap object.
        Airplane_flipactivity filters = open(Airplane_flipactivity.class, shadowOf(editor).getNextStartedActivity());
        assertSame(edited, ((BitmapDrawable) filters.shareImage.getDrawable()).getBitmap());
    }
}
