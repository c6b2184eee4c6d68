/*
 * Stand-in for Google Analytics' crash reporter: an uncaught throwable becomes an exception hit,
 * then goes on to the handler it wraps.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class n implements Thread.UncaughtExceptionHandler {

    private final ak tracker;
    private final q dispatcher;
    private final Thread.UncaughtExceptionHandler wrapped;

    public n(ak tracker, q dispatcher, Thread.UncaughtExceptionHandler wrapped, Context context) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.wrapped = wrapped;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", throwable.toString());
        tracker.a(hit);
        dispatcher.c();
        if (wrapped != null) {
            wrapped.uncaughtException(thread, throwable);
        }
    }
}
