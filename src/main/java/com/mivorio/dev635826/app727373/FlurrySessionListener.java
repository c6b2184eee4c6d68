/*
 * Implements a() from com.flurry.android.b by passing the package name once as a key and value
 * pair and once inside an app_launch parameter map.
 */
package com.mivorio.dev635826.app727373;

import java.util.HashMap;
import java.util.Map;

final class FlurrySessionListener implements com.flurry.android.b {

    @Override
    public final void a() {
        com.flurry.android.a.a("package_name", "com.mivorio.dev635826.app727373");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("package_name", "com.mivorio.dev635826.app727373");
        com.flurry.android.a.a("app_launch", parameters);
    }

}
