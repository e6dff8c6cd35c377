/*
 * Native ad settings in which every field has a default, with -1 for frequency and skipAfter.
 */
package com.qp.domain.entities.feed.config

data class GamNativeData(
    val adId: String = "",
    val adFormatId: List<String> = emptyList(),
    val frequency: Int = -1,
    val skipAfter: Int = -1,
    val gamCustomParams: List<GamCustomParams> = emptyList()
)
