/*
 * Translates data between the React Native bridge and the player SDK in both directions. Outbound
 * functions turn playback state, progress, timeline events, cue-point metadata, and network and
 * stream statistics into WritableMaps for JavaScript. Inbound functions read ReadableMaps from
 * JavaScript into PlayerBuilder, PlaybackProperties, TrackVariantInfo, blackout and ad cue-point
 * objects. The string constants are the key vocabulary both sides share, so renaming one changes
 * what JavaScript must send or will receive. playerBuilderFrom is the main inbound path and
 * delegates to configurePlaybackProperties, keyframeMetaDataFrom and addMediaMetadata;
 * composedPlayerFor then wraps the built Player and attaches bookmark, heartbeat or stream
 * concurrency managers.
 */
package com.ixletor.playback

import android.graphics.Bitmap
import android.media.MediaMetadata
import android.util.Base64
import android.view.View
import androidx.collection.ArrayMap
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableMapKeySetIterator
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.util.ReactFindViewUtil
import com.ixletor.ConversionUtils
import com.ixletor.playback.model.KeyFrameMetaData
import com.ixletor.util.ArrayUtil
import com.ixletor.vstb7.bookmarks.BookmarksFactory
import com.ixletor.vstb7.bookmarks.BookmarksManager
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.HeartbeatFactory
import com.ixletor.vstb7.heartbeat.HeartbeatManager
import com.ixletor.vstb7.heartbeat.model.HeartbeatConfiguration
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerBuilder
import com.ixletor.vstb7.player.ad.AdOverlayUIScope
import com.ixletor.vstb7.player.composablePlayerWith
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.BlackoutAction
import com.ixletor.vstb7.player.event.BlackoutMetadata
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.info.playback.BufferedRange
import com.ixletor.vstb7.player.info.playback.DecoderInfo
import com.ixletor.vstb7.player.info.playback.NetworkInformation
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.info.playback.VideoResolution
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.preview.ThumbnailPreviewConfig
import com.ixletor.vstb7.player.promo.Promo
import com.ixletor.vstb7.player.triton.model.AdCuePointMetadata
import com.ixletor.vstb7.player.triton.model.SweeperCuePointMetadata
import com.ixletor.vstb7.player.triton.model.TrackCuePointMetadata
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyFactory
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyManager
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * Stateless singleton: every function builds a fresh map or object per call, and nothing is
 * remembered between players except the heartbeat manager that composedPlayerFor stores in the
 * caller's map.
 */
@Suppress("GraphicsAPICompat")
object PlaybackConversionUtils {

    // player configuration related constants
    const val PLAYER_ARG_MEDIA_URL = "mediaURL"
    /**
     * playerBuilderFrom passes this value to MediaType.valueOf, so JavaScript must spell a
     * MediaType constant name exactly, case included.
     */
    const val PLAYER_ARG_MEDIA_TYPE = "mediaType"
    const val PLAYER_ARG_DRM_LICENSE_URL = "drmLicenseURL"
    const val PLAYER_ARG_DRM_LICENSE_REFRESH_TOKEN = "drmLicenseRefreshToken"
    /**
     * Optional. When present it must match a DRMScheme constant name exactly; when absent or null,
     * playerBuilderFrom uses DRMScheme.NONE.
     */
    const val PLAYER_ARG_DRM_TYPE = "drmType"
    const val PLAYER_ARG_DOWNLOAD_ID = "downloadID"
    const val PLAYER_ARG_MEDIA_METADATA = "mediaMetadata"
    const val PLAYER_ARG_PLAY_BACK_PROPERTIES = "playbackProperties"
    /**
     * toNetworkStackJS matches this value case-insensitively, and any unrecognised or missing
     * value selects BUILT_IN.
     */
    const val PLAYER_ARG_NETWORK_STACK = "networkStack"
    const val SECURITY_CONFIG = "securityConfig"
    /**
     * Only an explicit false under this key, inside securityConfig, turns the additional checks
     * on; true or a missing key leaves them off (see hasEnabledSecurityChecks).
     */
    const val ALLOW_PLAYBACK_ON_INSECURE_DEVICE = "allowPlaybackOnInsecureDevice"
    /**
     * Array of integer check identifiers handed to enableSecurityChecks; it is read only when the
     * flag above is false.
     */
    const val ADDITIONAL_SECURITY_CHECKS = "additionalSecurityChecksAndroid"
    /**
     * toMediaMetadata prepends this to every metadata key, so JavaScript sends only the suffix.
     * For example, 'TITLE' becomes 'android.media.metadata.TITLE', the form MediaMetadata uses for
     * its standard keys.
     */
    const val PLAYER_MEDIA_METADATA_PREFIX = "android.media.metadata."
    const val PLAYER_ARG_SBM_CONNECTION_RETRIES = "sidebandMetadataConnectionRetries"
    const val PLAYER_ARG_SRC_RETRY_DELAY_FACTOR = "sidebandMetadataConnectionRetryDelayFactorMs"
    const val PLAYER_ARG_SBM_URL = "sbmUrl"
    const val PLAYER_ARG_DELIVERY_TYPE = "deliveryType"
    /**
     * hasEnabledHeartbeatService reads this flag, and it decides whether composedPlayerFor takes
     * the heartbeat branch or the stream concurrency branch.
     */
    const val PLAYER_ARG_ENABLE_HEARTBEAT = "enableHeartbeatService"
    const val PLAYER_ARG_AD_URL = "adTagUrl"
    const val PLAYER_ARG_SSAI_ENABLED_KEY = "isSSAIEnabled"
    const val PLAYER_ARG_IS_TRITON_AUDIO_STREAM = "isTritonAudioStream"
    const val PLAYER_ARG_ASSET_KEY = "assetKey"

    const val PLAYER_ARG_AD_TYPE = "adType"
    const val PLAYER_ARG_MEDIA_ID = "contentID"
    const val PLAYER_ARG_MEDIA_NAME = "mediaName"

    /**
     * Keys of the bufferedRange sub-map built by toBufferedInfoInfoJS.
     */
    const val BUFFER_INFO_START_TIME = "startTime"

    const val BUFFER_INFO_DURATION = "duration"

    /**
     * Keys of the flat statistics map built by toStreamInfoInfoJS; nested maps sit under the
     * buffered range, decoder info and video resolution keys.
     */
    const val STREAM_INFO_DROPPED_DECODED_FRAME_COUNT = "droppedDecodedFrameCount"

    const val STREAM_INFO_TIME_WEIGHTED_INDICATED_BITRATE = "timeWeightedIBR"

    const val STREAM_INFO_TOTAL_STALL_TIME_MS = "totalStallTime"

    const val STREAM_INFO_TOTAL_PLAY_TIME_MS = "totalPlayTimeMs"

    const val STREAM_INFO_TOTAL_PAUSED_TIME_MS = "totalPausedTimeMs"

    const val STREAM_INFO_NUMBER_OF_STALLS = "numberOfStalls"

    const val STREAM_INFO_STALL_RATE = "stallRate"

    const val STREAM_INFO_STALL_WAIT_RATIO = "stallWaitRatio"

    const val STREAM_INFO_DROPPED_TO_KEY_FRAME_COUNT = "droppedToKeyframeCount"

    const val STREAM_INFO_DROPPED_DISPLAYABLE_FRAME_COUNT = "droppedDisplayableFrameCount"

    const val STREAM_INFO_DISPLAYED_FRAME_RATE = "displayedFrameRate"

    const val STREAM_INFO_VIDEO_DECODER_INFO = "videoDecoderInfo"

    const val STREAM_INFO_AUDIO_DECODER_INFO = "audioDecoderInfo"

    const val STREAM_INFO_DECODED_FRAME_RATE = "decodedFrameRate"

    const val STREAM_INFO_START_UP_TIME = "startupTime"

    const val STREAM_INFO_BUFFERED_RANGE = "bufferedRange"

    const val STREAM_INFO_VIDEO_RESOLUTION = "videoResolution"

    const val STREAM_INFO_VIDEO_FRAME_PROCESSING_OFFSET_AVERAGE = "videoFrameProcessingOffsetAverage"

    /**
     * Keys of the map built by toNetworkInfoInfoJS from one NetworkInformation sample.
     */
    const val NET_INFO_LOAD_DURATION_MS = "loadDurationMs"

    const val NET_INFO_ELAPSED_REAL_TIME_MS = "elapsedRealtimeMs"

    const val NET_INFO_BYTES_LOADED = "bytesLoaded"

    const val NET_INFO_DATA_SPEC = "dataSpec"

    const val NET_INFO_DATA_TYPE = "dataType"

    const val NET_INFO_FORMAT_BITRATE = "formatBitrate"

    const val NET_INFO_FORMAT_ID = "formatId"

    const val NET_INFO_FORMAT_AVERAGE_BITRATE = "formatAverageBitrate"

    const val NET_INFO_FORMAT_INFORMATION = "formatInformation"

    const val NET_INFO_PEAK_BITRATE = "formatPeakBitrate"

    const val NET_INFO_TRACK_TYPE = "trackType"

