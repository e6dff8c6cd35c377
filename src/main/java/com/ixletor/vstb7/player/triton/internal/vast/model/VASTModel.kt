/*
 * What the VAST parser reads out of an ad document: the ad with its title, impression trackers,
 * linear media files, click URLs and companion creatives, or, for a wrapper, the URL of the next
 * VAST document; plus the error URI. Each value is put together by its builder while parsing.
 */
package com.ixletor.vstb7.player.triton.internal.vast.model

/**
 * Width and height are 0, and the text fields null, when the parser never set them.
 */
data class VASTMediaFile(
    val videoMimeType: String?,
    val videoWidth: Int,
    val videoHeight: Int,
    val videoDeliveryProtocol: String?,
    val videoMediaFileURL: String?
)

/**
 * Each setter stores its value and returns the builder for chaining; calling a setter twice keeps
 * the last value.
 */
class VASTMediaFileBuilder {
    private var videoMimeType: String? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var videoDeliveryProtocol: String? = null
    private var videoMediaFileURL: String? = null

    fun videoMimeType(videoMimeType: String) = apply { this.videoMimeType = videoMimeType }
    fun videoWidth(videoWidth: Int) = apply { this.videoWidth = videoWidth }
    fun videoHeight(videoHeight: Int) = apply { this.videoHeight = videoHeight }
    fun videoDeliveryProtocol(videoDeliveryProtocol: String) = apply { this.videoDeliveryProtocol = videoDeliveryProtocol }
    fun videoMediaFileURL(videoMediaFileURL: String) = apply { this.videoMediaFileURL = videoMediaFileURL }

    /**
     * Every call makes a new value from the current fields, so the builder can be changed and
     * built again.
     */
    fun build() = VASTMediaFile(videoMimeType, videoWidth, videoHeight, videoDeliveryProtocol, videoMediaFileURL)
}

/**
 * Built through VASTCompanionBuilder, companionTrackingEvents is never null: it is an empty list
 * when no event was added.
 */
data class VASTCompanion(
    val companionWidth: Int,
    val companionHeight: Int,
    val companionResourceURI: String?,
    val companionAltText: String?,
    val companionClickThroughURL: String?,
    val companionClickTrackingURL: String?,
    val companionTrackingEvents: List<VASTTrackingEvent>?
)

class VASTCompanionBuilder {
    private var companionWidth: Int = 0
    private var companionHeight: Int = 0
    private var companionResourceURI: String? = null
    private var companionAltText: String? = null
    private var companionClickThroughURL: String? = null
    private var companionClickTrackingURL: String? = null
    /**
     * Events are kept in the order they were added, duplicates included.
     */
    private val companionTrackingEvents = mutableListOf<VASTTrackingEvent>()

    fun companionWidth(companionWidth: Int) = apply { this.companionWidth = companionWidth }
    fun companionHeight(companionHeight: Int) = apply { this.companionHeight = companionHeight }
    fun companionResourceURI(companionResourceURI: String) = apply { this.companionResourceURI = companionResourceURI }
    fun companionAltText(companionAltText: String) = apply { this.companionAltText = companionAltText }
    fun companionClickThroughURL(url: String) = apply { this.companionClickThroughURL = url }
    fun companionClickTrackingURL(url: String) = apply { this.companionClickTrackingURL = url }
    fun addCompanionTrackingEvent(trackingEvent: VASTTrackingEvent) = apply { companionTrackingEvents.add(trackingEvent) }

    /**
     * toList copies the events, so events added later do not change a companion already built.
     */
    fun build() = VASTCompanion(
        companionWidth, companionHeight, companionResourceURI, companionAltText,
        companionClickThroughURL, companionClickTrackingURL, companionTrackingEvents.toList()
    )
}

/**
 * videoDuration stays the text as read, without parsing. The lists are empty and the title is ""
 * when the parser found none.
 */
data class VASTAd(
    val title: String,
    val impressionTrackingURLs: List<String>,
    val videoDuration: String?,
    val mediaFiles: List<VASTMediaFile>,
    val videoClickThroughURL: String?,
    val videoClickTrackingURLs: List<String>,
    val companions: List<VASTCompanion>,
    val vastAdTagURL: String?,
    val errorURI: String?
)

/**
 * Used the same way as the other builders: the repeated elements are added one by one, the single
 * values are set, and build copies the lists.
 */
class VASTAdBuilder {
    private var adTitle: String = ""
    private val impressionTrackingURLs = mutableListOf<String>()
    private var videoDuration: String? = null
    private val mediaFiles = mutableListOf<VASTMediaFile>()
    private var videoClickThroughURL: String? = null
    private val videoClickTrackingURLs = mutableListOf<String>()
    private val companions = mutableListOf<VASTCompanion>()
    private var vastAdTagURL: String? = null
    private var errorURI: String? = null

    fun adTitle(adTitle: String) = apply { this.adTitle = adTitle }
    fun addImpressionTrackingURL(url: String) = apply { impressionTrackingURLs.add(url) }
    fun videoDuration(videoDuration: String) = apply { this.videoDuration = videoDuration }
    /**
     * Media files keep document order; nothing here filters them by type or size.
     */
    fun addMediaFile(mediaFile: VASTMediaFile) = apply { mediaFiles.add(mediaFile) }
    fun videoClickThroughURL(url: String) = apply { this.videoClickThroughURL = url }
    fun addVideoClickTrackingURL(url: String) = apply { videoClickTrackingURLs.add(url) }
    fun addCompanion(companion: VASTCompanion) = apply { companions.add(companion) }
    fun vastAdTagURL(vastAdTagURL: String) = apply { this.vastAdTagURL = vastAdTagURL }
    /**
     * Unlike the other setters, this one takes null, so an error URI already set can be cleared.
     */
    fun errorURI(errorURI: String?) = apply { this.errorURI = errorURI }

    /**
     * Each list is copied, so adding to the builder later leaves built ads unchanged.
     */
    fun build() = VASTAd(
        adTitle, impressionTrackingURLs.toList(), videoDuration, mediaFiles.toList(), videoClickThroughURL,
        videoClickTrackingURLs.toList(), companions.toList(), vastAdTagURL, errorURI
    )
}
