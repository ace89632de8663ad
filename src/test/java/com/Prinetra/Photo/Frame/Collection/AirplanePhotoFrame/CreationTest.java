/*
 * Robolectric test of the saved-creations screen and its preview. It writes three PNG files into
 * the app's folder under the public Pictures directory, opens the list, and checks its order and
 * which files it leaves out. It then drives share, a delete that waits for confirmation, and the
 * preview screen's home, cancelled delete, back and confirmed delete. The steps share the files on
 * disk and one preview Intent, which builds two preview screens in turn. Order matters: the older
 * file is deleted before row 0 is tapped, so the preview opens the newer file.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_MyCreation;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_priview_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppSettings;
import unnamed.MyCreationAdapter;

public class CreationTest extends AppTest {
    /** A PNG of random pixels, so it stays about size * size * 4 bytes. */
    static File png(File dir, String name, int size) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Seeding with the size makes the pixels the same on every run. Random opaque colours give
        // PNG compression little to remove, so a 40-pixel file stays near 40 * 40 * 4 = 6400
        // bytes, while a 4-pixel file holds only 64 bytes of pixels.
        Random random = new Random(size);
        for (int x = 0; x < size; x++) {
            // OR-ing in 0xFF000000 sets the alpha byte to full, so each pixel is opaque and keeps
            // its random colour.
            for (int y = 0; y < size; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers only
     * pass positions already on screen after the looper has idled.
     */
    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Each call takes the next started activity off the shadow's queue, so two calls report two
     * different starts.
     */
    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsNewestFirstSharesDeletesAfterConfirmingAndPreviewsWhoseDeleteConfirmsToo() throws IOException {
        // The test waits for the stored config before putting IsAdShow to 0.
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
        AppSettings.putInt("IsAdShow", 0);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File older = png(dir, "20240101_100000.png", 40);
        File newer = png(dir, "20240102_100000.png", 40);
        File tiny = png(dir, "20240103_100000.png", 4);
        // Guards the size premise: the 4-pixel file is at most 1024 bytes and the 40-pixel file is
        // larger, so only the size tells them apart.
        assertTrue(tiny.length() <= 1024 && older.length() > 1024);

        Airplane_Activity_MyCreation screen = Robolectric.buildActivity(Airplane_Activity_MyCreation.class).setup().get();
        // Idling the main looper runs the work the screen posted while building its list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_mycreation);
        // Only newer and older are listed, newer first: newer was written after older and its name
        // sorts later. The tiny file is left out.
        assertEquals(List.of(newer.getPath(), older.getPath()), ((MyCreationAdapter) list.getAdapter()).imagePaths);

        tap(row(list, 0, R.id.tv_creation_share));
        // The started activity carries the real send Intent in EXTRA_INTENT, and its stream is the
        // file behind row 0.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(newer), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Tapping delete only opens a dialog, so the file must still exist until the positive
        // button is pressed.
        tap(row(list, 1, R.id.tv_creation_delete));
        assertTrue(older.exists());
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        // Once the file is gone, the list drops to a single row.
        assertEquals(1, list.getChildCount());

        // After the delete, row 0 is the newer file, so the preview's 40-pixel intrinsic width
        // shows it loaded that image.
        tap(row(list, 0, R.id.iv_creation));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(Airplane_priview_activity.class.getName(), preview.getComponent().getClassName());
        Airplane_priview_activity previewScreen = Robolectric.buildActivity(Airplane_priview_activity.class, preview).setup().get();
        assertEquals(40, ((ImageView) previewScreen.findViewById(R.id.imgFull)).getDrawable().getIntrinsicWidth());
        tap(previewScreen.findViewById(R.id.home));
        assertEquals(Airplane_Activity_Main.class.getName(), next(previewScreen));
        tap(previewScreen.findViewById(R.id.delete));
        // The negative button closes the dialog and keeps the file.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(newer.exists());
        tap(previewScreen.findViewById(R.id.ic_back));
        assertTrue(previewScreen.isFinishing());

        // The first preview is finishing, so a second one is built from the same Intent to reach
        // the confirmed delete.
        Airplane_priview_activity again = Robolectric.buildActivity(Airplane_priview_activity.class, preview).setup().get();
        tap(again.findViewById(R.id.delete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(newer.exists());
        Intent relist = shadowOf(again).getNextStartedActivity();
        // The relist Intent carries FLAG_ACTIVITY_CLEAR_TOP. A list screen built from it has no
        // items: both large files are deleted and the tiny one is never listed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, relist.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        RecyclerView relisted = Robolectric.buildActivity(Airplane_Activity_MyCreation.class, relist).setup().get().findViewById(R.id.rv_mycreation);
        assertEquals(0, relisted.getAdapter().getItemCount());

        // Back from the list starts the main screen and finishes the list.
        tap(screen.findViewById(R.id.iv_back));
        assertEquals(Airplane_Activity_Main.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }
}
