/*
 * Translates between React Native bridge maps and the player SDK's model types, in both
 * directions. The ...From functions read a ReadableMap sent from JavaScript and build config,
 * asset, bookmark or error objects. They throw when a required key yields null and fall back to
 * null, false, zero or defaults for optional ones. The to...JS functions build WritableMaps and
 * WritableArrays that carry results back to JavaScript. The string constants are the JavaScript
 * property names, so both sides must keep identical spelling and case; the object keeps no mutable
 * state, so its functions can be called in any order.
 */
package com.ixletor

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.ixletor.util.MapUtil
import com.ixletor.vstb7.bookmarks.internal.model.SortByType
import com.ixletor.vstb7.bookmarks.internal.model.SortOrderType
import com.ixletor.vstb7.bookmarks.model.BookmarksPutRecord
import com.ixletor.vstb7.bookmarks.model.BookmarksRecord
import com.ixletor.vstb7.bookmarks.model.EpisodeBookmarkRecord
import com.ixletor.vstb7.bookmarks.model.Mode
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ErrorUtils
import com.ixletor.vstb7.platform.DisplayResolution
import com.ixletor.vstb7.platform.PlatformAuthConfig
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.platform.model.AdContentPosition
import com.ixletor.vstb7.platform.model.AdMetadata
import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.platform.model.ContentAuthorizationToken
import com.ixletor.vstb7.platform.model.Delivery
import com.ixletor.vstb7.platform.model.DrmType
import com.ixletor.vstb7.platform.model.MediaType
import com.ixletor.vstb7.platform.model.PlatformAsset
import com.ixletor.vstb7.platform.model.PlaybackMode
import com.ixletor.vstb7.platform.model.Quality
import com.ixletor.vstb7.platform.oauth2.model.AuthorizationData
import com.ixletor.vstb7.player.promo.Promo
import java.util.Locale

/**
 * Stateless holder of bridge keys and converters; the suppression silences unused-symbol warnings
 * for its public members.
 */
@Suppress("unused")
object ConversionUtils {

    /**
     * Keys of the JavaScript platform auth config; platformAuthConfigFrom treats all four as
     * mandatory.
     */
    private const val PLATFORM_AUTH_PROP_KEY_CLIENT_ID = "clientID"
    private const val PLATFORM_AUTH_PROP_KEY_CLIENT_SECRET = "clientSecret"
    private const val PLATFORM_AUTH_PROP_KEY_ENDPOINT = "endpointURL"
    private const val PLATFORM_AUTH_PROP_KEY_XCLIENTID = "xClientID"

    /**
     * Keys of the content auth config; only the license refresh endpoint may be absent, and
     * platformClient names a nested object rather than a string.
     */
    private const val CONTENT_AUTH_PROP_KEY_CLIENT_REG_ENDPOINT = "clientRegistrationEndpointURL"
    private const val CONTENT_AUTH_PROP_KEY_CONTENT_AUTH_ENDPOINT = "contentAuthEndpointURL"
    private const val CONTENT_AUTH_PROP_KEY_PLATFORM_CLIENT = "platformClient"
    private const val CONTENT_AUTH_PROP_KEY_LICENSE_REFRESH_ENDPOINT = "licenseRefreshEndPointURL"

    /**
     * Keys inside the nested platformClient object, read by the getters of the PlatformClient
     * built in platformClientFrom.
     */
    private const val PLATFORM_CLIENT_PROP_KEY_CLIENT_TYPE = "type"
    private const val PLATFORM_CLIENT_PROP_KEY_CLIENT_ID = "id"
    /**
     * Keys of each promo map written by toPromoJS; start and end are plain property names that
     * share spelling with the VAST cue point keys.
     */
    const val PROMO_SKIP_OFFSET = "skipOffset"
    const val PROMO_SKIPPABLE = "skippable"
    const val PROMO_TYPE = "catalogType"
    const val PROMO_DURATION = "duration"
    const val PROMO_END_TIME_OFFSET = "end"
    const val PROMO_START = "start"
    const val PROMO_CONTENT_ID = "contentId"

    /**
     * Keys of the map built by toDeviceSecurityJS.
     */
    private const val DEVICE_SECURITY_FAILURE_REASON = "failureReason"
    private const val IS_DEVICE_SECURE = "isSecure"

