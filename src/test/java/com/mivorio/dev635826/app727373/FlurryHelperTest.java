/*
 * Checks that FlurryHelper sends events only inside the session MainActivity opens and ends,
 * reading them from the "Flurry" log.
 */
package com.mivorio.dev635826.app727373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryHelperTest {

    /**
     * Every event is expected to carry this parameter.
     */
    private static final String PACKAGE = "package_name=com.mivorio.dev635826.app727373";

    @Test
    public void sessionRunsFromStartToStop() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(FlurryHelper.isFlurryEnabled());
        ShadowLog.clear();
        FlurryHelper.sendPageView("gallery");
        // The event name, then its parameters as Map.toString writes them.
        assertEquals("page_view {activity_type=gallery, " + PACKAGE + "}\n", Logs.of("Flurry"));

        controller.stop();
        // Stopping ends the session, so the page view is dropped.
        assertFalse(FlurryHelper.isFlurryEnabled());
        ShadowLog.clear();
        FlurryHelper.sendPageView("gallery");
        assertEquals("", Logs.of("Flurry"));

        controller.restart();
        // Restarting opens a new session, which logs an app launch.
        assertTrue(Logs.of("Flurry").contains("app_launch {" + PACKAGE + "}"));
        controller.stop();
    }

    @Test
    public void emptyOrNullTypeIsLeftOut() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLog.clear();
        FlurryHelper.sendPageView("");
        FlurryHelper.sendPageView(null);
        // Neither an empty nor a null type adds an activity_type parameter.
        assertEquals("page_view {" + PACKAGE + "}\npage_view {" + PACKAGE + "}\n", Logs.of("Flurry"));
        controller.stop();
    }
}
