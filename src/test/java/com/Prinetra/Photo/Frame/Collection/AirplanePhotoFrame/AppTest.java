package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;
import unnamed.AdController;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;

/** Base of the app's tests: the stub backend runs on the base URL the native library returns. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Started once per JVM. The field is static, so later test classes reuse the running
        // server.
        if (backend == null) {
            backend = new BackendServer();
            // The port comes from the backend.port system property, else the default, and must
            // match the base URL the native library returns.
            backend.start(Integer.getInteger("backend.port", BackendServer.DEFAULT_PORT));
        }
    }

    /** Points the app's API at the stub backend again (up), or at a closed port (down). */
    public static void backendUp(boolean up) throws IOException {
        // Reset first, so an earlier down call never lingers.
        MyAppControl.baseUrl = MyAppControl.stringFromJNI();
        if (!up) {
            // The port was just freed by closing the socket, so nothing listens there and requests
            // fail to connect.
            try (ServerSocket socket = new ServerSocket(0)) { MyAppControl.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/"; }
        }
        // Rebuilt after baseUrl changes.
        MyAppControl.apiService = ApiClient.getDefault().create(ApiService.class);
    }

    /** The app's static ad state outlives a test (one JVM): each test starts from none. */
    @Before
    public void resetAdState() {
        AppUtils.customAds.clear();
        AdController.customInterstitialEnabled = false;
        AdController.interstitialCounter = 0;
        AdController.fbInterstitial = null;
        AdController.interstitialAdManager = null;
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, 15 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Uses the wall clock because idle() does not move the looper's clock, so a looper
        // deadline would never pass.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The sleep gives background network threads time to deliver answers.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Presses the view as a finger does: scrolled into sight, then a down and an up at its centre,
     * dispatched through its window. A view with no size, outside the window, or with text broken
     * mid-word or cut off fails here.
     */
    public static void tap(View view) {
        // Idles first so pending layout has run and sizes are real.
        shadowOf(Looper.getMainLooper()).idle();
        // immediate is true, so scrolling parents jump without animation before the position is
        // read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " can't be touched", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && x < window.getWidth() && y < window.getHeight());
        if (view instanceof TextView) {
            TextView label = (TextView) view;
            for (int line = 1; line < label.getLineCount(); line++) {
                int start = label.getLayout().getLineStart(line);
                assertTrue(label.getText() + " breaks mid-word", Character.isWhitespace(label.getText().charAt(start - 1)));
            }
            // Text taller than the space inside the compound paddings is clipped.
            assertTrue(label.getText() + " is cut off", label.getLayout().getHeight()
                    <= label.getHeight() - label.getCompoundPaddingTop() - label.getCompoundPaddingBottom());
        }
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sent 50 ms after the down, a short press.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idle runs the click, which View posts rather than performing at once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