    /**
     * Output keys of toContentAuthTokenJS; case matters on the JavaScript side, so contentID here
     * is a different key from the contentId used for promos and bookmarks.
     */
    private const val CONTENT_AUTH_TOKEN_KEY_CONTENT_ID = "contentID"
    private const val CONTENT_AUTH_STREAM_ID = "streamId"
    private const val CONTENT_AUTH_TOKEN_KEY_CONTENT_URL = "contentURL"
    private const val CONTENT_AUTH_TOKEN_KEY_LIVE_START_TIME = "liveStartTime"
    private const val CONTENT_AUTH_TOKEN_KEY_LIVE_END_TIME = "liveEndTime"
    private const val CONTENT_AUTH_TOKEN_KEY_MEDIA_TYPE = "mediaType"
    private const val CONTENT_AUTH_TOKEN_KEY_DRM_TYPE = "drmType"
    private const val CONTENT_AUTH_TOKEN_KEY_LICENSE_URL = "licenseURL"
    private const val CONTENT_AUTH_TOKEN_KEY_HEARTBEAT_FLAG = "heartbeatFlag"
    private const val CONTENT_AUTH_TOKEN_KEY_HEARTBEAT_FREQ = "heartbeatFreq"
    private const val CONTENT_AUTH_TOKEN_KEY_HEARTBEAT_TOKEN = "heartbeatToken"
    private const val CONTENT_AUTH_TOKEN_KEY_CSAI_AD_CUE_POINT_VMAP = "csaiAdCuePointVmap"
    private const val CONTENT_AUTH_TOKEN_KEY_CSAI_AD_CUE_POINT_VAST = "csaiAdCuePointVast"

    /**
     * Keys of each entry in the csaiAdCuePointVast array built by toCsaiAdCuePointVastJS.
     */
    private const val CSAI_AD_CUE_POINT_VAST_START = "start"
    private const val CSAI_AD_CUE_POINT_VAST_TYPE = "type"
    private const val CSAI_AD_CUE_POINT_VAST_END = "end"
    private const val CSAI_AD_CUE_POINT_VAST_PROVIDER = "provider"
    private const val CSAI_AD_CUE_POINT_VAST_URL = "url"

    private const val CONTENT_AUTH_TOKEN_KEY_LIVE_360_ENABLED = "live360Enabled"
    private const val CONTENT_AUTH_TOKEN_KEY_LIVE_360_START_TIME = "live360StartTime"
    private const val CONTENT_AUTH_TOKEN_KEY_LIVE_360_END_TIME = "live360EndTime"
    private const val CONTENT_AUTH_TOKEN_KEY_LIVE_360_CONTENT_ID = "live360ContentId"

    private const val CONTENT_AUTH_TOKEN_KEY_CUSTOM = "custom"

    private const val CONTENT_AUTH_TOKEN_KEY_LIVEPLAYBACKMODE = "livePlaybackMode"
    private const val CONTENT_AUTH_TOKEN_KEY_SSAI_ENABLED = "isSSAIEnabled"
    private const val CONTENT_AUTH_TOKEN_KEY_ASSET_KEY = "assetKey"
    private const val CONTENT_AUTH_TOKEN_KEY_AD_TYPE = "adType"
    private const val CONTENT_AUTH_TOKEN_KEY_RENTAL_EXPIRY_TIME = "rentalExpiryTime"
    private const val CONTENT_AUTH_TOKEN_REFRESH_TOKEN = "licenseRefreshToken"

    /**
     * Keys of the map built by toPlatformAuthTokenJS.
     */
    private const val PLATFORM_AUTH_TOKEN_KEY_TOKEN_SCOPE = "scope"
    private const val PLATFORM_AUTH_TOKEN_KEY_TOKEN_TYPE = "tokenType"
    private const val PLATFORM_AUTH_TOKEN_KEY_TOKEN_EXPIRES_IN_SECONDS = "tokenExpiresInSeconds"
    private const val PLATFORM_AUTH_TOKEN_KEY_ACCESS_TOKEN = "accessToken"

    /**
     * Keys read by castAuthConfigFrom; media id, title, consumption type, catalog type and image
     * URI are required, the rest optional.
     */
    const val CAST_CATALOG_TYPE = "catalogType"
    const val CAST_TITLE = "title"
    const val CAST_MEDIA_ID = "mediaID"
    const val CAST_CONSUMPTION_TYPE = "consumptionType"
    const val CAST_PLAYBACK_MODE = "playbackMode"
    const val CAST_BOOKMARK_DATA = "customBookmarkData"
    const val NEXT_EPISODE_DETAILS = "nextEpisodeDetails"
    const val CAST_IMAGE_URI = "imageURI"
    const val CAST_INITIAL_TIME = "initialPlaybackPositionMs"

