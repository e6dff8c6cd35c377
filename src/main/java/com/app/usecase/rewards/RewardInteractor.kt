/*
 * Gives callers four rewards operations that report through a callback instead of returning a
 * value. Each method passes its callback to the base checks. Only when both return true does it
 * run the matching use case and collect its flow with a collector that turns each result into a
 * callback call. runBlocking holds the calling thread until the flow completes, so callbacks fire
 * before the method returns.
 */
package com.app.usecase.rewards

import com.app.usecase.base.BaseApiInteractor
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.GetCouponCode
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.PointHistory
import com.qp.domain.entities.rewards.RewardsParams
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

class RewardInteractor : BaseApiInteractor() {

    /**
     * Koin injects each use case lazily, so it is resolved on first access, not when the
     * interactor is built.
     */
    private val allCouponsListUseCase: AllCouponsListUseCase by KoinJavaComponent.inject(AllCouponsListUseCase::class.java,
    )
    private val myCouponsUseCase: MyCouponsUseCase by KoinJavaComponent.inject(MyCouponsUseCase::class.java,
    )
    private val pointsHistoryUseCase: PointsHistoryUseCase by KoinJavaComponent.inject(PointsHistoryUseCase::class.java,
    )
    private val redeemCouponUseCase: RedeemCouponUseCase by KoinJavaComponent.inject(RedeemCouponUseCase::class.java,
    )

    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted, and the
     * annotation declares it for Java callers.
     */
    @Throws(InterruptedException::class)
    fun getCoupons(params:RewardsParams, result: (Throwable?, AvailableCoupons?) -> Unit) {
        // The base checks take a three-argument callback type
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            // This waits for the whole flow, so a flow that emits several values calls the
            // callback once per value.
            runBlocking {
                allCouponsListUseCase.execute(params).collect(
                    AvailableCouponsCollector(result)
                )
            }
        }
    }

    @Throws(InterruptedException::class)
    fun getMyCoupons(params:RewardsParams, result: (Throwable?, MyCoupons?) -> Unit) {
        // && short-circuits, so the login check runs only after the SDK check passes. If either
        // check fails, this method never invokes the callback itself.
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                myCouponsUseCase.execute(params).collect(
                    MyCouponsCollector(result)
                )
            }
        }
    }

    @Throws(InterruptedException::class)
    fun getPointsHistory(
        params:RewardsParams,
        result: (Throwable?, PointHistory?) -> Unit
    ) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                pointsHistoryUseCase.execute(params).collect(
                    PointHistoryCollector(result)
                )
            }
        }
    }

    @Throws(InterruptedException::class)
    fun redeemCoupon(couponId: String, result: (Throwable?, GetCouponCode?) -> Unit) {
        if (isSDKValidated(result) && isUserLoggedInInternal(result)) {
            runBlocking {
                redeemCouponUseCase.execute(couponId).collect(
                    CouponCodeCollector(result)
                )
            }
        }
    }
}
