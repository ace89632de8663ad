// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A rewarded full-screen ad that never loads: loadAd reports no fill on the main thread. */
public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public RewardedInterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedInterstitialAdLoadConfigBuilder();
    }

    public void loadAd(final RewardedInterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onError(RewardedInterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Always false, even after loadAd, unlike the SDK.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public RewardedInterstitialAdShowConfigBuilder buildShowAdConfig() {
        return new RewardedInterstitialAdShowConfigBuilder();
    }

    /** Nothing is loaded, so there is nothing to show. */
    public boolean show(RewardedInterstitialShowAdConfig config) {
        return false;
    }

    public static final class RewardedInterstitialAdLoadConfigBuilder {
        private RewardedInterstitialAdListener listener;

        public RewardedInterstitialAdLoadConfigBuilder withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedInterstitialLoadAdConfig build() {
            return new RewardedInterstitialLoadAdConfig(listener);
        }
    }

    public static final class RewardedInterstitialLoadAdConfig {
        private final RewardedInterstitialAdListener listener;

        private RewardedInterstitialLoadAdConfig(RewardedInterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedInterstitialAdShowConfigBuilder {
        private int appOrientation;

        public RewardedInterstitialAdShowConfigBuilder withAppOrientation(int appOrientation) {
            this.appOrientation = appOrientation;
            return this;
        }

        /**
         * The orientation set above is not passed on, and show ignores its config.
         */
        public RewardedInterstitialShowAdConfig build() {
            return new RewardedInterstitialShowAdConfig();
        }
    }

    public static final class RewardedInterstitialShowAdConfig {
        private RewardedInterstitialShowAdConfig() {
        }
    }
}