    /**
     * Keys read by platformAssetFrom; playback mode, primary content id, live times and
     * disableSSAI may be absent.
     */
    private const val PLATFORM_ASSET_MEDIA_ID = "mediaID"
    private const val PLATFORM_ASSET_MEDIA_TYPE = "mediaType"
    private const val PLATFORM_ASSET_CONSUMPTION_TYPE = "consumptionType"
    private const val PLATFORM_ASSET_CATALOG_TYPE = "catalogType"
    private const val PLATFORM_ASSET_DRM_TYPE = "drmType"
    private const val PLATFORM_ASSET_QUALITY = "quality"
    private const val PLATFORM_ASSET_DELIVERY_TYPE = "deliveryType"
    private const val PLATFORM_ASSET_PRIMARY_CONTENT_ID = "primaryContentId"
    private const val PLATFORM_ASSET_PLAYBACK_MODE = "playbackMode"
    private const val PLATFORM_ASSET_LIVE_START_TIME = "liveStartTime"
    private const val PLATFORM_ASSET_LIVE_END_TIME = "liveEndTime"
    private const val PLATFORM_ASSET_DISABLE_SSAI = "disableSSAI"
    /**
     * Subtitle and quality selection keys; subtitleStyleParamsFrom and qualitySelectionParamsFrom
     * require every one of them.
     */
    private const val PLAYER_SUBTITLE_FONT_SIZE = "subtitleFontSize"
    private const val PLAYER_SUBTITLE_BACKGROUND_COLOR = "subtitleBackgroundColor"
    private const val PLAYER_SUBTITLE_FOREGROUND_COLOR = "subtitleForegroundColor"
    private const val PLAYER_QUALITY_SELECTION_TYPE = "qualitySelectionType"
    private const val PLAYER_QUALITY_SELECTION_BIT_RATE = "qualitySelectionBitRate"

    /**
     * Bookmark keys shared by the readers and by toBookmarkRecordJS, so a record sent to
     * JavaScript uses the same itemId, offset, seasonId and episodeId names that
     * nextEpisodeDetailsFromMap reads back.
     */
    const val CAST_BOOKMARK_CONTENT_ID = "contentId"
    const val CAST_BOOKMARK_MODE = "mode"
    private const val BOOKMARK_RECORD_ITEM_ID = "itemId"
    private const val BOOKMARK_RECORD_OFFSET = "offset"
    private const val BOOKMARK_RECORD_SEASON_ID = "seasonId"
    private const val BOOKMARK_RECORD_EPISODE_ID = "episodeId"
    private const val BOOKMARK_RECORD_TIMESTAMP = "updatedTimestamp"

    private const val BOOKMARK_SERVICE_ENDPOINT = "bookmarkServiceEndpoint"
    private const val BOOKMARK_PARAM_PAGE_NUMBER = "pageNumber"
    private const val BOOKMARK_PARAM_PAGE_SIZE = "pageSize"
    private const val BOOKMARK_PARAM_SORT_BY = "sortBy"
    private const val BOOKMARK_PARAM_SORT_ORDER = "sortOrder"  //asc/desc

    private const val USER_AUTH_DELEGATE_CALLBACK_ID = "userAuthCallbackID"

    /**
     * Error keys used in both directions; errorObjectFrom and toErrorJS read and write the same
     * shape, nesting further errors under internalError.
     */
    private const val ERROR_PROP_KEY_CODE = "errorCode"
    private const val ERROR_PROP_KEY_MESSAGE = "errorDescription"
    private const val ERROR_PROP_KEY_CONTEXT = "contextDescription"
    private const val ERROR_PROP_KEY_INTERNAL_ERROR = "internalError"

    /**
     * Each !! throws NullPointerException when getString yields null, so all four values must be
     * present as strings on the JavaScript object.
     */
    @JvmStatic fun platformAuthConfigFrom(javascriptObjectMap: ReadableMap): PlatformAuthConfig = PlatformAuthConfig.Builder()
        .id(javascriptObjectMap.getString(PLATFORM_AUTH_PROP_KEY_CLIENT_ID)!!)
        .secret(javascriptObjectMap.getString(PLATFORM_AUTH_PROP_KEY_CLIENT_SECRET)!!)
        .tokenEndPointURL(javascriptObjectMap.getString(PLATFORM_AUTH_PROP_KEY_ENDPOINT)!!)
        .xClientId(javascriptObjectMap.getString(PLATFORM_AUTH_PROP_KEY_XCLIENTID)!!)
        .build()

