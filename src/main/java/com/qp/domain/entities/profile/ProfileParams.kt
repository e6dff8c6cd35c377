/*
 * Query parameters pairing a userId with limit and offset paging; type is optional and defaults to
 * an empty string.
 */
package com.qp.domain.entities.profile

data class ProfileParams(
    val userId: String,
    val limit: Int,
    val offset: Int,
    val type: String = ""
)
