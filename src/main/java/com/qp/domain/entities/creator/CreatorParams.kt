/*
 * Holds a search string plus limit and offset for paged lookups.
 */
package com.qp.domain.entities.creator

data class CreatorParams(
	var search: String,
	var limit: Int,
	var offset: Int
)