    /**
     * Both endpoints go through requireNotNull, which throws IllegalArgumentException on null;
     * when getMap yields null for platformClient, platformClientFrom falls back to
     * PlatformClient.Default.
     */
    fun contentAuthConfigFrom(javascriptObjectMap: ReadableMap): ContentAuthConfig = ContentAuthConfig(
        clientRegistrationEndpointURL = requireNotNull(javascriptObjectMap.getString(CONTENT_AUTH_PROP_KEY_CLIENT_REG_ENDPOINT)),
        contentAuthEndpointURL = requireNotNull(javascriptObjectMap.getString(CONTENT_AUTH_PROP_KEY_CONTENT_AUTH_ENDPOINT)),
        platformClient = platformClientFrom(javascriptObjectMap.getMap(CONTENT_AUTH_PROP_KEY_PLATFORM_CLIENT)),
        licenseRefreshEndpointURL = javascriptObjectMap.getString(CONTENT_AUTH_PROP_KEY_LICENSE_REFRESH_ENDPOINT)
    )
    /**
     * Five strings are required through requireNotNull. Headers, playback mode, metadata, start
     * position and bookmark data are optional and become empty, null or zero. JavaScript numbers
     * arrive as Double, so an initial position of 1500.9 becomes 1500 ms after toLong, and an
     * absent key gives 0.
     */
    fun castAuthConfigFrom(javascriptObjectMap: ReadableMap, headers: ReadableMap?, metaData: ReadableMap?) = CastAuthConfig(
            mediaId = requireNotNull(javascriptObjectMap.getString(CAST_MEDIA_ID)),
            title = requireNotNull(javascriptObjectMap.getString(CAST_TITLE)),
            consumptionType = requireNotNull(javascriptObjectMap.getString(CAST_CONSUMPTION_TYPE)),
            catalogType = requireNotNull(javascriptObjectMap.getString(CAST_CATALOG_TYPE)),
            uri = requireNotNull(javascriptObjectMap.getString(CAST_IMAGE_URI)),
            headers = hashMapOf<String, String>().apply {
                // Copies every header entry as a string; with no headers map the result stays
                // empty, and a null entry is stored as the text null because toString is called on
                // the nullable result.
                headers?.let {
                    val keySetIterator = it.keySetIterator()
                    while (keySetIterator.hasNextKey()) {
                        val key = keySetIterator.nextKey()
                        val value = it.getString(key).toString()
                        put(key, value)
                    }
                }
            },
            initialPlaybackPositionMs = if(javascriptObjectMap.hasKey(CAST_INITIAL_TIME))javascriptObjectMap.getDouble(CAST_INITIAL_TIME).toLong() else 0L,
            playbackMode = javascriptObjectMap.getString(CAST_PLAYBACK_MODE)?.let { playbackModeFrom(it) },
            metadata = metaData?.readableToMap(),
            bookmarkData = if(javascriptObjectMap.hasKey(CAST_BOOKMARK_DATA))javascriptObjectMap.getMap(CAST_BOOKMARK_DATA)?.let {
                // Built only when the bookmark key is present and holds a map; an unrecognised
                // mode becomes null through modeFrom, and the whole bookmark map is passed on so
                // nextEpisodeDetailsFromMap can look up its own nested nextEpisodeDetails entry.
                EpisodeBookmarkRecord(
                    seasonId = if (it.hasKey(BOOKMARK_RECORD_SEASON_ID)) it.getString(BOOKMARK_RECORD_SEASON_ID) else null,
                    episodeId = if (it.hasKey(BOOKMARK_RECORD_EPISODE_ID)) it.getString(BOOKMARK_RECORD_EPISODE_ID) else null,
                    mode = if (it.hasKey(CAST_BOOKMARK_MODE)) it.getString(CAST_BOOKMARK_MODE)?.let { modeFrom(it) } else null,
                    nextEpisodeDetails = if (it.hasKey(NEXT_EPISODE_DETAILS)) nextEpisodeDetailsFromMap(it) else null) }
                else
                null
        )

    /**
     * Recursively turns a bridge map into a Kotlin map. Numbers always come back as Double, so 3
     * becomes 3.0, and entries of any type other than the five listed are skipped. An empty map
     * yields null instead of an empty map.
     */
    fun ReadableMap.readableToMap(): Map<String, Any>? {
        val map = mutableMapOf<String, Any>()
        val keysIterator = keySetIterator()
        while (keysIterator.hasNextKey()) {
            val key = keysIterator.nextKey()
            val value: Any? = when (getType(key)) {
                ReadableType.Boolean -> getBoolean(key)
                ReadableType.Number -> getDouble(key)
                ReadableType.String -> getString(key)
                // An empty child comes back null from the recursion and is then left out, so an
                // empty nested object disappears from its parent.
                ReadableType.Map -> getMap(key)?.readableToMap()
                ReadableType.Array -> getArray(key)?.toArrayList()
                else -> null
            }
            value?.let { map[key] = it }
        }
        return map.takeIf { it.isNotEmpty() }
    }

    // Missing item id and offset fall back to "" and 0
    fun nextEpisodeDetailsFromMap(bookmarkDataMap: ReadableMap) = bookmarkDataMap.getMap(NEXT_EPISODE_DETAILS).run {
        // Mode is parsed to the enum and stored by its name, so "Episode" becomes EPISODE and an
        // unrecognised string becomes null; offset is read with getInt and widened to Long.
        BookmarksPutRecord(
            contentId = (if(this!=null && hasKey(BOOKMARK_RECORD_ITEM_ID))this.getString(BOOKMARK_RECORD_ITEM_ID) else null) ?: "",
            offset = (if(this!=null && hasKey(BOOKMARK_RECORD_OFFSET))this.getInt(BOOKMARK_RECORD_OFFSET).toLong() else null) ?: 0L,
            seasonId = if(this!=null && hasKey(BOOKMARK_RECORD_SEASON_ID))this.getString(BOOKMARK_RECORD_SEASON_ID) else null,
            episodeId = if(this!=null && hasKey(BOOKMARK_RECORD_EPISODE_ID))this.getString(BOOKMARK_RECORD_EPISODE_ID) else null,
            mode = if(this!=null && hasKey(CAST_BOOKMARK_MODE))this.getString(CAST_BOOKMARK_MODE)?.let { modeFrom(it) }?.name else null,
        )
    }

