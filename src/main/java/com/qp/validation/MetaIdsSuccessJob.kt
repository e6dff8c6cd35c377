package com.qp.validation

import com.qp.base.presentation.constants.DataHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the signed-in user's meta ids: both block lists, the users followed and the redeemed
 * coupons.
 */
class MetaIdsSuccessJob(
    private val state: MetaIdsViewState.Success,
    private val act: UserValidationActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = state.metaIds?.data ?: return
        act.validationViewModel.saveBlockedUser(info.blockedUser)
        act.validationViewModel.saveBlockByUser(info.blockedByUser)
        DataHolder.followingList.value = info.following
        DataHolder.redeemedCoupons.value = info.redeemedCoupons
    }
}
