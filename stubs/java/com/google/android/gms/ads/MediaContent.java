// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.google.android.gms.ads;

/** The media of a native ad; none is ever served here. */
public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
