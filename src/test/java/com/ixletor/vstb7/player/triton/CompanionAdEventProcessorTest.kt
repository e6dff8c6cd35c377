/*
 * Passes an inline VAST 3.0 document, carried in AdCuePointMetadata, through
 * CompanionAdEventProcessor and checks the companion ad it reports. The processor answers through
 * a callback that gets the ad list and an error. The test captures both and expects no error and
 * exactly one ad with the document's title, impression URL, size, static resource, click-through
 * and creativeView tracking URL.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.triton.ad.CompanionAdEventProcessor
import com.ixletor.vstb7.player.triton.model.AdCuePointMetadata
import com.ixletor.vstb7.player.triton.model.ad.CompanionAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanionAdEventProcessorTest {
    /**
     * trimIndent strips the common indentation; the document holds one Ad with one Companion,
     * which is why single() is expected to pass.
     */
    private val vast = """
        <VAST version="3.0"><Ad id="a1"><InLine>
          <AdTitle>Spring sale</AdTitle>
          <Impression>http://127.0.0.1:9/impression</Impression>
          <Creatives><Creative><CompanionAds>
            <Companion width="300" height="250">
              <StaticResource creativeType="image/png">http://127.0.0.1:9/banner.png</StaticResource>
              <CompanionClickThrough>http://127.0.0.1:9/landing</CompanionClickThrough>
              <TrackingEvents><Tracking event="creativeView">http://127.0.0.1:9/view</Tracking></TrackingEvents>
            </Companion>
          </CompanionAds></Creative></Creatives>
        </InLine></Ad></VAST>
    """.trimIndent()

    @Test
    fun turnsInlineVastIntoCompanionAds() {
        var ads: List<CompanionAd>? = null
        var error: Error? = null
        // The results are read right after this call with no wait, so the test relies on the
        // callback having run before the call returns.
        CompanionAdEventProcessor().processCompanionAdEvent(
            AdCuePointMetadata("a1", "ad", "Spring sale", 30_000, vast, null)
        ) { data, e -> ads = data; error = e }

        assertNull(error)
        // single() fails on zero or several ads.
        val ad = ads!!.single()
        assertEquals("Spring sale", ad.title)
        assertEquals(listOf("http://127.0.0.1:9/impression"), ad.impressionTrackingURLs)
        assertEquals(300 to 250, ad.width to ad.height)
        assertEquals("http://127.0.0.1:9/banner.png", ad.resourceURL)
        assertEquals("http://127.0.0.1:9/landing", ad.clickThroughURL)
        // trackingEvents is nullable; the !! fails the test if no tracking list was parsed.
        assertEquals("http://127.0.0.1:9/view", ad.trackingEvents!!.single().trackingResourceURI)
    }
}
