package com.app.usecase.discover

import com.app.usecase.BackendSession
import com.app.usecase.constants.CurationEnum
import com.qp.domain.entities.discover.DiscoverInfo
import com.qp.domain.entities.discover.DiscoverParams
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.allVideo.AllVideoInfo
import com.qp.domain.entities.discover.hashtag.DiscoverHashtagInfo
import com.qp.domain.entities.curation.WidgetResponse
import com.qp.domain.entities.hashtagDetail.HashtagDetailInfo
import com.qp.domain.entities.hashtagDetail.HashtagParams
import com.app.usecase.callback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DiscoverInteractor against the backend stand-in: curated rails, search of videos, users and hashtags, hashtag detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiscoverInteractorTest {

    private val session = BackendSession()
    private val interactor = DiscoverInteractor()

    @After
    fun close() = session.close()

    @Test
    fun curatedRailsAsModelAndAsJson() {
        var model: WidgetResponse? = null
        // With the default flag, the model is filled in. This result is later used to check the
        // raw output.
        interactor.getCuratedRailList(DiscoverParams(CurationEnum.HOME.value, 10, 1)) { e, r, _ -> assertNull(e); model = r }
        assertTrue(model!!.data.isNotEmpty())
        var json: String? = null
        // Passing true asks for the raw JSON in the third callback argument. The test only checks
        // that this JSON contains the first rail id from the model call.
        interactor.getCuratedRailList(DiscoverParams(CurationEnum.HOME.value, 10, 1), true) { _, _, s -> json = s }
        assertTrue(json!!.contains(model!!.data[0].railId))
    }

    @Test
    fun searchFindsVideosUsersAndHashtags() {
        var videos: AllVideoInfo? = null
        interactor.getSearchedVideoList(DiscoverRequest("salsa", "", 10, 1)) { e, r, _ -> assertNull(e); videos = r }
        // The search term "salsa" matches exactly one seeded video.
        assertEquals(listOf("v-1"), videos!!.data.videos.map { it.videoId })

        val (_, users) = callback<DiscoverInfo> { interactor.getSearchedUserList(DiscoverRequest("ana", "", 10, 1), it) }
        assertEquals("u-ana", users!!.data.single().userId)

        val (_, tags) = callback<DiscoverHashtagInfo> { interactor.getSearchedHashtagList(DiscoverRequest("dan", "", 10, 1), it) }
        assertEquals(listOf("dance"), tags!!.data.map { it.title })

        val (_, detail) = callback<HashtagDetailInfo> { interactor.getHashtagDetails(HashtagParams("dance", 10, 1), it) }
        // The hashtag is looked up by its title, "dance", and the detail returns the id h-dance.
        assertEquals("h-dance", detail!!.data.hashtags.hashtagId)
    }
}
