/*
 * Registers the player's native modules and view managers with React Native. Each call creates a
 * fresh instance of every native module, passing it the given application context, and returns the
 * playback, media-route-button and banner view managers.
 */
package com.ixletor;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ixletor.cast.QPNxgCastAuthorizerModule;
import com.ixletor.cast.QpNxgMediaRouteButtonViewManager;
import com.ixletor.playback.QpNxgBannerViewManager;
import com.ixletor.playback.QpNxgPlaybackViewManager;
import com.ixletor.playback.QpNxgPlayerModule;
import com.ixletor.playback.offline.QpNxgDownloadMgrModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QpNxgPlayerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
        // The list is filled inside an anonymous ArrayList subclass's initializer. The Conviva
        // module is appended afterwards, so it comes last in the returned list.
        java.util.ArrayList<NativeModule> modules = new ArrayList<NativeModule>() {{
            add(new QpNxgPlayerModule(reactContext));
            add(new QPNxgPlatformAuthorizerModule(reactContext));
            add(new QPNxgContentAuthorizerModule(reactContext));
            add(new QpNxgDownloadMgrModule(reactContext));
            add(new QPNxgBookmarkServiceModule(reactContext));
            add(new QPNxgCastAuthorizerModule(reactContext));
            add(new QPNxgDeviceInformationModule(reactContext));
        }};
        modules.add(new QPNxgConvivaModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list, so callers cannot add to it. These view
        // managers are built without the context.
        return Arrays.<ViewManager>asList(
                new QpNxgPlaybackViewManager(),
                new QpNxgMediaRouteButtonViewManager(),
                new QpNxgBannerViewManager()
        );
    }
}
