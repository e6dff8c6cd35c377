/*
 * Models a coupon-code request as not started, loading, succeeded or failed.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.rewards.GetCouponCode

sealed class GetCouponCodeResponseViewState {
    object Initial : GetCouponCodeResponseViewState()
    object Loading : GetCouponCodeResponseViewState()
    data class Success(val getCouponCode: GetCouponCode) : GetCouponCodeResponseViewState()
    /**
     * Carries the error itself rather than a message.
     */
    data class Failure(val throwable: Throwable) : GetCouponCodeResponseViewState()
}
