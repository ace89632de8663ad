/*
 * Picks and shows native, banner, interstitial and rewarded ads from an ordered list of platform
 * codes for each kind. Code "1" loads through the Facebook ads SDK, "2" and "3" load through
 * Google Mobile Ads with the AdMob or Ad Manager ids from AppSettings, and "4" draws a house ad
 * from AppUtils.customAds. loadPlatformLists fills the lists and makes each head the current
 * platform. A load routine dispatches on that code, and a failure moves to the next entry through
 * the matching next*Platform: Google failures first retry once with a backup id, while Facebook
 * failures move on at once. Loaded ads and flags live in static fields that the show routines
 * read. The interstitial and rewarded show routines store the caller's AdCallback in
 * pendingCallback so dismissal listeners can resume the caller, then rebuild the lists and load
 * the next ad.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.MyAppControl;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * All state sits in static fields and every method is static, so callers use the class directly;
 * the instances created inside some methods are not stored anywhere.
 */
@SuppressLint("WrongConstant")
public class AdController {
    //Initialise Retry counts
    public static int nativeAdmobRetries = 0;
    /**
     * Retry counters per network and ad kind. The load*Platform routines zero them. Native and
     * banner successes zero them, interstitial successes set them to 1, and failure callbacks step
     * them through the primary-then-backup sequence traced in each loader.
     */
    public static int nativeAdManagerRetries = 0;
    public static int bannerAdmobRetries = 0;
    public static int bannerAdManagerRetries = 0;
    public static int interstitialAdmobRetries = 0;
    public static int interstitialAdManagerRetries = 0;
    public static int rewardAdmobRetries = 0;
    public static int rewardAdManagerRetries = 0;
    /**
     * Set only by the Facebook native load callback: true when the ad that loaded is the one
     * currently held in fbNativeAd, false for a callback from a replaced request.
     */
    public static boolean nativeFbReady = false;
    /**
     * Counts showInterstitial calls made while ads are enabled; an ad is attempted only on calls
     * where the count is a multiple of the configured interval.
     */
    public static int interstitialCounter = 0;
    /**
     * Latest Facebook native request. loadFbNative replaces it on every call, which lets the load
     * callback tell a current ad from a stale one by reference.
     */
    public static NativeAd fbNativeAd;
    public static NativeAdLayout nativeAdContainer;
    public static LinearLayout nativeAdLayoutView;
    /**
     * Latest Google native ad from either the AdMob or the Ad Manager loader. Both loaders destroy
     * the ad held here before storing a new one, so at most one is kept alive.
     */
    public static com.google.android.gms.ads.nativead.NativeAd nativeAdManagerAd;
    /**
     * When true, showNativeAd falls back to a house native ad; the Facebook and Google branches of
     * showNativeAd clear it once they have filled a container.
     */
    public static boolean nativeCustomPending = false;
    /**
     * Set by the banner load callbacks and cleared by showBanner as it attaches the view, so each
     * successful load attaches its view once.
     */
    public static boolean admobBannerLoaded = false;
    public static boolean adManagerBannerLoaded = false;
    public static boolean fbBannerLoaded = false;
    /**
     * Banner views of the three networks; each loader creates a fresh view and stores it here
     * before requesting, and showBanner attaches whichever has its flag set.
     */
    public static AdView fbBannerView;
    public static AdManagerAdView adManagerBannerView;
    public static com.google.android.gms.ads.AdView admobBannerView;
    /**
     * Last inflated house banner view, rebuilt on each showSmallNative call.
     */
    public static View smallNativeView;
    /**
     * Current platform code for each ad kind, compared with "1" to "4" by the load routines; while
     * null, those routines load nothing.
     */
    public static String nativePlatform;
    public static String bannerPlatform;
    public static String interstitialPlatform;
    public static String rewardPlatform;
    /**
     * When still true after the network branches of showBanner, a house banner is drawn instead;
     * each network branch that attaches a view clears it first.
     */
    public static boolean bannerRefreshPending = false;
    public static InterstitialAd fbInterstitial;
    /**
     * True from the moment a Google full-screen ad appears until it is dismissed; the interstitial
     * and rewarded listeners both write it.
     */
    public static boolean interstitialPending = false;
    /**
     * Set when the interstitial platform "4" is reached; showInterstitial then opens the house
     * dialog when no network interstitial is ready.
     */
    public static boolean customInterstitialEnabled = false;
    /**
     * Ordered fallback queues parsed from AppSettings. The head is the current platform,
     * next*Platform removes it after a failure, and loadPlatformLists refills them.
     */
    public static ArrayList<String> nativePlatforms = new ArrayList<>();
    public static ArrayList<String> bannerPlatforms = new ArrayList<>();
    public static ArrayList<String> interstitialPlatforms = new ArrayList<>();
    public static ArrayList<String> rewardPlatforms = new ArrayList<>();
    public static RewardedInterstitialAd fbRewarded;
    /**
     * Containers looked up from the calling activity by id; they are reassigned on each use, so
     * they refer to the views of whichever activity called last.
     */
    public static RelativeLayout bigNativeContainer;
    public static RelativeLayout bannerContainer;
    public static NativeAdLayout nativeBannerContainer;
    /**
     * Google rewarded ad from either the AdMob or the Ad Manager loader; cleared when a load fails
     * and when the ad appears on screen.
     */
    public static RewardedAd rewardedAdManager;
    /**
     * Set when the user earns the reward; the dismissal handler runs the caller's callback only
     * while it is set, then clears it.
     */
    public static boolean rewardedPending = false;
    /**
     * Google interstitial ready to show, from either the AdMob or the Ad Manager loader. It is set
     * to null as soon as the ad appears, so a later showInterstitial does not reach the same ad
     * again.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdManager;
    /**
     * Load callback shared by both Google interstitial loaders. Each loader replaces it, and the
     * backup and post-dismissal reloads pass this field, so they report to whichever callback was
     * stored last.
     */
    public static InterstitialAdLoadCallback interstitialAdManagerListener;
    /**
     * Stores the flag and returns the same value so callers can use it inline.
     */
    public static boolean setNativeFbReady(boolean nativeFbReady) {
        AdController.nativeFbReady = nativeFbReady;
        return nativeFbReady;
    }
    /**
     * Log tags used by the Facebook native, interstitial and rewarded listeners.
     */
    public static String nativeLogTag = "#5native_fb";

    public static String getNativeLogTag() {
        return nativeLogTag;
    }
    public static String interstitialLogTag = "#4interstial_fb";
    public static String getInterstitialLogTag() {
        return interstitialLogTag;
    }
    public static String rewardedLogTag = "#rew_fb";

    public static String getRewardedLogTag() {
        return rewardedLogTag;
    }

    /**
     * Caller's continuation for the interstitial or rewarded flow in progress. The Google
     * dismissal listeners and the Facebook interstitial listener read it, and every show call
     * overwrites it.
     */
    public static AdCallback pendingCallback;
    /**
     * Continuation run when an ad flow finishes or is skipped, so the caller can go on with its
     * own work.
     */
    public interface AdCallback {
        void onComplete();
    }
    /**
     * Stores the flag and returns the same value.
     */
    public static boolean setInterstitialPending(boolean interstitialPending) {
        AdController.interstitialPending = interstitialPending;
        return interstitialPending;
    }