    const val NET_INFO_MEDIA_START_TIME_MS = "mediaStartTimeMs"

    const val NET_INFO_OBSERVED_BANDWIDTH = "observedBandwidth"

    const val NET_INFO_OBSERVED_BANDWIDTH_ESTIMATE = "bandwidthEstimate"

    /**
     * Keys of each decoder sub-map; toDecoderInfoJS fills one for the audio decoder and one for
     * the video decoder.
     */
    const val DECODER_INFO_CODEC_TYPE = "codecType"

    const val DECODER_INFO_CODEC_NAME = "codecName"

    // ad overlay UI scope related constants

    const val PLAYER_ARG_FRIENDLY_OBSTRUCTIONS = "friendlyObstructions"
    /**
     * toAdOverlayUIScopes reads these keys from each friendlyObstructions entry. 'obstructionID'
     * holds a nested map whose 'type' decides how its 'id' is resolved to a view.
     */
    const val AD_OVERLAY_UI_SCOPES_PURPOSE = "purpose"
    const val AD_OVERLAY_UI_SCOPES_OBSTRUCTION_ID = "obstructionID"
    const val AD_OVERLAY_UI_SCOPES_ID = "id"
    const val AD_OVERLAY_UI_SCOPES_OBSTRUCTION_TYPE = "type"

    // Heartbeat related constants
    const val PLAYER_HEARTBEAT_KEY_ENDPOINT = "heartbeatServiceEndpoint"
    /**
     * When this value is absent or not a number, getLongValue in composedPlayerFor falls back to
     * 60_000.
     */
    const val PLAYER_HEARTBEAT_KEY_SYNC_INTERVAL_MS = "heartbeatSyncIntervalMs"
    const val PLAYER_HEARTBEAT_KEY_PLATFORM_CLIENT = "platformClient"
    const val PLAYER_HEARTBEAT_KEY_LIVE_360_START_TIME = "live360StartTime"
    const val PLAYER_HEARTBEAT_KEY_LIVE_360_END_TIME = "live360EndTime"
    /**
     * The presence of this key alone makes composedPlayerFor require a PlatformAuthorizer, even
     * when enableHeartbeatService is false.
     */
    const val PLAYER_ARG_HEARTBEAT_CONFIG = "heartbeatConfig"
    const val PLAYER_HEARTBEAT_TOKEN = "heartbeatToken"
    const val PLAYER_HEARTBEAT_HEADERS = "heartbeatHeaders"
    /**
     * Optional boolean inside the heartbeat config; a missing key means false.
     */
    const val PLAYER_TRACK_VIEWERS_COUNT = "trackViewersCount"
    /**
     * Read from the top-level player config, not from the heartbeatConfig map, and passed on to
     * the heartbeat manager as given.
     */
    const val PLAYER_CATALOG_TYPE = "catalogType"
    const val PLAYER_PRIMARY_CONTENT_ID = "primaryContentId"

    // Stream concurrency related constants
    const val PLAYER_STREAM_CONCURRENCY_KEY_PLATFORM_CLIENT = "platformClient"
    const val PLAYER_STREAM_CONCURRENCY_KEY_ENDPOINT = "streamConcurrencyServiceEndpoint"
    /**
     * When this value is absent or not numeric, the stream concurrency sync interval falls back to
     * 5_000.
     */
    const val PLAYER_STREAM_CONCURRENCY_KEY_SYNC_INTERVAL_MS = "streamConcurrencySyncIntervalMs"
    const val PLAYER_ARG_STREAM_CONCURRENCY_CONFIG = "streamConcurrencyConfig"

    // Bookmark related constants
    const val PLAYER_BOOKMARK_KEY_ENDPOINT = "bookmarkServiceEndpoint"
    const val PLAYER_BOOKMARK_KEY_ASSET_ID = "bookmarkAssetID"
    /**
     * Read as a double and narrowed to Float; composedPlayerFor replaces any value outside 0..1
     * with 1.0.
     */
    const val PLAYER_BOOKMARK_KEY_DELETE_THRESHOLD = "bookmarkDeleteThreshold"
    /**
     * When this value is absent or not numeric, the bookmark sync interval falls back to 10_000.
     */
    const val PLAYER_BOOKMARK_KEY_SYNC_INTERVAL_MS = "bookmarkSyncIntervalMs"
    const val PLAYER_BOOKMARK_KEY_SEASON_ID = "seasonId"
    const val PLAYER_BOOKMARK_KEY_EPISODE_ID = "episodeId"
    const val PLAYER_ARG_BOOKMARK_CONFIG = "bookmarkConfig"

    /**
     * Read from heartbeatConfig as raw strings and passed to HeartbeatFactory unparsed.
     */
    const val PLAYER_LIVE_START_TIME = "liveStartTime"
    const val PLAYER_LIVE_END_TIME = "liveEndTime"
    /**
     * Required inside heartbeatConfig; when it is null, requireNotNull throws and the whole
     * composition fails.
     */
    const val PLAYER_CONTENT_ID = "contentId"

    // queued promos related constants
    const val PLAYER_ARG_PROMO_METADATA = "promos"

    // Cue point and banner ad event constants
    private const val PE_AD_EVENT_ID = "adID"
    private const val PE_AD_EVENT_AD_TYPE = "adType"
    private const val PE_AD_EVENT_TITLE = "adTitle"
    private const val PE_AD_EVENT_DURATION_MS = "adDurationMs"
    private const val PE_AD_EVENT_VAST_INLINE  = "vastInline"
    private const val PE_AD_EVENT_VAST_REMOTE = "vastRemote"
    private const val PE_SWEEPER_ID = "sweeperID"
    private const val PE_SWEEPER_TITLE = "sweeperTitle"
    private const val PE_SWEEPER_TYPE = "sweeperType"
    private const val PE_SWEEPER_DURATION_MS = "sweeperDurationMs"
    private const val PE_TRACK_ID = "trackID"
    private const val PE_TRACK_ALBUM_NAME = "trackAlbumName"
    private const val PE_TRACK_ALBUM_PUBLISHER = "trackAlbumPublisher"
    private const val PE_TRACK_ALBUM_YEAR = "trackAlbumYear"
    private const val PE_TRACK_ARTIST_NAME = "trackArtistName"
    private const val PE_TRACK_COVER_URL = "trackCoverURL"
    private const val PE_TRACK_DISPLAY_TITLE = "trackDisplayTitle"
    private const val PE_TRACK_DISPLAY_DURATION_MS = "trackDisplayDurationMs"
    /**
     * Key of the single-entry map produced by toCuePointJS.
     */
    private const val IMA_CUE_POINT = "cuePoint"
    const val PLAYER_EVENT_BANNER_VIEW_FAILED = "bannerViewFailed"
    const val PLAYER_EVENT_BANNER_VIEW_DID_PRESENT_AD = "bannerViewDidPresentAd"
    const val PLAYER_EVENT_BANNER_VIEW_DID_CLICK = "bannerViewDidClick"

    // Keyframe related constants
    const val PLAYER_KEY_FRAME = "keyframe"
    const val KEY_FRAME_NAME = "name"
    const val KEY_FRAME_COLUMNS = "columns"
    const val KEY_FRAME_ROWS = "rows"
    const val KEY_FRAME_HEIGHT = "height"
    const val KEY_FRAME_WIDTH = "width"
    const val KEY_FRAME_FREQUENCY = "frequency"

    /**
     * Keys of the videoResolution sub-map. They share their strings with the keyframe height and
     * width keys but are used in a different map.
     */
    const val VIDEO_RESOLUTION_HEIGHT = "height"
    const val VIDEO_RESOLUTION_WIDTH = "width"

    fun toVariantInfoJS(variantInfo: TrackVariantInfo): WritableMap {
        return Arguments.createMap()
    }

