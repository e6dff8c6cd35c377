/*
 * Keeps the app session that DZEventProcessor stamps on every event (APP_SESSION_ID and
 * APP_SESSION_TIMESTAMP in SharedPreference): createAppSession starts one when none is stored,
 * resetAppSession forgets the stored one so that the next createAppSession starts afresh.
 */
package com.dz.collector.android.util;

import android.content.Context;

import java.util.UUID;

public final class DZAppSessionManager {

    private DZAppSessionManager() {
    }

    public static void createAppSession(Context context) {
        SharedPreference preference = SharedPreference.getInstance();
        if (preference.getValue(context, SharedPreference.APP_SESSION_ID).isEmpty()) {
            preference.save(context, UUID.randomUUID().toString(), SharedPreference.APP_SESSION_ID);
            preference.saveLongValue(context, System.currentTimeMillis(), SharedPreference.APP_SESSION_TIMESTAMP);
        }
    }

    public static void resetAppSession(Context context) {
        SharedPreference preference = SharedPreference.getInstance();
        preference.removeValue(context, SharedPreference.APP_SESSION_ID);
        preference.removeValue(context, SharedPreference.APP_SESSION_TIMESTAMP);
        preference.removeValue(context, SharedPreference.DZ_LAST_EVENT_TIMESTAMP);
    }
}