    //Function for load native ad of the current platform Begins
    public static void loadNativePlatform(final Activity activity) {
        try {
            // Both native counters restart at zero on every dispatch, so a platform reached by
            // fallback gets its own primary and backup attempt.
            nativeAdmobRetries = 0;
            nativeAdManagerRetries = 0;
            // Nothing loads while ads are disabled or before loadPlatformLists has set a current
            // platform.
            if (AppSettings.getAdsEnabled() == 1) {
                Log.e("#5native_platform_1", nativePlatform);
                if (nativePlatform != null) {

                    if (nativePlatform.equals("1")) {
                        Log.e("#5nativeAdmob_cnt_1", String.valueOf(nativeAdmobRetries));
                        // Facebook native failures call nextNativePlatform directly; there is no
                        // backup id for this network.
                        loadFbNative(activity);

                    } else if (nativePlatform.equals("2")) {
                        // Example: with the list ["2","4"], AdMob is tried with the primary and
                        // then the backup id. After both fail, nextNativePlatform makes "4"
                        // current and calls back here, which draws a house ad.
                        loadNativeAdmob(activity, AppSettings.getAdmobNativeId());

                    } else if (nativePlatform.equals("3")) {
                        loadNativeAdManager(activity, AppSettings.getAdManagerNativeId());
                    } else if (nativePlatform.equals("4")) {
                        // Code "4" shows a house native only when custom ads are enabled;
                        // otherwise the container is hidden so no empty slot is left on screen.
                        if (AppSettings.getAdsEnabled() == 1 && AppSettings.getCustomAdsEnabled() == 1) {
                            bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                            bigNativeContainer.setVisibility(View.VISIBLE);
                            showCustomNativeAd(activity);
                        } else {
                            bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                            bigNativeContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("#catch_ad10", e.getMessage());
            e.printStackTrace();
        }
    }
    //Function for load native ad of the current platform Ends

    //Function for load next Banner platform if current fails Begins
    public static void nextBannerPlatform(final Activity activity, String bannerHeight) {
        // Drops the failed head and loads the new head if one remains. Example: ["3","2"] becomes
        // ["2"] after Ad Manager fails, and AdMob is loaded. Once the list is empty, no further
        // banner load starts.
        if (bannerPlatforms.size() != 0) {
            bannerPlatforms.remove(0);
            if (bannerPlatforms.size() != 0) {
                Log.e("#1platform_next_banner", bannerPlatforms.get(0));
                bannerPlatform = bannerPlatforms.get(0);
                loadBanner(activity, bannerHeight);
            }
        }
    }
    //Function for load next Banner platform if current fails Ends

    //Function for load next interstitial platform if current fails Begins
    public static void nextInterstitialPlatform(final Activity activity) {
        // Same queue step for interstitials; loadInterstitialPlatform zeroes the retry counters,
        // so the next network starts with its primary id.
        if (interstitialPlatforms.size() != 0) {
            interstitialPlatforms.remove(0);
            if (interstitialPlatforms.size() != 0) {
                Log.e("#4platform_next_inters", interstitialPlatforms.get(0));
                interstitialPlatform = interstitialPlatforms.get(0);
                loadInterstitialPlatform(activity);
            }
        }
    }
    //Function for load next interstitial platform if current fails Ends

    //Function for load next native detail if current fails Begins
    public static void nextNativePlatform(final Activity activity) {
        // Same queue step for natives; with one entry left, a failure of that entry empties the
        // list and loading stops.
        if (nativePlatforms.size() != 0) {
            nativePlatforms.remove(0);

            if (nativePlatforms.size() != 0) {

                Log.e("#5platform_next_native", nativePlatforms.get(0));
                nativePlatform = nativePlatforms.get(0);

                loadNativePlatform(activity);
            }
        }
    }
    //Function for load next native detail if current fails Ends

    //Function for load next reward detail if current fails Begins
    public static void nextRewardPlatform(final Activity activity) {
        // Same queue step for rewarded ads; loadRewardPlatform zeroes both rewarded counters
        // before loading the new head.
        if (rewardPlatforms.size() != 0) {
            rewardPlatforms.remove(0);

            if (rewardPlatforms.size() != 0) {

                Log.e("#platform_next_reward", rewardPlatforms.get(0));
                rewardPlatform = rewardPlatforms.get(0);

                loadRewardPlatform(activity);
            }
        }
    }
    //Function for load next reward detail if current fails Ends

    //Function for load Next banner platform Begins
    public static void loadBanner(final Activity activity, String bannerHeight) {

        try {

                Log.e("#1ban_load", bannerPlatform + "");
                // Zeroes the banner counters and dispatches on bannerPlatform. The banner is
                // attached later by showBanner, called from a load callback. Height "100" selects
                // the larger sizes in the loaders, and any other value gets the 50 sizes.
                if (AppSettings.getAdsEnabled() == 1) {
                    bannerAdmobRetries = 0;
                    bannerAdManagerRetries = 0;
                    if (bannerPlatform != null) {

                        if (bannerPlatform.equals("1")) {
                            loadFbBanner(activity, bannerHeight);

                        } else if (bannerPlatform.equals("2")) {

                            loadBannerAdmob(activity, AppSettings.getAdmobBannerId(), bannerHeight);
                        } else if (bannerPlatform.equals("3")) {
                            loadBannerAdManager(activity, AppSettings.getAdManagerBannerId(), bannerHeight);
                        } else if (bannerPlatform.equals("4")) {
                            Log.e("#1ban_4_plt", bannerPlatform + "");
                            // Code "4" draws a house banner straight away when custom ads are
                            // enabled; otherwise the banner container is hidden.
                            if (AppSettings.getAdsEnabled() == 1 && AppSettings.getCustomAdsEnabled() == 1) {
                                bannerContainer = activity.findViewById(R.id.relAd_banner);

                                bannerContainer.setVisibility(View.VISIBLE);
                                showSmallNative(activity, bannerHeight);
                            } else {
                                bannerContainer = activity.findViewById(R.id.relAd_banner);
                                bannerContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }
    //Function for load Next banner platform Ends

    //Function for Show Banner If Loaded Begins
    public static void showBanner(final Activity activity, String bannerHeight) {

        try {

            if (AppSettings.getAdsEnabled() == 1) {
                // Both containers are looked up from the activity passed in; Facebook banners use
                // the native banner container and the Google banners use the other one.
                nativeBannerContainer = activity.findViewById(R.id.native_banner_ad_container);
                bannerContainer = activity.findViewById(R.id.relAd_banner);

                // Each branch clears its flag and bannerRefreshPending, shows its own container
                // and hides the other, so the view attached last decides which container stays
                // visible.
                if (fbBannerLoaded) {

                    fbBannerLoaded = false;
                    bannerRefreshPending = false;
                    nativeBannerContainer.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                    Log.e("#1banner_sh11", "fb");
                    // A view can have only one parent. Detaching it first keeps addView from
                    // throwing when the same banner view was already attached elsewhere.
                    try {
                        if (fbBannerView.getParent() != null) {
                            ((ViewGroup) fbBannerView.getParent()).removeView(fbBannerView);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    nativeBannerContainer.addView(fbBannerView);
                }
                // AdMob banner: same detach-then-attach step, into the banner container.
                if (admobBannerLoaded) {
                    admobBannerLoaded = false;
                    bannerRefreshPending = false;
                    nativeBannerContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);

                    try {
                        if (admobBannerView.getParent() != null) {
                            ((ViewGroup) admobBannerView.getParent()).removeView(admobBannerView);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    bannerContainer.addView(admobBannerView);
                    Log.e("#1banner_show", "admob-" + admobBannerView);
                }
                // Ad Manager banner: same steps as the AdMob branch with the Ad Manager view.
                if (adManagerBannerLoaded) {
                    adManagerBannerLoaded = false;
                    bannerRefreshPending = false;
                    nativeBannerContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);

                    try {
                        if (adManagerBannerView.getParent() != null) {
                            ((ViewGroup) adManagerBannerView.getParent()).removeView(adManagerBannerView);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    bannerContainer.addView(adManagerBannerView);
                    Log.e("#1banner_show", "mAdmanagerView-mAdmanagerView");
                }
                // Reached with the flag still set only when no network banner was attached in this
                // call; a house banner then fills the slot.
                if (bannerRefreshPending) {
                    bannerRefreshPending = false;


                    showSmallNative(activity, bannerHeight);


                }

            }
        } catch (Exception e) {
            Log.e("#1catch_bann01", e.getMessage());
            e.printStackTrace();
        }
    }
    //Function for Show Banner If Loaded Ends

    //Function for Preload Interstitial assets (icon, bgBanner)
    public static int interstitialIndex;
    /**
     * Indices into AppUtils.customAds chosen by the preload methods and read by the show methods;
     * they stay 0 until a preload has run.
     */
    public static int interstitialAltIndex;
    public static int nativeIndex;
    public static int nativeAltIndex;
    public static int smallNativeIndex;
    public static int smallNativeAltIndex;

    public static void preloadInterstitialAssets(Activity activity) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                if (AppSettings.getCustomAdsEnabled() == 1) {

                    // Picks the house ad the next custom dialog will show and warms Glide's cache
                    // with its icon and banner so the dialog can draw them at once. With customAds
                    // empty, nextInt throws; the catch logs it and the old index stays.
                    interstitialIndex = new Random().nextInt(AppUtils.customAds.size());
                    interstitialAltIndex = new Random().nextInt(AppUtils.customAds.size());
                    //small icon
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(interstitialIndex)).getIconUrl()).preload();
                    Log.println(Log.ERROR, "##ads ", interstitialIndex + "");
                    //bgBanner
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(interstitialIndex)).getBannerUrl()).preload();

                }

            }


        } catch (Exception e) {
            Log.e("#catch_ad55", e.getMessage());
            Log.println(Log.ASSERT, "error111", e + "");
            e.printStackTrace();

        }
    }

    public static void preloadBigNativeAssets(Activity activity) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                if (AppSettings.getCustomAdsEnabled() == 1) {
                    // Chooses the house ad for the next showCustomNativeAd call and preloads its
                    // two images; an empty list throws in nextInt, and the catch keeps the
                    // previous index.
                    nativeIndex = new Random().nextInt(AppUtils.customAds.size());
                    nativeAltIndex = new Random().nextInt(AppUtils.customAds.size());

                    //small icon
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(nativeIndex)).getIconUrl()).preload();

                    //bgBanner
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(nativeIndex)).getBannerUrl()).preload();

                }
            }
        } catch (Exception e) {
            Log.e("#catch_ad12", e.getMessage());
            e.printStackTrace();

        }
    }
    public static void showSmallNative(final Activity activity, String height) {
        try {
            Log.e("#1cusre_sss11", "" + activity);
            if (AppSettings.getAdsEnabled() == 1) {
                if (AppSettings.getCustomAdsEnabled() == 1) {
                    // The container is cleared before the new view is added, so repeated calls
                    // leave one house banner rather than a stack of them.
                    bannerContainer = activity.findViewById(R.id.relAd_banner);
                    nativeBannerContainer = activity.findViewById(R.id.native_banner_ad_container);

                    bannerContainer.setVisibility(View.VISIBLE);
                    nativeBannerContainer.setVisibility(View.GONE);

                    try {
                        bannerContainer.removeAllViews();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Height "50" picks the compact layout; any other value, "100" included, picks
                    // the larger small-native layout.
                    if (height.equals("50")) {
                        smallNativeView = activity.getLayoutInflater().inflate(R.layout.airplane_item_custom_small_50, null);
                    } else {
                        smallNativeView = activity.getLayoutInflater().inflate(R.layout.airplane_item_custom_small_native, null);
                    }
                    LinearLayout layoutBg = smallNativeView.findViewById(R.id.native_bg);
                    Log.e("#cusre_bg", AppSettings.getNativeBackgroundColor() + "");
                    // Without a configured native background colour, a fixed light grey is used.
                    if (AppSettings.getNativeBackgroundColor() != null) {
                        layoutBg.setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                    } else {
                        layoutBg.setBackgroundColor(Color.parseColor("#D6CFCF"));
                    }

                    TextView txtAd = smallNativeView.findViewById(R.id.txxad);
                    // The "Ad" badge and the button share the button colour pair from AppSettings.
                    txtAd.setBackgroundColor(Color.parseColor(AppSettings.getButtonColor()));
                    txtAd.setTextColor(Color.parseColor(AppSettings.getButtonTextColor()));

                    Button btn1 = smallNativeView.findViewById(R.id.button);
                    // Content comes from smallNativeIndex, which the previous
                    // preloadSmallNativeAssets call chose (0 before any), so its images are
                    // usually cached already.
                    btn1.setText((AppUtils.customAds.get(smallNativeIndex).getButtonText()));
                    btn1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonColor())));
                    btn1.setTextColor(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonTextColor())));
                    // The banner image shows a loader drawable until it arrives; the icon shows a
                    // loader thumbnail and falls back to the launcher icon if its load fails.
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(smallNativeIndex)).getBannerUrl()).placeholder(R.drawable.airplane_loader_ban).into((ImageView) smallNativeView.findViewById(R.id.imgBanner));

                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(smallNativeIndex)).getIconUrl()).centerCrop().thumbnail((com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_sqr_loader))).error(R.mipmap.ic_launcher).into((ImageView) smallNativeView.findViewById(R.id.imgLogo));

                    final String title = (AppUtils.customAds.get(smallNativeIndex)).getTitle();
                    TextView tvTitle = smallNativeView.findViewById(R.id.tvTitlesml);
                    tvTitle.setText(title);
                    tvTitle.setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));

                    Log.println(Log.ERROR, "#title11", (AppUtils.customAds.get(smallNativeIndex)).getTitle());
                    final String inDescription = (AppUtils.customAds.get(smallNativeIndex)).getDescription();
                    TextView tvDescription = smallNativeView.findViewById(R.id.tvDescriptionsml);
                    tvDescription.setText(inDescription);
                    tvDescription.setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));

                    // The shown ad is kept for the clicks, because the preload below picks a new
                    // index.
                    final CustomAdItem shownAd = AppUtils.customAds.get(smallNativeIndex);

                    smallNativeView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            final String url = shownAd.getUrl();
                            AppUtils.openAdLink(activity, shownAd.getAppPackage(), url);
                        }
                    });
                    btn1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            final String url = shownAd.getUrl();
                            AppUtils.openAdLink(activity, shownAd.getAppPackage(), url);
                        }
                    });

                    // The view is inflated with a null parent, so it gets its layout parameters
                    // only when added to the container here.
                    bannerContainer.addView(smallNativeView);
                    Log.e("#1cusrelative_Nat11", "" + bannerContainer);
                    // Runs after the view is added: it moves smallNativeIndex to a new random
                    // entry and warms its images for the next call.
                    preloadSmallNativeAssets(activity);

                }
            }
        } catch (Exception e) {
            Log.e("#1cusretch_ad15", e.getMessage());
            Log.e("#1cusre_natsho_fail11", e.getMessage());
            e.printStackTrace();

        }
    }


    public static void preloadSmallNativeAssets(Activity activity) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                if (AppSettings.getCustomAdsEnabled() == 1) {

                    // Same random pick and preload as the other preload methods, for the house
                    // banner.
                    smallNativeIndex = new Random().nextInt(AppUtils.customAds.size());
                    smallNativeAltIndex = new Random().nextInt(AppUtils.customAds.size());
                    //small icon
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(smallNativeIndex)).getIconUrl()).preload();
                    //bgBanner
                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(smallNativeIndex)).getBannerUrl()).preload();
                }
            }
        } catch (Exception e) {
            Log.e("#catch_ad14", e.getMessage());
            Log.e("#custom_smllnat", e.getMessage());
            e.printStackTrace();
        }
    }

    //Function for load interstitial of the current platform Begins
    public static void loadInterstitialPlatform(final Activity activity) {
        try {

            if (AppSettings.getAdsEnabled() == 1) {
                // Both interstitial counters restart at zero, so each dispatch gives the network
                // one primary and one backup attempt.
                interstitialAdmobRetries = 0;
                interstitialAdManagerRetries = 0;
                if (interstitialPlatform != null) {

                    if (interstitialPlatform.equals("1")) {
                        loadFbInterstitial(activity);
                    } else if (interstitialPlatform.equals("2")) {
                        loadInterstitialAdmob(activity);
                    } else if (interstitialPlatform.equals("3")) {
                        loadInterstitialAdManager(activity);
                    } else if (interstitialPlatform.equals("4")) {

                        // House interstitials need no loading; the flag only lets showInterstitial
                        // open the dialog when no network ad is ready.
                        customInterstitialEnabled = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("#4catch_ad110", e.getMessage());
            e.printStackTrace();
        }
    }
    //Function for load interstitial of the current platform Ends

    //Function for show interstitial Begins
    public static void showInterstitial(final Activity activity, AdCallback callback) {
        try {
            new AdController();
            // Stored before any branch, because the Facebook and Google dismissal listeners resume
            // the caller through this field rather than through the parameter.
            pendingCallback = callback;
            if (AppSettings.getAdsEnabled() == 1) {
                // Example with interval 3: counts 0 and 3 attempt an ad, while counts 1 and 2 go
                // straight to the callback; the count rises on every call while ads are enabled.
                if (interstitialCounter % AppSettings.getInterstitialInterval() == 0) {
                    Log.e("#4counttt111", AppSettings.getInterstitialInterval() + "-" + interstitialPlatform);

                    // Preference order: a loaded Facebook interstitial, then a ready Google
                    // interstitial, then the house dialog, then the callback alone.
                    if (fbInterstitial != null) {
                        if (fbInterstitial.isAdLoaded()) {
                            // With the loading dialog enabled, the ad shows after the configured
                            // delay. isAdLoaded is checked again at that point because the
                            // runnable reads the field, which a new loadFbInterstitial call can
                            // replace with an ad that is not loaded yet.
                            if (AppSettings.getLoadingDialogEnabled() == 1) {
                                AppUtils.showAdLoadingDialog(activity);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppUtils.dismissAdLoadingDialog();
                                        if (fbInterstitial.isAdLoaded()) {
                                            fbInterstitial.show();
                                        }

                                    }
                                }, AppSettings.getLoadingDialogDelay());
                            } else {
                                // On this path the callback runs later, from
                                // onInterstitialDismissed through pendingCallback.
                                if (fbInterstitial.isAdLoaded()) {
                                    fbInterstitial.show();
                                }

                            }
                        } else {
                            Log.e("#4interstitl_ad_show", interstitialAdManager + "");

                            if (interstitialAdManager != null) {
                                // Captured in a local so the posted runnable shows this ad even if
                                // the field is nulled or replaced while the loading dialog waits.
                                final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = interstitialAdManager;
                                if (AppSettings.getLoadingDialogEnabled() == 1) {
                                    AppUtils.showAdLoadingDialog(activity);
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppUtils.dismissAdLoadingDialog();
                                            interstitialAd.show(activity);
                                        }
                                    }, AppSettings.getLoadingDialogDelay());
                                } else {
                                    AppUtils.dismissAdLoadingDialog();
                                    interstitialAd.show(activity);
                                }

                            } else {

                                // House fallback: the dialog opens only when ads and custom ads
                                // are on and platform "4" has been reached; every other case
                                // continues with the callback at once.
                                if (AppSettings.getAdsEnabled() == 1) {
                                    if (AppSettings.getCustomAdsEnabled() == 1) {
                                        if (customInterstitialEnabled) {
                                            showCustomInterstitialDialog(activity, new AdCallback() {
                                                @Override
                                                public void onComplete() {
                                                    callback.onComplete();
                                                }
                                            });
                                        } else {
                                            callback.onComplete();
                                        }
                                    } else {
                                        callback.onComplete();
                                    }
                                } else {
                                    callback.onComplete();
                                }
                            }
                        }
                    } else {
                        // Same Google-then-house order as above, for when no Facebook interstitial
                        // exists at all.
                        Log.e("#4interstitl_ad_show11", interstitialAdManager + "");

                        if (interstitialAdManager != null) {
                            final com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = interstitialAdManager;
                            if (AppSettings.getLoadingDialogEnabled() == 1) {
                                AppUtils.showAdLoadingDialog(activity);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppUtils.dismissAdLoadingDialog();
                                        interstitialAd.show(activity);
                                    }
                                }, AppSettings.getLoadingDialogDelay());
                            } else {
                                AppUtils.dismissAdLoadingDialog();
                                interstitialAd.show(activity);
                            }

                        } else {

                            Log.e("#4interstitl_cus_show", "" + AppSettings.getCustomAdsEnabled());

                            if (AppSettings.getAdsEnabled() == 1) {
                                if (AppSettings.getCustomAdsEnabled() == 1) {
                                    if (customInterstitialEnabled) {
                                        showCustomInterstitialDialog(activity, new AdCallback() {
                                            @Override
                                            public void onComplete() {
                                                callback.onComplete();
                                            }
                                        });
                                    } else {
                                        callback.onComplete();
                                    }
                                } else {
                                    callback.onComplete();
                                }
                            } else {
                                callback.onComplete();
                            }
                        }

                    }
                    // After every attempt, the lists are rebuilt from settings and the first
                    // interstitial platform is loaded again, so the next eligible call has a fresh
                    // ad to show.
                    loadPlatformLists(activity);
                    loadInterstitialPlatform(activity);
                } else {
                    // Calls that fall between intervals skip the ad and continue at once; the
                    // counter still rises below.
                    callback.onComplete();
                }
                interstitialCounter++;
            } else {
                // With ads disabled, the caller continues at once and the counter does not change.
                callback.onComplete();
            }
        } catch (Exception e) {
            Log.e("#4catch_ad33", e.getMessage());
            e.printStackTrace();
        }
    }
    //Function for show interstitial Ends

    //Function for load custom native ads Begins
    public static void showCustomNativeAd(final Activity activity) {
        try {
            Log.e("#cusre_sss", "" + activity);
            if (AppSettings.getAdsEnabled() == 1) {
                if (AppSettings.getCustomAdsEnabled() == 1) {
                    View customAdView;
                    // One of four native layouts is chosen at random; nextInt(4) yields 0 to 3, an
                    // index into the list below.
                    Random rand = new Random();

                    ArrayList<Integer> customLayouts = new ArrayList<>(Arrays.asList(
                            R.layout.airplane_item_custom_native1,
                            R.layout.airplane_item_custom_native_2,
                            R.layout.airplane_item_custom_native_3,
                            R.layout.airplane_item_custom_native_4
                    ));
                    int leng = customLayouts.size();
                    int rand1 = rand.nextInt(leng);
                    // The loader is shown while the view is built and hidden at the end or in the
                    // catch.
                    AppUtils.showNativeLoader(activity);
                    bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                    try {
                        // Clearing first replaces any network native already in the container.
                        bigNativeContainer.removeAllViews();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    customAdView = activity.getLayoutInflater().inflate(customLayouts.get(rand1), null);

                    LinearLayout layoutBg = customAdView.findViewById(R.id.native_bg);
                    if (AppSettings.getNativeBackgroundColor() != null) {
                        layoutBg.setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                    } else {
                        layoutBg.setBackgroundColor(Color.parseColor("#D6CFCF"));

                    }

                    Button btn = customAdView.findViewById(R.id.button);
                    btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonColor())));
                    btn.setTextColor(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonTextColor())));

                    // Content comes from nativeIndex, chosen by the previous
                    // preloadBigNativeAssets call (0 before any).
                    btn.setText((AppUtils.customAds.get(nativeIndex).getButtonText()));
                    (com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(nativeIndex)).getBannerUrl()).placeholder(R.drawable.airplane_loader_ban)).into((ImageView) customAdView.findViewById(R.id.imgBanner));

                    com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(nativeIndex)).getIconUrl()).centerCrop().thumbnail((com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_sqr_loader))).error(R.mipmap.ic_launcher).into((ImageView) customAdView.findViewById(R.id.imgLogo));

                    TextView txt_ad = customAdView.findViewById(R.id.txxad);
                    txt_ad.setBackgroundColor(Color.parseColor(AppSettings.getButtonColor()));
                    txt_ad.setTextColor(Color.parseColor(AppSettings.getButtonTextColor()));

                    TextView tvTitle = customAdView.findViewById(R.id.tvTitle);
                    tvTitle.setText((AppUtils.customAds.get(nativeIndex)).getTitle());
                    Log.println(Log.ERROR, "#title", (AppUtils.customAds.get(nativeIndex)).getTitle());
                    tvTitle.setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));

                    TextView tvDescription = customAdView.findViewById(R.id.tvDescription);
                    tvDescription.setText((AppUtils.customAds.get(nativeIndex)).getDescription());
                    tvDescription.setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));
                    final CustomAdItem shownAd = AppUtils.customAds.get(nativeIndex);

                    customAdView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            final String url = shownAd.getUrl();
                            AppUtils.openAdLink(activity, shownAd.getAppPackage(), url);
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            final String url = shownAd.getUrl();
                            AppUtils.openAdLink(activity, shownAd.getAppPackage(), url);
                        }
                    });


                    bigNativeContainer.addView(customAdView);
                    Log.e("#cusre_lative_Nat", "" + bigNativeContainer);
                    AppUtils.hideNativeLoader();
                    // Chooses the next nativeIndex. Click handlers keep the ad shown above.
                    preloadBigNativeAssets(activity);
                }
            }

        } catch (Exception e) {
            Log.e("#cusre_natsho_fail", e.getMessage());
            AppUtils.hideNativeLoader();
            e.printStackTrace();
        }
    }
    //Function for load custom native ads Ends

    //Function for load Native Ad from Facebook Network Begins
    public static void loadFbNative(final Activity activity) {
        // Each call replaces fbNativeAd with a new request; the listener compares the loaded ad
        // with the field to decide whether to show it.
        fbNativeAd = new NativeAd(activity, AppSettings.getFbNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(getNativeLogTag(), "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(getNativeLogTag(), "Native ad failed to load: " + adError.getErrorMessage());
                // A Facebook native failure moves straight to the next native platform.
                nextNativePlatform(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.e(getNativeLogTag(), "Native ad is loaded and ready to be displayed!");

                // A callback whose ad is not the one now held came from a replaced request; it
                // only clears the ready flag and shows nothing.
                if (fbNativeAd != null && fbNativeAd == ad) {
                    setNativeFbReady(true);
                    showNativeAd(activity);
                } else {
                    setNativeFbReady(false);
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e(getNativeLogTag(), "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(getNativeLogTag(), "Native ad impression logged!");
            }
        };
        // Load a new ad
        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
    //Function for load Native Ad from Facebook Network Ends

    //Function for load Native Ad from AdManager Network Begins
    public static void loadNativeAdManager(final Activity activity, final String adManagerNativeId) {
        // Builds a native loader for the given Ad Manager unit id; the same method is called again
        // with the backup id after the first failure.
        AdLoader.Builder builder = new AdLoader.Builder(activity, adManagerNativeId);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                Log.e("#5nativeAdmanager_load", nativeAdManagerRetries + "=" + adManagerNativeId);
                // An ad that arrives after the activity has begun to go away is destroyed at once,
                // and the ad already held is left as it is.
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // The ad held before is destroyed before the field is overwritten, since nothing
                // else keeps a reference to it.
                if (nativeAdManagerAd != null) {
                    nativeAdManagerAd.destroy();
                }
                // A success resets the counter, so a later failure starts again from the
                // primary-then-backup sequence.
                nativeAdManagerRetries = 0;

                nativeAdManagerAd = nativeAd;
                showNativeAd(activity);
                new AdController();

            }

        });
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                Log.e("#5Admanager_fail", nativeAdManagerRetries + "=" + adManagerNativeId);
                // Trace from 0: the primary fails, so the count goes to 1 and the backup load
                // starts, then the count becomes 3. When the backup fails, the count equals 3 and
                // the next platform is loaded. The += 2 runs before the backup's callback, because
                // the load completes asynchronously.
                if (nativeAdManagerRetries == 3) {
                    nextNativePlatform(activity);
                    Log.e("#5admncutrom", "Admanage.customNativeAd(activity)");

                } else {
                    nativeAdManagerRetries++;

                }
                // Only the first failure reaches this check with the count at 1, so the backup id
                // is tried once.
                if (nativeAdManagerRetries == 1) {
                    Log.e("#5Admanage_2", nativeAdManagerRetries + "=" + adManagerNativeId);
                    loadNativeAdManager(activity, AppSettings.getAdManagerNativeIdBackup());
                    nativeAdManagerRetries += 2;
                }


            }
        }).build().loadAd(new AdManagerAdRequest.Builder().build());
    }
    //Function for load Native Ad from AdManager Network Ends

    //Function for load Banner Ad from AdManager Network Begins
    public static void loadBannerAdManager(final Activity activity, final String AdManagerBannerId, String bannerHeight) {

        // A fresh view is made for every attempt, including the backup retry, and stored in the
        // field that showBanner attaches.
        adManagerBannerView = new AdManagerAdView(activity);

        // "50" and any unrecognised value use the standard banner size; "100" uses the large
        // banner.
        if (bannerHeight.equals("50")) {
            adManagerBannerView.setAdSize(AdSize.BANNER);
        } else if (bannerHeight.equals("100")) {
            adManagerBannerView.setAdSize(AdSize.LARGE_BANNER);
        } else {
            adManagerBannerView.setAdSize(AdSize.BANNER);
        }

        adManagerBannerView.setAdUnitId(AdManagerBannerId);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerBannerView.loadAd(adRequest);

        adManagerBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                adManagerBannerLoaded = false;

                // Trace from 0: the primary fails, the count goes to 1, the backup loads and the
                // count becomes 3; when the backup fails, the count equals 3 and
                // nextBannerPlatform runs.
                if (bannerAdManagerRetries == 3) {
                    nextBannerPlatform(activity, bannerHeight);
                    Log.e("#1banadm", "admbanner.banner_cnt(activity)");
                } else {
                    bannerAdManagerRetries++;
                }
                Log.println(Log.ASSERT, "admbanner_cnt", bannerAdManagerRetries + "");
                if (bannerAdManagerRetries == 1) {
                    Log.e("#1banadmn_2", String.valueOf(bannerAdManagerRetries));
                    Log.println(Log.ASSERT, "admbanner_cnt11", bannerAdManagerRetries + "");
                    loadBannerAdManager(activity, AppSettings.getAdManagerBannerIdBackup(), bannerHeight);
                    bannerAdManagerRetries += 2;
                }
            }

            @Override
            public void onAdLoaded() {
                // On success the counter is zeroed and the loaded flag set before showBanner,
                // which reads and clears that flag.
                super.onAdLoaded();
                Log.e("#1ban_adman_load", bannerAdManagerRetries + "" + "-" + AppSettings.getAdManagerBannerId());
                bannerAdManagerRetries = 0;
                adManagerBannerLoaded = true;
                showBanner(activity, bannerHeight);
                AdController ad = new AdController();

            }
        });
    }
    //Function for load Banner ad from AdManager Network Ends

    //Function for load Native Ad from AdMob Network Begins
    public static void loadNativeAdmob(final Activity activity, final String AdMobNativeId) {

        // Same flow as the Ad Manager native loader, with the AdMob unit id and a plain AdRequest.
        AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeId);
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                Log.e("#5nativAdmob_loadSqe", nativeAdmobRetries + "=" + AdMobNativeId);
                if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                // The AdMob loader stores into the same field as the Ad Manager loader, so
                // showNativeAd shows whichever of the two arrived last.
                if (nativeAdManagerAd != null) {
                    nativeAdManagerAd.destroy();
                }
                nativeAdmobRetries = 0;

                nativeAdManagerAd = nativeAd;
                showNativeAd(activity);
                new AdController();

            }

        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("#5admob_fail", nativeAdmobRetries + "=" + AdMobNativeId);
                // Trace from 0: the primary fails, the count goes to 1, the backup loads and the
                // count becomes 3; when the backup fails, the count equals 3 and
                // nextNativePlatform runs.
                if (nativeAdmobRetries == 3) {
                    nextNativePlatform(activity);
                    Log.e("#5cutrom", "AdManager.customNativeAd(activity)");
                } else {
                    nativeAdmobRetries++;

                }
                if (nativeAdmobRetries == 1) {
                    Log.e("#5admob_2", String.valueOf(nativeAdmobRetries));
                    loadNativeAdmob(activity, AppSettings.getAdmobNativeIdBackup());
                    nativeAdmobRetries += 2;
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());


    }
    //Function for load Native Ad from AdMob Network Ends

    //Function for load banner Ad from AdMob Network Begins
    public static void loadBannerAdmob(final Activity activity, final String AdMobBannerId, String bannerHeight) {
        // A new AdMob view is made for every attempt and replaces the field that showBanner
        // attaches.
        admobBannerView = new com.google.android.gms.ads.AdView(activity);

        // Height mapping as for Ad Manager: "100" gives the large banner, anything else the
        // standard one.
        if (bannerHeight.equals("50")) {
            admobBannerView.setAdSize(AdSize.BANNER);
        } else if (bannerHeight.equals("100")) {
            admobBannerView.setAdSize(AdSize.LARGE_BANNER);
        } else {
            admobBannerView.setAdSize(AdSize.BANNER);
        }

        Log.e("#1ban_call_", bannerAdmobRetries + "" + "-" + AdMobBannerId);
        admobBannerView.setAdUnitId(AdMobBannerId);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerView.loadAd(adRequest);


        admobBannerView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                admobBannerLoaded = false;
                Log.e("#1ban_adbb_fail", bannerAdmobRetries + "" + "-" + AdMobBannerId);

                // Same primary-then-backup trace as the Ad Manager banner: counts 0, 1, then 3,
                // with the next platform loaded on the third failure callback check.
                if (bannerAdmobRetries == 3) {
                    Log.e("#1ban_next", "nextttt");
                    nextBannerPlatform(activity, bannerHeight);
                } else {
                    bannerAdmobRetries++;

                }
                Log.println(Log.ASSERT, "#1ban_1", String.valueOf(bannerAdmobRetries));
                Log.println(Log.ASSERT, "#1ban_2", String.valueOf(bannerAdmobRetries));
                if (bannerAdmobRetries == 1) {
                    Log.e("#1banadmob_2", String.valueOf(bannerAdmobRetries));
                    loadBannerAdmob(activity, AppSettings.getAdmobBannerIdBackup(), bannerHeight);
                    bannerAdmobRetries += 2;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("#1ban_admob_load1", admobBannerView + "");
                // Counter zeroed and flag set before showBanner, which consumes the flag.
                bannerAdmobRetries = 0;
                admobBannerLoaded = true;

                showBanner(activity, bannerHeight);
                AdController ad = new AdController();
            }
        });
    }
    //Function for load banner Ad from AdMob Network Ends

    //Function for load banner Ad from Facebook Network Begins
    public static void loadFbBanner(final Activity activity, final String bannerHeight) {

        if (bannerHeight.equals("50")) {
            // Facebook sizes: "100" maps to the 90-high banner, and "50" or any other value to the
            // 50-high banner.
            fbBannerView = new com.facebook.ads.AdView(activity, (AppSettings.getFbBannerId()), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        } else if (bannerHeight.equals("100")) {
            fbBannerView = new com.facebook.ads.AdView(activity, (AppSettings.getFbBannerId()), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        } else {
            fbBannerView = new com.facebook.ads.AdView(activity, (AppSettings.getFbBannerId()), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        }

        com.facebook.ads.AdListener bannerAdListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e("#1ban_FBfail", String.valueOf(ad));
                fbBannerLoaded = false;
                // Facebook banner failures move straight to the next banner platform, without a
                // backup id.
                nextBannerPlatform(activity, bannerHeight);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                fbBannerLoaded = true;
                Log.e("#1ban_FBload", String.valueOf(ad));
                showBanner(activity, bannerHeight);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        fbBannerView.loadAd(
                fbBannerView.buildLoadAdConfig()
                        .withAdListener(bannerAdListener)
                        .build());
    }
    //Function for load banner Ad from Facebook Network Ends

    //Function for load Rewarded Ad from Facebook Network Begins
    public static void loadFbRewarded(final Activity activity) {
        // Each call replaces fbRewarded; showRewarded later checks isAdLoaded on whatever the
        // field then holds.
        fbRewarded = new RewardedInterstitialAd(activity, (AppSettings.getFbRewardedId()));

        RewardedInterstitialAdListener rewardedInterstitialAdListener = new RewardedInterstitialAdListener() {
            @Override
            public void onRewardedInterstitialCompleted() {
                // Rewarded Interstitial ad completed callback
            }

            @Override
            public void onRewardedInterstitialClosed() {
                // Rewarded Interstitial ad closed callback
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e(getRewardedLogTag(), "Rewarded video ad failed to load: " + adError.getErrorMessage());
                // A Facebook rewarded failure moves straight to the next rewarded platform.
                nextRewardPlatform(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.e(getRewardedLogTag(), "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.e(getRewardedLogTag(), "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e(getRewardedLogTag(), "Rewarded video ad impression logged!");
            }
        };
        // Request an ad
        fbRewarded.loadAd(
                fbRewarded.buildLoadAdConfig()
                        .withAdListener(rewardedInterstitialAdListener)
                        .build());
    }
    //Function for load Rewarded Ad from Facebook Network Ends

    //Function for load Interstitial Ad from AdManager Network Begins
    public static void loadInterstitialAdManager(final Activity activity) {

        // All loads here use the context from MyAppControl.getInstance(); the activity is kept
        // only for the fallback to the next platform.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        interstitialAdManagerListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("#4inter_admang_fail", interstitialAdManagerRetries + "-" + AppSettings.getAdManagerInterstitialId());

                // Trace from 0: the primary fails, 0 is not 1, so the count goes to 1 and the
                // backup loads. When the backup fails, the count is 1 and the next platform takes
                // over. After a success the count is 1, so a failed reload after dismissal moves
                // on without trying the backup.
                if (interstitialAdManagerRetries == 1) {
                    // The next platform resets the count and loads on its own.
                    nextInterstitialPlatform(activity);
                    return;
                }
                interstitialAdManagerRetries++;


                if (interstitialAdManagerRetries == 1) {

                    Log.e("#4interadman_2", String.valueOf(interstitialAdManagerRetries));
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                    Log.e("#4inter_adman_2", AppSettings.getAdManagerInterstitialIdBackup());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AppSettings.getAdManagerInterstitialIdBackup(), adRequest,
                            interstitialAdManagerListener);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                Log.e("#4inter_admanager", interstitialAdManagerRetries + "-" + AppSettings.getAdManagerInterstitialId());
                // Setting 1 rather than 0 makes the next failure, such as a reload after
                // dismissal, go straight to the next platform.
                interstitialAdManagerRetries = 1;
                interstitialAdManager = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Order on dismissal: clear the pending flag, resume the caller, then load
                        // the primary id again so the next eligible call has an ad.
                        setInterstitialPending(false);
                        if (pendingCallback != null) {
                            pendingCallback.onComplete();
                        }

                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AppSettings.getAdManagerInterstitialId(), adRequest,
                                interstitialAdManagerListener);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    }

                    // The field is nulled when the ad appears, so showInterstitial falls through
                    // to other sources until the reload completes.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        setInterstitialPending(true);
                        interstitialAdManager = null;
                    }
                });
            }
        };
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AppSettings.getAdManagerInterstitialId(), adRequest,
                interstitialAdManagerListener);

    }
    //Function for load Interstitial Ad from AdManager Network Ends

    //Function for load Interstitial Ad from AdMob Network Begins
    public static void loadInterstitialAdmob(final Activity activity) {
        // Same flow as the Ad Manager interstitial loader with AdMob ids; both write the same
        // interstitialAdManager field.
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAdManagerListener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("#4inter_admob_fail", interstitialAdmobRetries + "-" + AppSettings.getAdmobInterstitialId());

                // Trace from 0: the primary fails, the count goes to 1 and the backup loads; when
                // the backup fails, the count is 1 and nextInterstitialPlatform runs.
                if (interstitialAdmobRetries == 1) {
                    nextInterstitialPlatform(activity);
                    Log.e("#4intercutrom", "#4inter.customNativeAd(activity)");
                    return;
                }
                interstitialAdmobRetries++;


                if (interstitialAdmobRetries == 1) {

                    Log.e("#4interadmob_2", String.valueOf(interstitialAdmobRetries));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Log.e("#4inter_admbbb_2", AppSettings.getAdmobInterstitialIdBackup());
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AppSettings.getAdmobInterstitialIdBackup(), adRequest,
                            interstitialAdManagerListener);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                Log.e("#4inter_admobload_", interstitialAdmobRetries + "-" + AppSettings.getAdmobInterstitialId());
                // Set to 1 on success, so a failed reload after dismissal skips the backup and
                // goes to the next platform.
                interstitialAdmobRetries = 1;
                interstitialAdManager = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal resumes the caller through pendingCallback and then reloads
                        // the primary AdMob id with the shared callback field.
                        setInterstitialPending(false);
                        if (pendingCallback != null) {
                            pendingCallback.onComplete();
                        }

                        AdRequest adRequest = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AppSettings.getAdmobInterstitialId(), adRequest,
                                interstitialAdManagerListener);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Nulled on show, so the same ad is not offered again before the reload
                        // arrives.
                        setInterstitialPending(true);
                        interstitialAdManager = null;
                    }
                });
            }
        };
        com.google.android.gms.ads.interstitial.InterstitialAd.load(MyAppControl.getInstance(), AppSettings.getAdmobInterstitialId(), adRequest,
                interstitialAdManagerListener);

    }
    //Function for load Interstitial Ad from AdMob Network Ends

    //Function for load Reward Ad from AdManager Network Begins
    public static void loadRewardedAdManager(Activity context, String rewardedAdManagerId) {

        // Loads a rewarded ad for the given id; the backup retry calls back into this method
        // through retryRewardedAdManager without zeroing the counter.
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, rewardedAdManagerId, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                Log.e("#rewar_admanager_fail", "" + adError.getMessage());
                // The held ad is cleared on failure, so showRewarded takes the callback-only path
                // until a later load succeeds.
                rewardedAdManager = null;

                // Trace from 0: the primary fails, the count goes to 1, the backup loads and the
                // count becomes 3; when the backup fails, the count equals 3 and
                // nextRewardPlatform runs.
                if (rewardAdManagerRetries == 3) {
                    nextRewardPlatform(context);
                    Log.e("#rewcutromadmm", "#rew.adman(activity)");
                } else {
                    rewardAdManagerRetries++;

                }
                if (rewardAdManagerRetries == 1) {
                    Log.e("#rewadmann_2", String.valueOf(rewardAdManagerRetries));
                    retryRewardedAdManager(context, AppSettings.getAdManagerRewardedIdBackup());
                    rewardAdManagerRetries += 2;
                }
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {

                Log.e("#reward_adman_load", rewardedAd + "-" + rewardAdManagerRetries);
                // Stored for showRewarded; the counter is not touched here, and loadRewardPlatform
                // zeroes it before the next dispatch.
                rewardedAdManager = rewardedAd;

            }
        });

    }

    public static void retryRewardedAdManager(Activity activity, final String rewardedAdManagerId) {
        // Loads straight away, leaving the counter as it is, so the sequence the failure handler
        // started carries on.
        loadRewardedAdManager(activity, rewardedAdManagerId);
    }
    //Function for load Reward Ad from AdManager Network Ends

    //Function for load Reward Ad from AdMob Network Begins
    public static void loadRewardedAdmob(Activity context, String rewardedAdmobId) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context, rewardedAdmobId, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                Log.e("#rewaradmob_fail", "" + adError.getMessage());
                // AdMob rewarded failures clear the same shared field as the Ad Manager loader.
                rewardedAdManager = null;

                // Same trace as the Ad Manager rewarded loader: counts 0, 1, then 3, with the next
                // platform loaded once the backup fails.
                if (rewardAdmobRetries == 3) {
                    nextRewardPlatform(context);
                    Log.e("#rewcutrom", "#rew.reward(activity)");
                } else {
                    rewardAdmobRetries++;

                }
                if (rewardAdmobRetries == 1) {
                    Log.e("#rewadmob_2", String.valueOf(rewardAdmobRetries));
                    retryRewardedAdmob(context, AppSettings.getAdmobRewardedIdBackup());
                    rewardAdmobRetries += 2;
                }
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {

                Log.e("#rewardmob_load", rewardedAd + "-" + rewardAdmobRetries);
                rewardedAdManager = rewardedAd;

            }
        });

    }

    public static void retryRewardedAdmob(Activity activity, final String rewardedAdmobId) {
        loadRewardedAdmob(activity, rewardedAdmobId);
    }
    //Function for load Reward Ad from AdMob Network Ends

    //Function for load Interstitial Ad from Facebook Network Begins
    public static void loadFbInterstitial(final Activity activity) {
        // Each call replaces fbInterstitial; showInterstitial checks isAdLoaded on the field
        // rather than relying on onAdLoaded.
        fbInterstitial = new InterstitialAd(activity, (AppSettings.getFbInterstitialId()));
        // Create the listener for the interstitial ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(getInterstitialLogTag(), "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(getInterstitialLogTag(), "Interstitial ad dismissed.");
                // Resumes the caller whose callback showInterstitial stored just before showing
                // this ad.
                pendingCallback.onComplete();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Log.e(getInterstitialLogTag(), "Interstitial ad failed to load: " + adError.getErrorMessage());
                // A Facebook interstitial failure moves straight to the next interstitial
                // platform.
                nextInterstitialPlatform(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e(getInterstitialLogTag(), "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.e(getInterstitialLogTag(), "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e(getInterstitialLogTag(), "Interstitial ad impression logged!");
            }
        };

        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    //Function for load Interstitial Ad from Facebook Network Ends

    //Function for Show custom interstitial Begins
    public static void showCustomInterstitialDialog(final Activity activity, AdCallback callback) {

        try {
            AdController ad = new AdController();
            {
                // Stored like the network paths, although the dialog handlers below call the
                // parameter directly.
                pendingCallback = callback;
                if (AppSettings.getAdsEnabled() == 1) {
                    if (AppSettings.getCustomAdsEnabled() == 1) {
                        Random rand = new Random();
                        // One of eleven interstitial layouts is chosen at random; nextInt(11)
                        // yields 0 to 10.
                        ArrayList<Integer> customLayouts = new ArrayList<>(Arrays.asList(R.layout.airplane_item_custom_interstitial, R.layout.airplane_item_custom_interstitial_2, R.layout.airplane_item_custom_interstitial_3, R.layout.airplane_item_custom_interstitial_4, R.layout.airplane_item_custom_interstitial_5, R.layout.airplane_item_custom_interstitial_6, R.layout.airplane_item_custom_interstitial_7, R.layout.airplane_item_custom_interstitial_8, R.layout.airplane_item_custom_interstitial_9, R.layout.airplane_item_custom_interstitial_10, R.layout.airplane_item_custom_interstitial_11));
                        int leng = customLayouts.size();
                        int rand1 = rand.nextInt(leng);

                        // The full-screen no-title theme with a transparent window background lets
                        // the layout itself decide what is drawn.
                        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                        dialog.setContentView(customLayouts.get(rand1));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Backing out of the dialog runs the callback, as the close icon does.
                        dialog.setCancelable(true);
                        // The cancel listener fires only when the dialog is cancelled, not on
                        // dismiss(); the click handlers below call dismiss() and run the callback
                        // themselves, so each way out runs it once.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface d) {
                                callback.onComplete();
                            }
                        });
                        dialog.show();
                        final Button btnTxt = dialog.findViewById(R.id.button);
                        // Content comes from interstitialIndex, chosen by the last
                        // preloadInterstitialAssets call (0 before any).
                        btnTxt.setText((AppUtils.customAds.get(interstitialIndex).getButtonText()));
                        btnTxt.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonColor())));
                        btnTxt.setTextColor(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonTextColor())));
                        ImageView imgClose = dialog.findViewById(R.id.imgClose);
                        imgClose.setVisibility(View.VISIBLE);

                        dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing dismisses, resumes the caller and picks the next house
                                // ad with its images warmed; the click-through handlers do not
                                // pick a new one.
                                dialog.dismiss();
                                callback.onComplete();
                                preloadInterstitialAssets(activity);

                            }
                        });

                        com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(interstitialIndex)).getBannerUrl()).centerCrop().thumbnail((com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_loader_ban))).error(R.mipmap.ic_launcher).into((ImageView) dialog.findViewById(R.id.imgBanner));

                        com.bumptech.glide.Glide.with(activity).load((AppUtils.customAds.get(interstitialIndex)).getIconUrl()).centerCrop().thumbnail((com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_sqr_loader))).error(R.mipmap.ic_launcher).into((ImageView) dialog.findViewById(R.id.imgLogo));
                        Log.println(Log.ERROR, "#title " + interstitialIndex + "" + "---", (AppUtils.customAds.get(interstitialIndex)).getTitle());
                        final String Title = (AppUtils.customAds.get(interstitialIndex)).getTitle();
                        final String inDescription = (AppUtils.customAds.get(interstitialIndex)).getDescription();
                        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(Title);
                        ((TextView) dialog.findViewById(R.id.tvTitle1)).setText(Title);
                        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(inDescription);

                        // Each click target dismisses, resumes the caller and then opens the link,
                        // reading interstitialIndex when clicked rather than when the dialog was
                        // built.
                        btnTxt.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                                callback.onComplete();
                                final String url = AppUtils.customAds.get(interstitialIndex).getUrl();
                                AppUtils.openAdLink(activity, AppUtils.customAds.get(interstitialIndex).getAppPackage(), url);
                            }
                        });
                        dialog.findViewById(R.id.googleplay).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                                callback.onComplete();
                                final String url = AppUtils.customAds.get(interstitialIndex).getUrl();
                                AppUtils.openAdLink(activity, AppUtils.customAds.get(interstitialIndex).getAppPackage(), url);
                            }
                        });

                        final ImageView imgBanner = dialog.findViewById(R.id.imgBanner);


                        imgBanner.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                                callback.onComplete();
                                final String url = AppUtils.customAds.get(interstitialIndex).getUrl();
                                AppUtils.openAdLink(activity, AppUtils.customAds.get(interstitialIndex).getAppPackage(), url);
                            }
                        });
                        final ImageView imgLogo = dialog.findViewById(R.id.imgLogo);


                        imgLogo.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                                callback.onComplete();
                                final String url = AppUtils.customAds.get(interstitialIndex).getUrl();
                                AppUtils.openAdLink(activity, AppUtils.customAds.get(interstitialIndex).getAppPackage(), url);
                            }
                        });
                        RelativeLayout googlePlay = dialog.findViewById(R.id.googleplay);
                        ImageView adIcon = dialog.findViewById(R.id.adtp_icon);
                        TextView adTypeName = dialog.findViewById(R.id.adtype_name);


                        // The badge follows the exact, case-sensitive button text: "Play Now"
                        // gives the game icon, "Install" and "Open" the store icon labelled Google
                        // Play, and "Visit" the web icon. Any other text hides the badge row and
                        // sets its label to "Open".
                        String buttonText = (AppUtils.customAds.get(interstitialIndex)).getButtonText();
                        if (buttonText.equals("Play Now")) {
                            googlePlay.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_icongame).into(adIcon);
                            adTypeName.setText("Play Game");
                        } else if (buttonText.equals("Install")) {
                            googlePlay.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_googleicn).into(adIcon);
                            adTypeName.setText("Google Play");

                        } else if (buttonText.equals("Open")) {
                            googlePlay.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_googleicn).into(adIcon);
                            adTypeName.setText("Google Play");

                        } else if (buttonText.equals("Visit")) {
                            googlePlay.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(activity).load(R.drawable.airplane_iconweb).into(adIcon);
                            adTypeName.setText("Visit");
                        } else {
                            googlePlay.setVisibility(View.GONE);
                            adTypeName.setText("Open");
                        }


                        // The "Ad" label uses the same button colour pair as the call-to-action
                        // button.
                        TextView adText = dialog.findViewById(R.id.tvadv);
                        adText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonColor())));
                        adText.setTextColor(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonTextColor())));


                    } else {

                        // With custom ads off, no dialog opens and the caller continues at once.
                        callback.onComplete();
                    }
                } else {

                    callback.onComplete();
                }
            }



        } catch (Exception e) {
            Log.e("#catch_ad66", e.getMessage());
            e.printStackTrace();
        }

    }

    //Function for Show custom Interstitial Ends

    //Function for show Reward if Load Begins //
    public static void showRewarded(final Activity activity, AdCallback callback) {
        try {
            AdController ad = new AdController();
            {

                // Stored before any branch so the network listeners can reach the caller.
                pendingCallback = callback;
                if (AppSettings.getAdsEnabled() == 1) {
                    // Preference order: a loaded Facebook rewarded ad, then a ready Google
                    // rewarded ad, then the callback alone.
                    if (fbRewarded != null) {

                        if (fbRewarded.isAdLoaded()) {
                            // The Facebook ad is shown with an unspecified orientation, so it
                            // follows the device rather than a fixed direction.
                            fbRewarded.show(fbRewarded
                                    .buildShowAdConfig()
                                    .withAppOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .build());
                        } else {

                            if (rewardedAdManager != null) {
                                // The listener is set before show so it sees every full-screen
                                // event of this ad.
                                rewardedAdManager.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The caller continues on dismissal only if
                                        // onUserEarnedReward ran first; an ad closed early ends
                                        // without running the callback.
                                        setInterstitialPending(false);
                                        if (rewardedPending) {
                                            rewardedPending = false;
                                            callback.onComplete();

                                        }

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        // When the ad fails to show, the callback runs when the
                                        // custom dialog is closed.
                                        showCustomInterstitialDialog(activity, new AdCallback() {
                                            @Override
                                            public void onComplete() {
                                                callback.onComplete();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared when shown, not when dismissed, so the ad the
                                        // reload below brings in meanwhile is kept.
                                        setInterstitialPending(true);
                                        // With the field nulled on show, the ad loaded by
                                        // loadRewardPlatform below is not overwritten when this ad
                                        // is later dismissed.
                                        rewardedAdManager = null;
                                    }
                                });
                                Log.e("#rewardedAd_show", rewardedAdManager + "");

                                // The reward listener only records that the reward was earned; the
                                // dismissal handler acts on it.
                                rewardedAdManager.show(activity, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        rewardItem.getAmount();
                                        rewardItem.getType();
                                        rewardedPending = true;
                                    }
                                });

                            } else {
                                // A Facebook ad exists but is not loaded and no Google ad is
                                // ready, so the caller continues at once.
                                callback.onComplete();
                            }
                        }

                    } else {

                        if (rewardedAdManager != null) {
                            rewardedAdManager.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    setInterstitialPending(false);
                                    if (rewardedPending) {
                                        rewardedPending = false;
                                        callback.onComplete();

                                    }

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    // When the Google ad cannot be shown, the house dialog opens,
                                    // and closing it or clicking through resumes the caller.
                                    showCustomInterstitialDialog(activity, new AdCallback() {
                                        @Override
                                        public void onComplete() {
                                            callback.onComplete();
                                        }
                                    });
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    setInterstitialPending(true);
                                    rewardedAdManager = null;
                                }
                            });
                            Log.e("#rewardedAd_show", rewardedAdManager + "");

                            rewardedAdManager.show(activity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    rewardItem.getAmount();
                                    rewardItem.getType();
                                    rewardedPending = true;
                                }
                            });
                        } else {
                            callback.onComplete();
                        }
                        // Counters are zeroed here; loadRewardPlatform below zeroes them again
                        // before dispatching.
                        rewardAdmobRetries = 0;
                        rewardAdManagerRetries = 0;

                    }
                    // Lists are rebuilt and the first rewarded platform loaded, so a shown or
                    // failed ad is replaced for the next call.
                    loadPlatformLists(activity);
                    loadRewardPlatform(activity);

                } else {

                    // With ads disabled, the caller continues at once.
                    callback.onComplete();
                }
            }



        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //Function for show Reward if Load Ends //

    //Function for load first reward platform if load reward called  Begins //
    public static void loadRewardPlatform(final Activity activity) {
        try {

            if (AppSettings.getAdsEnabled() == 1) {
                // Both rewarded counters restart at zero so the current platform gets its primary
                // and backup attempt.
                rewardAdmobRetries = 0;
                rewardAdManagerRetries = 0;
                if (rewardPlatform != null) {

                    // Only codes "1" to "3" load anything; any other code leaves the rewarded slot
                    // empty and showRewarded falls back to the callback.
                    if (rewardPlatform.equals("1")) {
                        loadFbRewarded(activity);
                    } else if (rewardPlatform.equals("2")) {
                        loadRewardedAdmob(activity, AppSettings.getAdmobRewardedId());
                    } else if (rewardPlatform.equals("3")) {
                        loadRewardedAdManager(activity, AppSettings.getAdManagerRewardedId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //Function for load first reward platform if load reward called Ends //

    //Function for load platforms from Settings Begins //
    public static void loadPlatformLists(Activity activity) {
        // Each setting is a comma-separated list of codes. Example: "2,3,4" gives ["2","3","4"]
        // with "2" current. Entries are not trimmed, so "2, 3" yields " 3", which matches no
        // loader's equals check.
        nativePlatforms.clear();
        String[] nativeSplit = AppSettings.getNativePlatforms().split(",");
        for (int i = 0; i < nativeSplit.length; i++) {
            nativePlatforms.add(nativeSplit[i]);
        }
        bannerPlatforms.clear();
        String[] bannerSplit = AppSettings.getBannerPlatforms().split(",");
        for (int i = 0; i < bannerSplit.length; i++) {
            bannerPlatforms.add(bannerSplit[i]);
        }
        interstitialPlatforms.clear();
        String[] interstitialSplit = AppSettings.getInterstitialPlatforms().split(",");
        for (int i = 0; i < interstitialSplit.length; i++) {
            interstitialPlatforms.add(interstitialSplit[i]);
        }
        rewardPlatforms.clear();
        String[] rewardSplit = AppSettings.getRewardPlatforms().split(",");
        for (int i = 0; i < rewardSplit.length; i++) {
            rewardPlatforms.add(rewardSplit[i]);
        }
        Log.e("#platform", nativePlatforms + "-" + bannerPlatforms + "-" + interstitialPlatforms + "-" + rewardPlatforms);

        // Every current platform is reset to the head of its fresh list, discarding any fallback
        // progress made before.
        if (nativePlatforms.size() != 0) {
            nativePlatform = nativePlatforms.get(0);
            Log.e("#platformnext_native1", nativePlatform);


        }
        if (bannerPlatforms.size() != 0) {
            bannerPlatform = bannerPlatforms.get(0);
            Log.e("#platformnext_banner", bannerPlatform);
        }

        if (interstitialPlatforms.size() != 0) {
            interstitialPlatform = interstitialPlatforms.get(0);
            Log.e("#platformnext_inte", interstitialPlatform);
        }
        if (rewardPlatforms.size() != 0) {
            rewardPlatform = rewardPlatforms.get(0);
            Log.e("#platformnext_reward", rewardPlatform);
        }

    }
    //Function for load platforms from Settings Ends //

    //Function for Populate ad details to AdMob and AdManager Native ads Begins //
    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            // Set the media view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


            LinearLayout backView = adView.findViewById(R.id.native_bg);

            // The same star view is read here as a ProgressBar to tint its progress drawable and
            // later as a RatingBar to set the rating; RatingBar extends ProgressBar.
            ProgressBar mAdStarRatingView = adView.findViewById(R.id.ad_stars);
            TextView adText1 = adView.findViewById(R.id.ad_text);
            if (AppSettings.getNativeBackgroundColor() != null) {
                // Without a configured native background colour, the same light grey as the house
                // ads is used.
                backView.setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));

            } else {
                backView.setBackgroundColor(Color.parseColor("#D6CFCF"));
            }
            // The call-to-action colour is applied before visibility is decided. Without a button
            // colour the call to action takes the same black as the badge.
            if (AppSettings.getButtonTextColor() != null) {
                ((TextView) adView.getCallToActionView()).setTextColor(Color.parseColor(AppSettings.getButtonTextColor()));
                adText1.setTextColor(Color.parseColor(AppSettings.getButtonTextColor()));
            }

            // Headline, body, advertiser, price and store text take the native text colour only
            // when one is configured.
            if (AppSettings.getNativeTextColor() != null) {
                ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));

                ((TextView) adView.getBodyView()).setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));
                ((TextView) adView.getAdvertiserView()).setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));
                ((TextView) adView.getPriceView()).setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));
                ((TextView) adView.getStoreView()).setTextColor(Color.parseColor(AppSettings.getNativeTextColor()));

            }
            // The badge and the star tint take the button colour, with black when none is set.
            if (AppSettings.getButtonColor() != null) {

                adText1.setBackgroundColor(Color.parseColor(AppSettings.getButtonColor()));
                mAdStarRatingView.getProgressDrawable().setColorFilter(Color.parseColor(AppSettings.getButtonColor()), PorterDuff.Mode.SRC_ATOP);
            } else {
                adText1.setBackgroundColor(Color.parseColor("#000000"));
                mAdStarRatingView.getProgressDrawable().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
            }


            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            // The headline and the media content are filled without a null check; only the
            // optional assets below are checked.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // Optional assets are hidden when missing.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                // A call to action, when present, gets the button colour as its tint, with black
                // when none is set.
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSettings.getButtonColor() != null ? AppSettings.getButtonColor() : "#000000")));


            }

            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // A missing icon uses GONE, which frees its space, while the other missing assets use
            // INVISIBLE, which keeps the layout stable.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // setNativeAd comes after every asset view is registered and filled, so the SDK binds
            // the finished view.
            adView.setNativeAd(nativeAd);


            // Get the video controller for the ad.
            VideoController videoController = nativeAd.getMediaContent().getVideoController();

            // Video lifecycle callbacks are attached only when the media actually contains video.
            if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {

                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    public void onVideoEnd() {
                        super.onVideoEnd();

                    }

                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    //Function for Populate ad details to AdMob and AdManager Native ads Ends //

    //Function for show facebook, AdMob and AdManager Native ads Begins //
    public static void showNativeAd(Activity activity) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                // Containers are looked up from the calling activity on every call.
                bigNativeContainer = activity.findViewById(R.id.relAd_bignative);
                nativeAdContainer = activity.findViewById(R.id.native_ad_container);

                // When a loaded Facebook ad exists, it fills the Facebook container and that
                // container is shown while the other is hidden.
                if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    if (fbNativeAd != null) {
                        Log.e("#5native_FBshow", "-" + fbNativeAd);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        bigNativeContainer.setVisibility(View.GONE);
                        nativeCustomPending = false;

                        showFbNativeAd(activity, fbNativeAd);
                    }

                }
                // This branch also runs when a Facebook ad was just shown; its visibility changes
                // come last, so the Google ad ends up visible.
                if (nativeAdManagerAd != null) {
                    Log.e("#5native_Admshow", "-" + nativeAdManagerAd);
                    nativeAdContainer.setVisibility(View.GONE);
                    bigNativeContainer.setVisibility(View.VISIBLE);

                    // The layout's root is a NativeAdView; it is inflated with no parent and gets
                    // its layout parameters when added below.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.airplane_item_mainlaynative, null);
                    populateNativeAdView(nativeAdManagerAd, adView);
                    try {
                        // Clearing first replaces any house or earlier Google native in the
                        // container.
                        bigNativeContainer.removeAllViews();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    nativeCustomPending = false;
                    bigNativeContainer.addView(adView);
                }
                // Reached with the flag set only when neither network branch ran; a house native
                // is shown, or the container is hidden when custom ads are off.
                if (nativeCustomPending) {
                    if (AppSettings.getAdsEnabled() == 1) {
                        if (AppSettings.getCustomAdsEnabled() == 1) {
                            bigNativeContainer.setVisibility(View.VISIBLE);
                            showCustomNativeAd(activity);
                        } else {
                            bigNativeContainer.setVisibility(View.GONE);
                        }
                    }
                }

            }
        } catch (Exception e) {
            Log.e("#5catch_ad11", e.getMessage());
            e.printStackTrace();
        }
    }
    //Function for show facebook, AdMob and AdManager Native ads Ends //

    //Function for Populate ad details to Facebook Native ads Begins //
    public static void showFbNativeAd(Activity activity, NativeAd nativeAd) {
        //  Unregister previous views of the ad
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdContainer = activity.findViewById(R.id.native_ad_container);
        // Unregistering first detaches the ad from views bound on an earlier call, so one ad can
        // be bound again to a newly inflated layout.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        nativeAdLayoutView = (LinearLayout) inflater.inflate(R.layout.airplane_native_ad_layout_fb, nativeAdContainer, false);
        // Inflated against the container for its layout parameters but not attached by the
        // inflater; addView attaches it here.
        nativeAdContainer.addView(nativeAdLayoutView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The ad options view is created for this ad and container and placed first in its own
        // container after clearing, so only one options icon appears.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdLayoutView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayoutView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayoutView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayoutView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayoutView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdLayoutView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdLayoutView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action stays in the layout but turns invisible when the ad has none.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Title and call to action are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action are passed as clickable, so taps elsewhere on the
        // layout do not count as ad clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the ad to the inflated layout with its media and icon views; this registration is
        // what the next call's unregisterView undoes.
        nativeAd.registerViewForInteraction(
                nativeAdLayoutView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    //Function for Populate ad details to Facebook Native ads Ends //
}
