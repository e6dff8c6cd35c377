/*
 * Checks ContentAuthorizer against a PlatformStandIn that is built for each test and closed
 * afterwards. Authorizing a Widevine VOD asset yields a manifest URL, a licence URL and a refresh
 * token. Refreshing with that token yields a different licence URL under the same prefix, and
 * refreshing with an unknown token is refused with a 403-based code.
 */
package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.platform.model.Delivery
import com.ixletor.vstb7.platform.model.DrmType
import com.ixletor.vstb7.platform.model.LicenseRefreshAsset
import com.ixletor.vstb7.platform.model.MediaType
import com.ixletor.vstb7.platform.model.PlatformAsset
import com.ixletor.vstb7.platform.model.Quality
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentAuthorizerTest {
    private val platform = PlatformStandIn()
    /**
     * The fourth URL is the licence-refresh endpoint; the heartbeat test builds its authorizer
     * without one.
     */
    private val contentAuthorizer = ContentAuthorizer.Builder(
        null, platform.url("device/register"), platform.url("content/authorize"), platform.url("license/refresh")
    ).platformClient(DefaultDeviceInfoPlatformClient(id = "device-1")).build()
    private val asset = PlatformAsset(
        "movie-7", MediaType.DASH, ConsumptionType.VOD, "movie", DrmType.WIDEVINE, Delivery.STREAMING, Quality.HD
    )

    @After
    fun tearDown() = platform.close()

    @Test
    fun registersTheDeviceAuthorizesPlaybackWithADrmLicenceAndRefreshesIt() = runBlocking {
        // This one call registers the device and authorizes playback. Only its outcome is checked.
        val token = (contentAuthorizer.authorizePlayback(asset, emptyMap()) as Result.Success).value
        assertEquals(platform.url("media/movie-7/manifest.mpd"), token.contentURL)
        assertTrue(token.licenseURL.startsWith(platform.url("drm/license/movie-7")))
        assertEquals(DrmType.WIDEVINE, token.drmType)

        val refreshed = contentAuthorizer.licenseRefresh(
            LicenseRefreshAsset(contentId = "movie-7", licenseUrl = token.licenseURL, licenseRefreshToken = token.licenseRefreshToken!!),
            emptyMap()
        ) as Result.Success
        assertTrue(refreshed.value.licenseUrl.startsWith(platform.url("drm/license/movie-7")))
        // The refreshed URL keeps the movie's licence prefix but differs from the first one.
        assertNotEquals(token.licenseURL, refreshed.value.licenseUrl)
    }

    @Test
    fun licenceRefreshWithAnUnknownTokenIsRefused() = runBlocking {
        contentAuthorizer.authorizePlayback(asset, emptyMap()) as Result.Success

        val refused = contentAuthorizer.licenseRefresh(
            LicenseRefreshAsset(contentId = "movie-7", licenseUrl = "x", licenseRefreshToken = "forged"), emptyMap()
        ) as Result.Failure
        // 0x20000 or 403 is 131,475.
        assertEquals(0x20000 or 403, refused.value.errorCode)
    }
}
