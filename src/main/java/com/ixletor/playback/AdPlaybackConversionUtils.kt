/*
 * Turns the ad SDK's progress, ad break, ad, cue point and VAST property objects into React Native
 * WritableMaps keyed by the string constants below, so the listeners can send them to JavaScript
 * as event payloads. Every converter builds a fresh map on each call and returns an empty map for
 * null input, not null. toAdInfoJS composes the others by nesting an ad break map and a VAST
 * properties map. Millisecond values are written in mixed forms, some as decimal strings and some
 * as doubles, so JavaScript readers must parse each key in the form it is written.
 */
package com.ixletor.playback

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.ad.AdVASTProperties

/**
 * Keys of the map built by toAdInfoJS; "adId" here does not clash with the VAST "adId" key because
 * the two are written into separate maps.
 */
const val PE_AD_IS_FILLER = "isFiller"
const val PE_AD_IS_SKIPPABLE = "isSkippable"
const val PE_AD_AD_ID = "adId"

const val PE_AD_AD_BREAK = "adBreak"
const val PE_AD_SKIP_OFFSET = "skipOffsetMs"
const val PE_AD_SEQUENCE = "sequence"
const val PE_AD_DURATION = "duration"
const val PE_AD_START_TIME = "adStartTimeOffsetMs"
const val PE_AD_REMAINING_TIME = "remainingTimeMs"
const val PE_AD_VAST_PROPERTIES = "adVastProperties"

/**
 * Keys of the nested VAST properties map; every value is copied across as a string exactly as the
 * SDK provides it.
 */
const val PE_AD_VAST_PROPERTIES_AD_ID = "adId"
const val PE_AD_VAST_PROPERTIES_AD_SYSTEM = "adSystem"
const val PE_AD_VAST_PROPERTIES_AD_TITLE = "adTitle"
const val PE_AD_VAST_PROPERTIES_DESCRIPTION = "description"
const val PE_AD_VAST_PROPERTIES_ADVERTISER = "advertiser"
const val PE_AD_VAST_PROPERTIES_EXPIRES = "expires"
const val PE_AD_VAST_PROPERTIES_CATEGORY = "category"
const val PE_AD_VAST_PROPERTIES_PRICING = "pricing"
const val PE_AD_VAST_PROPERTIES_CREATIVE_ID = "creativeId"
const val PE_AD_VAST_PROPERTIES_SURVEY = "survey"
const val PE_AD_VAST_PROPERTIES_AD_SERVING_ID = "adServingId"

/**
 * Keys of the ad break map; "duration" and "remainingTimeMs" repeat ad-level key strings, but
 * inside toAdInfoJS they sit in the nested "adBreak" map, so the values do not overwrite each
 * other.
 */
const val PE_AD_BREAK_INDEX = "adBreakIndex"
const val PE_AD_BREAK_ID = "adBreakID"
const val PE_AD_BREAK_START_TIME = "startTime"
const val PE_AD_BREAK_DURATION = "duration"
const val PE_AD_BREAK_CONTENT_TIME = "contentTimePosition"
const val PE_AD_BREAK_REMAINING_TIME = "remainingTimeMs"
const val PE_AD_BREAK_POSITION = "position"
const val PE_AD_BREAK_TOTAL_ADS = "totalAds"
const val PE_AD_BREAK_PLAYER_CONTEXT = "playerContext"

/**
 * Keys used only by toAdProgressInfoJS, plus the single key toCuePointArrayJS wraps its array in.
 */
const val PE_AD_CURRENT_AD_POSITION = "currentAdPosition"
const val PE_AD_CURRENT_AD_DURATION = "adDuration"
const val PE_AD_PROGRESS = "progress"
const val PE_AD_NO_OF_ADS = "noOfAds"
const val PE_AD_CUE_POINTS = "cuepoints"


/**
 * Durations and progress go out as strings via toString, for example 15000 ms becomes "15000",
 * while position and ad count are ints.
 */
fun toAdProgressInfoJS(adProgressInfo: AdProgressInfo?) : WritableMap{
    val map = Arguments.createMap()
    if (adProgressInfo != null) {
        map.putString(PE_AD_DURATION, adProgressInfo.adBreakDurationMs.toString())
        map.putString(PE_AD_CURRENT_AD_DURATION, adProgressInfo.currentAdDurationMs.toString())
        map.putInt(PE_AD_CURRENT_AD_POSITION,  adProgressInfo.currentAdPosition)
        map.putString(PE_AD_PROGRESS, adProgressInfo.currentAdProgressMs.toString())
        map.putInt(PE_AD_NO_OF_ADS,  adProgressInfo.numberOfAds)
    }
    return map
}

/**
 * When context is non-null it is lowercased and added as playerContext, so "Main" arrives as
 * "main"; with the default null, the key is left out.
 */
