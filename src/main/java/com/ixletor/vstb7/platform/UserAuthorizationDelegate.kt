/*
 * Supplied by the host app: fetches the user's authorization token and completes the callback
 * with it or with the error that stopped it.
 */
package com.ixletor.vstb7.platform

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error

interface UserAuthorizationDelegate {
    fun fetchUserAuthorizationToken(callback: Callback<UserAuthorizationData, Error>)
}
