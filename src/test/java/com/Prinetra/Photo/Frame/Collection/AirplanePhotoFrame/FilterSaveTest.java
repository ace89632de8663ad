/*
 * Robolectric tests of the filter screen and the saved screen. The setup puts a gradient bitmap
 * where the editor leaves its result and sets the frame id and list mode the earlier screens would
 * leave. save() taps Save, picks a button in the watermark dialog, and returns the Intent for the
 * saved screen. downloads() reads frame 1101's download count from the stub backend, so the tests
 * can wait for each save to be counted. saved() and decode() read the PNGs written to the app's
 * folder under Pictures.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_EditImage;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_MyCreation;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_SaveImage;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_flipactivity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Views.Airplane_HorizontalListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.GlobalState;

public class FilterSaveTest extends AppTest {
    @Before
    public void photoFromEditorAdsOff() {
        // The config must be stored before IsAdShow is set to 0.
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
        AppSettings.putInt("IsAdShow", 0);
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            // Each pixel gets its own colour, so every filter has something to change. The
            // channels stay in range: at most 2 * 119 = 238 red and 80 + 89 = 169 green, and at
            // least 200 - 119 = 81 blue.
            for (int y = 0; y < 90; y++) photo.setPixel(x, y, Color.rgb(2 * x, 80 + y, 200 - x));
        }
        Airplane_Activity_EditImage.editedBitmap = photo;
        GlobalState.selectedId = "1101";
        AppConfig.listMode = 2; // as the sticker categories leave it
    }

    static int downloads() {
        // The frames list is walked while holding the backend object's monitor.
        synchronized (backend) {
            for (Map<String, Object> item : BackendServer.list(backend.frames, "items")) {
                // total_download is held as a String, so it is parsed before comparing counts.
                if ("1101".equals(item.get("id"))) return Integer.parseInt((String) item.get("total_download"));
            }
        }
        // Reached only when no item has id 1101.
        throw new AssertionError("no frame 1101");
    }

    static File[] saved() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // listFiles returns null when the folder is missing, which saved() turns into an empty
        // array.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        return files == null ? new File[0] : files;
    }

    static Bitmap decode(File png) throws IOException {
        byte[] bytes = Files.readAllBytes(png.toPath());
        // Decoding from bytes read with Files gives a Bitmap that can be compared later.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Saves through the watermark dialog's button; returns the saved screen's intent. */
    static Intent save(Airplane_flipactivity flip, int button) {
        tap(flip.findViewById(R.id.ivSave));
        // Idling runs the posted work that shows the dialog; the second idle lets the dialog close
        // and the next screen start.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(button));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(flip).getNextStartedActivity();
        assertEquals(Airplane_Activity_SaveImage.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachFilterChangesThePictureAndBothSavesWritePngsAndCountDownloads() throws IOException {
        Airplane_flipactivity flip = Robolectric.buildActivity(Airplane_flipactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = flip.findViewById(R.id.shareImg);
        Airplane_HorizontalListView filters = flip.findViewById(R.id.filter);
        List<Bitmap> looks = new ArrayList<>();
        // The unfiltered image is the first look, so each filter must differ from the original and
        // from every filter before it.
        looks.add(flip.captureImageView(image));
        // The filter strip's adapter has 19 entries.
        assertEquals(19, filters.getAdapter().getCount());
        for (int i = 0; i < filters.getAdapter().getCount(); i++) {
            View filter = filters.getChildAt(i);
            // The strip is scrolled so the filter's left edge is in view, with clamp keeping the
            // scroll in range, before tapping it.
            filters.scrollTo(filters.clamp(filter.getLeft()), 0);
            tap(filter);
            Bitmap look = flip.captureImageView(image);
            for (Bitmap before : looks) assertFalse("filter " + i + " looks like another", look.sameAs(before));
            looks.add(look);
        }

        // The count is read before saving. Each save raises it by one, but the backend is told in
        // the background, hence the waits.
        int count = downloads();
        save(flip, R.id.svadd);
        assertEquals(1, saved().length);
        Bitmap marked = decode(saved()[0]);
        // The first file is decoded and then deleted, so the second save again leaves exactly one
        // PNG.
        assertTrue(saved()[0].delete());
        waitUntil("download counted", () -> downloads() == count + 1);

        save(flip, R.id.svno);
        assertEquals(1, saved().length);
        waitUntil("second download counted", () -> downloads() == count + 2);
        // After the save without a watermark, the addwatermark view is hidden.
        assertEquals(View.GONE, flip.findViewById(R.id.addwatermark).getVisibility());
        // savedImagePath names the second save, so the two decoded pictures differ only if the
        // first carried the watermark.
        assertFalse("the watermark is only in the first save", marked.sameAs(decode(new File(Airplane_flipactivity.savedImagePath))));
    }

    @Test
    public void savedScreenSharesTheImageOpensCreationAndHomeAndFallsBackToTheRateDialog() throws Exception {
        Airplane_flipactivity flip = Robolectric.buildActivity(Airplane_flipactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = save(flip, R.id.svno);
        Airplane_Activity_SaveImage saveScreen = Robolectric.buildActivity(Airplane_Activity_SaveImage.class, next).setup().get();

        tap(saveScreen.findViewById(R.id.share));
        // The share Intent is wrapped in a chooser. Its EXTRA_STREAM must open through the content
        // resolver and decode to an image.
        Intent share = shadowOf(saveScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = saveScreen.getContentResolver().openInputStream(stream)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }

        tap(saveScreen.findViewById(R.id.creation));
        assertEquals(Airplane_Activity_MyCreation.class.getName(), shadowOf(saveScreen).getNextStartedActivity().getComponent().getClassName());
        tap(saveScreen.findViewById(R.id.home));
        assertEquals(Airplane_Activity_Main.class.getName(), shadowOf(saveScreen).getNextStartedActivity().getComponent().getClassName());

        // Back closes the screen and asks for a review; Play's flow can't be had here, so the rate dialog shows.
        saveScreen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        saveScreen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(saveScreen.isFinishing());
        waitUntil("rate dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // button1 is the dialog's positive button. It starts an Intent whose data is the store
        // details URI built from the package name.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=" + saveScreen.getPackageName()), shadowOf(saveScreen).getNextStartedActivity().getData());
    }

    @Test
    public void saveScansTheWrittenPngAndAFailedWriteSaysSoAndOpensNothing() throws IOException {
        Airplane_flipactivity flip = Robolectric.buildActivity(Airplane_flipactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(flip, R.id.svno);
        File png = new File(Airplane_flipactivity.savedImagePath);
        // The saved path is passed to the media scanner with the image/png type, and a scan-file
        // broadcast also carries the file's Uri.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
        assertEquals(Collections.singleton("image/png"), ShadowMediaScannerConnection.getSavedMimeTypes());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals(Uri.fromFile(png), scan.getData());

        // A file where the app's folder goes: the PNG can't be written.
        assertTrue(png.delete() && png.getParentFile().delete() && png.getParentFile().createNewFile());
        tap(flip.findViewById(R.id.ivSave));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.svno));
        // When the write fails, no screen is started and a toast reports the failure.
        assertNull(shadowOf(flip).getNextStartedActivity());
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
    }
}
