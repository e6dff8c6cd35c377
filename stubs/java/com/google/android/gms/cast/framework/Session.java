/*
 * Stand-in for the Cast framework's Session (play-services-cast-framework; the real one lives in Google
 * Play services): a session's id and its connection state, which the SessionManager stand-in moves.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class Session {
    static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;

    private final String category;
    private final String sessionId;
    int state = DISCONNECTED;

    protected Session(Context context, String category, String sessionId) {
        this.category = category;
        this.sessionId = sessionId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return state == CONNECTED;
    }

    public boolean isConnecting() {
        return state == CONNECTING;
    }

    public boolean isDisconnected() {
        return state == DISCONNECTED;
    }
}
