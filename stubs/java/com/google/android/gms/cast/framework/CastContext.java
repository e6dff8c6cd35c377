/*
 * Stand-in for the Cast framework's CastContext (play-services-cast-framework): the real one runs inside
 * Google Play services, which a device here doesn't have. It reads the app's OptionsProvider from the
 * manifest as the real framework does, "discovers" one Cast receiver (the stand-in device of
 * RemoteMediaClient) and reports the cast state of the session the SessionManager holds.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final CastOptions castOptions;
    private final SessionManager sessionManager;
    private final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private CastContext(Context context, CastOptions castOptions) {
        this.castOptions = castOptions;
        this.sessionManager = new SessionManager(context, this);
    }

    /** Builds the one CastContext on the executor; fails when the manifest names no usable OptionsProvider. */
    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        TaskCompletionSource<CastContext> result = new TaskCompletionSource<>();
        Context app = context.getApplicationContext();
        executor.execute(() -> {
            try {
                CastContext shared = getSharedInstance(app);
                new Handler(Looper.getMainLooper()).post(() -> result.setResult(shared));
            } catch (RuntimeException e) {
                new Handler(Looper.getMainLooper()).post(() -> result.setException(e));
            }
        });
        return result.getTask();
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext(), optionsFrom(context.getApplicationContext()));
        }
        return instance;
    }

    private static CastOptions optionsFrom(Context context) {
        String providerName;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            providerName = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (providerName == null) {
            throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
        }
        try {
            OptionsProvider provider = (OptionsProvider) Class.forName(providerName).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create the OptionsProvider " + providerName, e);
        }
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** One receiver is always in reach: NOT_CONNECTED without a session, else the session's state. */
    public int getCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session == null || session.isDisconnected()) return CastState.NOT_CONNECTED;
        return session.isConnecting() ? CastState.CONNECTING : CastState.CONNECTED;
    }

    /** The listener learns the current state at once (the receiver was discovered), then every change. */
    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
        int state = getCastState();
        main.post(() -> listener.onCastStateChanged(state));
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void castStateChanged() {
        int state = getCastState();
        for (CastStateListener listener : castStateListeners) {
            listener.onCastStateChanged(state);
        }
    }
}
