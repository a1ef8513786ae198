package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's listener. Its callback does nothing unless overridden; the
 * stand-in ad network never fills, so it is never called.
 */
public class AdListener {

    public void onAdClosed() {
    }
}
