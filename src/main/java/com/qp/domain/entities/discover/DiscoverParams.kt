/*
 * Carries a curation type with a limit and offset for paging.
 */
package com.qp.domain.entities.discover

data class DiscoverParams(
    val curationType : String,
    val limit : Int,
    val offset: Int
)
