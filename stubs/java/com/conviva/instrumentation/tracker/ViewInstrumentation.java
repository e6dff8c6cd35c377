/*
 * Stand-in (not served by any registry) for Conviva's click tracker. The project's click listeners call
 * ViewInstrumentation.onClick(view) first and then do their own work; this reports the tapped view (its
 * class, id name and text) to Conviva's SDK as a click app event and leaves the click to the listener.
 */
package com.conviva.instrumentation.tracker;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class ViewInstrumentation {
    private ViewInstrumentation() {
    }

    public static void onClick(View view) {
        if (view == null) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("elementType", view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                attributes.put("elementId", view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                attributes.put("elementId", String.valueOf(view.getId()));
            }
        }
        if (view instanceof TextView) {
            attributes.put("elementText", String.valueOf(((TextView) view).getText()));
        }
        if (view.getContext() != null) {
            attributes.put("screen", view.getContext().getClass().getSimpleName());
        }
        AppEventReporter.report(AppEventReporter.EVENT_CLICK, attributes);
    }
}
