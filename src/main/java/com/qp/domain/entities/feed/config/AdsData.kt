/*
 * Holds AdMob and GAM ad settings, each defaulting to an empty instance.
 */
package com.qp.domain.entities.feed.config

data class AdsData(
    val admob: AdmobData = AdmobData(),
    val gam: GamData = GamData()
)