    /**
     * Case-insensitive through the root locale; "LIVE360" maps to LIVE360 and any other text to
     * null, which callers store as a missing playback mode.
     */
    fun playbackModeFrom(modeInString: String) = when (modeInString.lowercase(Locale.ROOT)) {
        "live" -> PlaybackMode.LIVE
        "live360" -> PlaybackMode.LIVE360
        "catchup" -> PlaybackMode.CATCHUP
        "restart" -> PlaybackMode.RESTART
        else -> null
    }
    /**
     * Like playbackModeFrom, lowercase() here uses the invariant locale; anything other than
     * episode or series yields null.
     */
    fun modeFrom(modeInString: String) = when (modeInString.lowercase()) {
        "episode" -> Mode.EPISODE
        "series" -> Mode.SERIES
        else -> null
    }

    /**
     * Only the endpoint is read, and requireNotNull makes it mandatory.
     */
    fun bookmarksServiceConfigFrom(javascriptObjectMap: ReadableMap): BookmarkServiceConfig = BookmarkServiceConfig(
        bookmarkServiceEndpoint = requireNotNull(javascriptObjectMap.getString(BOOKMARK_SERVICE_ENDPOINT)))

    /**
     * All four values are required; sortBy and sortOrder stay raw strings, and toSortByType and
     * toSortOrderType turn such strings into enums.
     */
    fun bookmarkServiceParamsFrom(javascriptObjectMap: ReadableMap) = BookmarkServiceParams(
        pageNumber = javascriptObjectMap.getInt(BOOKMARK_PARAM_PAGE_NUMBER),
        pageSize = javascriptObjectMap.getInt(BOOKMARK_PARAM_PAGE_SIZE),
        sortBy = requireNotNull(javascriptObjectMap.getString(BOOKMARK_PARAM_SORT_BY)),
        sortOrder = requireNotNull(javascriptObjectMap.getString(BOOKMARK_PARAM_SORT_ORDER))
    )

    /**
     * Font size and both colours are required; the colours stay as the strings JavaScript sent.
     */
    fun subtitleStyleParamsFrom(javascriptObjectMap: ReadableMap) = SubtitleStyle(
        fontSize = javascriptObjectMap.getInt(PLAYER_SUBTITLE_FONT_SIZE),
        backgroundColor = requireNotNull(javascriptObjectMap.getString(PLAYER_SUBTITLE_BACKGROUND_COLOR)),
        foregroundColor = requireNotNull(javascriptObjectMap.getString(PLAYER_SUBTITLE_FOREGROUND_COLOR)),
    )

    /**
     * Both values are required; the type stays a raw string and the bit rate is read with getInt.
     */
    fun qualitySelectionParamsFrom(javascriptObjectMap: ReadableMap) = QualitySelection(
        qualitySelectionType = requireNotNull(javascriptObjectMap.getString(PLAYER_QUALITY_SELECTION_TYPE)),
        qualityBitRate = javascriptObjectMap.getInt(PLAYER_QUALITY_SELECTION_BIT_RATE)
    )

    /**
     * Null input yields PlatformClient.Default. Otherwise type and id are getters that re-read the
     * captured map on each access, so a missing value throws only when a caller first reads the
     * property, not here. The device fields are taken once from android.os.Build and the
     * PlatformClient companion when the object is created.
     */
    fun platformClientFrom(javascriptObjectMap: ReadableMap?): PlatformClient {
        return javascriptObjectMap?.let {
            object : PlatformClient {
                override val type: String
                    get() = javascriptObjectMap.getString(PLATFORM_CLIENT_PROP_KEY_CLIENT_TYPE)!!
                override val id: String
                    get() = javascriptObjectMap.getString(PLATFORM_CLIENT_PROP_KEY_CLIENT_ID)!!
                override val deviceManufacturer: String? = android.os.Build.MANUFACTURER
                override val deviceModelName: String? = android.os.Build.MODEL
                override val deviceModelNumber: String? = null
                override val deviceYear: String? = null
                override val deviceOs: String? = "Android"
                override val deviceOsVersion: String? = android.os.Build.VERSION.RELEASE
                override val deviceDisplayResolution: DisplayResolution = PlatformClient.displayResolution
                override val deviceWidevineDRMSecurityLevel: String? = PlatformClient.widevineDRMSecurityLevel
                override val supportedAudioCodecs: String = PlatformClient.supportedAudioCodecs
                override val supportedVideoCodecs: String = PlatformClient.supportedVideoCodecs
            }
        } ?: PlatformClient.Default
    }