    /**
     * Both values are narrowed from Long with toInt, which keeps only the low 32 bits. Positions
     * and durations are therefore exact only up to Int.MAX_VALUE ms (2,147,483,647, about 24.8
     * days). When no context is given, playerContext is the enum name "MAIN".
     */
    fun toProgressUpdateJS(
        currentTimeInWindowMillis: Long,
        currentWindowDurationMillis: Long,
        playerContext: String = PlayerContext.MAIN.name
    ): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putInt("currentPosition", currentTimeInWindowMillis.toInt())
            putInt("duration", currentWindowDurationMillis.toInt())
            putString("playerContext", playerContext)
        }

        return writableMap
    }

    /**
     * The three states are sent as their enum constant names, so JavaScript must compare against
     * the exact Kotlin identifiers.
     */
    fun toPlaybackStateJS(
        playbackState: PlaybackState,
        bufferingState: BufferingState,
        seekingState: SeekingState
    ): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putString("playbackState", playbackState.name)
            putString("bufferingState", bufferingState.name)
            putString("seekingState", seekingState.name)
        }
        return writableMap
    }

    /**
     * The event and the action are sent as their eventString and actionString properties. Metadata
     * goes under a single key, chosen by runtime type through separate is checks. A null or
     * unrecognised metadata object leaves the key out. If one object matched more than one check,
     * the later putMap would replace the earlier value.
     */
    fun toPlayerEventJS(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata? = null
    ): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putString("streamTimelineEvent", streamTimelineEvent.eventString)
            putString("suggestedAction", suggestedAction.actionString)
            if (streamTimelineMetadata is BlackoutMetadata) {
                putMap(
                    "streamTimelineMetadata",
                    toBlackoutMetadataJS(streamTimelineMetadata)
                )
            }

            if (streamTimelineMetadata is TrackCuePointMetadata) {
                putMap(
                    "streamTimelineMetadata",
                    toTrackCuePoints(streamTimelineMetadata)
                )
            }

            if (streamTimelineMetadata is AdCuePointMetadata) {
                putMap(
                    "streamTimelineMetadata",
                    toAdCuepointsInfoJs(streamTimelineMetadata)
                )
            }
            if (streamTimelineMetadata is SweeperCuePointMetadata) {
                putMap(
                    "streamTimelineMetadata",
                    toSweeperCuepointsInfoJs(streamTimelineMetadata)
                )
            }
        }
        return writableMap
    }

    /**
     * The blackout action is converted by toBlackoutActionJS, which mirrors toBlackoutAction, so
     * 'allow', 'deny' and 'allowWithUpgrade' round-trip unchanged.
     */
    fun toBlackoutMetadataJS(
        blackoutMetadata: BlackoutMetadata
    ): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putString("blackoutUrl", blackoutMetadata.blackoutUrl)
            putString("blackoutAction", toBlackoutActionJS(blackoutMetadata.blackoutAction))
        }
        return writableMap
    }

    /**
     * Maps the three known actions to their JavaScript strings. Any other value gives an empty
     * string, which toBlackoutAction would read back as DENY.
     */
    fun toBlackoutActionJS(
        blackoutAction: BlackoutAction
    ): String = when (blackoutAction) {
        BlackoutAction.ALLOW -> "allow"
        BlackoutAction.DENY -> "deny"
        BlackoutAction.ALLOW_WITH_UPGRADE -> "allowWithUpgrade"
        else -> ""
    }

    /**
     * Wraps the map from ConversionUtils.toErrorJS under a single 'error' key, so JavaScript
     * always finds the details one level down.
     */
    fun toPlayerErrorJS(
        error: Error
    ): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putMap("error", ConversionUtils.toErrorJS(error))
        }
        return writableMap
    }

    /**
     * Copies every variant field and adds a displayName. The language name is produced in the
     * language itself, because the same Locale is both the subject and the display locale. For
     * example, 'fr' gives 'français', which is capitalised to 'Français'.
     */
    fun toTrackVariantInfoJS(variantInfo: TrackVariantInfo): WritableMap {
        val variantInfoJS = Arguments.createMap().apply {
            putString("languageCode", variantInfo.languageCode)
            putString("mimeType", variantInfo.mimeType)
            putString("type", variantInfo.type.name)
            putInt("bitRate", variantInfo.bitRate)
            putInt("channelCount", variantInfo.channelCount)
            putString("codecs", variantInfo.codecs)
            putInt("sampleRate", variantInfo.sampleRate)
            putString("id", variantInfo.id)
            putInt("height", variantInfo.height)
            putInt("width", variantInfo.width)
            /* Filling the display name based on language code of variant */

            val locale = Locale(variantInfo.languageCode)
            val displayName = locale.getDisplayLanguage(locale)
            // capitalize upper-cases only the first character and leaves the rest as the locale
            // data returns it.
            putString("displayName", displayName.capitalize())
        }
        return variantInfoJS
    }
    /**
     * The ad duration is written under the trackDisplayDurationMs key, which is the same key
     * toAdCuepoints reads it from, so the pair stays consistent. The Long duration becomes a
     * JavaScript double.
     */
    fun toAdCuepointsInfoJs(cuePointMetadata:AdCuePointMetadata): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putDouble(PE_TRACK_DISPLAY_DURATION_MS, cuePointMetadata.adDurationMs.toDouble())
            putString(PE_AD_EVENT_ID,  cuePointMetadata.adID)
            putString(PE_AD_EVENT_AD_TYPE,  cuePointMetadata.adType)
            putString(PE_AD_EVENT_TITLE, cuePointMetadata.adTitle)
            putString(PE_AD_EVENT_VAST_INLINE, cuePointMetadata.vastInline)
            putString(PE_AD_EVENT_VAST_REMOTE, cuePointMetadata.vastRemote)
        }
        return writableMap
    }

    /**
     * The sweeper type is sent by its enum name, or as a null value when the metadata has no type.
     */
    fun toSweeperCuepointsInfoJs(sweeperCuePointMetadata: SweeperCuePointMetadata) : WritableMap {
        val writableMap = Arguments.createMap().apply {
            putString(PE_SWEEPER_ID, sweeperCuePointMetadata.sweeperID)
            putString(PE_SWEEPER_TITLE, sweeperCuePointMetadata.sweeperTitle)
            putDouble(PE_SWEEPER_DURATION_MS,sweeperCuePointMetadata.sweeperDurationMs.toDouble())
            putString(PE_SWEEPER_TYPE, sweeperCuePointMetadata.sweeperType?.name)
        }
        return writableMap
    }

    /**
     * The string fields are written even when null, but the display duration is added only when
     * present. JavaScript therefore sees that key missing rather than null.
     */
    fun toTrackCuePoints(trackCuePointMetadata:TrackCuePointMetadata): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putString(PE_TRACK_ALBUM_NAME, trackCuePointMetadata.trackAlbumName)
            putString(PE_TRACK_ALBUM_PUBLISHER, trackCuePointMetadata.trackAlbumPublisher)
            putString(PE_TRACK_ALBUM_YEAR,  trackCuePointMetadata.trackAlbumYear)
            putString(PE_TRACK_ARTIST_NAME,  trackCuePointMetadata.trackArtistName)
            putString(PE_TRACK_COVER_URL, trackCuePointMetadata.trackCoverURL)
            trackCuePointMetadata.trackDisplayDurationMs?.let { putDouble(PE_TRACK_DISPLAY_DURATION_MS,it.toDouble()) }
            putString(PE_TRACK_DISPLAY_TITLE, trackCuePointMetadata.trackDisplayTitle)
            putString(PE_TRACK_ID, trackCuePointMetadata.trackID)
        }
        return writableMap
    }

    /**
     * Long counters are converted to double because WritableMap has no long type. A double holds
     * integers exactly up to 2^53, so byte counts and millisecond timestamps keep their value up
     * to that size.
     */
    fun toNetworkInfoInfoJS(networkInformation: NetworkInformation): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putInt(NET_INFO_OBSERVED_BANDWIDTH, networkInformation.observedBandwidth)
            putDouble(NET_INFO_OBSERVED_BANDWIDTH_ESTIMATE, networkInformation.bandwidthEstimate.toDouble())
            putDouble(NET_INFO_BYTES_LOADED, networkInformation.bytesLoaded.toDouble())
            putString(NET_INFO_DATA_SPEC, networkInformation.dataSpec)
            putString(NET_INFO_DATA_TYPE, networkInformation.dataType)
            putDouble(NET_INFO_ELAPSED_REAL_TIME_MS, networkInformation.elapsedRealtimeMs.toDouble())
            putInt(NET_INFO_FORMAT_BITRATE, networkInformation.formatBitrate)
            putString(NET_INFO_FORMAT_ID, networkInformation.formatId)
            putInt(NET_INFO_FORMAT_AVERAGE_BITRATE, networkInformation.formatAverageBitrate)
            putString(NET_INFO_FORMAT_INFORMATION, networkInformation.formatInformation)
            putInt(NET_INFO_PEAK_BITRATE, networkInformation.formatPeakBitrate)
            putDouble(NET_INFO_LOAD_DURATION_MS, networkInformation.loadDurationMs.toDouble())
            putDouble(NET_INFO_MEDIA_START_TIME_MS, networkInformation.mediaStartTimeMs.toDouble())
            putString(NET_INFO_TRACK_TYPE, networkInformation.trackType)
        }
        return writableMap
    }

    /**
     * Combines scalar statistics with nested maps built by toBufferedInfoInfoJS, by
     * toDecoderInfoJS (once for audio and once for video) and by toVideoResolution. Each nested
     * map is created fresh for this result.
     */
    fun toStreamInfoInfoJS(streamInformation: StreamInformation): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putDouble(STREAM_INFO_START_UP_TIME, streamInformation.startupTimeMs.toDouble())
            putMap(STREAM_INFO_BUFFERED_RANGE, toBufferedInfoInfoJS(streamInformation.bufferedRange))
            putInt(STREAM_INFO_DECODED_FRAME_RATE, streamInformation.decodedFrameRate)
            putInt(STREAM_INFO_DISPLAYED_FRAME_RATE, streamInformation.displayedFrameRate)
            putInt(STREAM_INFO_DROPPED_DECODED_FRAME_COUNT, streamInformation.droppedDecodedFrameCount)
            putInt(STREAM_INFO_DROPPED_DISPLAYABLE_FRAME_COUNT, streamInformation.droppedDisplayableFrameCount)
            putMap(STREAM_INFO_AUDIO_DECODER_INFO, toDecoderInfoJS(streamInformation.audioDecoderInfo))
            putMap(STREAM_INFO_VIDEO_DECODER_INFO, toDecoderInfoJS(streamInformation.videoDecoderInfo))
            putInt(STREAM_INFO_DROPPED_TO_KEY_FRAME_COUNT, streamInformation.droppedToKeyframeCount)
            putDouble(STREAM_INFO_TOTAL_PLAY_TIME_MS, streamInformation.totalPlayTimeMs.toDouble())
            putDouble(STREAM_INFO_TOTAL_PAUSED_TIME_MS, streamInformation.totalPausedTimeMs.toDouble())
            putInt(STREAM_INFO_NUMBER_OF_STALLS, streamInformation.numberOfStalls)
            putDouble(STREAM_INFO_STALL_RATE, streamInformation.stallRate)
            putDouble(STREAM_INFO_STALL_WAIT_RATIO, streamInformation.stallWaitRatio)
            putDouble(STREAM_INFO_TIME_WEIGHTED_INDICATED_BITRATE, streamInformation.timeWeightedIndicatedBitRate)
            putDouble(STREAM_INFO_TOTAL_STALL_TIME_MS, streamInformation.totalStallTimeMs.toDouble())
            putDouble(STREAM_INFO_VIDEO_FRAME_PROCESSING_OFFSET_AVERAGE, streamInformation.videoFrameProcessingOffsetAverage.toDouble())
            putMap(STREAM_INFO_VIDEO_RESOLUTION, toVideoResolution(streamInformation.videoResolution))
        }
        return writableMap
    }

    fun toVideoResolution(videoResolution: VideoResolution): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putInt(VIDEO_RESOLUTION_HEIGHT, videoResolution.height)
            putInt(VIDEO_RESOLUTION_WIDTH, videoResolution.width)
        }
        return writableMap
    }

    fun toBufferedInfoInfoJS(bufferedRange: BufferedRange): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putDouble(BUFFER_INFO_DURATION, bufferedRange.duration)
            putDouble(BUFFER_INFO_START_TIME, bufferedRange.startTime.toDouble())
        }
        return writableMap
    }

    /**
     * codecType is sent through toString, so its text follows that type's own string form.
     */
    fun toDecoderInfoJS(decoderInfo: DecoderInfo): WritableMap {
        val writableMap = Arguments.createMap().apply {
            putString(DECODER_INFO_CODEC_NAME, decoderInfo.codecName)
            putString(DECODER_INFO_CODEC_TYPE, decoderInfo.codecType.toString())
        }
        return writableMap
    }

    /**
     * Wraps one cue-point position in its own map so it can be appended to a JavaScript array. For
     * example, 30000 becomes { cuePoint: 30000.0 }.
     */
    fun toCuePointJS(item:Long): WritableMap{
        val writableMap = Arguments.createMap().apply {
            putDouble(IMA_CUE_POINT, item.toDouble())
        }
        return  writableMap
    }

    /**
     * Reverses toAdCuepointsInfoJs. adTitle is mandatory, and requireNotNull throws
     * IllegalArgumentException when it is null. adID, adType and the two VAST fields are optional
     * and become null when their keys are absent. The duration key is read without a check, and
     * the double is truncated, so 15000.9 becomes 15000.
     */
    fun toAdCuepoints(cuePointMetadataInfoJs:ReadableMap) : AdCuePointMetadata{
        val adID = if(cuePointMetadataInfoJs.hasKey(PE_AD_EVENT_ID)) cuePointMetadataInfoJs.getString(PE_AD_EVENT_ID) else null
        val adTitle = requireNotNull(cuePointMetadataInfoJs.getString(PE_AD_EVENT_TITLE))
        val adType = if(cuePointMetadataInfoJs.hasKey(PE_AD_EVENT_AD_TYPE)) cuePointMetadataInfoJs.getString(PE_AD_EVENT_AD_TYPE) else null
        val adDurationMs = cuePointMetadataInfoJs.getDouble(PE_TRACK_DISPLAY_DURATION_MS)
        val vastInline = if(cuePointMetadataInfoJs.hasKey(PE_AD_EVENT_VAST_INLINE)) cuePointMetadataInfoJs.getString(PE_AD_EVENT_VAST_INLINE) else null
        val vastRemote = if(cuePointMetadataInfoJs.hasKey(PE_AD_EVENT_VAST_REMOTE)) cuePointMetadataInfoJs.getString(PE_AD_EVENT_VAST_REMOTE) else null
        // Positional arguments must follow the constructor order: ID, type, title, duration,
        // inline VAST, remote VAST.
        return AdCuePointMetadata(adID,adType,adTitle,adDurationMs.toLong(), vastInline,vastRemote)
    }

    /**
     * languageCode, mimeType and type are required. type must be an exact TrackVariantInfo.Type
     * constant name, because valueOf throws IllegalArgumentException for anything else. The
     * integer fields are optional, and when absent they keep the builder's defaults.
     */
    fun trackVariantInfoFrom(variantInfoJS: ReadableMap): TrackVariantInfo {
        val variantInfoBuilder = TrackVariantInfo.Builder()

        val languageCode = requireNotNull(variantInfoJS.getString("languageCode"))
        variantInfoBuilder.languageCode(languageCode)
        val mimeType = requireNotNull(variantInfoJS.getString("mimeType"))
        variantInfoBuilder.mimeType(mimeType)
        val type = requireNotNull(variantInfoJS.getString("type"))
        variantInfoBuilder.type(TrackVariantInfo.Type.valueOf(type))

        if (variantInfoJS.hasKey("channelCount")) {
            variantInfoBuilder.channelCount(variantInfoJS.getInt("channelCount"))
        }
        if (variantInfoJS.hasKey("sampleRate")) {
            variantInfoBuilder.sampleRate(variantInfoJS.getInt("sampleRate"))
        }
        if (variantInfoJS.hasKey("height")) {
            variantInfoBuilder.height(variantInfoJS.getInt("height"))
        }
        if (variantInfoJS.hasKey("width")) {
            variantInfoBuilder.width(variantInfoJS.getInt("width"))
        }

        variantInfoJS.getString("codecs")?.let { codecs ->
            variantInfoBuilder.codecs(codecs)
        }
        variantInfoJS.getString("id")?.let { id ->
            variantInfoBuilder.id(id)
        }

        return variantInfoBuilder.build()
    }

    /**
     * Copies each recognised key into the builder only when it is present, so omitted keys keep
     * the builder's defaults. Most values are read with getInt, which narrows JavaScript numbers
     * to Int. initialStartTimeMillis is read as a double and then converted to Long, so start
     * times beyond Int range survive; for example, 3000000000.0 becomes 3000000000L.
     */
    fun playbackPropertiesFrom(playbackPropertiesJS: ReadableMap): PlaybackProperties {
        val playbackPropertiesBuilder = PlaybackProperties.Builder()


        if (playbackPropertiesJS.hasKey("preferredMaxPlaybackRecoveryRetryCount")) {
            playbackPropertiesBuilder.preferredMaxPlaybackRecoveryRetryCount(playbackPropertiesJS.getInt("preferredMaxPlaybackRecoveryRetryCount"))
        }
        if (playbackPropertiesJS.hasKey("initialStartTimeMillis")) {
            playbackPropertiesBuilder.initialStartTimeMs(playbackPropertiesJS.getDouble("initialStartTimeMillis").toLong())
        }
        if (playbackPropertiesJS.hasKey("autoPlayOnLoad")) {
            playbackPropertiesBuilder.autoPlayOnLoad(playbackPropertiesJS.getBoolean("autoPlayOnLoad"))
        }

        if (playbackPropertiesJS.hasKey("preferredBufferDurationAfterRebufferMs")) {
            playbackPropertiesBuilder.preferredBufferDurationAfterRebufferMs(playbackPropertiesJS.getInt("preferredBufferDurationAfterRebufferMs"))
        }

        if (playbackPropertiesJS.hasKey("preferredMaxBufferDurationMs")) {
            playbackPropertiesBuilder.preferredMaxBufferDurationMs(playbackPropertiesJS.getInt("preferredMaxBufferDurationMs"))
        }

        // The JavaScript key ends in Ms, but it feeds the retry-count setter, so JavaScript must
        // keep sending this exact key name.
        if (playbackPropertiesJS.hasKey("preferredMinLoadableRetryCountMs")) {
            playbackPropertiesBuilder.preferredMinLoadableRetryCount(playbackPropertiesJS.getInt("preferredMinLoadableRetryCountMs"))
        }

        if (playbackPropertiesJS.hasKey("preferredInitialBufferDurationMs")) {
            playbackPropertiesBuilder.preferredInitialBufferDurationMs(playbackPropertiesJS.getInt("preferredInitialBufferDurationMs"))
        }

        if (playbackPropertiesJS.hasKey("preferredMinBufferDurationMs")) {
            playbackPropertiesBuilder.preferredMinBufferDurationMs(playbackPropertiesJS.getInt("preferredMinBufferDurationMs"))
        }

        if (playbackPropertiesJS.hasKey("preferredInitialNetworkBandwidth")) {
            playbackPropertiesBuilder.preferredInitialNetworkBandwidth(playbackPropertiesJS.getInt("preferredInitialNetworkBandwidth").toLong())
        }

        if (playbackPropertiesJS.hasKey("preferredMinDurationForQualityIncreaseMs")) {
            playbackPropertiesBuilder.preferredMinDurationForQualityIncreaseMs(playbackPropertiesJS.getInt("preferredMinDurationForQualityIncreaseMs"))
        }

        if (playbackPropertiesJS.hasKey("preferredMaxDurationForQualityDecreaseMs")) {
            playbackPropertiesBuilder.preferredMaxDurationForQualityDecreaseMs(playbackPropertiesJS.getInt("preferredMaxDurationForQualityDecreaseMs"))
        }

        if (playbackPropertiesJS.hasKey("preferredMinDurationToRetainAfterDiscardMs")) {
            playbackPropertiesBuilder.preferredMinDurationToRetainAfterDiscardMs(playbackPropertiesJS.getInt("preferredMinDurationToRetainAfterDiscardMs"))
        }

        // The fraction arrives as a double and is narrowed to Float; for example, 0.75 stays 0.75.
        if (playbackPropertiesJS.hasKey("preferredBandwidthFraction")) {
            playbackPropertiesBuilder.preferredBandwidthFraction(playbackPropertiesJS.getDouble("preferredBandwidthFraction").toFloat())
        }

        if (playbackPropertiesJS.hasKey("monitorLiveStream")) {
            playbackPropertiesBuilder.monitorLiveStream(playbackPropertiesJS.getBoolean("monitorLiveStream"))
        }

        if (playbackPropertiesJS.hasKey("tunnelingMode")) {
            playbackPropertiesBuilder.tunnelingMode(playbackPropertiesJS.getBoolean("tunnelingMode"))
        }

        if (playbackPropertiesJS.hasKey("monitorVFPO")) {
            playbackPropertiesBuilder.monitorVFPO(playbackPropertiesJS.getBoolean("monitorVFPO"))
        }

        if (playbackPropertiesJS.hasKey("preferredTargetLiveOffsetMs")) {
            playbackPropertiesBuilder.preferredTargetLiveOffsetMs(playbackPropertiesJS.getInt("preferredTargetLiveOffsetMs").toLong())
        }

        if (playbackPropertiesJS.hasKey("preferredMinPlaybackSpeed")) {
            playbackPropertiesBuilder.preferredMinPlaybackSpeed(playbackPropertiesJS.getInt("preferredMinPlaybackSpeed").toFloat())
        }

        if (playbackPropertiesJS.hasKey("preferredMaxPlaybackSpeed")) {
            playbackPropertiesBuilder.preferredMaxPlaybackSpeed(playbackPropertiesJS.getInt("preferredMaxPlaybackSpeed").toFloat())
        }

        if (playbackPropertiesJS.hasKey("preferredBufferedFractionToLiveEdgeForQualityIncrease")) {
            playbackPropertiesBuilder.preferredBufferedFractionToLiveEdgeForQualityIncrease(playbackPropertiesJS.getInt("preferredBufferedFractionToLiveEdgeForQualityIncrease").toFloat())
        }

        if (playbackPropertiesJS.hasKey("preferredMinLiveStartPosition")) {
            playbackPropertiesBuilder.preferredMinLiveStartPosition(playbackPropertiesJS.getInt("preferredMinLiveStartPosition").toLong())
        }

        // The JavaScript keys end in Ms while the builder methods do not; the values pass through
        // unchanged.
        if (playbackPropertiesJS.hasKey("preferredSeekForwardIncrementMs")) {
            playbackPropertiesBuilder.preferredSeekForwardIncrement(playbackPropertiesJS.getInt("preferredSeekForwardIncrementMs").toLong())
        }

        if (playbackPropertiesJS.hasKey("preferredSeekBackIncrementMs")) {
            playbackPropertiesBuilder.preferredSeekBackIncrement(playbackPropertiesJS.getInt("preferredSeekBackIncrementMs").toLong())
        }

        // The array is converted by ArrayUtil.toLongArray. A key that is present but holds null is
        // skipped, and the builder keeps its default actions.
        if (playbackPropertiesJS.hasKey("mediaSessionPlaybackActions")) {
            playbackPropertiesJS.getArray("mediaSessionPlaybackActions")?.let { array ->
                playbackPropertiesBuilder.mediaSessionPlaybackActions(
                    ArrayUtil.toLongArray(array)
                )
            }
        }
        // Expects a map with 'start' and 'endInclusive', matching Kotlin's IntRange. For example,
        // { start: 10, endInclusive: 20 } becomes 10..20, which includes both ends. A start
        // greater than the end gives an empty range.
        if (playbackPropertiesJS.hasKey("vfpoMonitoringRange")) {
            playbackPropertiesJS.getMap("vfpoMonitoringRange")?.let { map ->
                val start = map.getInt("start")
                val end = map.getInt("endInclusive")
                playbackPropertiesBuilder.vfpoMonitoringRange(IntRange(start, end))
            }
        }
        return playbackPropertiesBuilder.build()
    }

    /**
     * Main inbound conversion. mediaURL and mediaType are required, and mediaType must be an exact
     * MediaType constant name for valueOf, unlike the lenient toPlayerMediaType. A missing DRM
     * license URL is passed as an empty string, and a missing DRM type becomes DRMScheme.NONE.
     * After that, the builder gets security checks, playback properties, thumbnail preview
     * settings from the keyframe map, and media metadata, in that order.
     */
    fun playerBuilderFrom(playerConfigJS: ReadableMap): PlayerBuilder {
        val mediaURL = requireNotNull(playerConfigJS.getString(PLAYER_ARG_MEDIA_URL))
        val mediaType = requireNotNull(playerConfigJS.getString(PLAYER_ARG_MEDIA_TYPE))
        val playerBuilder = PlayerBuilder().apply {
            mediaURL(mediaURL)
            mediaType(MediaType.valueOf(mediaType))
            drmLicenseURL(playerConfigJS.getString(PLAYER_ARG_DRM_LICENSE_URL) ?: "")
            networkStack(toNetworkStackJS(playerConfigJS))
            val drmType = playerConfigJS.getString(PLAYER_ARG_DRM_TYPE)
            drmScheme(drmType?.let { DRMScheme.valueOf(it) } ?: DRMScheme.NONE)
            val downloadId = if (playerConfigJS.hasKey(PLAYER_ARG_DOWNLOAD_ID)) playerConfigJS.getString(
                PLAYER_ARG_DOWNLOAD_ID
            ) else null
            downloadId?.let {
                downloadID(it)
            }
            // Security checks are enabled only when securityConfig explicitly disallows insecure
            // devices; the list of extra checks passed along may be empty.
            if (hasEnabledSecurityChecks(playerConfigJS)) {
                enableSecurityChecks(getSecurityChecks(playerConfigJS))
            }
            configurePlaybackProperties(playerConfigJS, this)

            var keyFrameMetaData: KeyFrameMetaData? = null
            if (playerConfigJS.hasKey(PLAYER_KEY_FRAME)) {
                val keyFrameMetaDataJS = playerConfigJS.getMap(PLAYER_KEY_FRAME)
                keyFrameMetaDataJS?.let {
                    keyFrameMetaData = keyframeMetaDataFrom(it)
                }
            }
            // The keyframe frequency has already been truncated to Long and is multiplied by 1000
            // for ThumbnailPreviewConfig; for example, a JavaScript frequency of 2.5 becomes 2 and
            // then 2000. The second argument of thumbnailPreviewProperties is always null here.
            keyFrameMetaData?.let {
                thumbnailPreviewProperties(
                    it.keyFrameUrl, null,
                    ThumbnailPreviewConfig(
                        it.noOfColumns,
                        it.noOfRows,
                        it.thumbnailHeight,
                        it.thumbnailWidth,
                        (it.frequency * 1000)
                    )
                )
            }
            addMediaMetadata(playerConfigJS, this)
        }

        return playerBuilder
    }

    /**
     * Lower-cases with Locale.ROOT so that matching does not depend on the device language. For
     * example, 'OK_HTTP' and 'ok_http' both select OK_HTTP, while null or unknown values select
     * BUILT_IN.
     */
    fun toNetworkStackJS(playerConfigJS: ReadableMap): NetworkStack {
        val networkStack = playerConfigJS.getString(PLAYER_ARG_NETWORK_STACK)
        val networkInfo = networkStack?.let {
            when (it.toLowerCase(Locale.ROOT)) {
                "built_in" -> NetworkStack.BUILT_IN
                "ok_http" -> NetworkStack.OK_HTTP
                "cronet_gps" -> NetworkStack.CRONET_GPS
                else -> NetworkStack.BUILT_IN
            }
        } ?: NetworkStack.BUILT_IN
        return networkInfo
    }

    /**
     * Unrecognised strings map to Action.NONE, just as 'none' does.
     */
    fun toAction(
        suggestedAction: String
    ): Action {
        val action = when (suggestedAction) {
            "startPlayback" -> Action.START_PLAYBACK
            "stopPlayback" -> Action.STOP_PLAYBACK
            "none" -> Action.NONE
            else -> Action.NONE
        }
        return action
    }

    /**
     * Only blackout metadata is recognised, so a map without a blackoutAction key gives null.
     * blackoutUrl becomes an empty string when absent. When blackoutAction is present but null,
     * the let yields null and the function returns null instead of metadata.
     */
    fun toStreamTimelineMetadata(streamTimelineMetadata: ReadableMap): StreamTimelineMetadata? {
        if (streamTimelineMetadata.hasKey("blackoutAction")) {
            val blackoutUrl = if (streamTimelineMetadata.hasKey("blackoutUrl")) streamTimelineMetadata.getString("blackoutUrl") else ""
            val blackoutAction = if (streamTimelineMetadata.hasKey("blackoutAction")) streamTimelineMetadata.getString("blackoutAction")?.let {
                toBlackoutAction(blackoutAction = it)
            } else BlackoutAction.DENY

            return blackoutAction?.let {
                BlackoutMetadata(
                    blackoutAction = it,
                    blackoutUrl = blackoutUrl
                )
            }
        }
        return null
    }

    /**
     * Reverses toBlackoutActionJS. Any unknown string, including an empty one, maps to DENY.
     */
    fun toBlackoutAction(
        blackoutAction: String
    ) = when (blackoutAction) {
        "deny" -> BlackoutAction.DENY
        "allow" -> BlackoutAction.ALLOW
        "allowWithUpgrade" -> BlackoutAction.ALLOW_WITH_UPGRADE
        else -> BlackoutAction.DENY
    }

    /**
     * Maps JavaScript event names to StreamTimelineEvent. Unrecognised names fall back to UNKNOWN,
     * the same as 'unknown'.
     */
    fun toStreamTimelineEvent(
        streamTimelineEvent: String
    ) = when (streamTimelineEvent) {
        "liveProgramStart" -> StreamTimelineEvent.LIVE_PROGRAM_START
        "gameInfo" -> StreamTimelineEvent.GAME_INFO
        "blackout" -> StreamTimelineEvent.BLACKOUT
        "liveProgramEnd" -> StreamTimelineEvent.LIVE_PROGRAM_END
        "unknown" -> StreamTimelineEvent.UNKNOWN
        "liveEventStart" -> StreamTimelineEvent.LIVE_EVENT_START
        "gameEvent" -> StreamTimelineEvent.GAME_EVENT
        "overflowEventEnd" -> StreamTimelineEvent.OVERFLOW_EVENT_END
        "liveEventEnd" -> StreamTimelineEvent.LIVE_EVENT_END
        else -> StreamTimelineEvent.UNKNOWN
    }


    /**
     * Sets playbackProperties on the builder only when the key holds a non-null map; otherwise the
     * builder keeps its defaults.
     */
    fun configurePlaybackProperties(
        playerConfigJS: ReadableMap,
        builder: PlayerBuilder
    ) {
        if (playerConfigJS.hasKey(PLAYER_ARG_PLAY_BACK_PROPERTIES) && playerConfigJS.getMap(PLAYER_ARG_PLAY_BACK_PROPERTIES) != null) {
            playerConfigJS.getMap(PLAYER_ARG_PLAY_BACK_PROPERTIES)?.let {
                builder.playbackProperties(playbackPropertiesFrom(it))
            }
        }
    }

    /**
     * Only a map value is used; when it is absent or null, the builder receives no media metadata
     * at all.
     */
    fun addMediaMetadata(playerConfigJS: ReadableMap, playerBuilder: PlayerBuilder) {
        playerConfigJS.getMap(PLAYER_ARG_MEDIA_METADATA)?.let { mediaMetadataJS ->
            playerBuilder.mediaMetadata(toMediaMetadata(mediaMetadataJS))
        }
    }

    /**
     * Lenient media type mapping. Matching is case-insensitive, both 'ss' and 'smooth_streaming'
     * mean SMOOTH_STREAMING, and anything unknown means OTHER. toLowerCase without an argument
     * uses the device's default locale.
     */
    fun toPlayerMediaType(mediaType: String): MediaType {
        return when (mediaType.toLowerCase()) {
            "ss" -> MediaType.SMOOTH_STREAMING
            "hls" -> MediaType.HLS
            "dash" -> MediaType.DASH
            "other" -> MediaType.OTHER
            "smooth_streaming" -> MediaType.SMOOTH_STREAMING
            else -> MediaType.OTHER
        }
    }

    /**
     * Every key is prefixed with PLAYER_MEDIA_METADATA_PREFIX and stored as text via getString, so
     * JavaScript must send string values. An empty map produces empty MediaMetadata.
     */
    fun toMediaMetadata(readableMap: ReadableMap): MediaMetadata {
        val mediaMetadataBuilder = MediaMetadata.Builder()
        val keysIterator: ReadableMapKeySetIterator = readableMap.keySetIterator()
        while (keysIterator.hasNextKey()) {
            val currentKey = keysIterator.nextKey()
            mediaMetadataBuilder.putString(PLAYER_MEDIA_METADATA_PREFIX + currentKey, readableMap.getString(currentKey))
        }
        return mediaMetadataBuilder.build()
    }

    /**
     * Returns the integer check list from securityConfig.additionalSecurityChecksAndroid, or an
     * empty list when the config map or the array is missing.
     */
    fun getSecurityChecks(playerConfigJS: ReadableMap): List<Int> {
        val securityConfig = playerConfigJS.getMap(SECURITY_CONFIG)
        return if (securityConfig != null && securityConfig.getArray(ADDITIONAL_SECURITY_CHECKS) != null)
            securityChecksArrayFrom(securityConfig.getArray(ADDITIONAL_SECURITY_CHECKS)) else emptyList()
    }

    /**
     * True only when securityConfig exists and holds a map.
     */
    fun hasSecurityChecksConfig(playerConfigJS: ReadableMap) =
        playerConfigJS.hasKey(SECURITY_CONFIG) && playerConfigJS.getMap(
            SECURITY_CONFIG
        ) != null

    /**
     * Builds one Promo per array entry. An entry whose contentId or catalogType is null is
     * skipped. The numeric and boolean fields are read without hasKey checks, so every entry must
     * carry them. An absent or empty array gives an empty list.
     */
    fun getPromos(playerConfigJS: ReadableMap): List<Promo> {
        val promoList = mutableListOf<Promo>()
        val promoDataJS = playerConfigJS.getArray(PLAYER_ARG_PROMO_METADATA)
        if (promoDataJS != null && promoDataJS.size() != 0) {
            for (i in 0 until promoDataJS.size()) {
                val promoItem = promoDataJS.getMap(i)
                val contentId:String? = promoItem.getString("contentId")
                val duration:Double = promoItem.getDouble("duration")
                val catalogType:String? = promoItem.getString("catalogType")
                val end:Double = promoItem.getDouble("end")
                val start: Double = promoItem.getDouble("start")
                val skippable: Boolean = promoItem.getBoolean("skippable")
                val skipOffset: Double = promoItem.getDouble("skipOffset")
                if(contentId != null && catalogType != null) {
                    promoList.add(Promo(
                        id = contentId,
                        type = catalogType,
                        duration = duration,
                        startTimeOffset = start,
                        endTimeOffset = end,
                        isSkippable = skippable,
                        skipOffset = skipOffset
                    ))
                }
            }
            return promoList
        }
        return promoList
    }

    /**
     * Uses the same test as the guard in getPromos: true only for a present, non-empty promos
     * array.
     */
    fun hasPromosEnabled(playerConfigJS: ReadableMap): Boolean {
        val promosEnabled = playerConfigJS.getArray(PLAYER_ARG_PROMO_METADATA)
        return promosEnabled != null && promosEnabled.size() > 0
    }

    /**
     * True only when allowPlaybackOnInsecureDevice is present and false. For example, {
     * securityConfig: { allowPlaybackOnInsecureDevice: false } } gives true, while true or a
     * missing key gives false.
     */
    fun hasEnabledSecurityChecks(playerConfigJS: ReadableMap): Boolean {
        var enabled = false
        if (hasSecurityChecksConfig(playerConfigJS)) {
            val securityConfig = playerConfigJS.getMap(SECURITY_CONFIG)
            if (securityConfig != null && securityConfig.hasKey(
                    ALLOW_PLAYBACK_ON_INSECURE_DEVICE
                ) && !securityConfig.getBoolean(
                    ALLOW_PLAYBACK_ON_INSECURE_DEVICE
                )
            ) {
                enabled = true
            }
        }
        return enabled
    }

    /**
     * Copies each element with getInt, so fractional numbers are truncated. Null or empty input
     * gives an empty list.
     */
    fun securityChecksArrayFrom(
        array: ReadableArray?
    ): List<Int> {
        if (array == null || array.size() == 0) {
            return emptyList()
        }
        val securityChecksList = mutableListOf<Int>()
        for (i in 0 until array.size()) {
            securityChecksList.add(array.getInt(i))
        }
        return securityChecksList
    }

    /**
     * All six fields are required. frequency is read as a double and truncated to Long, so 2.9
     * becomes 2 before playerBuilderFrom scales it.
     */
    fun keyframeMetaDataFrom(keyframeMetaJS: ReadableMap): KeyFrameMetaData {
        val name = requireNotNull(keyframeMetaJS.getString(KEY_FRAME_NAME))
        val columns = keyframeMetaJS.getInt(KEY_FRAME_COLUMNS)
        val rows = keyframeMetaJS.getInt(KEY_FRAME_ROWS)
        val height = keyframeMetaJS.getInt(KEY_FRAME_HEIGHT)
        val width = keyframeMetaJS.getInt(KEY_FRAME_WIDTH)
        val frequency = keyframeMetaJS.getDouble(KEY_FRAME_FREQUENCY)
        return KeyFrameMetaData(name,columns,rows,height,width,frequency.toLong())
    }

    /**
     * Compresses the bitmap as PNG, which ignores the quality argument because PNG is lossless.
     * The bytes are then Base64-encoded with DEFAULT flags, which insert line breaks. A null
     * bitmap skips compression, so the result is the encoding of zero bytes rather than null. Null
     * is returned only when an exception is thrown.
     */
    fun convertBitmapToBase64(bitmap: Bitmap?): String? {
        var imageData: String? = null
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            imageData = Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            return imageData
        }
        return imageData
    }

    /**
     * These three checks test key presence only, so a key holding null still counts and makes
     * composedPlayerFor require a PlatformAuthorizer.
     */
    fun hasBookmarkConfig(
        playerConfigJS: ReadableMap
    ) = playerConfigJS.hasKey(PLAYER_ARG_BOOKMARK_CONFIG)

    fun hasStreamConcurrencyConfig(
        playerConfigJS: ReadableMap
    ) = playerConfigJS.hasKey(PLAYER_ARG_STREAM_CONCURRENCY_CONFIG)

    fun hasHeartbeatConfig(
        playerConfigJS: ReadableMap
    ) = playerConfigJS.hasKey(PLAYER_ARG_HEARTBEAT_CONFIG)

    /**
     * A missing key means false.
     */
    fun hasEnabledHeartbeatService(playerConfigJS: ReadableMap): Boolean {
        var enabled = false
        if (playerConfigJS.hasKey(PLAYER_ARG_ENABLE_HEARTBEAT)) {
            enabled = playerConfigJS.getBoolean(
                PLAYER_ARG_ENABLE_HEARTBEAT
            )
        }
        return enabled
    }

    /**
     * Wraps the player in a ComposablePlayer. When a bookmark, stream concurrency or heartbeat
     * config key is present, it also attaches services; otherwise it returns a plain wrapper. A
     * PlatformAuthorizer must already be set up, or requireNotNull throws. Bookmarks are attached
     * independently of the other services. Heartbeat and stream concurrency exclude each other:
     * enableHeartbeatService true selects heartbeat, and anything else selects stream concurrency.
     */
    fun composedPlayerFor(
        playerConfigJS: ReadableMap,
        player: Player,
        playerID: Int,
        heartBeatManagerList: ArrayMap<Int, HeartbeatManager>
    ): ComposablePlayer {
        if (hasBookmarkConfig(playerConfigJS)
            || hasStreamConcurrencyConfig(
                playerConfigJS
            )
            || hasHeartbeatConfig(playerConfigJS)
        ) {
            val auth = requireNotNull(PlatformAuthorizer.instance) {
                "PlatformAuthorizer not configure yet"
            }
            val composablePlayer = composablePlayerWith(player)
            playerConfigJS.getMap(PLAYER_ARG_BOOKMARK_CONFIG)?.let { bookmarkConfigJs ->
                val bookmarkEndpoint = requireNotNull(
                    bookmarkConfigJs.getString(PLAYER_BOOKMARK_KEY_ENDPOINT)
                ) { "Invalid bookmark endpoint" }
                val bookmarkAssetID = requireNotNull(
                    bookmarkConfigJs.getString(PLAYER_BOOKMARK_KEY_ASSET_ID)
                ) { "Invalid bookmark Asset ID" }
                val syncInterval = getLongValue(
                    bookmarkConfigJs, PLAYER_BOOKMARK_KEY_SYNC_INTERVAL_MS, 10_000
                )
                // Out-of-range thresholds are reset to 1.0: 1.4 and -0.2 both become 1.0, while
                // 0.9 is kept. The key is read without a hasKey check, so it must be present.
                var deleteBookmarkThreshold = bookmarkConfigJs.getDouble(PLAYER_BOOKMARK_KEY_DELETE_THRESHOLD).toFloat()
                if(deleteBookmarkThreshold < 0.0 || deleteBookmarkThreshold > 1.0) {
                    deleteBookmarkThreshold = 1.0f
                }
                val seasonID = bookmarkConfigJs.getString(PLAYER_BOOKMARK_KEY_SEASON_ID)
                val episodeID = bookmarkConfigJs.getString(PLAYER_BOOKMARK_KEY_EPISODE_ID)
                // ConversionUtils receives the whole bookmark config map; when nextEpisodeDetails
                // is absent, no next-episode record is set.
                val getNextEpisode = if(bookmarkConfigJs.hasKey("nextEpisodeDetails")) {
                ConversionUtils.nextEpisodeDetailsFromMap(bookmarkConfigJs) } else {null}

                val bookmarkConfiguration = BookmarksManager.BookmarksConfiguration(
                    assetID = bookmarkAssetID,
                    bookmarksEndPointURL = bookmarkEndpoint,
                    bookmarkSyncIntervalMs = syncInterval,
                    bookmarkDeleteThreshold = deleteBookmarkThreshold, nextEpisodeDetails = getNextEpisode, seasonId = seasonID, episodeId = episodeID
                )
                BookmarksFactory.createBookmarksManager(composablePlayer, auth, bookmarkConfiguration)
            }
            // Heartbeat takes priority over stream concurrency. When this flag is true, the
            // streamConcurrencyConfig map is ignored, and the heartbeat configuration carries the
            // stream concurrency endpoint itself.
            if (hasEnabledHeartbeatService(
                    playerConfigJS
                )
            ) {
            playerConfigJS.getMap(PLAYER_ARG_HEARTBEAT_CONFIG)?.let { heartbeatConfigJs ->
                    val heartbeatServiceEndpoint = requireNotNull(
                        heartbeatConfigJs.getString(PLAYER_HEARTBEAT_KEY_ENDPOINT)
                    ) { "Invalid Heartbeat endpoint " }

                    // The stream concurrency endpoint is required inside heartbeatConfig too,
                    // because HeartbeatConfiguration receives it.
                    val streamConcurrencyServiceEndpoint = requireNotNull(
                        heartbeatConfigJs.getString(PLAYER_STREAM_CONCURRENCY_KEY_ENDPOINT)
                    ) { "Invalid streamConcurrency endpoint " }

                    // Read through the stream concurrency key constant, whose string equals the
                    // heartbeat one. The platform client's id later becomes the tenant ID.
                    val platformClient = ConversionUtils.platformClientFrom(heartbeatConfigJs.getMap(PLAYER_STREAM_CONCURRENCY_KEY_PLATFORM_CLIENT))
                    val heartbeatSyncInterval = getLongValue(
                        heartbeatConfigJs,
                        PLAYER_HEARTBEAT_KEY_SYNC_INTERVAL_MS,
                        60_000
                    )

                        val contentId = requireNotNull(
                            heartbeatConfigJs.getString(PLAYER_CONTENT_ID)
                        )
                        val startDateTime = heartbeatConfigJs.getString(
                            PLAYER_LIVE_START_TIME
                        )
                        val endDateTime = heartbeatConfigJs.getString(
                            PLAYER_LIVE_END_TIME
                        )

                        val tenantID = requireNotNull(platformClient.id)

                        val authToken =
                            requireNotNull(heartbeatConfigJs.getString(PLAYER_HEARTBEAT_TOKEN))

                    // Each header value is converted with toString, so a null value becomes the
                    // text 'null' instead of being skipped.
                    val headers = hashMapOf<String, String>()

                    heartbeatConfigJs.getMap(PLAYER_HEARTBEAT_HEADERS)?.let { headerMap ->
                        val heartbeatHeaderIterator = headerMap.keySetIterator()
                        while (heartbeatHeaderIterator.hasNextKey()) {
                            val key = heartbeatHeaderIterator.nextKey()
                            headers[key] = headerMap.getString(key).toString()
                        }
                    }

                        val live360StartTime = heartbeatConfigJs.getString(PLAYER_HEARTBEAT_KEY_LIVE_360_START_TIME)

                        val live360EndTime = heartbeatConfigJs.getString(PLAYER_HEARTBEAT_KEY_LIVE_360_END_TIME)

                        // A missing key means false.
                        val trackViewersCount = if(heartbeatConfigJs.hasKey(PLAYER_TRACK_VIEWERS_COUNT)) heartbeatConfigJs.getBoolean(PLAYER_TRACK_VIEWERS_COUNT) else false

                    val heartbeatConfiguration = HeartbeatConfiguration(
                        streamConcurrencyEndPointURL = streamConcurrencyServiceEndpoint,
                        heartbeatEndPointURL = heartbeatServiceEndpoint,
                        heartbeatSyncIntervalMs = heartbeatSyncInterval,
                        trackViewersCount = trackViewersCount
                    )

                    // Both values are read from the top-level player config rather than from
                    // heartbeatConfig.
                    val catalogType = playerConfigJS.getString(PLAYER_CATALOG_TYPE)
                    val primaryContentId = playerConfigJS.getString(PLAYER_PRIMARY_CONTENT_ID)

                    val heartBeatManager = HeartbeatFactory.createHeartbeatManager(
                        contentId= contentId, tenantId = tenantID,
                        authToken = authToken,
                        heartbeatConfiguration = heartbeatConfiguration,
                        platformAuthorizer = auth, platformPlayer = composablePlayer,
                        startDateTimeRaw = startDateTime,
                        endDateTimeRaw = endDateTime,
                        headers = headers,
                        live360StartTimeRaw = live360StartTime,
                        live360EndTimeRaw = live360EndTime,
                        catalogType = catalogType,
                        primaryContentId = primaryContentId
                    )
                    // Stored so the caller can find this manager later by player ID. A second
                    // composition for the same ID replaces the earlier entry.
                    heartBeatManagerList[playerID] = heartBeatManager
                }
            } else {
            // Runs only when the heartbeat service is disabled. If the streamConcurrencyConfig map
            // is missing, no stream concurrency manager is created.
            playerConfigJS.getMap(PLAYER_ARG_STREAM_CONCURRENCY_CONFIG)?.let { streamconfigJs ->
                    val streamConcurrencyServiceEndpoint = requireNotNull(
                        streamconfigJs.getString(PLAYER_STREAM_CONCURRENCY_KEY_ENDPOINT)
                    ) { "Invalid streamConcurrency endpoint " }
                    val platformClient = ConversionUtils.platformClientFrom(streamconfigJs.getMap(PLAYER_STREAM_CONCURRENCY_KEY_PLATFORM_CLIENT))

                    // The interval falls back to 5_000 when the key is absent or not a number.
                    val streamSyncInterval = getLongValue(
                        streamconfigJs, PLAYER_STREAM_CONCURRENCY_KEY_SYNC_INTERVAL_MS, 5_000
                    )
                    val streamConcurrencyConfiguration = StreamConcurrencyManager.StreamConcurrencyConfiguration(
                        streamConcurrencyEndPointURL = streamConcurrencyServiceEndpoint, platformClient = platformClient,
                        streamConcurrencySyncIntervalMs = streamSyncInterval
                    )

                    StreamConcurrencyFactory.createStreamConcurrencyManager(
                        composablePlayer,
                        auth,
                        streamConcurrencyConfiguration
                    )
                }
            }
            // The returned wrapper is the same instance that was passed to each factory above.
            return composablePlayer
        }
        // With no service config keys, the wrapper is returned without any managers attached.
        return composablePlayerWith(player)
    }

    /**
     * Uses the value only when its type is Number. It is read as a double and truncated, so
     * 15000.7 becomes 15000. Strings, booleans, null and maps give defaultValue.
     */
    fun getLongValue(config: ReadableMap, key: String, defaultValue: Long): Long {
        if (!config.hasKey(key)) {
            return defaultValue
        }
        return when (config.getType(key)) {
            ReadableType.Number -> {
                config.getDouble(key).toLong()
            }
            else -> {
                defaultValue
            }
        }
    }


    /**
     * Resolves each friendlyObstructions entry to a native view and its overlay purpose. A
     * 'nativeID' type searches the current activity's decor view with ReactFindViewUtil by string
     * id. A 'viewID' type asks UIManagerModule to resolve a numeric React tag. Entries with no
     * obstruction map, an unknown type, an unresolved view or no purpose are dropped, so the
     * result can be shorter than the input.
     */
    fun toAdOverlayUIScopes(playerConfig: ReadableMap, reactContext: ReactApplicationContext): List<AdOverlayUIScope> {
        val adScopeList = mutableListOf<AdOverlayUIScope>()
        val friendlyObstructionJs = playerConfig.getArray(PLAYER_ARG_FRIENDLY_OBSTRUCTIONS)
        friendlyObstructionJs?.let {
            for (i in 0 until it.size()) {
                // The activity and root view are looked up again for every entry. With no current
                // activity, nativeID lookups receive a null root view.
                val currentActivity = reactContext.currentActivity
                val rootView: View? = currentActivity?.window?.decorView
                val adScopeMap = friendlyObstructionJs.getMap(i)
                adScopeMap?.let { adScopes ->
                    val purpose = if (adScopes.hasKey(AD_OVERLAY_UI_SCOPES_PURPOSE)) adScopes.getString(
                        AD_OVERLAY_UI_SCOPES_PURPOSE
                    ) else null

                    val obstructionData = adScopes.getMap(AD_OVERLAY_UI_SCOPES_OBSTRUCTION_ID)
                    obstructionData?.let { obstructionIdJs ->
                        var view: View? = null
                        val obstructionId = if (obstructionIdJs.hasKey(AD_OVERLAY_UI_SCOPES_OBSTRUCTION_TYPE)) obstructionIdJs.getString(
                            AD_OVERLAY_UI_SCOPES_OBSTRUCTION_TYPE
                        ) else null

                        if (obstructionId != null) {
                            if (obstructionId == "nativeID") {
                                view = ReactFindViewUtil.findView(
                                    rootView,
                                    obstructionIdJs.getString(AD_OVERLAY_UI_SCOPES_ID)
                                )
                            } else if (obstructionId == "viewID") {
                                val uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
                                val viewId = obstructionIdJs.getInt(AD_OVERLAY_UI_SCOPES_ID)
                                view = uiManager?.resolveView(viewId)
                            }
                            if (view != null) {
                                var purposeObj: Int? = null

                                purpose?.let {
                                    // Unknown purpose strings are not rejected here; toUIScope
                                    // maps them to the same value as 'other'.
                                    purposeObj = toUIScope(purpose)
                                }

                                purposeObj?.let { uiScope ->
                                    val adUIScope = AdOverlayUIScope(
                                        view = view,
                                        purpose = uiScope
                                    )
                                    adScopeList.add(adUIScope)
                                }
                            }
                        }
                    }
                }
            }
        }
        return adScopeList
    }

    // Maps a purpose string to its ad overlay UI scope value; unknown values map to "other"
    fun toUIScope(uiScopeString: String): Int = when (uiScopeString) {
        "playbackControls" -> 0
        "closeAd" -> 1
        "notVisible" -> 3
        "other" -> 2
        else -> 2
    }

}

