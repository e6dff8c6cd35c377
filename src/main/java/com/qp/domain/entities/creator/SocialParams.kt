/*
 * Pairs an access token with limit and offset paging values.
 */
package com.qp.domain.entities.creator

data class SocialParams(
	var access_token: String,
	var limit: Int,
	var offset: Int
)
