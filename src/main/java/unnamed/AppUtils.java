package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * App-wide helpers: the network check that gates the ad setup of each screen, the backend's custom
 * ads and Qureka, prediction and quiz links that MyAppControl fills, opening those links, the
 * loading dialogs shown around ads, the app's dialogs, and the tracking of the resumed screen.
 */
public class AppUtils {

    /** The backend's own ads (Custom_List), shown when no ad network fills. */
    public static ArrayList<CustomAdItem> customAds = new ArrayList<>();
    /** Custom_Qureka links, opened from the top banner. */
    public static ArrayList<CustomAdItem> qurekaLinks = new ArrayList<>();
    /** Custom_Pred links, opened from the first promo of the main screen. */
    public static ArrayList<CustomAdItem> predictionLinks = new ArrayList<>();
    /** Custom_Quiz links, opened from the second promo of the main screen. */
    public static ArrayList<CustomAdItem> quizLinks = new ArrayList<>();

    /** Set by the splash once the app-open ad step has finished. */
    public static boolean appOpenAdDone = false;
    /** initAds opens the main screen only while this is set and mainOpened is not. */
    public static boolean openMainPending = false;
    /**
     * Read together with openMainPending; once this is set, initAds no longer opens the main
     * screen.
     */
    public static boolean mainOpened = false;

    /** The last started BaseActivity, bound by MyAppControl. */
    public static ActivityBinding activityBinding;
    /** The screen between onResume and onPause, null while none is. */
    public static Activity resumedActivity;

    /**
     * At most one loader of each kind is kept. Showing a new one first closes the old one, and the
     * field is null while none is shown or the activity could not show one.
     */
    public static Dialog adLoadingDialog;
    public static Dialog nativeLoader;

    public interface DialogCallback {
        /** Runs once the dialog is shown, so its views can be found. */
        void onShow(AlertDialog dialog);
    }

    /**
     * True when the active network is connected. Screens set up their ads only then.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Without a connectivity service the device counts as offline, so screens skip their ad
        // setup.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens url in the app named by appPackage (a custom ad's Qureka_browser); when that app is not
     * installed, or no package is given, any app that views the link opens it.
     */
    public static void openAdLink(Activity activity, String appPackage, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // An empty package is treated like null, so any app that views the link may open it.
            if (appPackage != null && !appPackage.isEmpty()) {
                intent.setPackage(appPackage);
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The retry drops the package, so a missing Qureka_browser app falls back to any
            // viewer. A link that nothing can open is only logged.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ex) {
                Log.e("#openlink_fail", String.valueOf(ex.getMessage()));
            }
        } catch (Exception e) {
            // Other failures, such as a null activity, are only logged, so a tap never ends the
            // screen.
            Log.e("#openlink_catch", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Makes the top banner image open a random Qureka link when tapped.
     */
    public static void showTopQureka(final Activity activity, ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRandomLink(activity, qurekaLinks);
            }
        });
    }

    public static void openFirstPromo(Activity activity) {
        openRandomLink(activity, predictionLinks);
    }

    public static void openSecondPromo(Activity activity) {
        openRandomLink(activity, quizLinks);
    }

    /** An empty list (not loaded yet, or the load failed) opens nothing. */
    private static void openRandomLink(Activity activity, ArrayList<CustomAdItem> links) {
        if (links.size() == 0) {
            Log.e("#qureka_empty", "no links");
            return;
        }
        // Each call picks on its own, so the same link can come up twice in a row.
        CustomAdItem item = links.get(new Random().nextInt(links.size()));
        openAdLink(activity, item.getAppPackage(), item.getUrl());
    }

    /**
     * The "Loading Ad..." dialog shown for the configured delay before an interstitial.
     */
    public static void showAdLoadingDialog(Activity activity) {
        // Closing the earlier dialog first means the field never loses track of a dialog that is
        // still showing.
        dismissAdLoadingDialog();
        adLoadingDialog = showLoader(activity, "Loading Ad...");
    }

    public static void dismissAdLoadingDialog() {
        dismiss(adLoadingDialog);
        adLoadingDialog = null;
    }

    /**
     * Shown while a custom native ad is built into its container.
     */
    public static void showNativeLoader(Activity activity) {
        hideNativeLoader();
        nativeLoader = showLoader(activity, "Loading...");
    }

    public static void hideNativeLoader() {
        dismiss(nativeLoader);
        nativeLoader = null;
    }

    private static Dialog showLoader(Activity activity, String message) {
        // A finishing activity has no window to show on. The caller gets null, and dismiss then
        // skips it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back cannot close it. It stays until this class dismisses it, directly or through
            // pauseActivity.
            dialog.setCancelable(false);
            // 16dp in pixels: on a screen of density 3 this is 48 px.
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(message);
            text.setPadding(padding, 0, 0, 0);
            layout.addView(text);
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            // Showing can fail once the activity's window is gone. The caller then gets null, as
            // if nothing had been shown.
            Log.e("#loader_catch", String.valueOf(e.getMessage()));
            return null;
        }
    }

    private static void dismiss(Dialog dialog) {
        try {
            // Only a dialog that is showing is dismissed. Dismissing one whose window has already
            // gone can throw, which is only logged.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("#loader_dismiss", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Shows layout in an AlertDialog on activity, then hands the dialog to callback. A null or
     * finished activity makes this fail, which is logged.
     */
    public static void showDialog(Activity activity, int layout, DialogCallback callback) {
        try {
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
            dialog.show();
            callback.onShow(dialog);
        } catch (Exception e) {
            Log.e("#dialog_catch", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    public static void resumeActivity(Activity activity) {
        // Set on every resume; only pauseActivity clears it.
        resumedActivity = activity;
    }

    /**
     * Called when a screen pauses or is destroyed: it is no longer the resumed one, and the loading
     * dialogs shown on it are closed, since they cannot outlive its window.
     */
    public static void pauseActivity(Activity activity) {
        // Compared by identity, so a late pause of an older screen does not clear the newer
        // resumed one.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        // A Dialog built on an activity has that activity as its owner. Only the loader of the
        // pausing screen is closed; one shown on another screen stays.
        if (adLoadingDialog != null && adLoadingDialog.getOwnerActivity() == activity) {
            dismissAdLoadingDialog();
        }
        if (nativeLoader != null && nativeLoader.getOwnerActivity() == activity) {
            hideNativeLoader();
        }
    }
}
