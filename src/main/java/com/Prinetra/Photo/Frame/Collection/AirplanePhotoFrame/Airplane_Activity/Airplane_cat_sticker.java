/*
 * Shows a two-column grid of sticker categories loaded from the network and opens the sticker
 * screen for a tapped category after an ad. onCreate sets up the banner and top block when online,
 * wires the back and retry buttons, sets AppConfig.stickerOpenMode to 2 and calls setupViews.
 * setupViews resets the lists and calls fetchCatList, whose QuoteLoaderTask callback fills catList
 * and extraList and hands off to populateGrid. A tap on a category with lock status "on" opens a
 * preview dialog with a rewarded ad, and any other status shows an interstitial; both paths start
 * Airplane_sticker with request code 123. The banner and native ad objects held in AdController's
 * static fields are paused, resumed and destroyed along with this activity.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdController;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.CategoryCallback;
import unnamed.GlobalState;
import unnamed.MessageHelper;
import unnamed.QuoteLoaderTask;

public class Airplane_cat_sticker extends BaseActivity {
    /**
     * catList backs both the adapter and the tap handlers, so a tapped position indexes straight
     * into it. setupViews replaces all three lists with new objects on every call.
     */
    public ArrayList<Category> tempList,catList,extraList;
    public RecyclerView categoryList;
    public CircularProgressBar progressBar;
    public MessageHelper requestHelper;
    /**
     * Holds this activity so that static helpers taking an Activity can be passed the screen
     * itself.
     */
    public Activity activity = this;
    public TextView emptyText;
    public LinearLayout emptyLayout, backLayout;
    public AppCompatButton retryButton;
    public GlobalState.ItemClickHandler itemClickHandler;

    /**
     * Chooses the banner loader from AdController.bannerPlatform: "1", "2", "3" or "4"; any other
     * value or null loads nothing. Any exception, including a malformed colour string, is logged
     * and swallowed.
     */
    public static void showBannerAd(Activity activity, String bannerHeight) {
        try {
            if (AppSettings.getAdsEnabled() == 1) {
                // Both retry counters are set back to 0 before every banner request, whichever
                // platform is chosen.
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
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                // This runs even when bannerPlatform is null, so the ad container is coloured whether
                // or not a banner was requested.
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
            } else {
                // With ads disabled, the ad container is removed from layout entirely rather than
                // left empty.
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * These static helpers only forward to the given screen. The list getters return the live
     * fields, so an addAll on the result changes the data the grid shows.
     */
    public static ArrayList getCatList(Airplane_cat_sticker screen) {
        return screen.catList;
    }
    public static void showPreviewFromList(Airplane_cat_sticker screen, Activity act, int position, String cover_url) {
        screen.showPreviewDialog(act, position,cover_url);
    }
    public static void retryLoad(Airplane_cat_sticker screen) {
        screen.setupViews();
    }
    public static ArrayList getExtraList(Airplane_cat_sticker screen) {
        return screen.extraList;
    }
    public static void updateGrid(Airplane_cat_sticker screen, Boolean status) {
        screen.populateGrid(status);
    }

    /**
     * Builds the preview for a locked category. position is looked up in catList when the watch
     * button is pressed, not when the dialog is built.
     */
    public final void showPreviewDialog(Activity contex, final int position, String Cover) {
        final Dialog dialog = new Dialog(contex);
        // No title, and the transparent background lets the layout's
        // own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.airplane_dialog_videoshow2);

        ImageView previewImage = dialog.findViewById(R.id.adimshow);
        View watchButton = dialog.findViewById(R.id.showim);

        View closeButton = dialog.findViewById(R.id.cancle_dialog);

        // Glide shows the loader drawable until Cover finishes loading into the preview image.
        com.bumptech.glide.Glide.with(contex).load(Cover).placeholder(R.drawable.airplane_sticker_loader).into(previewImage);
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected id is stored before the dialog closes and before the rewarded ad is
                // requested. The sticker screen is then started only from the ad callback's
                // onComplete.
                AppConfig.selectedCategoryId = catList.get(position).getId();
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                AdController.showRewarded(Airplane_cat_sticker.this, new AdController.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent1 = new Intent(Airplane_cat_sticker.this, Airplane_sticker.class);
                        intent1.putExtra("stickercatid", catList.get(position).getId());
                        intent1.putExtra("sticker_name", catList.get(position).getName());
                        // Request code 123 is the value onActivityResult checks.
                        startActivityForResult(intent1, 123);
                    }
                });
            }


        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // This runs after show and overrides the setCancelable(true) above. The dialog then cannot
        // be cancelled, and only the close or watch button dismisses it.
        dialog.setCancelable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted. A non-null static Airplane_sticker.stickerDrawable alone
        // makes this screen pass RESULT_OK, with an empty intent, to its caller and close.
        if (requestCode == 123 && Airplane_sticker.stickerDrawable != null) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_act_cat_sticker);
        // The ad setup and the top block run only when a network is available. Offline, their
        // views keep whatever state the layout inflates them with.
        if (AppUtils.isNetworkAvailable(activity)) {
            AdController.loadPlatformLists(activity);
            showBannerAd(activity, "100");
            RelativeLayout rl_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (AppSettings.getTopQurekaStatus() == 1) {
                rl_topque.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(activity, top_qureka);
            } else {
                rl_topque.setVisibility(View.GONE);
            }
        }
        backLayout = findViewById(R.id.layBack);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        retryButton = findViewById(R.id.btn_empty_try);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad(Airplane_cat_sticker.this);
            }
        });


        // Open mode 2 is set before the list loads; a tap in the grid changes it to 1.
        AppConfig.stickerOpenMode =2 ;
        setupViews();
    }

    @Override
    public void onDestroy() {
        // These ad objects sit in AdController's static fields, shared with every screen that uses
        // it. Each non-null one is destroyed before super.onDestroy.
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
        // Both banner views are paused before super.onPause; the native ad is only handled in
        // onDestroy.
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
        // Resumes the same two banner views that onPause paused.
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

    /**
     * Also serves as the retry action: fresh lists and a fresh MessageHelper replace the old ones,
     * and a new touch listener replaces the one added before.
     */
    public final void setupViews() {
        categoryList = findViewById(R.id.allcat);
        progressBar = findViewById(R.id.pb_cat);
        retryButton = findViewById(R.id.btn_empty_try);

        requestHelper = new MessageHelper(this);
        catList = new ArrayList<>();
        extraList = new ArrayList<>();
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);

        tempList = new ArrayList<>();

        String apiMethod;

        // listMode 2 goes with the "get_cat_list2" method; both are set before the request is
        // built.
        AppConfig.listMode=2;
        apiMethod ="get_cat_list2";
        fetchCatList(apiMethod);

        // The listener of an earlier call is removed first, so a retry leaves one listener.
        if (itemClickHandler != null) {
            categoryList.removeOnItemTouchListener(itemClickHandler);
        }
        // The handler is given the RecyclerView it watches, and it reports taps by adapter
        // position, which indexes catList.
        categoryList.addOnItemTouchListener(itemClickHandler = new GlobalState.ItemClickHandler(this, categoryList,new GlobalState.ItemClickHandler.ItemClickCallback() {

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onItemClick(View view, final int position1) {
                AppConfig.stickerOpenMode =1;
                // A null lock status makes the tap do nothing. "on" opens the preview dialog, and
                // any other value goes through an interstitial.
                if(catList.get(position1).getLockStatus()!=null){
                    if(catList.get(position1).getLockStatus().equals("on")){
                        String cover_url =catList.get(position1).getCoverUrl();
                        showPreviewFromList(Airplane_cat_sticker.this,activity , position1,cover_url);
                    }else {
                        AppConfig.selectedCategoryId = catList.get(position1).getId();
                        AdController.showInterstitial(Airplane_cat_sticker.this, new AdController.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent1 = new Intent(Airplane_cat_sticker.this, Airplane_sticker.class);
                                intent1.putExtra("stickercatid", catList.get(position1).getId());
                                intent1.putExtra("sticker_name", catList.get(position1).getName());
                                startActivityForResult(intent1, 123);
                            }
                        });
                    }
                }
            }


            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /**
     * Starts the category request when MessageHelper reports a network; otherwise it only makes
     * the grid visible. Any exception thrown while building or starting the task is logged and
     * dropped.
     */
    public final void fetchCatList(String apiMethod) {
        try {
            if (requestHelper.isNetworkAvailable()) {
                Log.e("#methodCat", apiMethod);
                // The request carries the method name with offset 0, empty strings in every text
                // field and null as the last argument.
                new QuoteLoaderTask(new CategoryCallback() {
                    @Override
                    public void onStart() {
                        categoryList.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);

                        // Clearing in onStart makes the results replace the previous lists rather
                        // than append to them.
                        catList.clear();
                        extraList.clear();

                    }

                    @Override
                    public void onResult(String result, String code, String message, ArrayList<Category> catList1, ArrayList<Category> extraList1) {
                        // Once the activity is finishing, the result is ignored and no views are
                        // touched.
                        if (!isFinishing()) {
                            // result "1" means the request succeeded; code "-1" within it
                            // means unauthorised access, and message carries the alert text.
                            if (result.equals("1")) {
                                if (!code.equals("-1")) {
                                    // The getters return these same fields, so the new categories
                                    // land in the lists the adapter will be given.
                                    getCatList(Airplane_cat_sticker.this).addAll(catList1);
                                    getExtraList(Airplane_cat_sticker.this).addAll(extraList1);
                                    progressBar.setVisibility(View.INVISIBLE);
                                    updateGrid(Airplane_cat_sticker.this, true);

                                } else {
                                    requestHelper.showAlert(getString(R.string.error_unauth_access), message);
                                    showCategoryList();
                                }
                            } else {
                                // A failed request shows the empty layout, with its retry button,
                                // next to the grid and posts a server error message.
                                updateGrid(Airplane_cat_sticker.this, false);
                                requestHelper.showMessage(getString(R.string.err_server));
                                showCategoryList();
                            }
                            // Every branch ends with the progress bar GONE, which replaces the
                            // INVISIBLE set on success.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }, requestHelper.buildRequest(apiMethod, 0, "", "","","","","","","","","","","", "", "", "",null)).execute(new String[0]);
            } else {
                showCategoryList();
            }
        } catch (Exception e) {
            Log.e("#excc", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * With valid true, it shuffles catList in place and binds a new adapter, so the order changes
     * on every load. Because the tap handlers read the same shuffled list, positions still match.
     * With valid false, it shows the empty layout and leaves the grid visible.
     */
    public final void populateGrid(Boolean valid) {
        try {
            if (valid) {
                this.emptyLayout.setVisibility(View.GONE);
                this.categoryList.setVisibility(View.VISIBLE);
                Collections.shuffle(catList);
                Log.e("#2totalsize", "" + catList.size());

                CategoryAdapter adapter = new CategoryAdapter(this, catList, extraList);
                // Gives two columns with orientation 1, which is RecyclerView.VERTICAL, not
                // reversed.
                GridLayoutManager lLayout = new GridLayoutManager(this, 2,1, false);
                categoryList.setLayoutManager(lLayout);

                categoryList.setItemAnimator(new DefaultItemAnimator());
                categoryList.setHasFixedSize(true);

                categoryList.setAdapter(adapter);
            } else {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.categoryList.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

    }

    /**
     * Only the grid's visibility changes here; the progress bar and empty layout are left as they
     * are.
     */
    public void showCategoryList() {
            categoryList.setVisibility(View.VISIBLE);
    }

}
