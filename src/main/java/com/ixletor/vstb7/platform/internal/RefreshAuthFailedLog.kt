/*
 * Lazily formats the trace message for a failed token refresh; it must be given a Result.Failure,
 * since invoke casts the result to read the error value.
 */
package com.ixletor.vstb7.platform.internal

import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData

internal class RefreshAuthFailedLog(private val result: Result<AuthorizationData, Error>) : () -> String {

    override fun invoke() = "refresh_auth_failed: ${(result as Result.Failure<AuthorizationData, Error>).value}"
}
