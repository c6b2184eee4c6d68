/*
 * Forwards activity start and stop, screen views, events and opt-out changes to up to three paths,
 * each switched by its own static flag: the tracker from com.google.analytics.tracking.android,
 * AnalyticsTracker2 and SingletonStub. init has to run first, since trackScreen and trackEvent
 * skip the first path while appContext is null. trackActivityStart raises the shared tracker's b
 * counter and trackActivityStop lowers it, so the two are called in pairs. The enable_analytics
 * preference links savePreference, isAnalyticsEnabled and syncOptOut, which turns the stored value
 * into the opt-out value given to u.
 */
package com.mivorio.dev635826.app727373;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.analytics.tracking.android.ak;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class AnalyticsTracker {

    /**
     * Set by init exactly as passed, not as the application context; trackScreen and trackEvent
     * read it and skip their first path while it is null.
     */
    private static Context appContext = null;

    private static boolean activityTrackingEnabled = true;
    private static boolean trackerEnabled = false;
    private static boolean stubTrackerEnabled = false;

    static void trackActivityStop(final Activity activity) {
        if (activityTrackingEnabled) {
            com.google.analytics.tracking.android.l tracker = com.google.analytics.tracking.android.l.a(activity);
            com.google.analytics.tracking.android.t.a()
                    .a(com.google.analytics.tracking.android.t.a.EASY_TRACKER_ACTIVITY_STOP);
            tracker.b--;
            // Keeps an unmatched stop from driving the counter negative: b of 0 becomes -1, then 0
            // again.
            tracker.b = Math.max(0, tracker.b);
            // Stores the g.a() value from this stop in d, which trackActivityStart later compares
            // against g.a() minus c.
            tracker.d = tracker.g.a();
            // Once no activity is active, wait a second before treating the app as stopped
            if (tracker.b == 0) {
                tracker.a();
                // Timer.schedule takes a java.util.TimerTask, and a TimerTask can be scheduled
                // only once, so a new task and a new Timer are made each time b drops to zero.
                tracker.i = tracker.new a((byte) 0);
                tracker.h = new Timer("waitForActivityStart");
                tracker.h.schedule(tracker.i, 1000L);
            }
        }
        if (trackerEnabled) {
            if (! AnalyticsTracker2.isDispatchEnabled()) {
                // Sends empty category, action and label with value 0 on each stop while dispatch
                // is off; the label is empty, not null, so sendEvent does not swap in the package
                // name.
                AnalyticsTracker2.getInstance().sendEvent("", "", "", 0L);
            }
        }
        if (stubTrackerEnabled) {
            SingletonStub stub = SingletonStub.TrackerHolder.instance;
        }
    }

    static void trackActivityStart(final Activity activity, String screenName) {
        if (activityTrackingEnabled) {
            com.google.analytics.tracking.android.l tracker = com.google.analytics.tracking.android.l.a(activity);
            com.google.analytics.tracking.android.t.a()
                    .a(com.google.analytics.tracking.android.t.a.EASY_TRACKER_ACTIVITY_START);
            tracker.a();
            // k is set only when j was false before this call, b is 0, and either c is 0 or c is
            // positive and g.a() exceeds d + c; a negative c always blocks it. Example: with c =
            // 30000 and d = 1000, a g.a() of 31001 sets k while 31000 does not.
            if (!tracker.j && tracker.b == 0
                    && !(tracker.c != 0L && (tracker.c <= 0L || tracker.g.a() <= tracker.d + tracker.c))) {
                tracker.k = true;
            }
            tracker.j = true;
            tracker.b++;
            if (tracker.a) {
                Map<String, String> map = new HashMap<>();
                map.put("&t", "appview");
                com.google.analytics.tracking.android.t.a().a(true);
                String canonicalName = activity.getClass().getCanonicalName();
                String activityName;
                // Resolve the screen name once per activity class and cache it
                if (tracker.e.containsKey(canonicalName)) {
                    activityName = tracker.e.get(canonicalName);
                } else {
                    // When f.a returns null the canonical name is used instead, and that fallback
                    // is cached in e too, so later starts of the same class read it from e without
                    // asking f.a again.
                    activityName = tracker.f.a(canonicalName);
                    if (activityName == null) {
                        activityName = canonicalName;
                    }
                    tracker.e.put(canonicalName, activityName);
                }
                tracker.a("&cd", activityName);
                tracker.a(map);
                com.google.analytics.tracking.android.t.a().a(false);
            }
        }
        if (trackerEnabled) {
            AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.getInstance();
            // With dispatchEnabled true by default this block never runs.
            if ((!AnalyticsTracker2.isDispatchEnabled()) && (analyticsTracker2.tracker != null) && AnalyticsTracker2.isSendingEnabled()) {
                analyticsTracker2.tracker.a("&cd", screenName);
                analyticsTracker2.tracker.a(com.google.analytics.tracking.android.z.b().a());
            }
        }
        if (stubTrackerEnabled) {
            SingletonStub stub = SingletonStub.TrackerHolder.instance;
        }
    }

    static void syncOptOut(Context context) {
        if (isTrackingEnabled()) {
            boolean enableAnalytics = isAnalyticsEnabled(context);
            com.google.analytics.tracking.android.u analytics = com.google.analytics.tracking.android.u.a(context);
            // The preference stores enabled and the call takes its opposite: with no saved value
            // isAnalyticsEnabled gives true and a(false) is passed; with a null context it gives
            // false and a(true) is passed.
            analytics.a(!enableAnalytics);
        }
    }

    /**
     * optOut is passed straight in as the app's opt-out value: true disables analytics.
     */
    static void handlePreferenceChange(Context context, boolean optOut) {
        com.google.analytics.tracking.android.u analytics = com.google.analytics.tracking.android.u.a(context);
        analytics.a(optOut);
        if (trackerEnabled) {
            if (optOut) {
                // The Disabled event is tracked before analyticsInstance receives optOut, and the
                // Enabled event only afterwards; keep that order when changing this branch.
                trackEvent("Analytics", "Disabled in Prefs");
                com.google.analytics.tracking.android.q.a().c();
            }
            AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.getInstance();
            if (analyticsTracker2.analyticsInstance != null) {
                analyticsTracker2.analyticsInstance.a(optOut);
            }
            if (! optOut){
                trackEvent("Analytics", "Enabled in Prefs");
            }
        } else if (stubTrackerEnabled) {
            if (optOut) {
                trackEvent("Analytics", "Disabled in Prefs");
                com.google.analytics.tracking.android.q.a().c();
            }
            SingletonStub stub = SingletonStub.TrackerHolder.instance;
            if (! optOut){
                trackEvent("Analytics", "Enabled in Prefs");
            }
        }
    }

    static void trackScreen(String screenName) {
        if (activityTrackingEnabled && appContext != null) {
            ak tracker = com.google.analytics.tracking.android.l.a(appContext);
            tracker.a("&cd", screenName);
            tracker.a(com.google.analytics.tracking.android.z.b().a());
        }
    }

    private static void trackEvent(String category, String action) {
        if (activityTrackingEnabled && appContext != null) {
            ak tracker = com.google.analytics.tracking.android.l.a(appContext);
            tracker.a(com.google.analytics.tracking.android.z.a(category, action, null, null).a());
        }
        if (trackerEnabled) {
            if (! AnalyticsTracker2.isDispatchEnabled()) {
                AnalyticsTracker2.getInstance().sendEvent(category, action, null, null);
            }
        }
        if (stubTrackerEnabled) {
            SingletonStub stub = SingletonStub.TrackerHolder.instance;
        }
    }

    static boolean isTrackingEnabled() {
        return activityTrackingEnabled || trackerEnabled || stubTrackerEnabled;
    }

    static void init(Context context) {
        appContext = context;
        if (trackerEnabled) {
            AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.getInstance();
            analyticsTracker2.initialize(context);
        }
        if (stubTrackerEnabled) {
            SingletonStub stub = SingletonStub.TrackerHolder.instance;
        }
    }

    /**
     * Does nothing with a null context or null preferences; commit writes synchronously and its
     * result is ignored.
     */
    static void savePreference(Context context, boolean enabled) {
        if (context != null) {
            SharedPreferences sp = android.support.v7.preference.d.a(context);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("enable_analytics", enabled);
                editor.commit();
            }
        }

    }

    /**
     * Reads the key savePreference writes; a missing key counts as enabled, but a null context or
     * null preferences returns false.
     */
    static boolean isAnalyticsEnabled(Context context) {
        boolean val = false;

        if (context != null) {
            SharedPreferences sp = android.support.v7.preference.d.a(context);
            if (sp != null) {
                val = sp.getBoolean("enable_analytics", true);
            }
        }

        return val;
    }

}
