/*
 * Stand-in for Google Analytics' activity auto-tracker: one per process, a tracker whose public
 * fields hold the activity-tracking state that the app's own code reads and writes.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class l extends ak {

    private static l instance;

    /** Auto activity tracking. */
    public boolean a = true;
    /** Active activities. */
    public int b;
    /** Session timeout in ms. */
    public long c = 30 * 60 * 1000L;
    /** Time of the last stop. */
    public long d;
    /** Screen names by canonical class name. */
    public final Map<String, String> e = new HashMap<>();
    public final ScreenNames f;
    public final Clock g = new Clock();
    /** The stop timer and its task. */
    public Timer h;
    public TimerTask i;
    /** App in the foreground. */
    public volatile boolean j;
    /** New session asked for: the next hit starts it. */
    public boolean k;

    private l(Context context) {
        super(u.a(context));
        f = new ScreenNames(context.getApplicationContext());
    }

    public static synchronized l a(Context context) {
        if (instance == null) {
            instance = new l(context);
        }
        return instance;
    }

    /** Cancels and clears a pending stop timer. */
    public void a() {
        if (h != null) {
            h.cancel();
            h = null;
        }
        if (i != null) {
            i.cancel();
            i = null;
        }
    }

    @Override
    public void a(Map<String, String> hit) {
        if (k) {
            hit = new HashMap<>(hit);
            hit.put("&sc", "start");
            k = false;
        }
        super.a(hit);
    }

    /** Runs once no activity has started again within the wait: the app is out of the foreground. */
    public class a extends TimerTask {

        public a(byte unused) {
        }

        @Override
        public void run() {
            j = false;
            l.this.a();
        }
    }

    /** Looks a screen name up as the app's string resource of that name. */
    public static final class ScreenNames {

        private final Context context;

        ScreenNames(Context context) {
            this.context = context;
        }

        public String a(String name) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? null : context.getString(id);
        }
    }

    public static final class Clock {

        public long a() {
            return System.currentTimeMillis();
        }
    }
}
