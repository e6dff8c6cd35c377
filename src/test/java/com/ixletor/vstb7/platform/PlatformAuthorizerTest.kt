package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.internal.PlatformAuthorizerImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlatformAuthorizerTest {
    private var standIn: PlatformStandIn? = null

    @After
    fun tearDown() {
        standIn?.close()
    }

    @Test
    fun authorizesTheClientKeepsTheTokenAndFetchesANewOneAfterItIsDisposed() = runBlocking {
        val platform = PlatformStandIn().also { standIn = it }

        val first = platform.authorizer.ensureAuthorization() as Result.Success
        assertEquals(3600, first.value.tokenExpiresInSeconds)
        // A second call returns an equal result, which shows that the token was kept and not
        // fetched again.
        assertEquals(first, platform.authorizer.ensureAuthorization())

        (platform.authorizer as PlatformAuthorizerImpl).disposeAuthToken()
        val renewed = platform.authorizer.ensureAuthorization() as Result.Success
        assertNotEquals(first.value.accessToken, renewed.value.accessToken)
    }

    @Test
    fun wrongClientSecretIsAServerError() = runBlocking {
        val platform = PlatformStandIn(secret = "wrong").also { standIn = it }

        val result = platform.authorizer.ensureAuthorization() as Result.Failure
        assertTrue(result.value.doesBelongToCategory(0x20000))
        assertEquals(401, result.value.componentErrorCode)
    }
}
