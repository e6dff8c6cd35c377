/*
 * Stand-in for the Cast framework's CastSession (play-services-cast-framework; the real one lives in
 * Google Play services): a session with the stand-in receiver. Its media channel is the stand-in
 * RemoteMediaClient; messages on custom namespaces are delivered to the receiver, which runs no app of
 * its own, so they are acknowledged and get no answer.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CastSession extends Session {
    private final CastDevice castDevice = standInDevice();
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final Map<String, Cast.MessageReceivedCallback> messageCallbacks = new ConcurrentHashMap<>();

    CastSession(Context context, String sessionId) {
        super(context, "cast", sessionId);
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }

    public PendingResult<Status> sendMessage(String namespace, String message) {
        if (!isConnected()) return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.ERROR, "Not connected"));
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        messageCallbacks.put(namespace, callback);
    }

    public void removeMessageReceivedCallbacks(String namespace) {
        messageCallbacks.remove(namespace);
    }

    /** The receiver's description: CastDevice has no public constructor, so its own one is called. */
    private static CastDevice standInDevice() {
        try {
            for (Constructor<?> constructor : CastDevice.class.getDeclaredConstructors()) {
                if (constructor.getParameterCount() < 5) continue;
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[types.length];
                String[] strings = {"stand-in-receiver", "127.0.0.1", "Stand-in receiver", "Stand-in", "1.0"};
                int s = 0;
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == String.class) args[i] = s < strings.length ? strings[s++] : null;
                    else if (types[i] == int.class) args[i] = 0;
                    else if (types[i] == boolean.class) args[i] = false;
                    else if (types[i] == List.class) args[i] = new ArrayList<>();
                }
                constructor.setAccessible(true);
                return (CastDevice) constructor.newInstance(args);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        return null;
    }
}
