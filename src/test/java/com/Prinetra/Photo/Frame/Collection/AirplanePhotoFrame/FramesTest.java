/*
 * Robolectric tests of the frame-browsing screens, backed by the stub backend. One test runs Start
 * to the paged frame grid and a custom interstitial before the editor. Another runs the category
 * list to a locked frame whose preview leads to the editor. The last opens three list screens with
 * the backend down, checks their error view, then brings the backend up and taps Try again. Each
 * test starts from the same ad counter and selected id, set in the @Before method. follow() builds
 * the next screen from the app-wide queue of started activities.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_EditImage;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_all_frame;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_cat_sticker;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_frame_activity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_sticker;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdController;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.GlobalState;
import unnamed.PhotoListAdapter;

public class FramesTest extends AppTest {
    Application app;

    @Before
    public void mainReady() {
        app = RuntimeEnvironment.getApplication();
        // Granting these permissions up front lets the screens start without permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
        // The counter and flag are reset so each test starts from the same interstitial turn, with
        // the custom interstitial off.
        AdController.interstitialCounter = 0;
        AdController.customInterstitialEnabled = false;
        GlobalState.selectedId = null;
    }

    /** Starts the activity the app last started, after checking which one it is. */
    <T extends Activity> T follow(Class<T> expected) {
        // The Application's shadow is used, so this finds activities started by any screen,
        // whichever one started them.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void idle100ms() { // the screens post their next-page fetch 100 ms after the scroll
        // idleFor moves the main looper's clock on by 100 ms, which runs the fetch the scroll
        // listener posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView gridWith(Activity screen, int frames) {
        RecyclerView grid = screen.findViewById(R.id.rvFrameList);
        // Waits for an exact item count, not a minimum, so an extra page fetched by mistake fails
        // the wait.
        waitUntil(frames + " frames", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == frames);
        return grid;
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first lets the RecyclerView bind the row so its view holder can be found.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startShowsConfiguredCategoryPagedAndUnlockedFrameOpensEditorThroughInterstitial() {
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        tap(main.findViewById(R.id.start));
        Airplane_all_frame frames = follow(Airplane_all_frame.class);
        assertEquals(main.getString(R.string.title), ((TextView) frames.findViewById(R.id.cat_name)).getText().toString());
        // Start opens the frame list on the configured category, "11".
        assertEquals("11", frames.catId);
        // The first page (6) lays out near the grid's end, so the scroll listener asks for page 2
        // (2 more); scrolling down then asks for page 3, which is empty and ends the paging.
        RecyclerView grid = frames.findViewById(R.id.rvFrameList);
        waitUntil("first page", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 6);
        idle100ms();
        gridWith(frames, 8);
        // Index 6 is the first item of page 2, frame 1107.
        assertEquals("1107", frames.frames.get(6).getId());
        grid.scrollBy(0, 5000);
        idle100ms();
        waitUntil("end of frames", () -> frames.noMoreData);
        // page is 3 after the empty third page ends the paging.
        assertEquals(3, frames.page);
        // The empty view stays hidden because the grid has frames.
        assertEquals(View.GONE, frames.findViewById(R.id.ll_empty).getVisibility());

        // The Start tap began the interstitial chain; once it reaches the backend's own ads, the
        // next tap with the counter on its turn shows the custom interstitial.
        waitUntil("custom interstitial ready", () -> AdController.customInterstitialEnabled && !AppUtils.customAds.isEmpty());
        // With the counter at 0, the next tap takes the interstitial turn.
        AdController.interstitialCounter = 0;
        tap(row(grid, 0));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad dialog shows, no activity has been started; closing it starts the editor.
        assertNull(shadowOf(app).peekNextStartedActivity());
        tap(ad.findViewById(R.id.imgClose));
        follow(Airplane_Activity_EditImage.class);
        // The URL is passed as the failure message, so a wrong URL shows in the report.
        assertTrue(AppConfig.selectedDetailUrl, AppConfig.selectedDetailUrl.endsWith("images/frame_1101.png"));
        assertEquals("1101", GlobalState.selectedId); // the id the filter screen counts the download for

        // A frame without a state binds and opens like an unlocked one (the counter is off its turn)
        frames.frames.get(0).adOnOff = null;
        // A new adapter makes row 0 bind again with the null adOnOff.
        grid.setAdapter(new PhotoListAdapter(frames, frames.frames, frames.loadedFrames));
        tap(row(grid, 0));
        follow(Airplane_Activity_EditImage.class);
    }

    @Test
    public void categoryShowsItsFramesAndLockedFrameOpensEditorThroughPreviewAndRewarded() {
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        tap(main.findViewById(R.id.all_catrgory));
        Airplane_frame_activity categories = follow(Airplane_frame_activity.class);
        RecyclerView list = categories.findViewById(R.id.allcat);
        waitUntil("categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        int position = 0;
        while (!categories.categories.get(position).getId().equals("12")) position++;
        tap(row(list, position));
        Airplane_all_frame frames = follow(Airplane_all_frame.class);
        assertEquals("Propeller Frames", ((TextView) frames.findViewById(R.id.cat_name)).getText().toString());
        RecyclerView grid = gridWith(frames, 3);
        // Frame 1 has state "on", so tapping it opens a preview dialog instead of the editor.
        assertEquals("on", frames.frames.get(1).getState());

        tap(row(grid, 1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // Tapping showim closes the preview and leads to the editor.
        tap(preview.findViewById(R.id.showim));
        assertFalse(preview.isShowing());
        follow(Airplane_Activity_EditImage.class);
        assertTrue(AppConfig.selectedDetailUrl, AppConfig.selectedDetailUrl.endsWith("images/frame_1202.png"));
        assertEquals("1202", GlobalState.selectedId); // the id the filter screen counts the download for
    }

    @Test
    public void listScreensShowServerErrorUntilTryAgainLoadsThem() throws IOException {
        // The sticker screen is opened for category "31".
        AppConfig.selectedCategoryId = "31";
        tryAgainLoads(() -> Robolectric.buildActivity(Airplane_sticker.class,
                new Intent(app, Airplane_sticker.class).putExtra("sticker_name", "Planes")).setup().get(), R.id.rvFrameList);
        tryAgainLoads(() -> {
            tap(Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get().findViewById(R.id.all_catrgory));
            return follow(Airplane_frame_activity.class);
        }, R.id.allcat);
        tryAgainLoads(() -> Robolectric.buildActivity(Airplane_cat_sticker.class).setup().get(), R.id.allcat);
    }

    /** Opened while the backend is down, the screen shows its server error; once it is up, Try again loads the list. */
    static void tryAgainLoads(Supplier<Activity> open, int listId) throws IOException {
        // The backend is taken down before the screen opens, so its first load fails and shows the
        // server error.
        backendUp(false);
        Activity screen = open.get();
        View error = screen.findViewById(R.id.ll_empty);
        waitUntil("server-error view", error::isShown);
        assertEquals(screen.getString(R.string.err_server), ((TextView) screen.findViewById(R.id.tv_empty)).getText().toString());
        backendUp(true);
        // Try again is tapped only after the backend is back up, so the reload can succeed.
        tap(screen.findViewById(R.id.btn_empty_try));
        RecyclerView list = screen.findViewById(listId);
        waitUntil("items after Try again", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Once items load, the error view is hidden.
        assertEquals(View.GONE, error.getVisibility());
    }
}
