// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where a native ad's icon or media goes; a plain, empty view here. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
