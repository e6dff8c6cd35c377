/*
 * Holds a single boolean, reposted, as the repost-check result.
 */
package com.qp.domain.entities.creator.upload

data class CheckRepostVideoInfo(
    val reposted: Boolean,
)
