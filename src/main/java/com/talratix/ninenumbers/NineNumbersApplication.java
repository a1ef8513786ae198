/*
 * Holds one analytics tracker for the whole process, built from the global_tracker configuration
 * when the application starts.
 */
package com.talratix.ninenumbers;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Creates the analytics tracker that every screen sends its events to.
 */
public class NineNumbersApplication extends Application {

    /**
     * Static so any screen reaches it through tracker(); it stays null until onCreate has run.
     */
    private static Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
    }

    public static Tracker tracker() {
        return mTracker;
    }
}
