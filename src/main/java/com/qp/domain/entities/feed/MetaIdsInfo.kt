/*
 * Four required string lists, all mutable, so holders can change their entries in place.
 */
package com.qp.domain.entities.feed

data class MetaIdsInfo(
    val blockedByUser: MutableList<String>,
    val blockedUser: MutableList<String>,
    val following: MutableList<String>,
    val redeemedCoupons: MutableList<String>
)
