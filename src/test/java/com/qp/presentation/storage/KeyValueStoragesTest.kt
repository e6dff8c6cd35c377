/*
 * Writes tokens, a language, the login flag and two community settings through the token and
 * settings storages, which share one SharedPreferences file. It then reads them back through new
 * instances over that same file, so the values must come from the file and not from the writers'
 * fields. Fields never written read as their defaults: a null refresh token and a false
 * draft-screen flag.
 */
package com.qp.presentation.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.qp.base.presentation.storage.auth.SharedPrefsTokenStorage
import com.qp.presentation.storage.user.SharedPrefsUserSettingsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session state the SDK keeps in its key-value storages survives a new storage over the same file. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KeyValueStoragesTest {

    /**
     * Both storages write into this one named file. Robolectric gives each test a fresh
     * application, so earlier runs leave nothing in it.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("storages-test", Context.MODE_PRIVATE)

    @Test
    fun sessionStateIsKeptAcrossStorageInstances() {
        SharedPrefsTokenStorage(prefs).apply {
            userAccessToken = "access-1"
            guestAccessToken = "guest-1"
            language = "fr"
            isLogin = true
        }
        SharedPrefsUserSettingsStorage(prefs).apply {
            inviteOnlyCreation = true
            isClosedCommunity = true
        }

        // These are new instances, so nothing can be read from the in-memory state of the writers
        // above.
        val tokens = SharedPrefsTokenStorage(prefs)
        assertEquals("access-1", tokens.userAccessToken)
        assertEquals("guest-1", tokens.guestAccessToken)
        assertEquals("fr", tokens.language)
        // The refresh token was never written, so it reads as null.
        assertNull(tokens.userRefreshToken)
        assertTrue(tokens.isLogin)

        val settings = SharedPrefsUserSettingsStorage(prefs)
        assertTrue(settings.inviteOnlyCreation)
        assertTrue(settings.isClosedCommunity)
        // isDraftScreen was never set, so it reads as false.
        assertFalse(settings.isDraftScreen)
    }
}
