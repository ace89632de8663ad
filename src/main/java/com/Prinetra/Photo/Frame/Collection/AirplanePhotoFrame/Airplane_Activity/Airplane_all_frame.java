/*
 * Shows the frames of one category in a two-column grid, fetching one page at a time from the
 * content API. initViews resets the lists, page counter and flags, then fetches page 1; the
 * endless scroll listener fetches further pages after a 100 ms delay until an empty page sets
 * noMoreData. fetchFrames runs the request through QuoteLoaderTask, whose callback appends results
 * and advances page before calling updateAdapter, or shows an empty or error message through
 * showEmptyMessage. The loading flag, set by scroll loads, tells updateAdapter whether to build a
 * new adapter or just notify the current one.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import unnamed.AdController;
import unnamed.ApiParams;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.GlobalState;
import unnamed.MessageHelper;
import unnamed.PhotoItem;
import unnamed.PhotoListAdapter;
import unnamed.QuoteLoaderTask;
import unnamed.ResponseCallback;

/**
 * Frames of one category in a grid, loaded page by page. The category comes from the "catid"
 * extra when a category was tapped, and from AppConfig.allFrameSetting when Start opened it.
 * Taps on a frame are handled by PhotoListAdapter.
 */
public class Airplane_all_frame extends BaseActivity {
    public PhotoListAdapter adapter;
    /**
     * Both lists receive every page's items in the same order, and both are handed to
     * PhotoListAdapter.
     */
    public ArrayList<PhotoItem> frames;
    public ArrayList<PhotoItem> loadedFrames;

    /**
     * Next page to request; it starts at 1 and rises by one only when a non-empty page arrives, so
     * a failed request asks for the same page again.
     */
    public int page = 1;
    public String catId;
    public String requestType;

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public EndlessScrollListener scrollListener;

    public MessageHelper loader;

    /**
     * Set by the first empty page, after which scroll events fetch nothing until initViews resets
     * it.
     */
    public Boolean noMoreData = false;
    /**
     * False for the first page of each initViews run and set to true by the first scroll load;
     * updateAdapter reads it.
     */
    public Boolean loading = false;

    public TextView emptyText;
    public AppCompatButton retryButton;
    public LinearLayout emptyLayout;
    public CircularProgressBar progressBar, pageProgressBar;
    public LinearLayout backLayout;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_all_frame);

        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            Airplane_sticker.showBanner(this, "100");
            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (AppSettings.getTopQurekaStatus() == 1) {
                rel_topque.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(this, top_qureka);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }

        titleText = findViewById(R.id.cat_name);
        // The title comes from the "name" extra.
        titleText.setText(getIntent().getStringExtra("name"));

        backLayout = findViewById(R.id.layBack);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        retryButton = findViewById(R.id.btn_empty_try);
        // Retry runs the whole initViews reset, so it starts again from page 1 with empty lists.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViews();
            }
        });

        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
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

    /**
     * Also the retry action: starts again from the first page with empty lists.
     */
    public final void initViews() {
        recyclerView = findViewById(R.id.rvFrameList);
        progressBar = findViewById(R.id.pb_cat);
        pageProgressBar = findViewById(R.id.pb_cat1);

        emptyLayout = findViewById(R.id.ll_empty);
        emptyText = findViewById(R.id.tv_empty);

        loader = new MessageHelper(Airplane_all_frame.this);

        // Fresh lists drop every frame of an earlier run, so a retry starts from an empty grid.
        frames = new ArrayList<>();
        loadedFrames = new ArrayList<>();
        noMoreData = false;
        loading = false;
        emptyLayout.setVisibility(View.GONE);

        requestType = "get_image_quotes_cat_id4";
        page = 1;

        // A missing catid extra falls back to the category id copied from the remote setting.
        catId = getIntent().getStringExtra("catid");
        if (catId == null) {
            catId = AppConfig.allFrameSetting;
        }

        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(Airplane_all_frame.this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Removing the old listener keeps a retry from leaving two listeners that would each fetch
        // on scroll.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                if (!noMoreData) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loading = true;
                            pageProgressBar.setVisibility(View.VISIBLE);
                            Log.e("#3load_scroll_frame", page + "-" + totalItemsCount + "-" + catId);
                            fetchFrames(requestType, catId);
                        }
                    }, 100);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        fetchFrames(requestType, catId);
    }

    public final void fetchFrames(String method, String catid) {
        if (loader.isNetworkAvailable()) {
            // The list parser follows the global list mode, which the category screens leave at 2.
            AppConfig.listMode = 1;
            // The current page and category fill their slots of the request, with the device id;
            // the empty strings are the unused fields.
            ApiParams request = loader.buildRequest(method, page, "", "", "", catid, "", "", "", "", "", "", "", "", "", GlobalState.DeviceInfo.getDeviceId(), "", null);
            new QuoteLoaderTask(new ResponseCallback() {
                @Override
                public void onStart() {
                    // The full-screen spinner shows only while no frames are listed; later pages
                    // use pageProgressBar, which the scroll listener shows.
                    if (frames.size() == 0) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String status, String errorCode, String errorMsg, ArrayList<PhotoItem> response, int totalCount) {
                    // Status "1" means the server answered; then errorCode "-2" shows errorMsg as
                    // a message, "-1" shows an unauthorised-access alert, and any other code is
                    // data, for example "0" with 20 items grows both lists by 20 and moves page
                    // from 1 to 2.
                    if (status.equals("1")) {
                        if (!errorCode.equals("-1") && !errorCode.equals("-2")) {
                            if (response.size() == 0) {
                                // An empty page ends paging; showEmptyMessage keeps the grid if
                                // earlier pages filled it.
                                noMoreData = true;
                                showEmptyMessage(true, getString(R.string.err_no_quotes_found));
                            } else {
                                loadedFrames.addAll(response);
                                frames.addAll(response);
                                page++;
                                updateAdapter();
                            }
                        } else if (errorCode.equals("-2")) {
                            loader.showMessage(errorMsg);
                        } else {
                            loader.showAlert(getString(R.string.error_unauth_access), errorMsg);
                        }
                    } else {
                        // Any status other than "1" counts as a server error and replaces the grid
                        // with the message, even when frames are already listed.
                        showEmptyMessage(false, getString(R.string.err_server));
                    }
                    // Both spinners are hidden after every answer, whatever its result.
                    progressBar.setVisibility(View.GONE);
                    pageProgressBar.setVisibility(View.GONE);
                }
            }, request).execute();
        } else {
            // Without a network no request is made and the grid gives way to the no-connection
            // message.
            showEmptyMessage(false, getString(R.string.err_internet_not_conn));
            progressBar.setVisibility(View.GONE);
            pageProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The first page builds the adapter; later pages only notify it, so the scroll position stays.
     */
    public final void updateAdapter() {
        // A new adapter is built whenever no scroll load has happened in this run or none exists
        // yet, so after a retry, which clears loading, the grid gets an adapter over the new
        // lists.
        if (!loading || adapter == null) {
            adapter = new PhotoListAdapter(Airplane_all_frame.this, frames, loadedFrames);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A data page always brings the grid back and hides any earlier message.
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * noFrames true means an empty page rather than an error; with false, the message always
     * replaces the grid, even if frames were shown.
     */
    public final void showEmptyMessage(Boolean noFrames, String message) {
        // An empty later page keeps the frames already shown.
        if (noFrames && frames.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