/*
 * Extension forms of the PlaybackConversionUtils converters, as the listeners call them.
 */
fun TrackVariantInfo.toTrackVariantInfoJS(): WritableMap = PlaybackConversionUtils.toTrackVariantInfoJS(this)

fun Error.toPlayerErrorJS(): WritableMap = PlaybackConversionUtils.toPlayerErrorJS(this)

fun StreamTimelineEvent.toPlayerEventJS(suggestedAction: Action, streamTimelineMetadata: StreamTimelineMetadata? = null): WritableMap =
    PlaybackConversionUtils.toPlayerEventJS(this, suggestedAction, streamTimelineMetadata)

fun Long.toProgressUpdateJS(currentWindowDurationMillis: Long, playerContext: String? = null): WritableMap =
    PlaybackConversionUtils.toProgressUpdateJS(this, currentWindowDurationMillis, playerContext ?: PlayerContext.MAIN.name)

fun PlaybackState.toPlaybackStateJS(bufferingState: BufferingState, seekingState: SeekingState): WritableMap =
    PlaybackConversionUtils.toPlaybackStateJS(this, bufferingState, seekingState)

fun NetworkInformation.toNetworkInfoInfoJS(): WritableMap = PlaybackConversionUtils.toNetworkInfoInfoJS(this)

fun StreamInformation.toStreamInfoInfoJS(): WritableMap = PlaybackConversionUtils.toStreamInfoInfoJS(this)

/*
 * The JavaScript names of stream timeline events and actions: the enum name in lower camel case
 * ("liveProgramStart", "startPlayback"), the form toStreamTimelineEvent and toAction read back.
 */
private fun String.toLowerCamelCase(): String =
    lowercase().split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }.joinToString("")

val StreamTimelineEvent.eventString: String get() = name.toLowerCamelCase()

val Action.actionString: String get() = name.toLowerCamelCase()
