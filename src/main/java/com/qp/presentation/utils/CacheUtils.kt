/*
 * Holds one process-wide media cache for the player, stored under the app cache directory with
 * least-recently-used eviction. Callers must call cache(context) before using simpleCache, which
 * stays null until then.
 */
package com.qp.presentation.utils

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object CacheUtils {

    /**
     * The limit is 90 × 1024 × 1024 = 94,371,840 bytes.
     */
    private const val MAX_CACHE_SIZE = 90 * 1024 * 1024

    var simpleCache: SimpleCache? = null

    fun cache(context: Context) {

        val cacheEvictor = LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE.toLong())
        val databaseProvider = StandaloneDatabaseProvider(context)

        // Only the first call creates the cache, and later calls keep that same instance.
        if (simpleCache == null) {
            simpleCache =
                SimpleCache(
                    File(context.cacheDir, "exoPreCache"),
                    cacheEvictor,
                    databaseProvider
                )
        }
    }
}
