/*
 * Shows the privacy policy from AppSettings.getPrivacyUrl in a WebView and copies the page's
 * visible text into a TextView. When a page finishes loading, a javascript: URL calls
 * processContent on the registered bridge with the body's innerText. The bridge then posts that
 * text to the TextView on the UI thread. Banner and top quiz setup match the category screen, and
 * the static AdController ad views are paused, resumed and destroyed with this activity.
 */
package com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.Airplane_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Prinetra.Photo.Frame.Collection.AirplanePhotoFrame.R;

import unnamed.AdController;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;

public class Airplane_privacy_activity extends BaseActivity {
    /**
     * Uses the same banner selection as the category screen: the bannerPlatform string "1" to "4"
     * picks the loader, the rlay_ad container is hidden when ads are off, and exceptions are
     * caught and logged.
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
    public LinearLayout backLayout;

    @SuppressLint({"MissingInflatedId", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Here the fullscreen flag is set before super.onCreate; what matters is that it comes
        // before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airplane_activity_privacy);
        // Ads and the top quiz block load only when the network is available; offline, no dialog
        // appears and the WebView still tries the URL.
        if (AppUtils.isNetworkAvailable(this)) {
            AdController.loadPlatformLists(this);
            Airplane_privacy_activity.loadBannerAd(this, "100");
            RelativeLayout rel_topque = findViewById(R.id.rel_topque);
            ImageView top_qureka = findViewById(R.id.top_qureka);
            if (AppSettings.getTopQurekaStatus() == 1) {
                rel_topque.setVisibility(View.VISIBLE);
                AppUtils.showTopQureka(this, top_qureka);
            } else {
                rel_topque.setVisibility(View.GONE);
            }
        }

        this.backLayout = findViewById(R.id.layBack);
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        WebView webview = findViewById(R.id.webView);
        TextView textview = findViewById(R.id.contentView);


        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript has to be on for the javascript: URL sent in onPageFinished to run.
        webview.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered as "INTERFACE", and the page script below calls processContent
        // on it, which fills the TextView with the page's body text.
        webview.addJavascriptInterface(new JavascriptBridge(textview), "INTERFACE");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TAG", " ==> " + url);
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Fires for each page that finishes loading, so opening a link inside the WebView
            // refills the TextView with that page's text.
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
            }
        });
        // The URL is loaded only after the settings, the bridge and the client are in place, so
        // the first finished page already reaches processContent.
        webview.loadUrl(AppSettings.getPrivacyUrl());
    }
    /**
     * processContent is the only annotated method, so it is the single call the page can make
     * through INTERFACE.
     */
    private class JavascriptBridge {
        public TextView textView;

        public JavascriptBridge(TextView textView) {
            this.textView = textView;
        }

        @android.webkit.JavascriptInterface
        public void processContent(final String content) {
            // Bridge methods are called off the main thread, so the text is set through post
            // instead of directly.
            textView.post(() -> textView.setText(content));
        }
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

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back simply closes this screen.
        finish();
    }
}
