/*
 * Shows the stickers of the category AppConfig.selectedCategoryId in a three-column grid, fetched
 * page by page through QuoteLoaderTask. The fields page, noMoreData and loading are shared by
 * fetchStickers, the scroll listener and updateAdapter to drive the paging. Tapping a sticker
 * downloads its image on a background thread, puts it in the static stickerBitmap and
 * stickerDrawable, and finishes with RESULT_OK. Banner and top Qureka views are set up only when
 * the network is available at creation, and the shared AdController ad views follow this screen's
 * pause, resume and destroy.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import unnamed.AdController;
import unnamed.ApiParams;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Category;
import unnamed.EndlessScrollListener;
import unnamed.GlobalState;
import unnamed.MessageHelper;
import unnamed.PhotoItem;
import unnamed.QuoteLoaderTask;
import unnamed.ResponseCallback;
import unnamed.StickerAdapter;

public class Airplane_sticker extends BaseActivity {
    /**
     * Refers to this activity, for use inside anonymous classes.
     */
    public Airplane_sticker self = this;
    /**
     * Static, so it outlives this screen; it is set only after a successful download on a tap.
     */
    public static Bitmap stickerBitmap;
    /**
     * Built from stickerBitmap on a pick and cleared on Back, while stickerBitmap keeps its last
     * value.
     */
    public static BitmapDrawable stickerDrawable;
    public StickerAdapter adapter;
    /**
     * Backs the grid; click positions index into this list.
     */
    public ArrayList<PhotoItem> stickers;
    /**
     * Gets the same items as stickers, and both lists are passed to the adapter.
     */
    public ArrayList<PhotoItem> loadedStickers;
    public ArrayList<Category> categoriesFirst;
    public ArrayList<Category> categoriesSecond;

    /**
     * Page number sent with each request. It starts at 1, goes up by one after each non-empty
     * result, and is overwritten by the number the scroll listener passes in.
     */
    public int page = 1;
    public String catId;
    public String requestType;

    public String errorMessage;
    public int retryCount;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;
    public GlobalState.ItemClickHandler itemClickHandler;

    public MessageHelper loader;

    /**
     * Set when a page comes back empty; after that, scroll-triggered loads are skipped.
     */
    public Boolean noMoreData = false;
    /**
     * Set on the first scroll-triggered load, after which updateAdapter only notifies the existing
     * adapter.
     */
    public Boolean loading = false;

    public TextView emptyText;
    public AppCompatButton retryButton;
    public LinearLayout emptyLayout;
    public CircularProgressBar progressBar, pageProgressBar;
    public LinearLayout backLayout;
    public TextView titleText;
    public String stickerName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_sticker);

        // permitAll() lifts every StrictMode check on the main thread; the sticker download itself
        // runs on a thread of its own.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Only the ad and Qureka views depend on this check; the list setup below runs either way.
        if (AppUtils.isNetworkAvailable(Airplane_sticker.this)) {
            AdController.loadPlatformLists(self);

            showBanner(self, "100");

            RelativeLayout rel_que = findViewById(R.id.rel_topque);
            ImageView imageView=findViewById(R.id.top_qureka);

            if (AppSettings.getTopQurekaStatus() == 1) {
                rel_que.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(self, imageView);
            } else {
                rel_que.setVisibility(View.GONE);
            }
        }
        recyclerView = findViewById(R.id.rvFrameList);
        titleText=findViewById(R.id.name);


        // With no "sticker_name" extra the title is null, and TextView shows null as empty text.
        stickerName = getIntent().getStringExtra("sticker_name");
        titleText.setText(stickerName);

        backLayout = findViewById(R.id.layBack);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });




        // Finds the views, resets the lists and page to 1, and requests the first page; Try again
        // repeats all of it.
        initViews();
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViews();
            }
        });
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the static drawable so that Back leaves no picked sticker drawable behind.
        stickerDrawable = null;
        finish();
    }



    @Override
    public void onDestroy() {

        // These ad views are static on AdController, so each one is destroyed here when it is
        // non-null.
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
        // The banners are paused before super.onPause and resumed before super.onResume.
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
     * Resets both retry counters and then chooses a loader by AdController.bannerPlatform. For
     * example, "2" calls loadBannerAdmob with AppSettings.getAdmobBannerId(), and a value outside
     * "1" to "4" loads nothing. When ads are off, the rlay_ad container is hidden.
     */
    public static void showBanner(Activity activity, String bannerHeight) {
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
                    // Color.parseColor throws on a malformed color string; the catch below logs
                    // the exception.
                    activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
                }
                activity.findViewById(R.id.rlay_ad).setBackgroundColor(Color.parseColor(AppSettings.getNativeBackgroundColor()));
            } else {
                activity.findViewById(R.id.rlay_ad).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("#1bancatch_ban", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all the list state, so each call starts again from page 1 with empty lists.
     */
    public final void initViews() {
        progressBar = findViewById(R.id.pb_cat);
        pageProgressBar = findViewById(R.id.pb_cat1);

        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);
        retryButton = findViewById(R.id.btn_empty_try);

        // Used below for the network check and to build each request.
        loader = new MessageHelper(Airplane_sticker.this);

        categoriesFirst = new ArrayList<>();
        categoriesSecond = new ArrayList<>();
        stickers = new ArrayList<>();
        loadedStickers = new ArrayList<>();

        // Stored so that scroll-triggered loads send the same method as the first load.
        requestType = "get_image_quotes_cat_id2";
        page = 1;

        catId = AppConfig.selectedCategoryId;

        // String concatenation turns a null catId into the text "null" instead of passing null.
        fetchStickers("get_image_quotes_cat_id2", catId + "");
        recyclerView.setHasFixedSize(true);

        // Three columns per row.
        layoutManager = new GridLayoutManager(Airplane_sticker.this, 3);
        recyclerView.setLayoutManager(layoutManager);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                try {
                    if (!noMoreData) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Once this is true, later results update the grid by notifying
                                // the adapter instead of replacing it.
                                loading = true;
                                pageProgressBar.setVisibility(View.VISIBLE);

                                // The page number passed in by the listener replaces this.page
                                // before the request is built.
                                Airplane_sticker.this.page = page;
                                Log.e("#3load_scroll_sbb", page + "-" + totalItemsCount + "-" + catId);
                                fetchStickers(requestType, catId + "");
                            }
                        }, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // The listener of an earlier call (Try again) is removed first, so one tap is handled once.
        if (itemClickHandler != null) {
            recyclerView.removeOnItemTouchListener(itemClickHandler);
        }
        recyclerView.addOnItemTouchListener(itemClickHandler = new GlobalState.ItemClickHandler(Airplane_sticker.this, recyclerView, new GlobalState.ItemClickHandler.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                String stickerPath = null;

                // The item's getImage value is the address handed to downloadBitmap.
                stickerPath = stickers.get(position).getImage();
                Log.e("string_sticker", stickerPath);



                // The download runs on its own thread and its result is handled on the UI thread;
                // a failed download is reported and this screen stays open.
                final String downloadPath = stickerPath;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap downloaded = downloadBitmap(downloadPath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (downloaded == null) {
                                    Toast.makeText(Airplane_sticker.this, "Could not download the sticker", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The result Intent carries no extras, so the picked image is
                                // passed on only through these static fields.
                                stickerBitmap = downloaded;
                                stickerDrawable = new BitmapDrawable(getResources(), stickerBitmap);

                                Intent resultIntent = new Intent();

// Set the result code and finish the Activity
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            }
                        });
                    }
                }).start();
            }

            // Long presses are ignored.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

    }

    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        InputStream stream = null;

        try {
            URL imageUrl = new URL(url);
            if (!url.contains("https://")) {
                HttpURLConnection httpConnection = (HttpURLConnection) imageUrl.openConnection();
                httpConnection.setDoInput(true);
                httpConnection.connect();
                stream = httpConnection.getInputStream();
            } else {
                try {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) imageUrl.openConnection();
                    httpsConnection.setDoInput(true);
                    httpsConnection.connect();
                    stream = httpsConnection.getInputStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // decodeStream returns null when the stream is null or not an image.
            bitmap = BitmapFactory.decodeStream(stream);
            // The stream is closed only when decoding finishes without an exception.
            if (stream != null) {
                stream.close();
            }

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Without a network it shows the no-connection message, hides both spinners and shows a toast.
     * Otherwise it builds a request from the method, the current page, catid and the device id,
     * leaving the other fields blank.
     */
    public final void fetchStickers(String method, String catid) {
        System.out.println("metthod====" + method);

        System.out.println("catid:-" + catId);

        if (loader.isNetworkAvailable()) {

            Log.e("#3load22", method + "-" + catid);
            ApiParams request = loader.buildRequest(method, page, "", "", "", catid, "", "", "", "", "", "", "", "", "", GlobalState.DeviceInfo.getDeviceId(), "", null);
            // Set to 1 before every request.
            AppConfig.listMode = 1;
            new QuoteLoaderTask(new ResponseCallback() {
                @Override
                public void onStart() {
                    // The full-screen spinner appears only on the first page; later pages show
                    // pageProgressBar, which the scroll handler makes visible.
                    if (stickers.size() == 0) {
                        stickers.clear();
                        loadedStickers.clear();
                        progressBar.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onResult(String status, String errorCode, String errorMsg, ArrayList<PhotoItem> response, int totalCount) {
                    // A status of "1" means the request succeeded. Within it, errorCode "-2" shows
                    // errorMsg as a message, "-1" shows an unauthorized-access alert, and any
                    // other code means the data is usable. Any other status shows the server
                    // error.
                    if (status.equals("1")) {
                        if (!errorCode.equals("-1") && !errorCode.equals("-2")) {
                            System.out.println("arraylistsize==" + response);
                            // An empty page ends paging. showEmptyMessage keeps the grid visible
                            // if earlier pages exist, so only an empty first page shows the
                            // message.
                            if (response.size() == 0) {
                                noMoreData = true;
                                showEmptyMessage(true, getString(R.string.err_no_quotes_found));
                            } else {
                                // Each item goes into both lists.
                                loadedStickers.addAll(response);
                                for (int i = 0; i < response.size(); i++) {
                                    stickers.add(response.get(i));
                                }

                                Log.e("#3subb", stickers.size() + "");

                                // Moves to the next page: a first page with items leaves page at 2
                                // for the next load.
                                page++;

                                updateAdapter();

                            }
                        } else {
                            if (errorCode.equals("-2")) {
                                loader.showMessage(errorMsg);
                            } else {
                                loader.showAlert(getString(R.string.error_unauth_access), errorMsg);
                            }
                        }
                    } else {
                        showEmptyMessage(false, getString(R.string.err_server));
                    }
                    // Both spinners are hidden after every result, whatever its status.
                    progressBar.setVisibility(View.GONE);
                    pageProgressBar.setVisibility(View.GONE);

                }
            }, request).execute();
        } else {
            showEmptyMessage(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);

            pageProgressBar.setVisibility(View.GONE);
            Toast.makeText(Airplane_sticker.this, "please conect internet", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * When loading is false, a new StickerAdapter is built over the two lists and attached.
     * Otherwise the existing adapter, built from these same list objects, is only notified.
     */
    public final void updateAdapter() {
        try {

            Log.e("#3isScroll", loading + "");

            if (!loading) {
                Log.e("#3subb1212", stickers.size() + "");
                adapter = new StickerAdapter(Airplane_sticker.this, stickers,
                        loadedStickers);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);


                adapter.notifyDataSetChanged();
            } else {

                if (adapter != null) adapter.notifyDataSetChanged();

            }
            // Any update hides the empty layout.
            toggleEmptyView(true);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true hides the empty layout; false shows it with the text in errorMessage.
     */
    public final void toggleEmptyView(Boolean quotesFound) {
        if (quotesFound) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyText.setText(errorMessage);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With noQuotes true and items already loaded, the grid stays. For example, an empty third
     * page after 24 items keeps the grid; any other case shows the message and hides the grid.
     */
    public final void showEmptyMessage(Boolean noQuotes, String message) {
        if (noQuotes && stickers.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


}
