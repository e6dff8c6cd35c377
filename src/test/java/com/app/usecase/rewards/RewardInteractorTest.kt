/*
 * Signs in as ana, finds coupon c-coffee among the available ones, redeems it, then checks that it
 * shows up in her coupons and in her point history. The later reads depend on the redeem having
 * run first.
 */
package com.app.usecase.rewards

import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.signIn
import com.qp.domain.entities.rewards.AvailableCoupons
import com.qp.domain.entities.rewards.GetCouponCode
import com.qp.domain.entities.rewards.MyCoupons
import com.qp.domain.entities.rewards.PointHistory
import com.qp.domain.entities.rewards.RewardsParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** RewardInteractor against the backend stand-in: coupons, redeeming one for points, my coupons and the point history. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RewardInteractorTest {

    private val session = BackendSession()
    private val interactor = RewardInteractor()

    @After
    fun close() = session.close()

    @Test
    fun redeemACouponWithPoints() {
        signIn("ana@example.com", "ana-pass-1")
        // Coupons are read after sign-in, the first page of up to 10.
        val (error, coupons) = callback<AvailableCoupons> { interactor.getCoupons(RewardsParams(10, 1), it) }
        assertNull(error)
        assertTrue(coupons!!.data!!.any { it.id == "c-coffee" })

        // The answer carries the code of the redeemed coupon.
        val (_, code) = callback<GetCouponCode> { interactor.redeemCoupon("c-coffee", it) }
        val (_, mine) = callback<MyCoupons> { interactor.getMyCoupons(RewardsParams(10, 1), it) }
        // After one redeem, ana holds exactly one coupon, and it is c-coffee.
        assertEquals("c-coffee", mine!!.data!!.single().couponId)
        // The redeem answer's couponId field is compared with the held coupon's couponCode, not
        // with its id.
        assertEquals(code!!.data.couponId, mine.data!!.single().couponsDetails.couponCode)
        val (_, history) = callback<PointHistory> { interactor.getPointsHistory(RewardsParams(10, 1), it) }
        // The redeem left an entry for c-coffee in the point history.
        assertTrue(history!!.data!!.any { it.couponId == "c-coffee" })
    }
}
