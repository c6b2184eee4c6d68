/*
 * Stand-in for the Flurry agent, which can't be had here: a session is a flag, and an event
 * "goes out" as one android.util.Log.i line under the tag "Flurry", its name then its parameters.
 */
package com.flurry.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class a {

    private static boolean sessionActive;
    private static final Map<String, String> sessionProperties = new HashMap<>();

    /** Starts a session and tells the listener. */
    public static void a(b listener) {
        sessionActive = true;
        listener.a();
    }

    public static boolean a() {
        return sessionActive;
    }

    /** Ends the session. */
    public static void b() {
        sessionActive = false;
        sessionProperties.clear();
    }

    public static void a(String name, String value) {
        sessionProperties.put(name, value);
    }

    public static void a(String event, Map<String, String> parameters) {
        if (sessionActive) {
            Log.i("Flurry", event + " " + parameters);
        }
    }
}
