/*
 * Stand-in for Google Analytics' hit dispatcher. Hits go out at once here, so it holds none.
 */
package com.google.analytics.tracking.android;

public class q {

    private static final q instance = new q();

    private int periodSeconds;

    public static q a() {
        return instance;
    }

    /** Sets the local dispatch period in seconds. */
    public void a(int periodSeconds) {
        this.periodSeconds = periodSeconds;
    }

    /** Dispatches held hits: there are none. */
    public void c() {
    }
}
