/*
 * Stand-in for a Google Analytics tracker: a hit "goes out" as one android.util.Log.i line under
 * the tag "Analytics", the tracker's fields and the hit's as Map.toString() writes them.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ak {

    private final u analytics;
    private final Map<String, String> fields = new HashMap<>();

    ak(u analytics) {
        this.analytics = analytics;
    }

    /** Sets a field that every later hit carries. */
    public void a(String key, String value) {
        fields.put(key, value);
    }

    /** Sends a hit, unless the app is opted out. */
    public void a(Map<String, String> hit) {
        if (analytics.c()) {
            return;
        }
        Map<String, String> sent = new HashMap<>(fields);
        sent.putAll(hit);
        Log.i("Analytics", sent.toString());
    }
}
