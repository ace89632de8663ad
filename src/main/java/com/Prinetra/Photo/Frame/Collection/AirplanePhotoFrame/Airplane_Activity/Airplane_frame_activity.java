/*
 * Shows the server's category list as a two-column grid and opens Airplane_all_frame for the
 * tapped category after an interstitial. When the network is up, onCreate loads the banner and the
 * top quiz block. When it is down, onCreate shows a dialog, and then it calls setupCategoryList,
 * which Retry also calls. setupCategoryList builds fresh lists and a MessageHelper, then
 * fetchCategories sends a request whose callback fills categories and hands off to bindCategories
 * on success or to resetListLayout on failure. The click handler reads the same categories list
 * the adapter shows, so a tapped position maps to the card on screen. Banner views live as static
 * fields on AdController and are paused, resumed and destroyed with this activity.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdController;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.CategoryCallback;
import unnamed.GlobalState;
import unnamed.GlobalState.ItemClickHandler;
import unnamed.MessageHelper;
import unnamed.QuoteLoaderTask;

// Loads categories from the server and shows them in a grid
public class Airplane_frame_activity extends BaseActivity {
    /**
     * Picks the banner loader from the AdController.bannerPlatform string: "1" calls loadFbBanner,
     * "2" calls loadBannerAdmob, "3" calls loadBannerAdManager, and "4" sets bannerRefreshPending
     * and calls showBanner; any other value loads nothing. Both retry counters are zeroed first,
     * so the loaders count retries from zero for this screen. When getAdsEnabled is not 1, the
     * rlay_ad container is hidden instead. An exception from any step, such as a missing rlay_ad
     * view, ends up in the catch.
     */
    public static void loadBannerAd(Activity activity, String bannerHeight) {
        try {
        if (AppSettings.getAdsEnabled() == 1) {
            AdController.bannerAdmobRetries=0;
            AdController.bannerAdManagerRetries=0;
            if (AdController.bannerPlatform != null) {
                if (AdController.bannerPlatform.equals("1")) {
                    AdController.loadFbBanner(activity, bannerHeight);
                } else if (AdController.bannerPlatform.equals("2")) {
                    AdController.loadBannerAdmob(activity, AppSettings.getAdmobBannerId(), bannerHeight);
                } else if (AdController.bannerPlatform.equals("3")) {
                    AdController.loadBannerAdManager(activity, AppSettings.getAdManagerBannerId(), bannerHeight);
                }else if (AdController.bannerPlatform.equals("4")) {
                    Log.e("#1ban_4_pltactt", String.valueOf(AdController.bannerPlatform));
                    AdController.bannerRefreshPending = true;
                    AdController.showBanner(activity, bannerHeight);
                }

                View adView = activity.findViewById(R.id.rlay_ad);
                adView.setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
            }
            // This runs whether or not the platform is null, so the color comes from
            // getNativeBackgroundColor in every ad-type-1 case. Color.parseColor throws on a bad or
            // null string, and the catch below takes that.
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
    public LinearLayout backLayout;
    // UI Variables
    public TextView titleText;
    /**
     * Created anew in setupCategoryList; fetchCategories uses it for the network check, for
     * building the request and for error messages, so it has to exist before a fetch.
     */
    public MessageHelper messageHelper;
    // List Related
    public ArrayList<Category> categories, subCategories, pendingCategories;
    public TextView  emptyText;
    public LinearLayout  emptyLayout;
    public CircularProgressBar progressBar;
    public RecyclerView categoryList;
    public AppCompatButton tryButton;
    public ItemClickHandler itemClickHandler;
    /**
     * categoryName comes from the "name" extra; subcatType is set in setupCategoryList and sent
     * with every request.
     */
    public String categoryName, subcatType;
    // Activity Function
    @Override
    public void onBackPressed() {
        // The header back button calls this too, so both ways out of the screen behave the same.
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is applied before setContentView, so the layout is built for a window without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupWindow();
        setContentView(R.layout.airplane_act_frame);
        // Ad views and the top quiz icon are only touched when isNetworkAvailable allows it. Otherwise
        // rel_topque keeps whatever visibility the layout gives it.
        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            Airplane_frame_activity.loadBannerAd(this, "100");
            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (AppSettings.getTopQurekaStatus() == 1) {
                rel_topque.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(this, top_qureka);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }
        // This shows the no-internet dialog while offline, once; the isOnline branch below only
        // sets up the list.
        checkNetworkConnected();
        this.backLayout = findViewById(R.id.layBack);
        this.titleText = findViewById(R.id.cat_name);
        // Change Category Name based on calling page
        categoryName = getIntent().getStringExtra("name");
        titleText.setText(categoryName);
        // Assign Action to the buttons
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        tryButton = findViewById(R.id.btn_empty_try);
        // Retry reruns the whole setup, which replaces the lists, the MessageHelper and the click
        // handler rather than only refetching.
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupCategoryList();
            }
        });
        // isOnline also accepts a network that is still connecting, while checkNetworkConnected
        // needs a connected one; for example, during connection setup the dialog appears and the
        // list load still starts.
        if (isOnline()){
            setupCategoryList();

        }


    }

    @Override
    public void onDestroy() {
        // These are static AdController fields, so this releases whichever banner and native views
        // were last stored there, and it does so before super.onDestroy.
        if (AdController.admobBannerView != null) AdController.admobBannerView.destroy();
        if (AdController.adManagerBannerView != null) AdController.adManagerBannerView.destroy();
        if (AdController.nativeAdManagerAd != null) AdController.nativeAdManagerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and resume follow the same pattern and skip views that were never created.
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

    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        // The single button both closes the dialog and opens the wireless settings screen;
        // dismissing the dialog by back or an outside touch opens nothing.
        builder.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Must run after setContentView because every list view is looked up here, and each call
     * starts from empty lists, so a retry never appends to an earlier result.
     */
    public final void setupCategoryList() {
        // Initialize Category List variables
        categoryList =findViewById(R.id.allcat);
        progressBar = findViewById(R.id.pb_cat);
        tryButton = findViewById(R.id.btn_empty_try);
        messageHelper = new MessageHelper(this);
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);

        pendingCategories = new ArrayList<>();

        Log.e("sdf", String.valueOf(AppConfig.screenMode));
        // screenMode picks the request: 2 sends get_subcat_list4 with subcatType "2", 3 sends
        // get_subcat_list__4 and leaves subcatType as it is, and any other value sends
        // get_subcat_list4 with "1".
        if (AppConfig.screenMode == 2) {
            subcatType="2";
            fetchCategories("get_subcat_list4");
        } else if (AppConfig.screenMode == 3) {
            fetchCategories("get_subcat_list__4");
        }else {
            subcatType = "1";
            fetchCategories("get_subcat_list4");
        }

        // The handler of an earlier call is removed first, so pressing Retry leaves one handler.
        if (itemClickHandler != null) {
            categoryList.removeOnItemTouchListener(itemClickHandler);
        }
        // The new handler is stored in the field in the same step it is added, so the next call
        // can find and remove it.
        categoryList.addOnItemTouchListener(itemClickHandler = new ItemClickHandler(this, categoryList, new ItemClickHandler.ItemClickCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View view, int position) {
                // catClicked and selectedCategoryId are set before the interstitial, so they are
                // in place when Airplane_all_frame starts; the intent's catid and name come from
                // the same item.
                AppConfig.catClicked=1;
                AppConfig.selectedCategoryId = categories.get(position).getId();
                AdController.showInterstitial(Airplane_frame_activity.this, new AdController.AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(Airplane_frame_activity.this, Airplane_all_frame.class);
                                intent.putExtra("catid", categories.get(position).getId());
                                intent.putExtra("name", categories.get(position).getName());
                                startActivity(intent);
                            }
                        }
                );
                }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    /**
     * Returns false when no network is active, and true once one is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Shows the no-internet dialog whenever the active network is missing or not yet connected,
     * and returns whether it is connected.
     */
    public boolean checkNetworkConnected() {
        boolean isNetworkConnected = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            isNetworkConnected = true;
            Log.d("Network", "Connected");

        } else {
            showNoInternetDialog();
            Log.d("Network", "Not Connected");
        }
        return isNetworkConnected;
    }
    // Category List Function
    public final void fetchCategories(final String method) {
        try {
            if (messageHelper.isNetworkAvailable()) {
                Log.e("#methodCat", method);
                // QuoteLoaderTask reports through this callback, and onStart hides the grid, shows
                // the spinner and empties both lists so a result replaces the earlier one. In the
                // request built below, only the method, subcatType and the device id vary between
                // calls; every other argument is fixed.
                QuoteLoaderTask quoteNetworkCall = new QuoteLoaderTask(new CategoryCallback() {
                    @Override
                    public void onStart() {
                        categoryList.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        categories.clear();
                        subCategories.clear();
                    }

                    @Override
                    public void onResult(String status, String code, String message, ArrayList<Category> loadedCategories, ArrayList<Category> textCategories) {
                        // A result that arrives after the activity has started finishing touches
                        // no views.
                        if (!isFinishing()) {
                            // Status "1" with any code except "-1" counts as success; for example,
                            // status "1" with code "-1" shows the unauthorized alert, and status
                            // "0" shows the empty layout and the server error message.
                            if (status.equals("1")) {
                                if (!code.equals("-1")) {

                                    categories.addAll(loadedCategories);
                                    subCategories.addAll(textCategories);
                                    progressBar.setVisibility(View.INVISIBLE);
                                    bindCategories(true);
                                } else {
                                    messageHelper.showAlert(getString(R.string.error_unauth_access), message);
                                    resetListLayout();
                                }
                            } else {
                                bindCategories(false);
                                messageHelper.showMessage(getString(R.string.err_server));
                                resetListLayout();
                            }
                            // Runs after every branch, so the spinner is gone whatever the
                            // outcome.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }, messageHelper.buildRequest(method, 0, "", "", "", subcatType, "", "", "", "", "", "", "", "", "", GlobalState.DeviceInfo.getDeviceId(), "",null));
                quoteNetworkCall.execute();
            } else {
                resetListLayout();
            }
        } catch (Exception e) {
            Log.e("#excc", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * With true, shuffles categories in place and binds a two-column vertical grid; with false,
     * shows the empty layout and leaves the list visible.
     */
    public final void bindCategories(Boolean status) {
        try {
            if (status) {
                emptyLayout.setVisibility(View.GONE);
                categoryList.setVisibility(View.VISIBLE);
                // The shuffle reorders the same list the click handler reads, so positions stay in
                // step with the cards, but the order changes on every load.
                Collections.shuffle(categories);
                Log.e("#2totalsize", categories.size() + "");
                // Both branches build the same grid and differ only in the tag given to
                // CategoryAdapter: "Release" for screenMode 2, "Daily" otherwise.
                if (AppConfig.screenMode == 2) {
                    CategoryAdapter adapter = new CategoryAdapter(Airplane_frame_activity.this, categories, "Release");
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
                    categoryList.setLayoutManager(gridLayoutManager);
                    categoryList.setItemAnimator(new DefaultItemAnimator());
                    categoryList.setHasFixedSize(true);
                    categoryList.setAdapter(adapter);

                } else {
                    CategoryAdapter adapter = new CategoryAdapter(Airplane_frame_activity.this, categories, "Daily");
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
                    categoryList.setLayoutManager(gridLayoutManager);
                    categoryList.setItemAnimator(new DefaultItemAnimator());
                    categoryList.setHasFixedSize(true);
                    categoryList.setAdapter(adapter);
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                categoryList.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Used after failures; it swaps in a horizontal LinearLayoutManager and keeps whatever adapter
     * the list already holds, so bindCategories sets the grid manager again on the next success.
     */
    public void resetListLayout() {
        categoryList.setVisibility(View.VISIBLE);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }
}
