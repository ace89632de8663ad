/*
 * Shows a fullscreen contact screen with rows for email, privacy policy, rating and back. onCreate
 * sets the fullscreen flag, inflates the layout and, only when a network is available, loads the
 * ad platform lists, a banner of height "100" and the top block. The email row opens a mailto view
 * with the contact address from AppSettings. The privacy row opens Airplane_privacy_activity after
 * an interstitial. The rating row opens the app's store listing, falling back to a web address.
 * The shared banner and native ad objects in AdController are paused, resumed and destroyed with
 * this activity.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import unnamed.AdController;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;

public class Airplane_contact_activity extends BaseActivity {
    public LinearLayout backLayout;
    public RelativeLayout emailLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout ratingLayout;
    /**
     * Picks the banner loader from AdController.bannerPlatform, with the same "1" to "4" choices
     * as Airplane_cat_sticker.showBannerAd; any other value or null requests no banner. A
     * malformed colour string from AppSettings throws inside the try and is logged.
     */
    public static void showBannerAd(Activity activity, String bannerHeight) {
        try {
            if (AppSettings.getAdsEnabled() == 1){
                AdController.bannerAdmobRetries = 0;
                AdController.bannerAdManagerRetries = 0;
                if (AdController.bannerPlatform != null) {
                    if (AdController.bannerPlatform.equals("1")) {
                        AdController.loadFbBanner(activity, bannerHeight);
                    } else if (AdController.bannerPlatform.equals("2")) {
                        AdController.loadBannerAdmob(activity, AppSettings.getAdmobBannerId(), bannerHeight);
                    } else if (AdController.bannerPlatform.equals("3")) {
                        AdController.loadBannerAdManager(activity, AppSettings.getAdManagerBannerId(), bannerHeight);
                    }else if(AdController.bannerPlatform.equals("4"))
                    {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdController.bannerPlatform));
                        AdController.bannerRefreshPending = true;
                        AdController.showBanner(activity, bannerHeight);
                    }

                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                // Runs even when bannerPlatform is null, colouring the ad container regardless.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
            }else {
                // When ads are disabled, the ad container is set to GONE so it takes no space.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        }  catch (Exception e){
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_FULLSCREEN is set before super.onCreate
        // and setContentView so the window is created fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_activity_contact);

        // No network means no ad lists, no banner and no change to the top block's inflated
        // visibility.
        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            showBannerAd(this, "100");
            RelativeLayout rl_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (AppSettings.getTopQurekaStatus() == 1) {
                rl_topque.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(this, top_qureka);
            } else {
                rl_topque.setVisibility(View.GONE);
            }
        }

        backLayout = findViewById(R.id.layBack);
        privacyLayout = findViewById(R.id.privacy);
        emailLayout = findViewById(R.id.email);
        ratingLayout = findViewById(R.id.ratus);

        emailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // An ACTION_VIEW on a mailto URI lets a mail app open a draft to the
                    // configured address. Any failure, including no app to handle it, is caught
                    // and printed, so the tap then does nothing.
                    Intent email = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + AppSettings.getContactEmail()));

                    email.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                    // The body carries the store listing address built from getPackageName(), so
                    // it always matches the installed package.
                    email.putExtra(Intent.EXTRA_TEXT, "Share it :https://play.google.com/store/apps/details?id="
                            + getPackageName());
                    startActivity(email);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
        privacyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The privacy screen is opened only from the ad callback's onComplete, not
                // directly from the tap.
                AdController.showInterstitial(Airplane_contact_activity.this, new AdController.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Airplane_contact_activity.this, Airplane_privacy_activity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        ratingLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Tries the market scheme first. If no activity handles it,
                    // ActivityNotFoundException switches to the web form of the same listing.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="
                            + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="
                            + getPackageName())));
                }

            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys each non-null shared banner view and the native ad before super.onDestroy.
        BaseAdView lifecycle = AdController.admobBannerView;
        if (lifecycle != null) {
            lifecycle.destroy();
        }
        lifecycle = AdController.adManagerBannerView;
        if (lifecycle != null) {
            lifecycle.destroy();
        }
        NativeAd resource =AdController.nativeAdManagerAd;
        if (resource != null) {
            resource.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses both shared banner views before super.onPause.
        BaseAdView lifecycle = AdController.admobBannerView;
        if (lifecycle != null) {
            lifecycle.pause();
        }
        lifecycle = AdController.adManagerBannerView;
        if (lifecycle != null) {
            lifecycle.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes both shared banner views before super.onResume.
        BaseAdView lifecycle = AdController.admobBannerView;
        if (lifecycle != null) {
            lifecycle.resume();
        }
        lifecycle = AdController.adManagerBannerView;
        if (lifecycle != null) {
            lifecycle.resume();
        }
        super.onResume();
    }
}
