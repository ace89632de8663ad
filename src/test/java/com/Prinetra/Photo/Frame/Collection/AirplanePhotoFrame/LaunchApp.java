/*
 * Drives the app from its splash screen to the main screen under Robolectric, saving each screen
 * as a PNG and printing its visible texts. launch builds the splash and moves the main looper
 * clock six seconds. It then builds the next activity from the recorded Intent and waits for the
 * category list to fill before capturing it. show draws the decor view into a bitmap, writes it,
 * and hands the view tree to printTexts.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_splash_activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the stub backend, launches the app from its launcher activity
 * through the splash to the main screen, and saves a PNG of each screen it shows (target/screens)
 * while printing the texts on it.
 */
public class LaunchApp extends AppTest {
    @Test
    public void launch() throws IOException {
        Activity splash = Robolectric.buildActivity(Airplane_splash_activity.class).setup().get();
        show(splash);
        // Six seconds covers the splash's five-second delay measured in ScreensTest. Without
        // moving the clock, the splash's delayed start of the next screen never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil("main screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records started activities and does not create them, so the recorded
        // Intent is replayed into a new controller.
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class, next).setup().get();
        RecyclerView categories = main.findViewById(R.id.recyclerview);
        waitUntil("categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        show(main);
    }

    public static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Width and height come from the decor view that setup() laid out, so show is only useful
        // after an activity has been set up.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens.dir system property overrides the output directory. Files are named after
        // the activity class, so showing the same activity twice overwrites the first PNG.
        File file = new File(System.getProperty("screens.dir", "target/screens"), activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + file);
        printTexts(root);
    }

    public static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Empty TextViews
        // print nothing, and texts come out in depth-first view order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
