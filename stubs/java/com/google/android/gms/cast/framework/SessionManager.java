/*
 * Stand-in for the Cast framework's SessionManager (play-services-cast-framework; the real one lives in
 * Google Play services). startSession connects to the one stand-in receiver, as picking it from the Cast
 * button does on a phone; listeners hear the session start and end.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final Context context;
    private final CastContext castContext;
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession current;

    SessionManager(Context context, CastContext castContext) {
        this.context = context;
        this.castContext = castContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (sessionClass == CastSession.class) listeners.add((SessionManagerListener<CastSession>) listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove((SessionManagerListener<CastSession>) listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    public Session getCurrentSession() {
        return current;
    }

    /** The user picked the receiver: a new session connects to it. */
    public void startSession(Intent intent) {
        if (current != null && !current.isDisconnected()) return;
        CastSession session = new CastSession(context, UUID.randomUUID().toString());
        current = session;
        session.state = Session.CONNECTING;
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionStarting(session);
        castContext.castStateChanged();
        session.state = Session.CONNECTED;
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionStarted(session, session.getSessionId());
        castContext.castStateChanged();
    }

    /** Ends the current session; with stopCasting the receiver also stops its media. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null || session.isDisconnected()) return;
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionEnding(session);
        if (stopCasting && session.getRemoteMediaClient() != null) session.getRemoteMediaClient().stop();
        session.state = Session.DISCONNECTED;
        for (SessionManagerListener<CastSession> listener : listeners) listener.onSessionEnded(session, 0);
        castContext.castStateChanged();
    }
}
