/*
 * Groups suggested videos and hashtags, each defaulting to empty when omitted.
 */
package com.qp.domain.entities.creator.autoSuggestion

data class AutoSuggestionData(
	val videos: List<AutoSuggestionVideoItem> = emptyList(),
	val hashtags: List<AutoSuggestionHashtagItem> = emptyList()
)
