package com.app.usecase.constants

import androidx.lifecycle.MutableLiveData

/**
 * Names shared by the SDK's layers and the host bridge: how the SDK was launched, the source of a
 * sub-feed, the kinds of shared media, the product events sent to the server, and the extras that
 * carry a chosen sound to the creator (with the title of the sound chosen last).
 */
object QPConstants {

    /** SDK: opened by the host through the bridge; APP: the SDK's own app launch. */
    enum class LaunchType { SDK, APP }

    /** The screen a sub-feed is opened from. */
    enum class SourceName { PROFILE, HASHTAG, ACTIVITY_TIMELINE }

    /** The kind of media a shared link points at. */
    enum class MediumType(val type: String) {
        MEDIUM_CONTENT("content"),
        MEDIUM_VIDEO("video")
    }

    /** Product events, sent to the server as the event name. */
    enum class EventType(val type: String) {
        PRODUCT_CLICK("product_click"),
        CONVERSION_CLICK("conversion_click")
    }

    /** Where a video screen was opened from. */
    enum class VideoRedirectionType { PROFILE_VIDEO }

    /** The kind of user the host signs in. */
    enum class UserType { AVOD }

    /** The layout of the host's carousel. */
    enum class CarouselType

    const val SOUND_ID = "sound_id"
    const val SINGER_NAME = "singer_name"
    const val SOUND_THUMBNAIL = "sound_thumbnail"
    const val IS_SELECTED_SOUND = "is_selected_sound"

    /** Extra key of the chosen sound's title, and the title the creator shows for the sound. */
    var SOUND_TITLE = "sound_title"

    /** The title of the sound chosen last, observed by the creator screens. */
    val soundLiveData = MutableLiveData<String>()
}
