package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;
import unnamed.AdController;
import unnamed.AppUtils;

/** Base of the app's tests: the stub backend runs on the base URL the native library returns. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = new BackendServer();
            backend.start(Integer.getInteger("backend.port", BackendServer.DEFAULT_PORT));
        }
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
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