    /**
     * Enum fields use valueOf, which throws IllegalArgumentException unless the JavaScript string
     * equals a constant name exactly, including case. Playback mode instead goes through the
     * case-insensitive playbackModeFrom and becomes null when unknown. Live times are optional,
     * but a present key holding null throws at the !!, and disableSSAI defaults to false.
     */
    fun platformAssetFrom(javascriptObjectMap: ReadableMap): PlatformAsset = PlatformAsset(
        mediaID = javascriptObjectMap.getString(PLATFORM_ASSET_MEDIA_ID)!!,
        mediaType = MediaType.valueOf(javascriptObjectMap.getString(PLATFORM_ASSET_MEDIA_TYPE)!!),
        consumptionType = ConsumptionType.valueOf(javascriptObjectMap.getString(PLATFORM_ASSET_CONSUMPTION_TYPE)!!) ,
        catalogType =  javascriptObjectMap.getString(PLATFORM_ASSET_CATALOG_TYPE)!!,
        drmType = DrmType.valueOf(javascriptObjectMap.getString(PLATFORM_ASSET_DRM_TYPE)!!) ,
        deliveryType = Delivery.valueOf(javascriptObjectMap.getString(PLATFORM_ASSET_DELIVERY_TYPE)!!),
        quality =  Quality.valueOf(javascriptObjectMap.getString(PLATFORM_ASSET_QUALITY)!!),
        playbackMode = javascriptObjectMap.getString(PLATFORM_ASSET_PLAYBACK_MODE)?.let { playbackModeFrom(it) },
        primaryContentId = javascriptObjectMap.getString(PLATFORM_ASSET_PRIMARY_CONTENT_ID),
        liveStartTime = if(javascriptObjectMap.hasKey(PLATFORM_ASSET_LIVE_START_TIME)) javascriptObjectMap.getString(PLATFORM_ASSET_LIVE_START_TIME)!! else null,
        liveEndTime = if(javascriptObjectMap.hasKey(PLATFORM_ASSET_LIVE_END_TIME)) javascriptObjectMap.getString(PLATFORM_ASSET_LIVE_END_TIME)!! else null,
        disableSSAI = if(javascriptObjectMap.hasKey(PLATFORM_ASSET_DISABLE_SSAI)) javascriptObjectMap.getBoolean(PLATFORM_ASSET_DISABLE_SSAI) else false
    )

    /**
     * Core token fields are always written, while nullable ones are added only when set, so
     * JavaScript sees those keys absent rather than null. Enum values are sent by name, and rental
     * expiry is widened to Double to fit the bridge's number type.
     */
    fun toContentAuthTokenJS(token: ContentAuthorizationToken): WritableMap = WritableNativeMap().apply {
        putString(CONTENT_AUTH_TOKEN_KEY_CONTENT_ID, token.contentID)
        putString(CONTENT_AUTH_STREAM_ID, token.streamID)
        putString(CONTENT_AUTH_TOKEN_KEY_CONTENT_URL, token.contentURL)
        putString(CONTENT_AUTH_TOKEN_KEY_MEDIA_TYPE, token.mediaType.name)
        putString(CONTENT_AUTH_TOKEN_KEY_DRM_TYPE, token.drmType.name)
        putString(CONTENT_AUTH_TOKEN_KEY_LICENSE_URL, token.licenseURL)
        token.heartbeatFlag?.let { putBoolean(CONTENT_AUTH_TOKEN_KEY_HEARTBEAT_FLAG, it)   }
        putString(CONTENT_AUTH_TOKEN_KEY_HEARTBEAT_TOKEN, token.heartbeatToken)
        putString(CONTENT_AUTH_TOKEN_KEY_CSAI_AD_CUE_POINT_VMAP, token.csaiAdCuePointVmap)
        putString(CONTENT_AUTH_TOKEN_KEY_LIVEPLAYBACKMODE, token.livePlaybackMode.toString())
        token.ssaiEnabled?.let { putBoolean(CONTENT_AUTH_TOKEN_KEY_SSAI_ENABLED, it)   }
        token.assetKey?.let { putString(CONTENT_AUTH_TOKEN_KEY_ASSET_KEY, it) }

        token.adType?.let {putString(CONTENT_AUTH_TOKEN_KEY_AD_TYPE, it.name)}
        token.rentalExpiryTimeMs?.let {putDouble(CONTENT_AUTH_TOKEN_KEY_RENTAL_EXPIRY_TIME, it.toDouble())}
        token.licenseRefreshToken?.let {putString(CONTENT_AUTH_TOKEN_REFRESH_TOKEN, it)}

        // Thumbnail grid details go into a nested keyframe map holding name, frequency, width,
        // height, rows and columns.
        token.keyframeMetadata?.let {
            putMap("keyframe", WritableNativeMap().apply {
                putString("name", token.keyframeMetadata?.genericName)
                token.keyframeMetadata?.let { putInt("frequency", it.thumbnailFrequency) }
                token.keyframeMetadata?.let { putInt("width", it.thumbnailWidth) }
                token.keyframeMetadata?.let { putInt("height", it.thumbnailHeight) }
                token.keyframeMetadata?.let { putInt("rows", it.numberOfRows) }
                token.keyframeMetadata?.let { putInt("columns", it.numberOfColumns)}
            })
        }
        // Both arrays are added only when their lists are non-empty, so a null or empty promo or
        // VAST list leaves the key out instead of sending an empty array.
        if (hasPromosEnabled(token))  putArray("promos", toPromoJS(token.bumperSegment))
        if(hasCsaiAdCuePointVastEnabled(token)) putArray(CONTENT_AUTH_TOKEN_KEY_CSAI_AD_CUE_POINT_VAST,token.csaiAdCuePointVast?.let { toCsaiAdCuePointVastJS(it) })
        token.live360Enabled?.let { putBoolean(CONTENT_AUTH_TOKEN_KEY_LIVE_360_ENABLED, it) }
        token.live360StartTime?.let { putString(CONTENT_AUTH_TOKEN_KEY_LIVE_360_START_TIME, it) }
        token.live360EndTime?.let { putString(CONTENT_AUTH_TOKEN_KEY_LIVE_360_END_TIME, it) }
        token.live360ContentId?.let { putString(CONTENT_AUTH_TOKEN_KEY_LIVE_360_CONTENT_ID, it) }
        // The custom map is converted by MapUtil.toReadableMap and nested under the custom key.
        token.custom?.let { putMap(CONTENT_AUTH_TOKEN_KEY_CUSTOM, MapUtil.toReadableMap(it)) }
    }

