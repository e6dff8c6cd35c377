/*
 * Runs heartbeat and stream-concurrency services against a PlatformStandIn built for each test and
 * closed afterwards. A playback token comes from ContentAuthorizer. The heartbeat must rotate it,
 * refuse a token already used, and report a blackout the server sets. A third concurrent stream is
 * refused until one of the first two is deleted.
 */
package com.ixletor.vstb7.heartbeat

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.ContentAuthorizer
import com.ixletor.vstb7.platform.DefaultDeviceInfoPlatformClient
import com.ixletor.vstb7.platform.PlatformStandIn
import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.platform.model.Delivery
import com.ixletor.vstb7.platform.model.DrmType
import com.ixletor.vstb7.platform.model.MediaType
import com.ixletor.vstb7.platform.model.PlatformAsset
import com.ixletor.vstb7.platform.model.Quality
import com.ixletor.vstb7.player.event.BlackoutAction
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeartbeatServiceTest {
    private val platform = PlatformStandIn()

    @After
    fun tearDown() = platform.close()

    @Test
    fun heartbeatRotatesTheTokenAndReportsABlackout() = runBlocking {
        // Authorizes a live asset for device "tv-1", the same id the heartbeat service is given.
        // Only the heartbeatToken is used from the result.
        val token = (ContentAuthorizer.Builder(null, platform.url("device/register"), platform.url("content/authorize"))
            .platformClient(DefaultDeviceInfoPlatformClient(id = "tv-1")).build()
            .authorizePlayback(
                PlatformAsset("match-9", MediaType.DASH, ConsumptionType.LIVE, "event", DrmType.NONE, Delivery.STREAMING, Quality.HD),
                emptyMap()
            ) as Result.Success).value
        val heartbeat = HeartbeatFactory.createHeartbeatService("match-9", "tv-1", platform.server.baseUrl(), platform.authorizer)

        val rotated = (heartbeat.heartbeat(token.heartbeatToken!!, 1000L) as Result.Success).value!!
        assertNotEquals(token.heartbeatToken, rotated.heartbeatToken)
        // The original token, already rotated, is refused.
        assertTrue(heartbeat.heartbeat(token.heartbeatToken!!, 2000L) is Result.Failure)

        platform.server.setBlackout("match-9", "DENY")
        // The rotated token is used after the blackout is set, and the heartbeat reports DENY.
        val blackout = (heartbeat.heartbeat(rotated.heartbeatToken!!, 3000L) as Result.Success).value!!
        assertEquals(BlackoutAction.DENY, blackout.blackoutAction)
    }

    @Test
    fun streamsBeyondTheAllowedNumberAreRefusedUntilOneIsReleased() = runBlocking {
        val streams = StreamConcurrencyFactory.createStreamConcurrencyService(platform.server.baseUrl(), platform.authorizer)
        val devices = listOf("phone", "tablet", "tv").map { DefaultDeviceInfoPlatformClient(id = it) }

        assertTrue(streams.putStream(devices[0]) is Result.Success)
        assertTrue(streams.putStream(devices[1]) is Result.Success)
        // Refusal belongs to the 0x20000 category that the other tests OR with HTTP statuses.
        val refused = (streams.putStream(devices[2]) as Result.Failure).value
        assertTrue(refused.doesBelongToCategory(0x20000))

        assertTrue(streams.deleteStream(devices[0]) is Result.Success)
        assertTrue(streams.putStream(devices[2]) is Result.Success)
    }
}