fun toAdBreakInfoJS(adBreakInfo: AdBreakInfo?, context: String? = null) : WritableMap {
    val map = Arguments.createMap()
    if (adBreakInfo != null) {
        map.putString(PE_AD_BREAK_ID, adBreakInfo.adBreakID)
        map.putInt(PE_AD_BREAK_INDEX, adBreakInfo.adBreakIndex)
        // Millisecond values here become JavaScript numbers, for example 30000 becomes 30000.0,
        // while contentTimePosition just below is sent as a string.
        map.putDouble(PE_AD_BREAK_START_TIME, adBreakInfo.adBreakStartTimeOffsetMs.toDouble())
        map.putInt(PE_AD_BREAK_POSITION,  adBreakInfo.adSequencePosition)
        map.putString(PE_AD_BREAK_CONTENT_TIME, adBreakInfo.contentTimePosition.toString())
        map.putDouble(PE_AD_BREAK_DURATION, adBreakInfo.durationMs.toDouble())
        map.putDouble(PE_AD_BREAK_REMAINING_TIME, adBreakInfo.remainingTimeMs.toDouble())
        map.putInt(PE_AD_BREAK_TOTAL_ADS,  adBreakInfo.totalAds)
        context?.let {
            map.putString(PE_AD_BREAK_PLAYER_CONTEXT, it.toLowerCase())
        }
    }
    return map
}

/**
 * A null adBreakInfo or adVastProperties still produces an empty nested map, so the adBreak and
 * adVastProperties keys are present whenever adInfo is non-null.
 */
fun toAdInfoJS(adInfo: AdInfo?) : WritableMap {
    val map = Arguments.createMap()
    if (adInfo != null) {
        map.putString(PE_AD_AD_ID, adInfo.adID)
        // No context is passed, so an ad's nested break map never carries playerContext.
        map.putMap(PE_AD_AD_BREAK, toAdBreakInfoJS(adInfo.adBreakInfo))
        // Start and skip offsets are strings, while duration and remaining time below are doubles.
        map.putString(PE_AD_START_TIME, adInfo.adStartTimeOffsetMs.toString())
        map.putMap(PE_AD_VAST_PROPERTIES, toAdPropertiesJS(adInfo.adVastProperties))
        map.putDouble(PE_AD_DURATION, adInfo.durationMs.toDouble())
        map.putBoolean(PE_AD_IS_FILLER, adInfo.isFiller)
        map.putBoolean(PE_AD_IS_SKIPPABLE, adInfo.isSkippable)
        map.putString(PE_AD_SKIP_OFFSET, adInfo.skipOffsetMs.toString())
        map.putInt(PE_AD_SEQUENCE, adInfo.sequence)
        map.putDouble(PE_AD_REMAINING_TIME, adInfo.remainingTimeMs.toDouble())
    }
    return map
}


/**
 * Always returns a map holding a cuepoints array, even for an empty input; for example [0, 600000]
 * gives {cuepoints: [0.0, 600000.0]}.
 */
fun toCuePointArrayJS(cuePoints: LongArray) : WritableMap{
    val map = Arguments.createMap()
    val array = Arguments.createArray()
    cuePoints.forEach {
        array.pushDouble(it.toDouble())
    }
    map.putArray(PE_AD_CUE_POINTS, array)
    return map
}

/**
 * All eleven VAST fields are copied with putString in a fixed order; a null input gives an empty
 * map.
 */
fun toAdPropertiesJS(adVastProperties: AdVASTProperties?) : WritableMap {
    val map = Arguments.createMap()
    if (adVastProperties != null) {
        map.putString(PE_AD_VAST_PROPERTIES_AD_ID, adVastProperties.adId)
        map.putString(PE_AD_VAST_PROPERTIES_AD_SERVING_ID, adVastProperties.adServingId)
        map.putString(PE_AD_VAST_PROPERTIES_AD_SYSTEM, adVastProperties.adSystem)
        map.putString(PE_AD_VAST_PROPERTIES_AD_TITLE, adVastProperties.adTitle)
        map.putString(PE_AD_VAST_PROPERTIES_ADVERTISER, adVastProperties.advertiser)
        map.putString(PE_AD_VAST_PROPERTIES_CATEGORY, adVastProperties.category)
        map.putString(PE_AD_VAST_PROPERTIES_CREATIVE_ID, adVastProperties.creativeId)
        map.putString(PE_AD_VAST_PROPERTIES_DESCRIPTION, adVastProperties.description)
        map.putString(PE_AD_VAST_PROPERTIES_EXPIRES, adVastProperties.expires)
        map.putString(PE_AD_VAST_PROPERTIES_PRICING, adVastProperties.pricing)
        map.putString(PE_AD_VAST_PROPERTIES_SURVEY, adVastProperties.survey)
    }
    return map
}
