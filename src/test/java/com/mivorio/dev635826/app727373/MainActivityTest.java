/*
 * Runs MainActivity through create, start and stop and checks both analytics logs and the session
 * state.
 */
package com.mivorio.dev635826.app727373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.analytics.tracking.android.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startTracksTheActivityAndStopEndsTheSession() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // Joined so that one message shows every line when an assertion fails.
        String log = Logs.of("Analytics") + Logs.of("Flurry");
        assertTrue(log, log.contains("&cd=com.mivorio.dev635826.app727373.MainActivity"));
        assertTrue(log, log.contains("&t=appview"));
        assertTrue(log, log.contains("app_launch {package_name=com.mivorio.dev635826.app727373}"));
        assertTrue(log, log.contains("page_view {"));
        // setup leaves the Flurry session open.
        assertTrue(FlurryHelper.isFlurryEnabled());

        controller.stop();
        // l.a returns the one shared tracker, so its active-activity count can be read through any
        // context.
        assertEquals(0, l.a(controller.get()).b);
        assertFalse(FlurryHelper.isFlurryEnabled());
    }
}