    /**
     * Each AdMetadata becomes one map in list order, and toADPosition turns its position enum into
     * a lowercase label.
     */
    fun toCsaiAdCuePointVastJS(csaiAdCuePointVast: List<AdMetadata>): WritableArray {
        return WritableNativeArray().apply {
            csaiAdCuePointVast.forEach {
                val metadata = WritableNativeMap()
                metadata.putInt(CSAI_AD_CUE_POINT_VAST_START, it.start)
                metadata.putString(CSAI_AD_CUE_POINT_VAST_TYPE, toADPosition(it.type))
                metadata.putInt(CSAI_AD_CUE_POINT_VAST_END, it.end)
                metadata.putString(CSAI_AD_CUE_POINT_VAST_PROVIDER, it.provider)
                metadata.putString(CSAI_AD_CUE_POINT_VAST_URL, it.url)
                pushMap(metadata)
            }
        }
    }

    /**
     * The when covers every AdContentPosition constant with no else branch, so adding a constant
     * stops this from compiling until a label is chosen for it.
     */
    fun toADPosition(type: AdContentPosition) = when(type) {
        AdContentPosition.PREROLL -> "preroll"
        AdContentPosition.POSTROLL -> "postroll"
        AdContentPosition.MIDROLL -> "midroll"
    }

    /**
     * True only for a non-null, non-empty list; it gates the VAST array in toContentAuthTokenJS.
     */
    fun hasCsaiAdCuePointVastEnabled(token: ContentAuthorizationToken) = (token.csaiAdCuePointVast?.isNotEmpty() == true)

    /**
     * A null list gives an empty array. Duration, offsets and skip offset are sent as Double, so a
     * start offset of 30 arrives in JavaScript as the number 30.
     */
    fun toPromoJS(promos: List<Promo>?): WritableArray = WritableNativeArray().apply {
        promos?.let {
            promos.forEach {
                val promo = WritableNativeMap()
                promo.putString(PROMO_CONTENT_ID, it.id)
                promo.putDouble(PROMO_DURATION, it.duration.toDouble())
                promo.putDouble(PROMO_START, it.startTimeOffset.toDouble())
                promo.putDouble(PROMO_END_TIME_OFFSET, it.endTimeOffset.toDouble())
                promo.putString(PROMO_TYPE, it.type)
                promo.putBoolean(PROMO_SKIPPABLE, it.isSkippable)
                promo.putDouble(PROMO_SKIP_OFFSET, it.skipOffset.toDouble())

                pushMap(promo)
            }
        }
    }
    /**
     * Gates the promos array in toContentAuthTokenJS; null and empty lists both count as disabled.
     */
    fun hasPromosEnabled(token: ContentAuthorizationToken) = (token.bumperSegment?.isNotEmpty() == true)

    /**
     * Offset and timestamp go out as Double, and season and episode ids are written even when
     * absent on the record.
     */
    fun toBookmarkRecordJS(bookmarkRecord: BookmarksRecord): WritableMap = WritableNativeMap().apply {
        putString(BOOKMARK_RECORD_ITEM_ID, bookmarkRecord.contentId)
        putDouble(BOOKMARK_RECORD_OFFSET, bookmarkRecord.offset.toDouble())
        putString(BOOKMARK_RECORD_EPISODE_ID, bookmarkRecord.episodeId)
        putString(BOOKMARK_RECORD_SEASON_ID, bookmarkRecord.seasonId)
        putDouble(BOOKMARK_RECORD_TIMESTAMP, bookmarkRecord.timestamp.toDouble())
    }

