package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics tracker: each hit is written to the log instead of being sent.
 */
public class Tracker {

    public void send(Map<String, String> hit) {
        Log.i("Analytics", "hit " + hit);
    }
}
