/*
 * Stand-in (not served by any registry) for the reporting side of Conviva's App tracker. The tracker
 * classes of this package (ViewInstrumentation, OkHttp3Instrumentation, UrlConnectionInstrumentation and
 * NavigationInstrumentation's callback) hand what they saw to Conviva's served SDK as app events through
 * ConvivaAnalytics.reportAppEvent, which sends them on the SDK's session once ConvivaAnalytics.init has run.
 */
package com.conviva.instrumentation.tracker;

import com.conviva.sdk.ConvivaAnalytics;

import java.util.HashMap;
import java.util.Map;

final class AppEventReporter {
    static final String EVENT_CLICK = "click";
    static final String EVENT_NETWORK_REQUEST = "network_request";
    static final String EVENT_SCREEN_VIEW = "screen_view";

    static {
        // NavigationInstrumentation holds one receiver: screen changes it passes on become screen views.
        NavigationInstrumentation.setNavigationCallbacks(new NavigationInstrumentation.NavigationCallbacks() {
            @Override
            public void onDestinationChanged(String route) {
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("screen", route);
                report(EVENT_SCREEN_VIEW, attributes);
            }

            @Override
            public void onUserVisibleHint(Object fragment, boolean isVisible) {
                if (isVisible && fragment != null) {
                    Map<String, Object> attributes = new HashMap<>();
                    attributes.put("screen", fragment.getClass().getSimpleName());
                    report(EVENT_SCREEN_VIEW, attributes);
                }
            }
        });
    }

    private AppEventReporter() {
    }

    static void report(String event, Map<String, Object> attributes) {
        ConvivaAnalytics.reportAppEvent(event, attributes);
    }

    /** Loads the class, so that NavigationInstrumentation's receiver is in place. */
    static void start() {
    }
}