    /**
     * Keeps list order; an empty list gives an empty array.
     */
    fun toBookmarkRecordListJS(bookmarkRecords: List<BookmarksRecord>): WritableArray {
        return WritableNativeArray().apply { bookmarkRecords.forEach { pushMap(toBookmarkRecordJS(it)) } }
    }

    /**
     * The failure reason key is always present, because a null reason is replaced by an empty
     * string; the Boolean flag is copied unchanged.
     */
    fun toDeviceSecurityJS(deviceSecurity: Pair<Boolean, String?>): WritableMap = WritableNativeMap().apply {
        putBoolean(IS_DEVICE_SECURE, deviceSecurity.first)
        if(deviceSecurity.second != null) {
            putString(DEVICE_SECURITY_FAILURE_REASON, deviceSecurity.second)
        } else putString(DEVICE_SECURITY_FAILURE_REASON, "")
    }

    /**
     * Splits on commas without trimming or dropping empties, so "aac, opus" gives "aac" and "
     * opus", and "a,,b" gives three entries. A blank string gives an empty array rather than one
     * empty entry.
     */
    fun toSupportedCodecsJS(supportedCodecs: String) = Arguments.createArray().apply {
        if(!supportedCodecs.isBlank()) {
            val list = supportedCodecs.split(",")
            list.forEach {
                pushString(it)
            }
        }
    }

    /**
     * Expiry stays in seconds as an Int; scope and token type are copied as they are.
     */
    @JvmStatic fun toPlatformAuthTokenJS(token: AuthorizationData): WritableMap = WritableNativeMap().apply {
        putString(PLATFORM_AUTH_TOKEN_KEY_ACCESS_TOKEN, token.accessToken)
        putInt(PLATFORM_AUTH_TOKEN_KEY_TOKEN_EXPIRES_IN_SECONDS, token.tokenExpiresInSeconds)
        putString(PLATFORM_AUTH_TOKEN_KEY_TOKEN_SCOPE, token.scope)
        putString(PLATFORM_AUTH_TOKEN_KEY_TOKEN_TYPE, token.tokenType)
    }

    /**
     * Rebuilds an error chain recursively through internalError; a null map ends the recursion
     * with null. A missing description becomes Unknown Error, while the context stays nullable.
     */
    @JvmStatic fun errorObjectFrom(javascriptObjectMap: ReadableMap?): Error? {
        return javascriptObjectMap?.let {
            ErrorUtils.Error(
                errorCode = javascriptObjectMap.getInt(ERROR_PROP_KEY_CODE),
                errorMessage = javascriptObjectMap.getString(ERROR_PROP_KEY_MESSAGE)?:"Unknown Error",
                contextDescription = javascriptObjectMap.getString(ERROR_PROP_KEY_CONTEXT),
                internalError = errorObjectFrom(javascriptObjectMap.getMap(ERROR_PROP_KEY_INTERNAL_ERROR))
            )
        }
    }

    /**
     * A null error gives an empty map, so the deepest internalError in the written chain is an
     * empty object rather than null; a chain of two errors produces two filled levels and a third
     * empty one.
     */
    @JvmStatic fun toErrorJS(error: Error?): WritableMap = if(error == null) WritableNativeMap() else WritableNativeMap().apply {
        putInt(ERROR_PROP_KEY_CODE, error.errorCode)
        putString(ERROR_PROP_KEY_MESSAGE, error.errorMessage)
        putString(ERROR_PROP_KEY_CONTEXT, error.contextDescription)
        putMap(ERROR_PROP_KEY_INTERNAL_ERROR, toErrorJS(error.internalError))
    }

    /**
     * Wraps the given key in a single-entry map under userAuthCallbackID.
     */
    @JvmStatic fun toUserAuthCallbackParams(nextAvailableKey: Int): WritableMap = Arguments.createMap().apply {
        putInt(USER_AUTH_DELEGATE_CALLBACK_ID, nextAvailableKey)
    }

    /**
     * Case-insensitive; asc gives ASC and every other value, desc or not, gives DESC.
     */
    fun toSortOrderType(sortOrder: String) = when(sortOrder.lowercase(Locale.getDefault())) {
        "asc" -> SortOrderType.ASC
        "desc" -> SortOrderType.DESC
        else -> SortOrderType.DESC
    }

    /**
     * Every input, ut or anything else, maps to TIMESTAMP.
     */
    fun toSortByType(sortBy: String) = when(sortBy.lowercase(Locale.getDefault())) {
        "ut" -> SortByType.TIMESTAMP
        else -> SortByType.TIMESTAMP
    }
}
