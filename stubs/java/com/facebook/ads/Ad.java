// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.facebook.ads;

/** What the listeners are told about: the ad object that loaded or failed. */
public interface Ad {
}
