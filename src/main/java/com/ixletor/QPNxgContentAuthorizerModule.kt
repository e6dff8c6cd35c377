/*
 * React Native bridge module that gives JavaScript one shared ContentAuthorizer. initWithConfig
 * builds the authorizer from a JS config map and stores it in the companion field, so every
 * instance of the module sees the same authorizer until dispose clears it. Every other method
 * reads that field first and rejects with IllegalStateException while it is null, so
 * initWithConfig must succeed before registration, token invalidation or playback authorization.
 * Registration and playback authorization run in a background coroutine, which settles the promise
 * with values converted by ConversionUtils.
 */
package com.ixletor

import android.os.Build
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.ContentAuthorizer
import com.ixletor.vstb7.platform.DisplayResolution
import com.ixletor.vstb7.platform.PlatformClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class QPNxgContentAuthorizerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {


  /**
   * SupervisorJob keeps one failed coroutine from cancelling the scope, so later calls can still
   * launch; Dispatchers.IO keeps the authorizer's suspending calls off the bridge thread.
   */
  private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  @ReactMethod
  fun initWithConfig(config: ReadableMap, promise: Promise) {
    Log.i("QPNxgContentAuthorizer", "initWithConfig")

    // A second call without dispose in between rejects and leaves the existing authorizer in
    // place.
    if (contentAuthorizer == null) {
      try {
        val authConfig = ConversionUtils.contentAuthConfigFrom(config)
        val platformClient = authConfig.platformClient

        contentAuthorizer = ContentAuthorizer.Builder(
          reactContext.applicationContext,
          authConfig.clientRegistrationEndpointURL,
          authConfig.contentAuthEndpointURL,
          authConfig.licenseRefreshEndpointURL
        )
          .platformClient(platformClient)
          .build()

        promise.resolve(null)
      } catch (exception: RuntimeException) {
        // Only RuntimeExceptions from conversion or building are caught; the field stays null, so
        // initialization can be tried again.
        promise.reject(exception)
      }
    } else promise.reject(IllegalStateException("contentAuthorizer already configured."))
  }

  @ReactMethod
  fun dispose(promise: Promise) {
    // Coroutines already launched keep the authorizer they captured, so they still settle their
    // promises after this.
    contentAuthorizer = null
    promise.resolve(null)
  }

  @ReactMethod
  fun isConfigured(promise: Promise) {
    // True only after a successful initWithConfig with no dispose since.
    promise.resolve(contentAuthorizer != null)
  }

  @ReactMethod
  fun ensureClientRegistration(promise: Promise) {
    // The authorizer is captured here, so a dispose during the request does not affect this call.
    contentAuthorizer?.let { authorizer ->
      coroutineScope.launch {
        when (val result = authorizer.ensureDeviceRegistration()) {
          is Result.Success -> {
            Log.v("QPNxgContentAuthorizer", "clientRegistration success")
            promise.resolve(null)
          }

          is Result.Failure -> {
            Log.v("QPNxgContentAuthorizer", "clientRegistration failure")
            // A failure rejects with code "-1" and the error as converted by ConversionUtils.
            promise.reject("-1", ConversionUtils.toErrorJS(result.value))
          }
        }
      }
    } ?: promise.reject(IllegalStateException("contentAuthorizer is not configured"))
  }

  @ReactMethod
  fun invalidateClientToken(promise: Promise) {
    // Unlike registration, invalidation runs on the calling thread and resolves as soon as it
    // returns.
    contentAuthorizer?.let { authorizer ->
      authorizer.invalidateDeviceToken()
      promise.resolve(null)
    } ?: promise.reject(IllegalStateException("contentAuthorizer is not configured"))
  }

  @ReactMethod
  fun authorizePlayback(
    platformAssetMap: ReadableMap,
    headers: ReadableMap?,
    promise: Promise
  ) {
    Log.v("QPNxgContentAuthorizer", "authorizePlayback")

    // Copy the optional JS headers into a plain string map; null values become "null"
    val headersMap = HashMap<String, String>().apply {
      // A null headers map leaves headersMap empty, and the authorizer still receives it; for
      // example, {"a": "x"} becomes a map holding "a" to "x".
      headers?.let {
        val iterator = it.keySetIterator()
        while (iterator.hasNextKey()) {
          val key = iterator.nextKey()
          put(key, "${it.getString(key)}")
        }
      }
    }

    contentAuthorizer?.let { authorizer ->
      val asset = ConversionUtils.platformAssetFrom(platformAssetMap)

      coroutineScope.launch {
        Log.v("QPNxgContentAuthorizer", "launched - authorizePlayback")
        when (val result = authorizer.authorizePlayback(asset, headersMap)){
          is Result.Success -> {
            Log.v("QPNxgContentAuthorizer", "success_result = ${result.value}")
            promise.resolve(ConversionUtils.toContentAuthTokenJS(result.value))
          }
          is Result.Failure -> {
            Log.v("QPNxgContentAuthorizer", "failure_result = ${result.value}")
            promise.reject("-1", ConversionUtils.toErrorJS(result.value))
          }
        }
      }
    } ?: promise.reject(IllegalStateException("contentAuthorizer is not configured"))
  }

  companion object {
    private const val MODULE_NAME = "QPNxgContentAuthorizer"
    private val DEFAULT_PLATFORM_CLIENT: PlatformClient = object : PlatformClient {
      override val id: String = "android_id"
      override val type: String = "androidmobile"
      override val deviceManufacturer: String = Build.MANUFACTURER
      override val deviceModelName: String = Build.MODEL
      override val deviceModelNumber: String? = null
      override val deviceYear: String? = null
      override val deviceOs: String = "Android"
      override val deviceOsVersion: String = Build.VERSION.RELEASE
      override val deviceWidevineDRMSecurityLevel: String? =
        PlatformClient.widevineDRMSecurityLevel
      override val deviceDisplayResolution: DisplayResolution =
        PlatformClient.displayResolution
      override val supportedAudioCodecs: String =
        PlatformClient.supportedAudioCodecs
      override val supportedVideoCodecs: String =
        PlatformClient.supportedVideoCodecs
    }

    // singleton, static members
    var contentAuthorizer: ContentAuthorizer? = null
  }

  /**
   * JavaScript finds this module under this name.
   */
  override fun getName() = MODULE_NAME
}
