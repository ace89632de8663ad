/*
 * Robolectric tests of the app's ad flows against the backend that the base test starts. Native,
 * banner and interstitial slots end in the backend's custom ads; a click opens the link of the ad
 * on screen, and closing the ad runs the caller's next step. Each test first calls settle, so the
 * config and the start-up ad chains are done, then drives screens with taps and reads
 * AdController's static fields. Other tests cover the loading-dialog delay before an interstitial,
 * ads switched off with IsAdShow 0, the stored interstitial sequence with the ad count, a repeated
 * app-open ad, and a custom-list endpoint that is missing.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_Activity_Main;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_cat_sticker;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_contact_activity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_privacy_activity;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity.Airplane_sticker;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdController;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.CustomAdItem;

/** Ads: every network stand-in reports no fill, so each request ends in the backend's custom ads. */
public class AdsTest extends AppTest {
    /** Config stored, custom ads fetched, and the start-up interstitial and rewarded chains run out. */
    static void settle() {
        // The four checks stand for four things: the interval from the config is stored, at least
        // one custom ad has arrived, the custom interstitial is ready, and the rewarded platform
        // list has been used up.
        waitUntil("config, custom ads, ad chains", () -> AppSettings.getInterstitialInterval() == 2
                && !AppUtils.customAds.isEmpty() && AdController.customInterstitialEnabled && AdController.rewardPlatforms.isEmpty());
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue. Each call
     * therefore reports a later start, or null when nothing new was started.
     */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the ImageView shows the backend's ad_banner.png (a solid colour) rather than its placeholder. */
    static void showsServedBanner(View root) throws IOException {
        // Reads the PNG that the backend serves, from the backend.data directory, and keeps its
        // centre pixel. The image is one colour, so that single pixel tells it apart from the
        // placeholder.
        byte[] png = Files.readAllBytes(Paths.get(System.getProperty("backend.data"), "www/images/ad_banner.png"));
        int served = centre(BitmapFactory.decodeByteArray(png, 0, png.length));
        ImageView image = root.findViewById(R.id.imgBanner);
        waitUntil("served banner image", () -> image.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) image.getDrawable()).getBitmap()) == served);
    }

    /** The link a tap on the view opens. */
    static String opened(View view) {
        // Clears earlier starts so that the intent read after the tap is the one this tap made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(view);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    /**
     * Any pixel of a solid image would do; the centre stays clear of edges and of any scaling at
     * the borders.
     */
    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static Airplane_cat_sticker stickerCategories() {
        Airplane_cat_sticker cats = Robolectric.buildActivity(Airplane_cat_sticker.class).setup().get();
        // The categories arrive from the backend asynchronously. Waiting for all three lets the
        // tests open a preview by index.
        waitUntil("sticker categories", () -> Airplane_cat_sticker.getCatList(cats).size() == 3);
        return cats;
    }

    @Test
    public void configSequencesFallThroughToTheBackendsCustomAds() throws IOException {
        settle();
        // After settle, the chains have recorded the platforms they ended on as strings.
        // rewardedAdManager is null, so no rewarded ad is held.
        assertEquals("4", AdController.interstitialPlatform);
        assertEquals("3", AdController.rewardPlatform);
        assertNull(AdController.rewardedAdManager);
        // native: the main screen's rlay_native holds a custom native ad
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        ViewGroup nativeSlot = main.findViewById(R.id.relAd_bignative);
        // The slot gets its single child once the custom native ad has been inflated into it.
        waitUntil("custom native", () -> nativeSlot.getChildCount() == 1);
        assertEquals("4", AdController.nativePlatform);
        // The title comes from the backend's custom ad data.
        assertEquals("Stand-in App", text(nativeSlot, R.id.tvTitle));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlay_native).getVisibility());
        showsServedBanner(nativeSlot);
        // banner: the settings screen's relAd_banner holds the small custom ad
        Airplane_contact_activity contact = Robolectric.buildActivity(Airplane_contact_activity.class).setup().get();
        ViewGroup bannerSlot = contact.findViewById(R.id.relAd_banner);
        waitUntil("custom banner", () -> bannerSlot.getChildCount() == 1);
        assertEquals("4", AdController.bannerPlatform);
        assertEquals("Stand-in App", text(bannerSlot, R.id.tvTitlesml));
        showsServedBanner(bannerSlot);
        // a click opens the ad shown, though the preload has picked another since
        AppUtils.customAds.add(new CustomAdItem("", "Open", "http://127.0.0.1/other", "Other", "", "", ""));
        AdController.nativeIndex = AdController.smallNativeIndex = 1;
        assertEquals(MyAppControl.baseUrl + "offer.html", opened(nativeSlot.findViewById(R.id.button)));
        assertEquals(MyAppControl.baseUrl + "offer.html", opened(bannerSlot.findViewById(R.id.button)));
        AppUtils.customAds.remove(1);
        // interstitial: Privacy shows the custom dialog; closing it runs the caller's next step
        shadowOf(contact).clearNextStartedActivities();
        tap(contact.findViewById(R.id.privacy));
        // The custom interstitial is a Dialog, so the shadow's latest dialog is the ad.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Stand-in App", text(ad.getWindow().getDecorView(), R.id.tvTitle));
        showsServedBanner(ad.getWindow().getDecorView());
        assertNull(started(contact));
        tap(ad.findViewById(R.id.imgClose));
        assertFalse(ad.isShowing());
        assertEquals(Airplane_privacy_activity.class.getName(), started(contact));
        // rewarded (no custom platform in "1,2,3"): nothing loaded, so unlocking goes straight on
        Airplane_cat_sticker cats = stickerCategories();
        // Opens the preview for category index 2. A tap on its showim control is the unlock step
        // that would show a rewarded ad.
        Airplane_cat_sticker.showPreviewFromList(cats, cats, 2, "");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.showim));
        assertEquals(Airplane_sticker.class.getName(), started(cats));
        // a rewarded ad that loaded: the one reloaded while it shows is still there after dismissal
        FullScreenContentCallback[] shownCallback = {null};
        AdController.rewardedAdManager = new RewardedAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) { shownCallback[0] = callback; }
            public void show(Activity activity, OnUserEarnedRewardListener listener) { shownCallback[0].onAdShowedFullScreenContent(); }
        };
        Airplane_cat_sticker.showPreviewFromList(cats, cats, 2, "");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.showim));
        // Assigned between the show and the dismissal. The identity check after the dismissal
        // proves that the dismissal handler left this newer instance in place.
        RewardedAd reloaded = AdController.rewardedAdManager = new RewardedAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            public void show(Activity activity, OnUserEarnedRewardListener listener) {}
        };
        shownCallback[0].onAdDismissedFullScreenContent();
        assertTrue(AdController.rewardedAdManager == reloaded);
        // Reset because the field is static and later tests in the same JVM should start with no
        // rewarded ad.
        AdController.rewardedAdManager = null;
    }

    @Test
    public void loadingDialogFollowsInterstitialLoaderAndSecond() {
        settle();
        Airplane_contact_activity contact = Robolectric.buildActivity(Airplane_contact_activity.class).setup().get();
        // Counts show calls. show does nothing else and never calls back, so the ad is never
        // dismissed.
        int[] shows = {0};
        InterstitialAd loaded = new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            public void show(Activity activity) { shows[0]++; }
        };
        AdController.interstitialAdManager = loaded;
        // The click runs between these two times: the dialog's first frame moves the clock on.
        long pressed = SystemClock.uptimeMillis();
        tap(contact.findViewById(R.id.privacy));
        long released = SystemClock.uptimeMillis();
        assertTrue(AppUtils.adLoadingDialog.isShowing());
        // With delay D, this idle brings the clock to pressed + D - 1. That is still one ms short
        // of the delay even if it counts from the press, so the dialog is up and nothing has shown
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pressed + AppSettings.getLoadingDialogDelay() - 1 - released));
        assertTrue(AppUtils.adLoadingDialog.isShowing());
        assertEquals(0, shows[0]);
        // This adds released - pressed + 1, bringing the clock to released + D. That passes the
        // delay whether it counts from the press or the release, so the dialog is gone, its field
        // is null, and the ad has shown once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(released - pressed + 1));
        assertNull(AppUtils.adLoadingDialog);
        assertEquals(1, shows[0]);
        // InterstitialLoader 0: no loading dialog, the ad shows at once
        AppSettings.putInt("InterstitialLoader", 0);
        AdController.interstitialCounter = 0;
        AdController.interstitialAdManager = loaded;
        tap(contact.findViewById(R.id.privacy));
        assertNull(AppUtils.adLoadingDialog);
        assertEquals(2, shows[0]);
    }

    @Test
    public void withAdsOffNothingShowsAndEveryStepGoesOn() {
        settle();
        // Stored before the screens are built, so their setup already sees ads switched off.
        AppSettings.putInt("IsAdShow", 0);
        Airplane_Activity_Main main = Robolectric.buildActivity(Airplane_Activity_Main.class).setup().get();
        Airplane_contact_activity contact = Robolectric.buildActivity(Airplane_contact_activity.class).setup().get();
        Airplane_cat_sticker cats = stickerCategories();
        assertEquals(View.GONE, main.findViewById(R.id.rlay_native).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.relAd_bignative)).getChildCount());
        assertEquals(View.GONE, contact.findViewById(R.id.rlay_ad).getVisibility());
        assertEquals(0, ((ViewGroup) contact.findViewById(R.id.relAd_banner)).getChildCount());
        shadowOf(contact).clearNextStartedActivities();
        tap(contact.findViewById(R.id.privacy));
        assertEquals(Airplane_privacy_activity.class.getName(), started(contact));
        Airplane_cat_sticker.showPreviewFromList(cats, cats, 2, "");
        Dialog preview = ShadowDialog.getLatestDialog();
        tap(preview.findViewById(R.id.showim));
        assertEquals(Airplane_sticker.class.getName(), started(cats));
        // The latest dialog is still the preview, now closed. No ad or loading dialog opened after
        // it.
        assertTrue(ShadowDialog.getLatestDialog() == preview && !preview.isShowing());
    }

    @Test
    public void storedSequenceAndAdCountDecideTheInterstitial() {
        settle();
        // Overrides the sequence from the config. With the custom interstitial disabled and no
        // fbInterstitial, nothing is ready for the first call.
        AppSettings.putString("Interstitial_sequence", "2,4");
        AdController.customInterstitialEnabled = false;
        AdController.fbInterstitial = null;
        Airplane_contact_activity contact = Robolectric.buildActivity(Airplane_contact_activity.class).setup().get();
        View privacy = contact.findViewById(R.id.privacy);
        shadowOf(contact).clearNextStartedActivities();
        // call 0 (0 % AdCount 2 == 0): nothing ready, so straight on; then the stored "2,4" loads
        // AdMob, its backup id, then custom, and never Audience Network, the config's first
        ShadowLog.clear();
        tap(privacy);
        assertEquals(Airplane_privacy_activity.class.getName(), started(contact));
        // The end of the chain shows as the custom interstitial becoming enabled again.
        waitUntil("AdMob, its backup id, then custom", () -> AdController.customInterstitialEnabled);
        assertFalse(ShadowLog.getLogsForTag("#4inter_admob_fail").isEmpty()); // AdMob was asked
        assertEquals(1, ShadowLog.getLogsForTag("#4inter_admbbb_2").size()); // its backup id once
        assertEquals("4", AdController.interstitialPlatform);
        assertNull(AdController.fbInterstitial);
        // call 1: not a multiple of AdCount, no ad
        tap(privacy);
        assertEquals(Airplane_privacy_activity.class.getName(), started(contact));
        // call 2: the custom interstitial, and the step waits for it; back closes it and goes on
        tap(privacy);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNull(started(contact));
        // Back is sent as a down followed by an up, like a real key press. The idle then lets the
        // dialog's dismiss handling run before the checks.
        ad.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ad.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertEquals(Airplane_privacy_activity.class.getName(), started(contact));
    }

    @Test
    public void appOpenAdShowsAgainAfterDismissAndAFailedCustomListShowsTheLoadFailDialog() {
        settle();
        Airplane_contact_activity contact = Robolectric.buildActivity(Airplane_contact_activity.class).setup().get();
        int[] shows = {0}, done = {0};
        // Each show is counted and at once reports a dismissal, as if the user had closed the ad.
        AppOpenAd ad = new AppOpenAd() {
            FullScreenContentCallback callback;
            public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
            public void show(Activity activity) { shows[0]++; callback.onAdDismissedFullScreenContent(); }
        };
        // A new manager whose ad and load time are set directly in each round. The ad therefore
        // counts as loaded just now, without a network load.
        MyAppControl.appOpenAdManager = new MyAppControl.AppOpenAdManager(MyAppControl.getInstance(), "stub-admob-app-open");
        for (int i = 1; i <= 2; i++) { // shown and dismissed by the user; the next return shows one again
            MyAppControl.appOpenAdManager.appOpenAd = ad;
            MyAppControl.appOpenAdManager.loadTime = System.currentTimeMillis();
            // done counts the caller's next step. It must run once per show, after the dismissal.
            MyAppControl.getInstance().showAppOpenAd(contact, () -> done[0]++);
            assertEquals(i, shows[0]);
            assertEquals(i, done[0]);
        }
        // Static, so it is cleared to keep the app-open ad out of later tests.
        MyAppControl.appOpenAdManager = null;
        // the custom lists' endpoint answers 404 (no body): the load-fail dialog, no crash
        AppSettings.putString("Customphpfile", "missing.php");
        ShadowLog.clear();
        MyAppControl.loadCustomApps();
        MyAppControl.loadQurekaLists();
        // Waits for one failure log from the custom apps load and three from the other lists, four
        // answers in all.
        waitUntil("four answers", () -> ShadowLog.getLogsForTag("catchexecption1").size() == 1
                && ShadowLog.getLogsForTag("11catchexecption1").size() == 3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // btappOk identifies the load-fail dialog's layout.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btappOk) != null);
    }
}
