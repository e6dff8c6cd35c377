/*
 * Groups a message with a read-only list of ProfileInfo entries.
 */
package com.qp.domain.entities.feed

data class TopProfile(val message: String,
					  val listProfile: List<ProfileInfo>)
