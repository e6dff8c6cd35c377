/*
 * Gives JavaScript promise-based React Native methods for querying device capabilities. Each
 * method logs its own name, asks PlatformClient for the security status or for the supported audio
 * or video codecs, converts the answer with ConversionUtils and resolves the promise with it. None
 * of the methods ever rejects its promise.
 */
package com.ixletor

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ixletor.vstb7.platform.PlatformClient

class QPNxgDeviceInformationModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String {
    return MODULE_NAME
  }

  @ReactMethod
  fun securityStatus(promise: Promise) {
    Log.i(MODULE_NAME, "securityStatus")
    promise.resolve(ConversionUtils.toDeviceSecurityJS(PlatformClient.isSecure()))
  }

  @ReactMethod
  fun supportedAudioCodecs(promise: Promise) {
    Log.i(MODULE_NAME, "supportedAudioCodecs")
    promise.resolve(ConversionUtils.toSupportedCodecsJS(PlatformClient.supportedAudioCodecs))
  }

  @ReactMethod
  fun supportedVideoCodecs(promise: Promise) {
    Log.i(MODULE_NAME, "supportedVideoCodecs")
    promise.resolve(ConversionUtils.toSupportedCodecsJS(PlatformClient.supportedVideoCodecs))
  }

  companion object {
    /**
     * JavaScript finds this module by this name, and it also serves as the log tag.
     */
    private const val MODULE_NAME = "QPNxgDeviceInformation"
  }
}
