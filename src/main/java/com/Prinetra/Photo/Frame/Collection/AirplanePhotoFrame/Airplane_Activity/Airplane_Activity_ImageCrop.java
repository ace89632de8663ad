/*
 * Lets the user crop, rotate and flip a picture before handing it back through shared static
 * state. onCreate shows a banner ad when the network is up, binds the crop buttons and loads
 * AppConfig.sourceBitmap into the crop view. Button taps go through onClick to handleClick, which
 * changes the crop mode or rotation on the view. Done and the flip buttons write the current crop
 * into AppConfig.croppedBitmap, which the calling screen reads after RESULT_OK. The banner views
 * kept in AdController are paused, resumed and destroyed in step with this activity's lifecycle.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.isseiaoki.simplecropview.CropImageView;

import unnamed.AdController;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Implements View.OnClickListener so that every button bound in bindClickListeners shares one
 * onClick entry point.
 */
public class Airplane_Activity_ImageCrop extends BaseActivity implements View.OnClickListener {
    public CropImageView cropView;
    public Bitmap bitmap;
    public Activity activity = this;
    public ImageView horFlip;
    public ImageView verFlip;

    /**
     * Picks a banner loader from AdController.bannerPlatform: "1", "2", "3" or "4", with the
     * string str passed to each loader. Any other value, or null, loads nothing, but the ad area
     * still gets the configured background colour. When ads are disabled, the rlay_ad container is
     * hidden instead. Any exception is logged and swallowed, so a failed ad never stops the screen
     * from opening.
     */
    public static void showAd(Activity activity, String str) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                // Both retry counters are reset before each load, so a new screen does not inherit
                // failed attempts from an earlier one.
                AdController.bannerAdmobRetries = 0;
                AdController.bannerAdManagerRetries = 0;
                String str2 = AdController.bannerPlatform;
                if (str2 != null) {
                    if (str2.equals("1")) {
                        AdController.loadFbBanner(activity, str);
                    } else if (AdController.bannerPlatform.equals("2")) {
                        AdController.loadBannerAdmob(activity, AppSettings.getAdmobBannerId(), str);
                    } else if (AdController.bannerPlatform.equals("3")) {
                        AdController.loadBannerAdManager(activity, AppSettings.getAdManagerBannerId(), str);
                    } else if (AdController.bannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdController.bannerPlatform));
                        // Marks a refresh as pending before showBanner runs, so this platform
                        // draws a new banner instead of reusing one.
                        AdController.bannerRefreshPending = true;
                        AdController.showBanner(activity, str);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                return;
            }
            activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // The ad views are static fields in AdController, not fields of this activity, so they are
        // destroyed here before the activity goes away.
        BaseAdView bannerAdmobView = AdController.admobBannerView;
        if (bannerAdmobView != null) {
            bannerAdmobView.destroy();
        }
        BaseAdView bannerAdManagerView = AdController.adManagerBannerView;
        if (bannerAdManagerView != null) {
            bannerAdManagerView.destroy();
        }
        NativeAd nativeAdAdmob = AdController.nativeAdManagerAd;
        if (nativeAdAdmob != null) {
            nativeAdAdmob.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banners while the screen is hidden stops their refresh work until onResume.
        BaseAdView bannerAdmobView = AdController.admobBannerView;
        if (bannerAdmobView != null) {
            bannerAdmobView.pause();
        }
        BaseAdView bannerAdManagerView = AdController.adManagerBannerView;
        if (bannerAdManagerView != null) {
            bannerAdManagerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        BaseAdView bannerAdmobView = AdController.admobBannerView;
        if (bannerAdmobView != null) {
            bannerAdmobView.resume();
        }
        BaseAdView bannerAdManagerView = AdController.adManagerBannerView;
        if (bannerAdManagerView != null) {
            bannerAdManagerView.resume();
        }
        super.onResume();
    }

    /**
     * Mirrors left to right: a scale of -1 on x with createBitmap builds a new bitmap the same
     * size as src. With filtering on, a 400x300 source gives a 400x300 result. src is left
     * unchanged.
     */
    public static void flipHorizontal(Bitmap src, ImageView imageView) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);

        // The view now shows only the flipped bitmap, which replaces whatever image it held
        // before.
        imageView.setImageBitmap(dst);
    }

    /**
     * Mirrors top to bottom with a y scale of -1. Otherwise it works like flipHorizontal.
     */
    public static void flipVertical(Bitmap src, ImageView imageView) {
        Matrix m = new Matrix();
        m.preScale(1, -1);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        imageView.setImageBitmap(dst);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Permits every thread-policy action, so disk or network work on the main thread is not
        // flagged by StrictMode.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setContentView(R.layout.airplane_fire_image_crop_activity);
        // Ad platforms are only loaded and shown when a network is available. Offline, rlay_ad
        // keeps its layout default.
        if (AppUtils.isNetworkAvailable(activity)) {
            AdController.loadPlatformLists(activity);
            showAd(activity, "100");
        }
        // bindClickListeners is what assigns cropView, so it must run before the flip handlers and
        // setImageBitmap below use it.
        initViews();
        bindClickListeners();

        verFlip = findViewById(R.id.ver_flip);
        horFlip = findViewById(R.id.hor_filp);

        verFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip works on the cropped region, not the full source, so after a flip the
                // view holds only that region. AppConfig.croppedBitmap keeps the unflipped crop.
                AppConfig.croppedBitmap = cropView.getCroppedBitmap();
                flipVertical(AppConfig.croppedBitmap, cropView);

            }
        });
        horFlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.croppedBitmap = cropView.getCroppedBitmap();
                flipHorizontal(AppConfig.croppedBitmap, cropView);
            }
        });
        try {
            // The source image comes from a static field set by the previous screen. A failure
            // while setting it is only printed, which leaves the crop view empty.
            bitmap = AppConfig.sourceBitmap;
            cropView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {

    }

    /**
     * Besides binding buttons, this looks up cropView. handleClick depends on that, because it
     * uses cropView without a null check.
     */
    public final void bindClickListeners() {
        cropView = findViewById(R.id.cropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
        findViewById(R.id.buttonFitImage).setOnClickListener(this);

        findViewById(R.id.hor_filp).setOnClickListener(this);
        findViewById(R.id.button1_1).setOnClickListener(this);
        findViewById(R.id.button3_4).setOnClickListener(this);
        findViewById(R.id.button4_3).setOnClickListener(this);
        findViewById(R.id.button9_16).setOnClickListener(this);
        findViewById(R.id.button16_9).setOnClickListener(this);
        findViewById(R.id.buttonFree).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonCustom).setOnClickListener(this);
        findViewById(R.id.buttonCircle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back, so it closes the screen without storing a crop.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each crop-mode button replaces the previous mode on the view. Rotations rotate the image
     * held by the view by 90 degrees.
     */
    public final void handleClick(View v) {
        switch (v.getId()) {
            case R.id.buttonFitImage:
                cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                cropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonFree:
                cropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case R.id.buttonCircle:
                cropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.buttonCustom:
                // The Custom button fixes the crop frame at a width-to-height ratio of 7:5.
                cropView.setCustomRatio(7, 5);
                break;
            case R.id.buttonRotateLeft:
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            // Cancel leaves the screen through back without setting AppConfig.croppedBitmap, so
            // the caller keeps its earlier value.
            case R.id.buttonCancel:
                onBackPressed();
                break;
            case R.id.buttonDone:
                // The crop is stored before setResult and finish, so the caller can read
                // AppConfig.croppedBitmap once it receives RESULT_OK.
                AppConfig.croppedBitmap = cropView.getCroppedBitmap();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.hor_filp:
                // Stores the current crop and then leaves through back, so no RESULT_OK is set for
                // the caller.
                AppConfig.croppedBitmap = cropView.getCroppedBitmap();
                onBackPressed();
                break;
        }
    }
}
