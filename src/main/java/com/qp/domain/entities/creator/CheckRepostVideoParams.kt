/*
 * Wraps one video id as the input for a repost check.
 */
package com.qp.domain.entities.creator

data class CheckRepostVideoParams(val videoId: String)
