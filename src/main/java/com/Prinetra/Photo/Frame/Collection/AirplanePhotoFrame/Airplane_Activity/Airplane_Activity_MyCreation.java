/*
 * Lists the images saved under the app-named folder in the public Pictures directory as a
 * two-column grid, and handles the adapter's share, delete and preview callbacks. onCreate must
 * find noImageView before loadImages runs, because loadImages toggles it and the ad container
 * while filling the static imagePaths list. Only afterwards is the list reversed and handed to
 * MyCreationAdapter. The adapter holds that same list instance, so confirmDelete removes from it
 * and then calls notifyDataSetChanged. Banner ads are requested only when at least one image is
 * found and a network is available, and the static AdController banner views are paused, resumed
 * and destroyed with this activity.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdController;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MyCreationAdapter;

public class Airplane_Activity_MyCreation extends BaseActivity implements MyCreationAdapter.Listener {
    /**
     * Static and passed as this same instance to MyCreationAdapter, so the positions given to the
     * share, delete and preview callbacks index into it.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public ImageView noImageView;
    /**
     * Static, and set in openPreview from a plain file path with no scheme; the preview activity
     * is then started with no extras.
     */
    public static Uri selectedUri;
    public ImageView backButton;
    public MyCreationAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleText;
    public String fromSource;

    /**
     * With ads enabled, resets both retry counters and starts the banner load for the
     * AdController.bannerPlatform code "1" to "4", passing str through unchanged; any other code
     * loads nothing. It then paints rlay_ad with the configured colour. With ads disabled, rlay_ad
     * is hidden instead. Any exception, such as a colour string Color.parseColor cannot parse, is
     * caught and logged so the screen still opens.
     */
    public static void showBannerAd(Activity activity, String str) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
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
                        AdController.bannerRefreshPending = true;
                        AdController.showBanner(activity, str);
                    }
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                // Runs whether or not a platform was set, so a null bannerPlatform still gets the
                // coloured container but no ad load.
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
    public void shareImage(int i) {
        // Shares the file at list position i as a file Uri, with a text line naming the app and
        // its store page; i must be a valid index into imagePaths.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        String act_string = getString(R.string.app_name);
        intent.putExtra("android.intent.extra.TEXT", act_string + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(imagePaths.get(i))));
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBackPressed() {
        Intent intent = new Intent(this, Airplane_Activity_Main.class);
        // CLEAR_TOP brings back an existing main activity and drops the screens above it rather
        // than stacking a second copy; finish() then removes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Scans folder from its last entry to its first. Files of 1024 bytes or less are skipped;
     * other files are kept when their path contains ".jpg", ".png" or ".jpeg" anywhere (a
     * case-sensitive substring, so "x.png.tmp" passes). Sorting after each add leaves imagePaths
     * in ascending string order: c.png, a.jpg, b.jpg become [a.jpg, b.jpg, c.png].
     */
    public final void loadImages(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or is not a directory; then only
        // "Empty Folder" is printed, and neither noImageView nor the ad container is changed. An
        // existing but empty folder takes this branch and shows the no-image state.
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String filePath = files[i].toString();
                File file = new File(filePath);
                String str = file.length() + "";
                Log.d(str, str);
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(filePath);
                    Collections.sort(imagePaths);
                }
                System.out.println(filePath);
            }
            // Tests imagePaths, not files, so a folder holding only small or non-image files also
            // shows the no-image view and hides the ad container.
            if (imagePaths.size() == 0) {
                noImageView.setVisibility(View.VISIBLE);
                findViewById(R.id.rlay_ad).setVisibility(View.GONE);
                Toast.makeText(this, "No Image Found..", Toast.LENGTH_SHORT).show();
            } else {
                noImageView.setVisibility(View.GONE);
                findViewById(R.id.rlay_ad).setVisibility(View.VISIBLE);
                if (AppUtils.isNetworkAvailable(Airplane_Activity_MyCreation.this)) {
                    AdController.loadPlatformLists(Airplane_Activity_MyCreation.this);
                    showBannerAd(Airplane_Activity_MyCreation.this,"100");
                }
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.airplane_activity_my_creation);
        noImageView = findViewById(R.id.no_image);
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.textTitle);
        fromSource = getIntent().getStringExtra("From");
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clearing before the scan stops the static list from accumulating the same paths each
        // time this activity is created again.
        imagePaths.clear();

        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        String appName = this.getString(R.string.app_name);
        // Scans <Pictures>/<app name>/. noImageView, found above, must already be set because
        // loadImages uses it.
        loadImages(new File(picturesPath + "/" + appName + "/"));

        this.recyclerView = findViewById(R.id.rv_mycreation);
        this.recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Reverses the ascending order from loadImages so the grid lists names in descending
        // order: [a.jpg, b.jpg, c.png] becomes [c.png, b.jpg, a.jpg].
        Collections.reverse(imagePaths);
         adapter = new MyCreationAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The banner and native ad objects are statics in AdController and are released here when
        // this screen is destroyed. Each is checked for null because its platform may never have
        // created it.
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
     * Asks before removing the entry at position m. The YES handler captures m, so m must still
     * index the same path when the dialog is confirmed.
     */
    @Override
    public void confirmDelete(final int m) {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("Confirm Delete...");
        build.setMessage("Are you sure you want delete this?");
        build.setIcon(R.drawable.airplane_trash);
        Log.e("#posx", String.valueOf(m));
        build.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.e("#pos", String.valueOf(m));
                File path = new File(imagePaths.get(m));
                // An entry whose file could not be deleted stays in the list.
                if (path.exists() && !path.getAbsoluteFile().delete()) {
                    Toast.makeText(Airplane_Activity_MyCreation.this, "Could not delete the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached when the file was deleted or was already missing from disk. Either way
                // the entry leaves the shared list, and the adapter redraws every item.
                imagePaths.remove(m);
                adapter.notifyDataSetChanged();
                // When the last entry is removed, the no-image view is shown; the ad container
                // keeps its current visibility.
                if (imagePaths.size() == 0) {
                    noImageView.setVisibility(View.VISIBLE);
                    Toast.makeText(Airplane_Activity_MyCreation.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                    return;
                }
                noImageView.setVisibility(View.GONE);
            }
        });
        build.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        build.show();
    }

    @Override
    public void openPreview(int i) {
        // The path is stored before the interstitial, and the preview activity is started only
        // from the ad callback's onComplete.
        selectedUri = Uri.parse(imagePaths.get(i));
        AdController.showInterstitial(this, new AdController.AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(Airplane_Activity_MyCreation.this, Airplane_priview_activity.class);
                startActivity(intent);
            }
        });
    }
}
