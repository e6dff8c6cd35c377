/*
 * Sealed states for fetching a blocked user's detail: Success carries the BlockedUserDetail and
 * Failure carries the thrown error.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.profile.BlockedUserDetail

sealed class BlockUserDetailViewState {

    object Initial : BlockUserDetailViewState()
    object Loading : BlockUserDetailViewState()
    data class Success(val blockedUserDetail: BlockedUserDetail?) : BlockUserDetailViewState()
    data class Failure(val throwable: Throwable) : BlockUserDetailViewState()

}
