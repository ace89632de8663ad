/*
 * Shows the image left in Airplane_Activity_EditImage.editedBitmap, lets the user apply one of
 * nineteen filters to it, and saves the framed result as a PNG. Tapping save shows the watermark
 * layout and opens a dialog with a preview. Each of its two save buttons captures the whole
 * capture layout, with or without the watermark, writes that capture back into editedBitmap and
 * requests quotes for GlobalState.selectedId. The first button then writes the file at once, and
 * the second writes it only after an interstitial completes. Writing leaves the bitmap and its
 * path in static fields and then opens Airplane_Activity_SaveImage.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;
import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Views.Airplane_HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AdController;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FilterAdapter;
import unnamed.GlobalState;
import unnamed.ImageFilters;
import unnamed.MessageHelper;
import unnamed.PhotoItem;
import unnamed.QuoteLoaderTask;
import unnamed.ResponseCallback;
import unnamed.AppConfig;

public class Airplane_flipactivity extends BaseActivity {

    /**
     * Static, so the dialog's listeners and other code can toggle it; onDestroy clears it only
     * while it still holds this instance's view.
     */
    public static RelativeLayout watermarkLayout;
    /**
     * Last bitmap handed to saveBitmap, assigned before any file work, so it is set even when
     * writing fails.
     */
    public static Bitmap savedBitmap;
    /**
     * Absolute path of the last PNG that saveBitmap named; null until the first save.
     */
    public static String savedImagePath = null;
    /**
     * Captured by both save buttons, so whether the watermark appears in the file depends on the
     * visibility set just before the capture.
     */
    public RelativeLayout captureLayout;
    /**
     * One entry per filter; its size decides how many rows the filter list shows.
     */
    public ArrayList<Integer> filterIcons = new ArrayList<>();
    public Airplane_HorizontalListView filterList;
    public FilterAdapter filterAdapter;
    public MessageHelper messageHelper;
    /**
     * Same object as this; handed to the dialog so its buttons can check isFinishing before
     * dismissing.
     */
    public Activity hostActivity;
    /**
     * Shows the edited bitmap; filters are applied to this view, and the dialog preview is drawn
     * from it.
     */
    public ImageView shareImage;
    public TextView saveText;

    // =========================================================================
    // LIFECYCLE METHODS
    // =========================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_activity_hill_flipactivity);
        // Without a network, no ad lists are loaded and showBannerAd is not called, so the ad area
        // keeps its layout defaults.
        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            showBannerAd(this, "100");
        }

        hostActivity = this;
        watermarkLayout = findViewById(R.id.addwatermark);
        captureLayout = findViewById(R.id.relay);
        shareImage = findViewById(R.id.shareImg);
        saveText = findViewById(R.id.ivSave);
        filterList = findViewById(R.id.filter);
        // Reads another screen's static, so that bitmap must be set before this activity starts;
        // the save buttons later overwrite the same static with the capture.
        shareImage.setImageBitmap(Airplane_Activity_EditImage.editedBitmap);
        messageHelper = new MessageHelper(this);
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the dialog opens; the cancel paths and the second save button hide
                // it again.
                watermarkLayout.setVisibility(View.VISIBLE);
                showWatermarkDialog(hostActivity);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setupFilters();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Both banner views are held statically by AdController, and either may be null when that
        // platform never loaded.
        BaseAdView pauseAd = AdController.admobBannerView;
        if (pauseAd != null) {
            pauseAd.pause();
        }
        pauseAd = AdController.adManagerBannerView;
        if (pauseAd != null) {
            pauseAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        BaseAdView resumeAd = AdController.admobBannerView;
        if (resumeAd != null) {
            resumeAd.resume();
        }
        resumeAd = AdController.adManagerBannerView;
        if (resumeAd != null) {
            resumeAd.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        BaseAdView destroyAd = AdController.admobBannerView;
        if (destroyAd != null) {
            destroyAd.destroy();
        }
        destroyAd = AdController.adManagerBannerView;
        if (destroyAd != null) {
            destroyAd.destroy();
        }
        NativeAd nativeAd = AdController.nativeAdManagerAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The static watermark view would keep this activity alive, so it is let go here.
        if (watermarkLayout == findViewById(R.id.addwatermark)) {
            // Identity check, so a view that a newer instance has already stored in the static is
            // left alone.
            watermarkLayout = null;
        }
        super.onDestroy();
    }

    // =========================================================================
    // BANNER AD
    // =========================================================================

    public static void showBannerAd(Activity activity, String str) {
        // Both retry counters are reset before each load, and the loader is picked by the string
        // in bannerPlatform; a null platform skips loading but still colours the ad area. Any
        // exception, such as Color.parseColor rejecting the configured colour string, is logged
        // and the banner is left as it is.
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                AdController.bannerAdmobRetries = 0;
                AdController.bannerAdManagerRetries = 0;
                if (AdController.bannerPlatform != null) {
                    if (AdController.bannerPlatform.equals("1")) {
                        AdController.loadFbBanner(activity, str);
                    } else if (AdController.bannerPlatform.equals("2")) {
                        AdController.loadBannerAdmob(activity, AppSettings.getAdmobBannerId(), str);
                    } else if (AdController.bannerPlatform.equals("3")) {
                        AdController.loadBannerAdManager(activity, AppSettings.getAdManagerBannerId(), str);
                    } else if (AdController.bannerPlatform.equals("4")) {
                        Log.e("#1ban_4_pltactt", String.valueOf(AdController.bannerPlatform));
                        AdController.bannerRefreshPending = true;
                        AdController.showBanner(activity, str);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
            } else {
                // GONE rather than INVISIBLE, so the ad area takes no space when ads are off.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    // =========================================================================
    // FILTERS
    // =========================================================================

    public final void setupFilters() {
        // Fills the list with 19 entries, one per filter position 0 to 18; the adapter receives
        // the same list, so its size sets how many filters can be picked.
        for (int i = 0; i < 19; i++) {
            filterIcons.add(R.mipmap.ic_launcher);
        }
        // The adapter gets the same list object, so its count matches the nineteen cases handled
        // below.
        filterAdapter = new FilterAdapter(this, filterIcons);
        filterList.setAdapter(filterAdapter);

        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is reached through the static getter; notifyDataSetChanged redraws
                // the rows so the new selection shows.
                Airplane_flipactivity.getFilterAdapter(Airplane_flipactivity.this).setSelectedPosition(position);
                Airplane_flipactivity.getFilterAdapter(Airplane_flipactivity.this).notifyDataSetChanged();

                // Apply the filter for the selected position
                switch (position) {
                    // Position maps to filter one to one: tapping the third row gives position 2,
                    // which calls applyThirdFilter on the shown image. Positions above 18 match no
                    // case and change nothing but the highlight.
                    case 0: {
                        ImageFilters.applyFirstFilter(shareImage);
                        break;
                    }
                    case 1: {
                        ImageFilters.applySecondFilter(shareImage);
                        break;
                    }
                    case 2: {
                        ImageFilters.applyThirdFilter(shareImage);
                        break;
                    }
                    case 3: {
                        ImageFilters.applyFourthFilter(shareImage);
                        break;
                    }
                    case 4: {
                        ImageFilters.applyFifthFilter(shareImage);
                        break;
                    }
                    case 5: {
                        ImageFilters.applySixthFilter(shareImage);
                        break;
                    }
                    case 6: {
                        ImageFilters.applySeventhFilter(shareImage);
                        break;
                    }
                    case 7: {
                        ImageFilters.applyEighthFilter(shareImage);
                        break;
                    }
                    case 8: {
                        ImageFilters.applyNinthFilter(shareImage);
                        break;
                    }
                    case 9: {
                        ImageFilters.applyTenthFilter(shareImage);
                        break;
                    }
                    case 10: {
                        ImageFilters.applyEleventhFilter(shareImage);
                        break;
                    }
                    case 11: {
                        ImageFilters.applyTwelfthFilter(shareImage);
                        break;
                    }
                    case 12: {
                        ImageFilters.applyThirteenthFilter(shareImage);
                        break;
                    }
                    case 13: {
                        ImageFilters.applyFourteenthFilter(shareImage);
                        break;
                    }
                    case 14: {
                        ImageFilters.applyFifteenthFilter(shareImage);
                        break;
                    }
                    case 15: {
                        ImageFilters.applySixteenthFilter(shareImage);
                        break;
                    }
                    case 16: {
                        ImageFilters.applySeventeenthFilter(shareImage);
                        break;
                    }
                    case 17: {
                        ImageFilters.applyEighteenthFilter(shareImage);
                        break;
                    }
                    case 18: {
                        ImageFilters.applyNineteenthFilter(shareImage);
                        break;
                    }
                }
            }
        });
    }

    // =========================================================================
    // WATERMARK DIALOG
    // =========================================================================

    public void showWatermarkDialog(final Activity host) {
        try {
            // No title and a transparent window background, so only the dialog layout's own shape
            // is drawn; it is cancelable, so the cancel listener below must hide the watermark
            // too.
            final Dialog dialog = new Dialog(host);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.airplane_dialog_watermark_new);

            ImageView currentImage = dialog.findViewById(R.id.awimg);
            ImageView afterImage = dialog.findViewById(R.id.rwimg);
            final RelativeLayout watermarkAdLayout = dialog.findViewById(R.id.relad);

            // Captured at the image view's current on-screen size, so the preview shows whatever
            // filter the view now has. Bitmap.createBitmap throws on a zero width or height, which
            // the outer catch swallows, and then no dialog is shown.
            AppConfig.previewBitmap = captureImageView(shareImage);
            currentImage.setImageBitmap(AppConfig.previewBitmap);
            afterImage.setImageBitmap(AppConfig.previewBitmap);

            // Runs 500 ms later so that afterImage has been laid out and has a real size; the ad
            // container is then sized to match it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    watermarkAdLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            afterImage.getWidth(), afterImage.getHeight()));
                    Log.e("handler_done", "asdfsdfsdf");
                }
            }, 500);

            // Back or a touch outside cancels the dialog; the watermark is hidden as by the cancel
            // button.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    watermarkLayout.setVisibility(View.GONE);
                }
            });

            dialog.findViewById(R.id.cancledialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the watermark first; dismissing is skipped once the host is finishing,
                    // because dismissing a dialog of a dead window can throw.
                    watermarkLayout.setVisibility(View.GONE);
                    if (host != null && !host.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.findViewById(R.id.svadd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quote request is sent before saving and does not wait; its result does
                    // not affect the save.
                    triggerFetchQuotes(Airplane_flipactivity.this, GlobalState.selectedId);
                    // Made visible before the capture, so the watermark is drawn into the saved
                    // image.
                    watermarkLayout.setVisibility(View.VISIBLE);
                    // The capture uses captureLayout's current size and contents, and the result
                    // also replaces editedBitmap for later screens.
                    Bitmap captured = captureView(captureLayout);
                    Airplane_Activity_EditImage.editedBitmap = captured;

                    if (host != null && !host.isFinishing()) {
                        dialog.dismiss();
                    }
                    // Saves at once, with no interstitial in this path.
                    triggerSaveBitmap(Airplane_flipactivity.this, captured);
                }
            });

            dialog.findViewById(R.id.svno).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hidden before the capture, so this path saves the image without the
                    // watermark.
                    watermarkLayout.setVisibility(View.GONE);
                    triggerFetchQuotes(Airplane_flipactivity.this, GlobalState.selectedId);

                    final Bitmap captured = captureView(captureLayout);
                    Airplane_Activity_EditImage.editedBitmap = captured;

                    if (host != null && !host.isFinishing()) {
                        dialog.dismiss();
                    }
                    // The file is written only when the ad callback's onComplete runs; captured is
                    // final so the inner class can use it.
                    AdController.showInterstitial(Airplane_flipactivity.this, new AdController.AdCallback() {
                        @Override
                        public void onComplete() {
                            triggerSaveBitmap(Airplane_flipactivity.this, captured);
                        }
                    });
                }
            });

            // Showing a dialog for a finishing activity can throw, so it is only shown while this
            // one is alive.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // =========================================================================
    // DATA / IMAGE UTILITIES
    // =========================================================================

    public final Bitmap captureImageView(ImageView view) {
        // Draws only the view's own content, without filling a background first, so areas the view
        // leaves transparent stay transparent, unlike captureView.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public final void fetchQuotes(String itemId) {
        // With no network, nothing is sent and listMode is left unchanged.
        if (messageHelper.isNetworkAvailable()) {
            AppConfig.listMode = 1;
            // The request carries the action name, page 0 and the item id, with every other field
            // empty; execute gets an empty argument array.
            new QuoteLoaderTask(new ResponseCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onResult(String result, String code, String message,
                                       ArrayList<PhotoItem> items, int totalPages) {
                    Log.e("####iiiiddd", itemId);
                }
            },
                    messageHelper.buildRequest("get_quotes_download4", 0, itemId,
                            "", "", "", "", "", "",
                            "", "", "", "", "", "",
                            "", "", null)
            ).execute(new String[0]);
        }
    }

    /**
     * Writes the bitmap as a lossless PNG into an app-named folder under the public Pictures
     * directory, has it scanned, then opens the save screen. When writing fails, a message says so
     * and the save screen is not opened.
     */
    public final void saveBitmap(Bitmap bitmap) {
        // Assigned before the folder and file are made, so it is set even if the write below
        // fails.
        savedBitmap = bitmap;
        File picturesDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        String rootPath = picturesDirectory.getAbsolutePath();
        String appFolderName = getString(R.string.app_name);
        File appDir = new File(rootPath + "/" + appFolderName);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // fails and the catch reports it.
        appDir.mkdirs();

        // The stamp is eight date digits, an underscore and six time digits, to the second, so two
        // saves in the same second get the same name and the second overwrites the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageName = timeStamp + ".png";
        File imageFile = new File(appDir, imageName);
        imageFile.renameTo(imageFile);

        String mediaScanPath = picturesDirectory.getAbsolutePath() + "/"
                + getString(R.string.app_name) + "/" + imageName;
        // Built from the same parts as imageFile, so it names the same file.
        savedImagePath = picturesDirectory.getAbsolutePath() + "/"
                + getString(R.string.app_name) + "/" + imageName;
        Log.e("uri", "" + savedImagePath);

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // PNG ignores the quality argument; the file is always lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The file is both scanned with its MIME type and announced by broadcast, so it can
            // show up in gallery apps.
            MediaScannerConnection.scanFile(this,
                    new String[]{imageFile.getPath()},
                    new String[]{"image/png"},
                    null);
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(mediaScanPath))));
        } catch (Exception e) {
            e.printStackTrace();
            messageHelper.showMessage("Could not save the image");
            return;
        }

        // Reached only when every write step above succeeded.
        startActivity(new Intent(this, Airplane_Activity_SaveImage.class));
    }

    // =========================================================================
    // STATIC HELPER METHODS
    // =========================================================================

    public static FilterAdapter getFilterAdapter(Airplane_flipactivity activity) {
        // The static accessors let the anonymous listeners reach instance members through an
        // explicit activity reference.
        return activity.filterAdapter;
    }

    public static void triggerFetchQuotes(Airplane_flipactivity activity, String data) {
        activity.fetchQuotes(data);
    }

    public static void triggerSaveBitmap(Airplane_flipactivity activity, Bitmap bmp) {
        activity.saveBitmap(bmp);
    }

    public static Bitmap captureView(View view) {
        // Sized from the view's current layout; a view not yet measured has zero size, and
        // createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // The background, or white when the view has none, is painted first, so areas the view
        // leaves transparent come out opaque in the saved image.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // Draws the view and all its children, including the watermark layout when it is visible.
        view.draw(canvas);
        return bitmap;
    }
}
