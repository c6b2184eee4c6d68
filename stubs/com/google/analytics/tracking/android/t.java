/*
 * Stand-in for Google Analytics' usage record: notes which library calls the app used.
 */
package com.google.analytics.tracking.android;

import java.util.EnumSet;
import java.util.Set;

public class t {

    public enum a {
        EASY_TRACKER_ACTIVITY_START,
        EASY_TRACKER_ACTIVITY_STOP
    }

    private static final t instance = new t();

    private final Set<a> used = EnumSet.noneOf(a.class);
    private boolean suspended;

    public static t a() {
        return instance;
    }

    public synchronized void a(a usage) {
        if (!suspended) {
            used.add(usage);
        }
    }

    public synchronized void a(boolean suspend) {
        suspended = suspend;
    }
}
