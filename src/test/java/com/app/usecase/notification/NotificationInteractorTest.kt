/*
 * Makes a notification exist by having ben follow ana, then signs in as ana to list her
 * notifications and mark the first one read. The follow comes first because the list is expected
 * to be non-empty only after it; its own result is not checked.
 */
package com.app.usecase.notification

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.profile.ProfileInteractor
import com.app.usecase.signIn
import com.qp.domain.entities.notification.IsReadNotification
import com.qp.domain.entities.notification.NotificationInfo
import com.qp.domain.entities.notification.NotificationRequest
import com.qp.domain.entities.profile.UserFollow
import com.qp.domain.entities.profile.UserFollowReqDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** NotificationInteractor against the backend stand-in: the signed-in user's notifications and marking one read. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationInteractorTest {

    private val session = BackendSession()
    private val interactor = NotificationInteractor()

    @After
    fun close() = session.close()

    @Test
    fun listAndMarkRead() {
        signIn("ben@example.com", "ben-pass-1")
        callback<UserFollow> { ProfileInteractor().followUnFollowUser(UserFollowReqDto(isFollow = 1, followingId = "u-ana"), it) }
        signIn("ana@example.com", "ana-pass-1")
        // The list is read as ana, the followed user.
        val (error, list) = callback<NotificationInfo> { interactor.getNotificationsList(NotificationRequest(20, 1), it) }
        assertNull(error)
        assertTrue(list!!.item.isNotEmpty())
        val first = list.item.first()
        // The first listed notification is marked by its id; the answer gives isRead as the string
        // "1".
        val (_, read) = callback<IsReadNotification> { interactor.updateNotificationStatus(first.id, it) }
        assertEquals("1", read!!.data.isRead)
    }
}
