/*
 * Query arguments for hashtag lookups; type defaults to empty, and as a plain class instances
 * compare by identity.
 */
package com.qp.domain.entities.hashtagDetail

class HashtagParams(
    val hashtagName: String,
    val limit: Int,
    val offset: Int,
    val type: String = ""
)
