/*
 * Describes one suggested hashtag with its images, text, video count and timestamps.
 */
package com.qp.domain.entities.creator.autoSuggestion

/**
 * Dates and timestamps stay raw strings and isChallenge is an Int, so callers must parse them.
 */
data class AutoSuggestionHashtagItem(
	val status: String,
	val videoCount: Int,
	val createdBy: String,
	val backgroundImage: String,
	val bannerImage: String,
	val image: String,
	val description: String,
	val title: String,
	val id: String,
	val hashtagId: String,
	val createdAt: String,
	val updatedAt: String,
	val createdTimestamp: String,
	val updatedTimestamp: String,
	val isChallenge: Int,
	val startDate: String,
	val endDate: String
)
