/*
 * Stand-in for Google Analytics' process-wide analytics instance, which can't be had here: holds
 * the app opt-out and makes trackers. Nothing goes over the network.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class u {

    private static u instance;

    private boolean optOut;

    public static synchronized u a(Context context) {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    public void a(boolean optOut) {
        this.optOut = optOut;
    }

    public boolean c() {
        return optOut;
    }

    public ak a(String name, String trackingId) {
        ak tracker = new ak(this);
        tracker.a("&tid", trackingId);
        return tracker;
    }
}
