package com.ixletor.vstb7.player.triton.model.ad

/**
 * CompanionAd represents a companion advertisement that is associated with a primary ad.
 *
 * @property title The title of the companion ad creative.
 * @property impressionTrackingURLs The impression tracking URLs of the companion ad creative. Can be empty.
 * @property width The width of the companion ad creative.
 * @property height The height of the companion ad creative.
 * @property resourceURL The resource URL of the companion ad creative. Can be `null`.
 * @property altText The descriptive/alt text of the companion ad creative. Can be `null`.
 * @property clickThroughURL The clickthrough URL for the companion ad. Can be `null`.
 * @property clickTrackingURL The click tracking URL for the companion ad. Can be `null`.
 * @property trackingEvents A list of tracking events for the companion creative. Can be `null`.
 */
data class CompanionAd(
    val title: String,
    val impressionTrackingURLs: List<String>,
    val width: Int,
    val height: Int,
    val resourceURL: String? = null,
    val altText: String? = null,
    val clickThroughURL: String? = null,
    val clickTrackingURL: String? = null,
    val trackingEvents: List<TrackingEvent>? = null
)
