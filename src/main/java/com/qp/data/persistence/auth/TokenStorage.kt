/*
 * Contract for persisted session values: separate guest and user access and refresh tokens, client
 * and locale settings, an SDK initialization timestamp, the login flag and coach-mark completion
 * flags.
 */
package com.qp.data.persistence.auth

interface TokenStorage {
    var guestAccessToken: String?
    var guestRefreshToken: String?
    var userAccessToken: String?
    var userRefreshToken: String?
    var projectIdentifier: String?
    var clientId: String?
    var language: String?
    var country: String?
    var sdkInitializationTime: Long
    var isLogin: Boolean

    // indicates whether the user finished the creator coach mark
    var isDoneCreatorCoachMark : Boolean
    // indicates whether the user finished the swipe coach mark
    var isDoneSwipeCoachMark : Boolean
}
