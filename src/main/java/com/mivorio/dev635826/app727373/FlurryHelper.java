/*
 * Sends a page_view event with the package name and an optional activity type, reports the flag
 * from a.a(), and has endSession call a.b(), each gated by that flag.
 */
package com.mivorio.dev635826.app727373;

import java.util.HashMap;
import java.util.Map;

public final class FlurryHelper {
    public static void sendPageView(String activityType) {
        if (com.flurry.android.a.a()) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("package_name", "com.mivorio.dev635826.app727373");
            // A null or empty activityType is left out of the parameters.
            if (activityType != null && ! activityType.equals("")) {
                parameters.put("activity_type", activityType);
            }
            com.flurry.android.a.a("page_view", parameters);
        }
    }

    public static boolean isFlurryEnabled() {
        return com.flurry.android.a.a();
    }

    public static void endSession() {
        if (com.flurry.android.a.a()) {
            com.flurry.android.a.b();
        }
    }
}
