/*
 * Exposes a bookmark service to React Native JavaScript as methods that return promises.
 * initializeBookmarkService must run first: it builds the service from a config map and the shared
 * PlatformAuthorizer instance, then stores it in a field. Every other method reads that field and
 * rejects at once while it is still null. Once the service exists, each call launches a coroutine
 * on the IO dispatcher and waits for the service's Result. It then resolves the promise with
 * converted data, or rejects it with code "-1" and a converted error.
 */
package com.ixletor

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.bookmarks.BookmarksFactory
import com.ixletor.vstb7.bookmarks.BookmarksService
import com.ixletor.vstb7.platform.PlatformAuthorizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class QPNxgBookmarkServiceModule(private val reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {
    companion object {
        /**
         * JavaScript finds this module under this name through getName, and every log line here
         * uses it as its tag.
         */
        private const val MODULE_NAME = "QPNxgBookmarkService"
    }

    /**
     * Stays null until initializeBookmarkService succeeds, and is replaced on each later success.
     * Coroutines already launched keep the instance they captured.
     */
    private var bookmarkService: BookmarksService? = null
    /**
     * With SupervisorJob, one failed request does not cancel the scope and with it the other
     * running bookmark calls. Dispatchers.IO moves the service calls off the thread that invoked
     * the React method.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun getName() = MODULE_NAME

    @ReactMethod
    fun initializeBookmarkService(config: ReadableMap, promise: Promise) {
        Log.i(MODULE_NAME, "initializeBookmarkService")
        try {
            // requireNotNull throws IllegalArgumentException, which is a RuntimeException, so a
            // missing authorizer is caught below rather than escaping to the bridge.
            val platformAuthorizer = requireNotNull(PlatformAuthorizer.instance) { "PlatformAuthorizer not configured yet" }
            // If this conversion throws, the assignment below never runs and bookmarkService keeps
            // its previous value.
            val nativeConfig = ConversionUtils.bookmarksServiceConfigFrom(config)
            bookmarkService = BookmarksFactory.createBookmarksService(
                nativeConfig.bookmarkServiceEndpoint,
                platformAuthorizer,
            )

            promise.resolve(null)
        } catch (er: RuntimeException) {
            // Any RuntimeException from the try block ends here and is passed on to JavaScript
            // as it was thrown.
            promise.reject(er)
        }
    }

    @ReactMethod
    fun getBookmark(contentID: String, promise: Promise) {
        Log.v(MODULE_NAME, "getBookmark")
        // let copies the field into a non-null local that the coroutine captures. The elvis run
        // branch handles the not-initialized case synchronously, because launch always returns a
        // non-null Job.
        this.bookmarkService?.let { bookmarkService ->
            coroutineScope.launch {
                Log.v(MODULE_NAME, "launched - bookmarkService")
                val result = bookmarkService.getBookmark(contentID)
                // Each branch settles the promise exactly once.
                when (result) {
                    is Result.Success -> {
                        Log.v(MODULE_NAME, "success_result = ${result.value}")
                        promise.resolve(
                            ConversionUtils.toBookmarkRecordJS(result.value)
                        )
                    }
                    is Result.Failure -> {
                        Log.v(MODULE_NAME, "failure_result = ${result.value}")
                        // The code is fixed at "-1", and the converted error goes as the second
                        // argument.
                        promise.reject("-1", ConversionUtils.toErrorJS(result.value))
                    }
                }
            }
        } ?: run {
            promise.reject(IllegalStateException("BookmarkService is not configured"))
        }
    }

    @ReactMethod
    fun getBookmarks(bookmarkParamsMap: ReadableMap, promise: Promise) {
        Log.v(MODULE_NAME, "getBookmarks")
        this.bookmarkService?.let { bookmarkService ->
            val nativeParams = ConversionUtils.bookmarkServiceParamsFrom(bookmarkParamsMap)
            coroutineScope.launch {
                Log.v(MODULE_NAME, "launched - bookmarkService")

                val result = bookmarkService.getBookmarks(
                    nativeParams.pageNumber,
                    nativeParams.pageSize,
                    ConversionUtils.toSortByType(nativeParams.sortBy),
                    ConversionUtils.toSortOrderType(nativeParams.sortOrder)
                )
                when (result) {
                    is Result.Success -> {
                        Log.v(MODULE_NAME, "success_result = ${result.value}")
                        promise.resolve(
                            ConversionUtils.toBookmarkRecordListJS(result.value)
                        )
                    }
                    is Result.Failure -> {
                        Log.v(MODULE_NAME, "failure_result = ${result.value}")
                        promise.reject("-1", ConversionUtils.toErrorJS(result.value))
                    }
                }
            }
        } ?: run {
            promise.reject(IllegalStateException("BookmarkService is not configured"))
        }
    }

    @ReactMethod
    fun getBookmarkCount(promise: Promise) {
        Log.v(MODULE_NAME, "getBookmark")
        this.bookmarkService?.let { bookmarkService ->
            coroutineScope.launch {
                Log.v(MODULE_NAME, "launched - bookmarkService")
                val result = bookmarkService.getBookmarksCount()
                when (result) {
                    is Result.Success -> {
                        Log.v(MODULE_NAME, "success_result = ${result.value}")
                        promise.resolve(result.value.count)
                    }
                    is Result.Failure -> {
                        Log.v(MODULE_NAME, "failure_result = ${result.value}")
                        promise.reject("-1", ConversionUtils.toErrorJS(result.value))
                    }
                }
            }
        } ?: run {
            promise.reject(IllegalStateException("BookmarkService is not configured"))
        }
    }

    @ReactMethod
    fun putBookmark(contentID: String, offset: Double, seasonId: String? = null, episodeId: String? = null, promise: Promise) {
        Log.v(MODULE_NAME, "getBookmark")
        this.bookmarkService?.let { bookmarkService ->
            coroutineScope.launch {
                Log.v(MODULE_NAME, "launched - bookmarkService")
                // JavaScript numbers arrive as Double. toLong truncates toward zero, so 12.9
                // becomes 12 and -0.5 becomes 0.
                val offsetInLong= offset.toLong()
                val result = bookmarkService.putBookmark(contentID, offsetInLong, seasonId, episodeId)
                when (result) {
                    is Result.Success -> {
                        Log.v(MODULE_NAME, "success_result = ${result.value}")
                        // The success value is only logged, and JavaScript receives null.
                        promise.resolve(null)
                    }
                    is Result.Failure -> {
                        Log.v(MODULE_NAME, "failure_result = ${result.value}")
                        promise.reject("-1", ConversionUtils.toErrorJS(result.value))
                    }
                }
            }
        } ?: run {
            promise.reject(IllegalStateException("BookmarkService is not configured"))
        }
    }

    @ReactMethod
    fun deleteBookmark(contentID: String, promise: Promise) {
        Log.v(MODULE_NAME, "getBookmark")
        this.bookmarkService?.let { bookmarkService ->
            coroutineScope.launch {
                Log.v(MODULE_NAME, "launched - bookmarkService")
                val result = bookmarkService.deleteBookmark(contentID)
                when (result) {
                    is Result.Success -> {
                        Log.v(MODULE_NAME, "success_result = ${result.value}")
                        // Like putBookmark, a successful delete resolves with null.
                        promise.resolve(null)
                    }
                    is Result.Failure -> {
                        Log.v(MODULE_NAME, "failure_result = ${result.value}")
                        promise.reject("-1", ConversionUtils.toErrorJS(result.value))
                    }
                }
            }
        } ?: run {
            promise.reject(IllegalStateException("BookmarkService is not configured"))
        }
    }
}
