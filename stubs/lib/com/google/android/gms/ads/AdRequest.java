package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's ad request: it carries nothing, since the stand-in ad network
 * never fills.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
