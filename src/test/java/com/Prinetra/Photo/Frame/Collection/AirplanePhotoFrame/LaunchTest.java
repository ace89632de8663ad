/*
 * Checks the launch path against the backend in two cases: splash to main with backend categories
 * and stored config, and recovery when the backend is unreachable. Both tests first wait for the
 * stored config, detected by an interstitial interval of 2. The first test also drains every later
 * start to show that another startApp opens no second main screen. The second takes the backend
 * down between splash and main, then follows main's error view, the load-fail dialog and its OK
 * button back to a filled list.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_splash_activity;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.AppUtils;

public class LaunchTest extends AppTest {
    @Test
    public void launchReachesMainWithBackendCategoriesAndStoredConfig() {
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
        assertEquals("support@example.com", AppSettings.getContactEmail());
        AppUtils.mainOpened = true; // main was open earlier in this process (Back, then the launcher again)
        ActivityController<Airplane_splash_activity> splash = Robolectric.buildActivity(Airplane_splash_activity.class).setup();
        // Moving the main looper clock lets the splash's delayed hand-over run; without it no
        // activity would be recorded as started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitUntil("main screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(splash.get().isFinishing()); // the app-open step, with no ad manager yet, handed on to the splash
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Airplane_Activity_Main.class.getName(), next.getComponent().getClassName());
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The list must reach exactly four items, the category count this test expects from the
        // backend.
        waitUntil("categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        MyAppControl.startApp(main); // a later config chain (e.g. back to the foreground) opens no second main
        // The loop pops every Intent started since main was built and fails if any of them targets
        // the main activity again.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(next.getComponent(), i.getComponent());
        }
    }

    @Test
    public void unreachableBackendShowsMainErrorViewAndLoadFailDialogWhoseOkFetchesAgainThenTryAgainLoads() throws IOException {
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
        // The splash is only paused here and is stopped and destroyed after main is set up. This
        // way main becomes current while the splash still exists, which the assertSame below
        // depends on.
        ActivityController<Airplane_splash_activity> splash = Robolectric.buildActivity(Airplane_splash_activity.class).setup().pause();
        backendUp(false);
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        splash.stop().destroy();
        assertSame(main, MyAppControl.getCurrentActivity()); // dialogs and ad loads go to main, not the gone splash
        waitUntil("main's server-error view", () -> main.errorLayout.getVisibility() == View.VISIBLE);
        MyAppControl.checkForUpdate();
        waitUntil("load-fail dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The stored AdCount and the in-memory counter are both set to 0 before the tap, so the OK
        // handling starts from a known ad count.
        AppSettings.putInt("AdCount", 0);
        MyAppControl.setAdCounter(0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btappOk));
        // The dialog must close on the tap itself, before any refetch completes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil("config fetched again", () -> AppSettings.getInterstitialInterval() == 2);
        tap(main.emptyTryButton); // the OK pointed the app at the backend again
        waitUntil("categories after Try again", () -> main.recyclerView.getAdapter() != null && main.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, main.errorLayout.getVisibility());
    }
}
