/*
 * Exercises the screens reached from main: the settings screen's mail, rate and privacy actions,
 * the splash timing with ads off, and main's promo links and start button. Each click is checked
 * through startedBy. It empties the record of started activities, taps, runs pending main-looper
 * work and returns the first Intent the tap started. Every test first waits for the stored config,
 * so the values the backend supplies are in place before any screen is built.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_contact_activity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_privacy_activity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_splash_activity;

import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdController;
import unnamed.AppSettings;
import unnamed.AppUtils;

public class ScreensTest extends AppTest {
    /** Clicks the view and returns the Intent of the activity its click started (null if none). */
    static Intent startedBy(View view) {
        // The empty loop pops every Intent already recorded, so the value returned below can only
        // come from this tap. Without it, an earlier start would be returned instead.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        tap(view);
        // Idling runs click work posted to the main looper before the record is read. If a tap
        // starts several activities, only the first is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * An interval of 2 is the value expected once the backend config is stored. Waiting for it
     * orders each test after the config fetch.
     */
    static void configStored() {
        waitUntil("config stored", () -> AppSettings.getInterstitialInterval() == 2);
    }

    @Test
    public void settingsMailPrivacyAndRate() throws Exception {
        configStored();
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        AdController.interstitialCounter = 1; // off the AdCount interval: the interstitial step completes at once
        Intent settings = startedBy(main.findViewById(R.id.setting));
        assertEquals(Airplane_contact_activity.class.getName(), settings.getComponent().getClassName());
        Airplane_contact_activity contact = Robolectric.buildActivity(Airplane_contact_activity.class, settings).setup().get();

        Intent mail = startedBy(contact.findViewById(R.id.email));
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        Intent rate = startedBy(contact.findViewById(R.id.ratus));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + contact.getPackageName(), rate.getDataString());
        // No store app, only a browser: the store's web page opens.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + contact.getPackageName()));
        // Only the web Intent gets a resolver. With activity checks on, starting the market Intent
        // fails to resolve, so the rate click falls back to the store's web page.
        shadowOf(contact.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(store.getData(), startedBy(contact.findViewById(R.id.ratus)).getData());
        // Checks are switched off again so later clicks are not rejected for lack of a resolving
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Set to 1 again so this click, like the settings click, is off the AdCount interval.
        AdController.interstitialCounter = 1;
        Intent privacy = startedBy(contact.findViewById(R.id.privacy));
        Airplane_privacy_activity page = Robolectric.buildActivity(Airplane_privacy_activity.class, privacy).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(MyAppControl.baseUrl + "privacy.html", url);
        // The page's body text, handed to the bridge as the page script does once the page has loaded.
        String body = new String(new URL(url).openStream().readAllBytes()).replaceAll("(?s).*<body>|</body>.*|<[^>]+>", "").trim();
        // Robolectric loads no page, so onPageFinished is called directly. The client answers by
        // loading a javascript: URL that calls the bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.INTERFACE.processContent("));
        Object bridge = shadowOf(web).getJavascriptInterface("INTERFACE");
        Method processContent = bridge.getClass().getMethod("processContent", String.class);
        assertTrue(processContent.isAnnotationPresent(JavascriptInterface.class));
        // setAccessible lets invoke reach the method even if the bridge's class is not public.
        processContent.setAccessible(true);
        processContent.invoke(bridge, body);
        // Idling runs any update the bridge posted to the main looper before the TextView is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(body.startsWith("Privacy Policy"));
        assertEquals(body, ((TextView) page.findViewById(R.id.contentView)).getText().toString());
    }

    @Test
    public void splashWithoutAdsOpensMainAfterFiveSeconds() {
        configStored();
        AppSettings.putInt("IsAdShow", 0);
        Airplane_splash_activity splash = Robolectric.buildActivity(Airplane_splash_activity.class).setup().get();
        // At 4900 ms the splash is still 100 ms short of its delay, and the next 100 ms crosses
        // it, which pins the delay at five seconds when IsAdShow is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Airplane_Activity_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainBannerAndPromosOpenBackendLinksAndStartAsksForPermission() {
        configStored();
        // Waiting for all three link lists first keeps the promo checks from depending on when the
        // link fetch finishes.
        waitUntil("qureka, prediction and quiz links", () -> !AppUtils.qurekaLinks.isEmpty()
                && !AppUtils.predictionLinks.isEmpty() && !AppUtils.quizLinks.isEmpty());
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        View top = main.findViewById(R.id.top_qureka);
        assertTrue(top.isShown());
        // Each promo opens a backend page whose query names its kind: game for the top banner,
        // prediction for p1 and quiz for p2.
        assertEquals(MyAppControl.baseUrl + "offer.html?game", startedBy(top).getDataString());
        assertEquals(MyAppControl.baseUrl + "offer.html?prediction", startedBy(main.findViewById(R.id.p1)).getDataString());
        Intent quiz = startedBy(main.findViewById(R.id.p2));
        assertEquals(Intent.ACTION_VIEW, quiz.getAction());
        assertEquals(MyAppControl.baseUrl + "offer.html?quiz", quiz.getDataString());

        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The start button is only clicked once the category adapter exists.
        waitUntil("categories", () -> list.getAdapter() != null);
        // The previous request is kept so assertNotSame can prove the start click made a new
        // permission request rather than reusing an old one.
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        // The start click both requests permissions and opens the app's system settings page; the
        // returned Intent is that settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, startedBy(main.findViewById(R.id.start)).getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotSame(before, asked);
        // Arrays.asList equality is order-sensitive, so the request order is checked too.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(asked.requestedPermissions));
    }
}
