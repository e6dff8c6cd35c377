package com.app.usecase.config

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.signIn
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsReqDto
import com.qp.domain.entities.feed.config.ConfigResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AppConfigInteractor against the backend stand-in: the SDK configuration and the signed-in user's meta ids. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppConfigInteractorTest {

    private val session = BackendSession()
    private val interactor = AppConfigInteractor()

    @After
    fun close() = session.close()

    @Test
    fun configAndMetaIds() {
        val (error, config) = callback<ConfigResponse> { interactor.getConfig(it) }
        assertNull(error)
        assertTrue(config!!.configResultData.dmEnable)

        // Meta ids are scoped to a user, so a sign-in must come before the request.
        signIn("dev@example.com", "dev-pass-1")
        val (_, ids) = callback<MetaIds> { interactor.getMetaIds(MetaIdsReqDto(blockIds = true, followingIds = true, couponIds = true), it) }
        // Expects exactly these two ids, in this order, as the signed-in user's following list.
        assertEquals(listOf("u-ana", "u-chloe"), ids!!.data.following)
    }
}
