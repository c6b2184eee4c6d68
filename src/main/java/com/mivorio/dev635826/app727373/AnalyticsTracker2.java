/*
 * Holds the single instance and the analytics tracker it gets from
 * com.google.analytics.tracking.android.u, created by initialize and used by sendEvent;
 * AnalyticsTracker also reads the tracker and analyticsInstance fields directly. While
 * sendingEnabled is false, initialize creates nothing and sendEvent sends nothing.
 */
package com.mivorio.dev635826.app727373;

import android.content.Context;

import com.google.analytics.tracking.android.ak;

public final class AnalyticsTracker2 {

    private AnalyticsTracker2() {
    }

    public static AnalyticsTracker2 getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Null until initialize runs with a non-null context while sendingEnabled is true; each such
     * call replaces it.
     */
    ak tracker;
    private Context appContext;

    com.google.analytics.tracking.android.u analyticsInstance;

    private static boolean sendingEnabled = false;
    private static boolean dispatchEnabled = true;

    public static boolean isSendingEnabled() {
        return sendingEnabled;
    }

    public static boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    public final void initialize(Context context) {
        // Read before appContext is set, so the block below runs only on the call that first sets
        // appContext; later calls do not wrap the default exception handler again.
        boolean initializeTracker = appContext == null;

        if (context != null) {
            if (sendingEnabled) {
                appContext = context.getApplicationContext();
                analyticsInstance = com.google.analytics.tracking.android.u.a(context);
                tracker = analyticsInstance.a("", "");
                tracker.a("&aip", "1");
                tracker.a("&av", "5.0.11");
            }
        }

        if (initializeTracker) {
            if (tracker != null) {
                boolean optedOut = com.google.analytics.tracking.android.u.a(appContext).c();
                AnalyticsTracker.savePreference(appContext, ! optedOut);
                com.google.analytics.tracking.android.q.a().a(300);
                Thread.setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.n(tracker,
                        com.google.analytics.tracking.android.q.a(), Thread.getDefaultUncaughtExceptionHandler(), appContext));
            }
        }
    }

    public final void sendEvent(String category, String action, String label, Long value) {
        if (tracker != null) {
            if (sendingEnabled) {
                if (label == null) {
                    // A null label becomes the package name; an empty label is sent unchanged.
                    label = "com.mivorio.dev635826.app727373";
                }
                tracker.a(com.google.analytics.tracking.android.z.a(category, action, label, value).a());
            }
        }
    }

    private static final class InstanceHolder {

        /**
         * Built once, when InstanceHolder is first initialized through getInstance.
         */
        public static final AnalyticsTracker2 instance = new AnalyticsTracker2();

    }

}
