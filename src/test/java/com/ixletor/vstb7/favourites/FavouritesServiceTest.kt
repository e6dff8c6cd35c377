/*
 * Runs the favourites service against a PlatformStandIn server and authorizer built for each test
 * and closed afterwards. It checks put, get, listing and count, and that a delete removes the
 * favourite from the listing.
 */
package com.ixletor.vstb7.favourites

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.PlatformStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesServiceTest {
    private val platform = PlatformStandIn()
    private val service = FavouritesServiceFactory.createFavouritesService(platform.server.baseUrl(), platform.authorizer)

    @After
    fun tearDown() = platform.close()

    @Test
    fun putGetListCountAndDeleteFavourites() = runBlocking {
        service.putFavourite("show-1")
        service.putFavourite("show-2")

        assertEquals("show-1", (service.getFavourite("show-1") as Result.Success).value.contentId)
        // The listing is newest first: "show-2" was put last.
        assertEquals(listOf("show-2", "show-1"), (service.getFavourites() as Result.Success).value.map { it?.contentId })
        assertEquals(2, (service.getFavouritesCount() as Result.Success).value.count)

        assertTrue(service.deleteFavourite("show-1") is Result.Success)
        assertEquals(listOf("show-2"), (service.getFavourites() as Result.Success).value.map { it?.contentId })
    }
}
