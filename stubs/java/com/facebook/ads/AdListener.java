// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
