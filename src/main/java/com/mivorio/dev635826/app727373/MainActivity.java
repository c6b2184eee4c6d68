/*
 * Ties the lifecycle to analytics: creation initialises AnalyticsTracker, each start records the
 * screen and opens a Flurry session with a page view, and each stop reports the stop and ends that
 * session.
 */
package com.mivorio.dev635826.app727373;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: sets analytics going with the stored opt-out, and tracks each start and stop.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.init(getApplicationContext());
        AnalyticsTracker.syncOptOut(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.trackActivityStart(this, getClass().getCanonicalName());
        // Opened before sendPageView, since FlurryHelperTest expects page views outside a session
        // to send nothing.
        com.flurry.android.a.a(new FlurrySessionListener());
        FlurryHelper.sendPageView("main");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.trackActivityStop(this);
        FlurryHelper.endSession();
    }
}
