package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.MyAppControl;

/**
 * The remote config that MyAppControl stores, kept in SharedPreferences under the server's own key
 * names. init must run first (MyAppControl.onCreate calls it), because every getter reads the
 * preferences it opens. Flags and counts are ints (0 when never stored), ids, colours and links are
 * strings; a colour that was never stored reads as null, which the ad code checks for.
 */
public class AppSettings {

    public static SharedPreferences preferences;

    public static void init() {
        // The file is private to the app; MyAppControl.getInstance must already be set when this
        // runs.
        preferences = MyAppControl.getInstance().getSharedPreferences("AppSettings", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but getters see the new value immediately.
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** A sequence or id that was never stored reads as "", so the platform lists split to [""]. */
    private static String getString(String key) {
        return preferences.getString(key, "");
    }

    private static int getInt(String key) {
        // Int keys must be stored with putInt: reading a key that was stored as a string throws
        // ClassCastException.
        return preferences.getInt(key, 0);
    }

    // Switches and counts
    public static int getAdsEnabled() {
        return getInt("IsAdShow");
    }

    public static int getCustomAdsEnabled() {
        return getInt("IsCustomAdShow");
    }

    /** AdCount: an interstitial is tried on every n-th showInterstitial call. */
    public static int getInterstitialInterval() {
        // With 3, an interstitial is tried on the third, sixth, and every later third call.
        return getInt("AdCount");
    }

    public static int getLoadingDialogEnabled() {
        return getInt("InterstitialLoader");
    }

    /** InterstitialSecond: how long the loading dialog stays before the interstitial, in milliseconds (passed to postDelayed). */
    public static int getLoadingDialogDelay() {
        // A stored 2000 keeps the dialog up for two seconds.
        return getInt("InterstitialSecond");
    }

    public static int getTopQurekaStatus() {
        return getInt("Header_Qureka_Ad");
    }

    public static int gameLayoutFlag() {
        return getInt("StartScreen_Qureka_Ad");
    }

    /** Edit_screen_Qureka_Ad: the editor's top banner. */
    public static int getEditQurekaStatus() {
        return getInt("Edit_screen_Qureka_Ad");
    }

    // Colours of the ad areas
    public static String getNativeBackgroundColor() {
        return preferences.getString("NativeBGColor", null);
    }

    public static String getNativeTextColor() {
        return preferences.getString("NativeBGTextColor", null);
    }

    public static String getButtonColor() {
        return preferences.getString("NativeButtonColor", null);
    }

    public static String getButtonTextColor() {
        return preferences.getString("NativeButtonTextColor", null);
    }

    // App and backend settings
    public static String allFrameSetting() {
        // AppConfig.allFrameSetting copies this value; the frames screen uses it only when no
        // catid extra is given.
        return getString("category_ID");
    }

    public static String getContactEmail() {
        return getString("EmailID");
    }

    public static String getPrivacyUrl() {
        return getString("privacy");
    }

    public static String getOneSignalId() {
        return getString("Onesignal_ID");
    }

    public static String getCheckUpdate() {
        return getString("checkupdate");
    }

    public static String getCustomLink() {
        return getString("Customlink");
    }

    public static String getCustomPhpFile() {
        return getString("Customphpfile");
    }

    public static String getAppOpenId() {
        return getString("AdmobAppOpen");
    }

    // Platform sequences, comma-separated platform numbers such as "2,3,4"
    public static String getNativePlatforms() {
        return getString("Native_sequence");
    }

    public static String getBannerPlatforms() {
        return getString("Banner_sequence");
    }

    public static String getInterstitialPlatforms() {
        return getString("Interstitial_sequence");
    }

    public static String getRewardPlatforms() {
        return getString("Rewarded_sequence");
    }

    // AdMob ids; the "2" keys are the backups
    public static String getAdmobBannerId() {
        return getString("AdmobBanner");
    }

    public static String getAdmobBannerIdBackup() {
        return getString("AdmobBanner2");
    }

    public static String getAdmobNativeId() {
        return getString("AdmobNative");
    }

    public static String getAdmobNativeIdBackup() {
        return getString("AdmobNative2");
    }

    public static String getAdmobInterstitialId() {
        return getString("AdmobInterstitial");
    }

    public static String getAdmobInterstitialIdBackup() {
        return getString("AdmobInterstitial2");
    }

    public static String getAdmobRewardedId() {
        return getString("AdmobRewardedVideo");
    }

    public static String getAdmobRewardedIdBackup() {
        return getString("AdmobRewardedVideo2");
    }

    // Ad Manager ids
    public static String getAdManagerBannerId() {
        return getString("AdmanagerBanner");
    }

    public static String getAdManagerBannerIdBackup() {
        return getString("AdmanagerBanner2");
    }

    public static String getAdManagerNativeId() {
        return getString("AdmanagerNative");
    }

    public static String getAdManagerNativeIdBackup() {
        return getString("AdmanagerNative2");
    }

    public static String getAdManagerInterstitialId() {
        return getString("AdmanagerInterstitial");
    }

    public static String getAdManagerInterstitialIdBackup() {
        return getString("AdmanagerInterstitial2");
    }

    public static String getAdManagerRewardedId() {
        return getString("AdmanagerRewardedVideo");
    }

    public static String getAdManagerRewardedIdBackup() {
        return getString("AdmanagerRewardedVideo2");
    }

    // Facebook placement ids
    public static String getFbBannerId() {
        // Facebook has a single id per ad type, with no backups.
        return getString("fbBanner");
    }

    public static String getFbInterstitialId() {
        return getString("fbInterstitial");
    }

    public static String getFbNativeId() {
        return getString("fbnative");
    }

    public static String getFbRewardedId() {
        return getString("fbreward");
    }
}
