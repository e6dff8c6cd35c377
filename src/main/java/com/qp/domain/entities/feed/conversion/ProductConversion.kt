/*
 * A mutable response pairing message, status code and success flag with one Data result.
 */
package com.qp.domain.entities.feed.conversion

data class ProductConversion(
    var message: String,
    var statusCode: Int,
    var success: Boolean,
    var result: Data
)
