/*
 * Checks getRecentHashtag both ways: the callback's second value is the parsed model, and with
 * true passed the third value is read as the JSON text.
 */
package com.app.usecase.hashtagDetail

import com.app.usecase.BackendSession
import com.qp.domain.entities.discover.hashtag.RecentHashtagRequest
import com.qp.domain.entities.hashtagDetail.HashtagRecentInfo
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** HashtagInteractor against the backend stand-in: the recent hashtags, as a model and as the raw JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HashtagInteractorTest {

    private val session = BackendSession()

    @After
    fun close() = session.close()

    @Test
    fun recentHashtags() {
        var recent: HashtagRecentInfo? = null
        // recent is read right after the call returns, so the test relies on the callback having
        // run by then.
        HashtagInteractor().getRecentHashtag(RecentHashtagRequest(10, 1)) { e, r, _ -> assertNull(e); recent = r }
        assertTrue(recent!!.data.any { it?.title == "dance" })
        var json: String? = null
        HashtagInteractor().getRecentHashtag(RecentHashtagRequest(10, 1), true) { _, _, s -> json = s }
        // The title is looked for with its quotes, as a JSON string value.
        assertTrue(json!!.contains("\"dance\""))
    }
}
