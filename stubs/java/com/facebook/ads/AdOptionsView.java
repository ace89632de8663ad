// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The "AdChoices" badge of a native ad; a plain, empty view here. */
public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
