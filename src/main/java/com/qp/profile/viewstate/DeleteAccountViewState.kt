/*
 * Sealed states for deleting the account: Initial and Loading are data-free singletons, Success
 * wraps the BaseResponse, and Failure wraps the error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.commonResponse.BaseResponse

sealed class DeleteAccountViewState {

    object Initial : DeleteAccountViewState()
    object Loading : DeleteAccountViewState()
    data class Success(val deleteResponse: BaseResponse?) : DeleteAccountViewState()
    data class Failure(val throwable: Throwable) : DeleteAccountViewState()

}
