/*
 * Shows one saved image full screen, taken from the static
 * Airplane_Activity_MyCreation.selectedUri, and lets the user delete it or go home. selectedUri
 * has to be set before this activity starts, since the image is not passed in the intent. Delete
 * asks for confirmation, removes the file at the URI's path and returns to
 * Airplane_Activity_MyCreation with FLAG_ACTIVITY_CLEAR_TOP, finishing this screen. Home shows an
 * interstitial first and opens Airplane_Activity_Main once the ad callback completes. Banner ads
 * load only when the network is available, and the static AdController views follow this
 * activity's pause, resume and destroy.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import java.io.File;

import unnamed.AdController;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;

public class Airplane_priview_activity extends BaseActivity {
    /**
     * Same banner logic as the other screens. It is called with the string "100" as the banner height,
     * which is passed on to the loaders.
     */
    public static void loadBannerAd(Activity activity, String bannerHeight) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                AdController.bannerAdmobRetries = 0;
                AdController.bannerAdManagerRetries = 0;
                if (AdController.bannerPlatform != null) {
                    if (AdController.bannerPlatform.equals("1")) {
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
                    View adView = activity.findViewById(R.id.rlay_ad);
                    adView.setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                View adView = activity.findViewById(R.id.rlay_ad);
                adView.setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }
    public ImageView fullImage, backButton, deleteButton, homeButton;
    public String appName;
    /**
     * Holds the URI read in onCreate, so the delete handler removes the image on screen even if
     * selectedUri changes later.
     */
    public Uri imageUri;

    @Override
    public void onBackPressed() {
        // finish runs before super.onBackPressed; the back icon also routes here, so both close
        // the screen the same way.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_activity_priview);
        // This screen has no top quiz block, and only the banner is gated by isNetworkAvailable.
        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            Airplane_priview_activity.loadBannerAd(Airplane_priview_activity.this, "100");
        }
        this.appName = getString(R.string.app_name).toString();
        this.fullImage = findViewById(R.id.imgFull);
        this.backButton = findViewById(R.id.ic_back);
        this.deleteButton = findViewById(R.id.delete);
        this.homeButton = findViewById(R.id.home);

        // The interstitial callback starts Airplane_Activity_Main without finishing this screen.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdController.showInterstitial(Airplane_priview_activity.this, new AdController.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i = new Intent(Airplane_priview_activity.this, Airplane_Activity_Main.class);
                        startActivity(i);
                    }

                });
            }
        });
        // A null selectedUri leaves the ImageView without an image.
        imageUri = Airplane_Activity_MyCreation.selectedUri;
        fullImage.setImageURI(imageUri);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is the platform android.app.AlertDialog, unlike the AppCompat one
                // used on the category screen.
                AlertDialog.Builder build = new AlertDialog.Builder(Airplane_priview_activity.this);
                build.setTitle("Confirm Delete...");
                build.setMessage("Are you sure you want delete this?");
                build.setIcon(R.drawable.airplane_trash);
                build.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new File(imageUri.getPath()).delete();
                        Intent intent = new Intent(Airplane_priview_activity.this, Airplane_Activity_MyCreation.class);
                        // CLEAR_TOP brings an existing MyCreation instance forward and drops the
                        // activities above it, and finish then closes this one as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
                build.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // NO only cancels the dialog, and the image and the screen stay as they
                        // are.
                        dialogInterface.cancel();
                    }
                });
                build.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The static AdController views are released before super.onDestroy; pause and resume
        // below follow the same order and skip views that were never created.
        if (AdController.admobBannerView != null) AdController.admobBannerView.destroy();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.destroy();
        if (AdController.nativeAdManagerAd != null) AdController.nativeAdManagerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (AdController.admobBannerView != null) AdController.admobBannerView.pause();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdController.admobBannerView != null) AdController.admobBannerView.resume();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.resume();
        super.onResume();
    }


}
