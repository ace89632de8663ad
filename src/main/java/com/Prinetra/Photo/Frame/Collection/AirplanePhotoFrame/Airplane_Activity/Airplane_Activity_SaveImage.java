/*
 * Shows the image the flip activity has just saved and lets the user share it, open the creations
 * list or return to the main screen, and asks for a rating on leaving. The image path and bitmap
 * come from static fields of Airplane_flipactivity, read once in onCreate. Back and the continue
 * view both go through onBackPressed, which creates the review manager, starts an asynchronous
 * review request and finishes. The request's result then either launches the in-app review flow or
 * falls back to a rate dialog whose positive button opens the Play Store listing. Banner ads
 * follow the same enable-and-platform switch as the creations screen, and the static AdController
 * views are paused, resumed and destroyed with this activity.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import unnamed.AdController;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

public class Airplane_Activity_SaveImage extends BaseActivity {
    public String appName;
    /**
     * Always this activity; it is read only to get the package name for shareText.
     */
    public Activity act = this;
    public ImageView backButton;
    public ImageView homeButton;
    /**
     * File Uri of the saved image, built in onCreate and sent as the share stream.
     */
    public Uri imageUri;
    public RelativeLayout creationLayout;
    public ImageView saveImageView;
    /**
     * Filled in onCreate as "Created by :- <app name>" on one line, followed by the store page
     * address on the next.
     */
    public String shareText = "";
    public ImageView shareButton;

    public TextView titleText;
    /**
     * Stays null until onBackPressed creates it. requestReview and onReviewRequested both use it,
     * so they depend on that order.
     */
    public ReviewManager reviewManager;

    /**
     * With ads enabled, resets both retry counters, starts the banner load for the platform code
     * "1" to "4" with bannerHeight passed through, and colours rlay_ad; otherwise rlay_ad is
     * hidden. Exceptions, such as an unparsable colour string, are caught and logged.
     */
    public static void showBannerAd(Activity activity, String bannerHeight) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                AdController.bannerAdmobRetries = 0;
                AdController.bannerAdManagerRetries = 0;
                String platform = AdController.bannerPlatform;

                if (platform != null) {
                    if (platform.equals("1")) {
                        AdController.loadFbBanner(activity, bannerHeight);
                    } else if (AdController.bannerPlatform.equals("2")) {
                        AdController.loadBannerAdmob(activity, AppSettings.getAdmobBannerId(), bannerHeight);
                    } else if (AdController.bannerPlatform.equals("3")) {
                        AdController.loadBannerAdManager(activity, AppSettings.getAdManagerBannerId(), bannerHeight);
                    } else if (AdController.bannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdController.bannerPlatform));
                        AdController.bannerRefreshPending = true;
                        AdController.showBanner(activity, bannerHeight);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                // Repeats the colouring so it also happens when bannerPlatform is null and no ad
                // load was started.
                String statusColor = AppSettings.getNativeBackgroundColor();
                View rlayout = activity.findViewById(R.id.rlay_ad);
                rlayout.setBackgroundColor(Color.parseColor(statusColor));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE); // Hide Banner Ad
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace(); // Prints the error stack trace
        }
    }

    /**
     * If the review request succeeded, its info launches the in-app flow; otherwise the custom
     * rate dialog is shown. Both are started while this activity is finishing after Back, but not
     * once it is destroyed, when its window can no longer show them.
     */
    private void onReviewRequested(Task task) {
        if (isDestroyed()) {
            return;
        }
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task1 -> onReviewComplete(task1));
        } else {
            showRateDialog();
        }
    }


    /**
     * The positive choice opens the store listing; the negative and neutral choices only dismiss
     * the dialog, and cancelling does nothing further.
     */
    private void onRatePositive(DialogInterface dialog, int which) {
        openPlayStore();
    }

    public static void onRateNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onRateNeutral(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onRateCancel(DialogInterface dialog) {
    }

    /**
     * Completion listener for launchReviewFlow; its outcome is not used, and nothing follows the
     * review flow.
     */
    public static void onReviewComplete(Task task) {
    }

    /**
     * Starts the asynchronous request for review info. reviewManager must already be set, which
     * onBackPressed does just before calling this. The listener runs on completion, which can be
     * after finish().
     */
    public void requestReview() {
        Task reviewFlowTask = reviewManager.requestReviewFlow();
        reviewFlowTask.addOnCompleteListener(task -> onReviewRequested(task));
    }

    // Fallback when the in-app review flow could not be started
    public final void showRateDialog() {
        // Needs a live activity window; onReviewRequested checks isDestroyed before reaching this.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialog, which) -> onRatePositive(dialog, which))
                .setNegativeButton(R.string.rate_btn_neg, (dialog, which) -> onRateNegative(dialog, which))
                .setNeutralButton(R.string.rate_btn_nut, (dialog, which) -> onRateNeutral(dialog, which))
                .setOnCancelListener(dialog -> onRateCancel(dialog))
                .show();
    }

    @Override
    public void onBackPressed() {
        // watermarkLayout is a static view belonging to the flip activity; hiding it here changes
        // that view, not anything in this layout.
        if (Airplane_flipactivity.watermarkLayout != null) {
            Airplane_flipactivity.watermarkLayout.setVisibility(View.GONE);
        }
        // finish() runs right after the review request is started; its result still starts the
        // review flow or the rate dialog unless this activity is destroyed by then.
        reviewManager = ReviewManagerFactory.create(this);
        requestReview();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.airplane_activity_save);
        // Ads and the top view are set up only when a network is available; offline, rel_topque
        // keeps the visibility given by the layout.
        if (AppUtils.isNetworkAvailable(Airplane_Activity_SaveImage.this)) {
            AdController.loadPlatformLists(Airplane_Activity_SaveImage.this);
            showBannerAd(Airplane_Activity_SaveImage.this,"100");
            RelativeLayout rellay = findViewById(R.id.rel_topque);
            ImageView img_top = findViewById(R.id.top_qureka);

            // The top view is shown only when its status setting is exactly 1.
            if (AppSettings.getTopQurekaStatus() == 1) {
                rellay.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(Airplane_Activity_SaveImage.this, img_top);
            } else {
                rellay.setVisibility(View.GONE);
            }
        }

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            shareText = "http://play.google.com/store/apps/details?id=" + this.act.getPackageName();
            this.shareText = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + this.shareText;
            // savedImagePath and savedBitmap are statics set by the flip activity; this screen
            // assumes they were filled before launch.
            this.imageUri = Uri.fromFile(new java.io.File(Airplane_flipactivity.savedImagePath));
            titleText = findViewById(R.id.title);
            homeButton = findViewById(R.id.home);
            shareButton = findViewById(R.id.share);
       creationLayout = findViewById(R.id.creation);
        backButton = findViewById(R.id.home);
            // The creations list is opened only from the interstitial's onComplete callback.
            creationLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AdController.showInterstitial(Airplane_Activity_SaveImage.this, new AdController.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Airplane_Activity_SaveImage.this, Airplane_Activity_MyCreation.class);
                            startActivity(intent);
                        }
                    });
                }
            });
            this.backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    AdController.showInterstitial(Airplane_Activity_SaveImage.this, new AdController.AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Airplane_Activity_SaveImage.this,Airplane_Activity_Main.class);
                            startActivity(intent);
                        }
                    });

                }
            });
            this.appName = getString(R.string.app_name).toString();
            // Shares the image and text through a chooser. sms_body and the subject are added only
            // when appName is non-null, and NEW_TASK is added only on API 23 and later.
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    String str = appName;
                    if (str != null) {
                        intent.putExtra("sms_body", str);
                        intent.putExtra("android.intent.extra.SUBJECT", appName);
                    }
                    intent.setType("image/text");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                    startActivity(Intent.createChooser(intent, "Share image by..."));
                }
            });
            // Same view as backButton; this listener replaces the one set above
            homeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), Airplane_Activity_Main.class);
                    startActivity(intent);

                }
            });
            ImageView imageView = findViewById(R.id.saveimage);
            saveImageView = imageView;
            // Shows savedBitmap as it is; if the flip activity never set it, the view receives
            // null and shows nothing.
            imageView.setImageBitmap(Airplane_flipactivity.savedBitmap);

        // Continue goes through the same Back handling, so it also starts the review request and
        // finishes this screen.
        findViewById(R.id.txcontinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the static AdController ad objects in the same way as the creations screen;
        // each may be null if it was never loaded.
        if (AdController.admobBannerView != null) {
            AdController.admobBannerView.destroy();
        }
        if (AdController.adManagerBannerView != null) {
            AdController.adManagerBannerView.destroy();
        }
        if (AdController.nativeAdManagerAd != null) {
            AdController.nativeAdManagerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (AdController.admobBannerView != null) {
            AdController.admobBannerView.pause();
        }
        if (AdController.adManagerBannerView != null) {
            AdController.adManagerBannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdController.admobBannerView != null) {
            AdController.admobBannerView.resume();
        }
        if (AdController.adManagerBannerView != null) {
            AdController.adManagerBannerView.resume();
        }
        super.onResume();
    }


    /**
     * Tries the store app's market: scheme first. When no installed app handles it, startActivity
     * throws ActivityNotFoundException and the same listing is opened as a web page. If that also
     * has no handler, the exception is not caught here.
     */
    public void openPlayStore() {
        String packageName = getPackageName();
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
