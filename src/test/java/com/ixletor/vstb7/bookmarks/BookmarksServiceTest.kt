/*
 * Runs the bookmarks service against a PlatformStandIn server and authorizer that are built for
 * each test and closed afterwards. One test covers put, get, listing, series, count and delete.
 * The other checks that configuring a second player stops the first player's bookmark heartbeat.
 */
package com.ixletor.vstb7.bookmarks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.bookmarks.internal.model.SortOrderType
import com.ixletor.vstb7.platform.PlatformStandIn
import com.ixletor.vstb7.player.PlayerBuilder
import com.ixletor.vstb7.player.composablePlayerWith
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarksServiceTest {
    private val platform = PlatformStandIn()
    private val service = BookmarksFactory.createBookmarksService(platform.server.baseUrl(), platform.authorizer)

    @After
    fun tearDown() = platform.close()

    @Test
    fun putGetListCountAndDeleteBookmarks() = runBlocking {
        // A successful put resolves as Success holding Unit.
        assertEquals(Result.Success<Unit, Nothing>(Unit), service.putBookmark("ep-1", 1500L, seasonId = "s1"))
        service.putBookmark("ep-2", 300L, seasonId = "s1")
        service.putBookmark("movie-3", 42L)

        assertEquals(1500L, (service.getBookmark("ep-1") as Result.Success).value.offset)
        // The default order is newest first, so page 1 of size 2 holds the last two puts in
        // reverse order.
        val newestFirst = (service.getBookmarks(pageNumber = 1, pageSize = 2) as Result.Success).value
        assertEquals(listOf("movie-3", "ep-2"), newestFirst.map { it.contentId })
        val oldestFirst = (service.getBookmarks(sortOrder = SortOrderType.ASC) as Result.Success).value
        assertEquals("ep-1", oldestFirst.first().contentId)
        assertEquals(listOf("ep-2", "ep-1"), (service.getSeriesBookmarks("s1") as Result.Success).value.map { it.contentId })
        assertEquals(3, (service.getBookmarksCount() as Result.Success).value.count)

        assertTrue(service.deleteBookmark("ep-1") is Result.Success)
        // The error code ORs 0x20000 with the HTTP status: 0x20000 or 404 is 131,476.
        assertEquals(0x20000 or 404, (service.getBookmark("ep-1") as Result.Failure).value.errorCode)
        assertEquals(2, (service.getBookmarksCount() as Result.Success).value.count)
    }

    @Test
    @Suppress("DEPRECATION")
    fun configuringAnotherPlayerEndsTheFirstPlayersHeartbeat() = runBlocking {
        val app: Application = ApplicationProvider.getApplicationContext()
        val players = List(2) {
            composablePlayerWith(PlayerBuilder().mediaURL("file:///none.mp3").mediaType(MediaType.OTHER).drmScheme(DRMScheme.NONE).build(app))
        }
        // The heartbeat writes "first" every 50 ms. The next line waits until that bookmark exists
        // on the server.
        players[0].configureBookmarksHeartBeatTask("first", service, bookmarkSyncIntervalMs = 50L)
        runUntil { runBlocking { service.getBookmark("first") } is Result.Success }
        players[1].configureBookmarksTasks(service, "second")
        var ticks = 0
        // runUntil counts ticks here instead of checking state. The bookmark is deleted after 20
        // ticks, and it must still be missing after 50 more, so no heartbeat wrote it again.
        runUntil { ++ticks > 20 }
        service.deleteBookmark("first")
        runUntil { ++ticks > 70 }
        assertTrue(service.getBookmark("first") is Result.Failure)
    }
}
