/*
 * Sealed states for a password change: Success holds the returned BaseResponse and Failure holds
 * the error, so a `when` must cover all four.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class ChangePasswordViewState {

    object Initial : ChangePasswordViewState()
    object Loading : ChangePasswordViewState()
    data class Success(val commonResponse: BaseResponse?) : ChangePasswordViewState()
    data class Failure(val throwable: Throwable) : ChangePasswordViewState()

}
