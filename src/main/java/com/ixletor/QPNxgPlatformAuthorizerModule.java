/*
 * Bridges the platform authorizer to JavaScript as a React Native module, and also serves as that
 * authorizer's user-authorization delegate. JavaScript calls initWithConfig first to build the
 * single shared authorizer, and isConfigured, dispose and ensureAuthorization then act on that
 * instance. When the authorizer needs a user token, fetchUserAuthorizationToken stores its
 * callback under a new integer ID and emits an event carrying that ID. JavaScript answers through
 * completeUserAuthTokenFetch with the same ID, which removes and completes the stored callback.
 * The pending-callback map is shared between these paths, and its changes are guarded by
 * synchronizing on the module.
 */
package com.ixletor;

import android.util.ArrayMap;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ixletor.vstb7.async.Callback;
import com.ixletor.vstb7.error.Error;
import com.ixletor.vstb7.platform.PlatformAuthConfig;
import com.ixletor.vstb7.platform.PlatformAuthorizer;
import com.ixletor.vstb7.platform.UserAuthorizationData;
import com.ixletor.vstb7.platform.UserAuthorizationDelegate;
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class QPNxgPlatformAuthorizerModule extends ReactContextBaseJavaModule implements UserAuthorizationDelegate {
    private static final String TAG = "QPNxgPlatformAuthorizer";
    private static final String MODULE_NAME = "QPNxgPlatformAuthorizer";
    private static final String PLATFORM_AUTH_EVENT_NAME_FETCH_USER_AUTH_TOKEN = "fetchUserAuthorizationToken";

    private final ReactApplicationContext reactContext;

    /**
     * Holds callbacks that are waiting for JavaScript to supply a user token, keyed by the ID sent
     * in the event. An entry lives from fetchUserAuthorizationToken until
     * completeUserAuthTokenFetch removes it.
     */
    private final ArrayMap<Integer, Callback<UserAuthorizationData, Error>> pendingUserAuthCallbacks;

    public QPNxgPlatformAuthorizerModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.pendingUserAuthCallbacks = new ArrayMap<>();
    }

    @ReactMethod
    public void initWithConfig(ReadableMap config, boolean disposeAuthTokenOnBackground, Promise promise) {
        Log.v(TAG, "setConfig");

        PlatformAuthConfig platformAuthConfig = ConversionUtils.platformAuthConfigFrom(config);
        Log.v(TAG, String.format("config = %s, %s", platformAuthConfig.getId(),
                platformAuthConfig.getTokenEndPoint()));

        PlatformAuthorizer platformAuthorizer = PlatformAuthorizer.Companion.getInstance();
        // A new authorizer is built only when no shared instance exists, with this module as its
        // delegate. A second call is rejected instead of replacing the existing configuration.
        if (platformAuthorizer == null) {
            new PlatformAuthorizer.Builder()
                    .withConfig(platformAuthConfig)
                    .disposeAuthTokenOnBackground(disposeAuthTokenOnBackground)
                    .userAuthorizationDelegate(this)
                    .build(reactContext.getApplicationContext());

            promise.resolve(null);
        } else {
            promise.reject(new IllegalStateException("platformAuthorizer already configured"));
        }
    }

    @ReactMethod
    public void isConfigured(Promise promise) {
        PlatformAuthorizer instance = PlatformAuthorizer.Companion.getInstance();
        boolean configured = instance != null;
        Log.i(TAG, "configured? " + configured);
        promise.resolve(configured);
    }

    @ReactMethod
    public void dispose(Promise promise) {
        PlatformAuthorizer instance = PlatformAuthorizer.Companion.getInstance();
        // Without a configured instance the promise still resolves, so repeated dispose calls do
        // not fail.
        if (instance != null) {
            Log.v(TAG, "clearConfig");
            instance.dispose();
        }
        promise.resolve(null);
    }

    @ReactMethod
    public void ensureAuthorization(final Promise promise) {
        Log.v(TAG, "ensurAuthorization");

        PlatformAuthorizer platformAuthorizer = PlatformAuthorizer.Companion.getInstance();
        // Rejects at once, since there is no authorizer to ask for a token.
        if (platformAuthorizer == null) {
            promise.reject(new IllegalStateException("PlatformAuthorizer not configured yet"));
            return;
        }
        Log.v(TAG, "ensurAuthorization: invoked");
        platformAuthorizer.ensureAuthorization(
                new Callback<AuthorizationData, Error>() {

                    @Override
                    public void complete(AuthorizationData authorizationData, Error error) {
                        // A non-null result resolves the promise. Otherwise the error is converted
                        // for JavaScript and the promise is rejected with code "-1".
                        if (authorizationData != null) {
                            promise.resolve(ConversionUtils.toPlatformAuthTokenJS(authorizationData));
                            Log.i(TAG, "fetch success:" + authorizationData);
                        } else {
                            promise.reject("-1", ConversionUtils.toErrorJS(error));
                            Log.i(TAG, "fetch failed with error: " + error);
                        }
                    }
                });
    }

    @ReactMethod
    public void completeUserAuthTokenFetch(int callbackID, String userAuthToken, ReadableMap error,
                                                    Promise promise) {
        Log.v(TAG, String.format("completeUserAuthTokenFetch callbackID?: %d userAuth?: %s, error: %s",
                callbackID, userAuthToken != null, ConversionUtils.errorObjectFrom(error) != null));

        Callback<UserAuthorizationData, Error> callback;
        // The callback is taken out of the map under the lock, so an ID completes at most one
        // callback. If JavaScript answers the same ID twice, the second answer finds nothing and
        // only logs.
        synchronized (this) {
            callback = pendingUserAuthCallbacks.remove(callbackID);
        }

        if (callback == null) {
            Log.w(TAG, "no callback found for ID: "+ callbackID);
        }
        else if (callback == null) {
            Log.w(TAG, String.format("callback with ID: %d already disposed", callbackID));
        }
        else {
            // Token and error are passed on exactly as received, and either may be null; the
            // callback receives both and decides which applies.
            callback.complete(new UserAuthorizationData(userAuthToken), ConversionUtils.errorObjectFrom(error));

            synchronized (this) {
                pendingUserAuthCallbacks.remove(callbackID);
            }

            Log.i(TAG, "cleared pending callback");
        }

        // The promise resolves even for an unknown ID, so JavaScript is never left waiting on this
        // call.
        promise.resolve(null);

        cleanupDisposedCallbacks();
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        Log.v(TAG, "sendEvent: " + eventName);
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public void fetchUserAuthorizationToken(Callback<UserAuthorizationData, Error> callback) {
        Log.v(TAG, "===fetchUserAuthorizationToken===");

        synchronized (this) {
            int newKey;
            // IDs start at 0 when nothing is pending, and otherwise take one above the last key.
            // ArrayMap orders Integer keys by hash, which equals the value, so the last key is the
            // largest. With 0 and 2 pending, the next ID is 3. Once every callback has completed,
            // numbering restarts at 0.
            if (pendingUserAuthCallbacks.size() == 0) {
                newKey = 0;
            } else {
                newKey = pendingUserAuthCallbacks.keyAt(pendingUserAuthCallbacks.size() - 1) + 1;
            }
            pendingUserAuthCallbacks.put(newKey, callback);

            if (pendingUserAuthCallbacks.size() > 1) {
                Log.w(TAG, "Current Parallel UserAuth Token fetch: " + pendingUserAuthCallbacks.size());
            }
            // The event is sent while the lock is still held, so the ID is already in the map
            // before JavaScript can answer with it.
            sendEvent(reactContext, PLATFORM_AUTH_EVENT_NAME_FETCH_USER_AUTH_TOKEN,
                    ConversionUtils.toUserAuthCallbackParams(newKey));
        }
    }

    private void cleanupDisposedCallbacks() {
        Log.i(TAG, "cleanupDisposedCallbacks");
        // Keys whose callback is null are collected first and removed in a second pass, so the
        // entry set is not changed while it is being iterated.
        ArrayList<Integer> keys = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Integer, Callback<UserAuthorizationData, Error>>  entry: pendingUserAuthCallbacks.entrySet()) {
                if (entry.getValue() == null)
                    keys.add(entry.getKey());
            }
        }

        synchronized(this) {
            for (int callbackID: keys) {
                pendingUserAuthCallbacks.remove(callbackID);
            }
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
