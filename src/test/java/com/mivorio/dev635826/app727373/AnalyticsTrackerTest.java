/*
 * Checks AnalyticsTracker through the process-wide tracker that l.a returns and the opt-out held
 * by u, reading each sent hit back from the "Analytics" log with Logs.of. Both objects outlive a
 * single test, so resetSharedState puts their fields back first; otherwise a stop timer, activity
 * count or cached name left by one test would change the next.
 */
package com.mivorio.dev635826.app727373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.l;
import com.google.analytics.tracking.android.u;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    /**
     * Canonical name of MainActivity, which the tests expect as the screen name (&cd) when no
     * other name is cached.
     */
    private static final String MAIN = "com.mivorio.dev635826.app727373.MainActivity";

    private Context context;
    private l tracker;

    @Before
    public void resetSharedState() {
        context = RuntimeEnvironment.getApplication();
        tracker = l.a(context);
        // Cancels a stop timer that a previous test left running, which could otherwise clear the
        // foreground flag j in the middle of this test.
        tracker.a();
        tracker.b = 0;
        // A last stop at time 0 lies far beyond the 30-minute timeout c, so the first start in a
        // test opens a session.
        tracker.d = 0L;
        tracker.j = false;
        tracker.k = false;
        tracker.e.clear();
        u.a(context).a(false);
    }

    @Test
    public void activityStartAndStopTrackScreenAndForeground() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String hits = Logs.of("Analytics");
        assertTrue(hits, hits.contains("&t=appview") && hits.contains("&sc=start") && hits.contains("&cd=" + MAIN));
        assertEquals(1, tracker.b);
        assertTrue(tracker.j);
        assertEquals(MAIN, tracker.e.get(MAIN));

        controller.stop();
        // onStop has already reported this stop; the second report must leave the count at 0
        // rather than push it below.
        AnalyticsTracker.trackActivityStop(controller.get());
        assertEquals(0, tracker.b);
        // The stop timer clears j on its own thread, so poll every 50 ms for up to 3 seconds.
        for (int waited = 0; tracker.j && waited < 3000; waited += 50) {
            Thread.sleep(50);
        }
        assertFalse(tracker.j);

        // Out of the foreground, but within the session timeout: no new session.
        ShadowLog.clear();
        controller.restart();
        hits = Logs.of("Analytics");
        assertTrue(hits, hits.contains("&cd=" + MAIN));
        assertFalse(hits, hits.contains("&sc"));
        controller.stop();
    }

    @Test
    public void newSessionOnlyOutOfForegroundAfterTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Puts the last stop 1 ms past the timeout: with c at 1,800,000 ms, now minus d is
        // 1,800,001, so this start opens a session.
        tracker.d = tracker.g.a() - tracker.c - 1;
        AnalyticsTracker.trackActivityStart(activity, null);
        assertTrue(Logs.of("Analytics").contains("&sc=start"));

        // A start within a second of the last stop cancels the stop timer and keeps the session.
        AnalyticsTracker.trackActivityStop(activity);
        // Past the timeout again, yet no session starts, because the app still counts as in the
        // foreground while the stop timer has not fired.
        tracker.d = tracker.g.a() - tracker.c - 1;
        ShadowLog.clear();
        AnalyticsTracker.trackActivityStart(activity, null);
        assertNull(tracker.h);
        String hits = Logs.of("Analytics");
        assertTrue(hits, hits.contains("&cd=android.app.Activity"));
        assertFalse(hits, hits.contains("&sc"));
        AnalyticsTracker.trackActivityStop(activity);
    }

    @Test
    public void screenNameComesFromTheCache() {
        tracker.e.put(MAIN, "Home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        AnalyticsTracker.trackActivityStart(activity, null);
        assertTrue(Logs.of("Analytics").contains("&cd=Home"));
        AnalyticsTracker.trackActivityStop(activity);
    }

    @Test
    public void trackScreenSendsNothingBeforeInit() throws Exception {
        Field appContext = AnalyticsTracker.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        // A static field, so the target object is null; this makes the tracker look never
        // initialised.
        appContext.set(null, null);
        AnalyticsTracker.trackScreen("gallery");
        assertEquals("", Logs.of("Analytics"));

        AnalyticsTracker.init(context);
        AnalyticsTracker.trackScreen("gallery");
        String hits = Logs.of("Analytics");
        // Exactly one line, so the call made before init sent nothing afterwards either.
        assertEquals(hits, 1, hits.split("\n").length);
        assertTrue(hits, hits.contains("&t=appview") && hits.contains("&cd=gallery"));
    }

    @Test
    public void optOutFollowsThePreferenceAndStopsHits() {
        AnalyticsTracker.init(context);
        assertFalse(AnalyticsTracker.isAnalyticsEnabled(null));
        assertTrue(AnalyticsTracker.isAnalyticsEnabled(context));

        // Saving false, analytics off, and syncing turns the opt-out on.
        AnalyticsTracker.savePreference(context, false);
        AnalyticsTracker.syncOptOut(context);
        assertTrue(u.a(context).c());
        AnalyticsTracker.trackScreen("hidden");
        assertEquals("", Logs.of("Analytics"));

        // Note the opposite sense here: handlePreferenceChange with false turns the opt-out off,
        // and with true turns it on.
        AnalyticsTracker.handlePreferenceChange(context, false);
        assertFalse(u.a(context).c());
        AnalyticsTracker.trackScreen("shown");
        assertTrue(Logs.of("Analytics").contains("&cd=shown"));
        AnalyticsTracker.handlePreferenceChange(context, true);
        assertTrue(u.a(context).c());
    }

    @Test
    public void secondTrackerStaysOff() {
        AnalyticsTracker2 second = AnalyticsTracker2.getInstance();
        second.initialize(context);
        second.sendEvent("Analytics", "Enabled", null, null);
        // Initialising leaves its tracker null, so the event goes nowhere.
        assertNull(second.tracker);
        assertEquals("", Logs.of("Analytics"));
    }
}
