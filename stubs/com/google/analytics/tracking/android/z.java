/*
 * Stand-in for Google Analytics' hit builder: events and app views as maps of hit fields.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class z {

    private final Map<String, String> hit = new HashMap<>();

    private z(String type) {
        hit.put("&t", type);
    }

    public static z a(String category, String action, String label, Long value) {
        z event = new z("event");
        event.hit.put("&ec", category);
        event.hit.put("&ea", action);
        if (label != null) {
            event.hit.put("&el", label);
        }
        if (value != null) {
            event.hit.put("&ev", value.toString());
        }
        return event;
    }

    public static z b() {
        return new z("appview");
    }

    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
