// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not
// served to this build. Only the members the app calls; every ad load ends in "no fill".
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Drops code and domain, which the SDK's AdError keeps and returns through getCode and
     * getDomain.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
