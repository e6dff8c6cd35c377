/*
 * Maps the player measurement keys that the collector reports to constants, each carrying the wire
 * string that getValue and toString return. The @SerializedName annotation controls the JSON name
 * Gson uses, while the constructor string feeds getValue, toString and fromValue, and the two are
 * not always equal. fromValue turns an incoming string back into a constant in three stages: wire
 * string, then constant name, then a short set of display labels. Any string that passes none of
 * these stages yields UNKNOWN, so lookups on a non-null argument never throw.
 */
package com.dz.collector.android.eventtypes;

import com.google.gson.annotations.SerializedName;

public enum FluxDataType {

	/**
	 * Fallback constant returned by fromValue when nothing else matches; its constructor string
	 * "UNKNOWN" is also found directly by the first loop.
	 */
	@SerializedName("Unknown")UNKNOWN("UNKNOWN"),
	//Player event data types
	@SerializedName("bandwidth")BANDWIDTH("bandwidth"),
	@SerializedName("bitrate")BITRATE("bitrate"),
	@SerializedName("volume_level_percent")VOLUME_LEVEL("volume_level_percent"),
	@SerializedName("playhead_position_sec")PLAY_HEAD_POSITION("playhead_position_sec"),
	@SerializedName("bufferFill")BUFFER_FILL("bufferFill"),
	/**
	 * Declared before PLAYABACK_RATE with the same string, so fromValue("playback_rate") always
	 * returns this constant.
	 */
	@SerializedName("playback_rate")PLAYBACK_RATE("playback_rate"),
	@SerializedName("player_state")PLAYER_STATE("player_state"),
	@SerializedName("numberOfVideos")NUMBER_OF_VIDEOS("numberOfVideos"),
	@SerializedName("rendition_height")RENDITION_HEIGHT("rendition_height"),
	@SerializedName("rendition_name")RENDITION_NAME("rendition_name"),
	@SerializedName("renditionAudioBitrate") RENDITION_AUDIO_BITRATE("renditionAudioBitrate"),
	@SerializedName("rendition_audio_bitrate_kbps")RENDITION_AUDIO_BITRATE_KBPS("rendition_audio_bitrate_kbps"),
	@SerializedName("current_audio_track") CURRENT_AUDIO_TRACK("current_audio_track"),
	@SerializedName("rendition_width")RENDITION_WIDTH("rendition_width"),
	@SerializedName("currentCaptions")CURRENT_CAPTIONS("currentCaptions"),
	@SerializedName("time_since_last_rendition_change_ms")TIME_SINCE_LAST_RENDITION_CHANGE("time_since_last_rendition_change_ms"),
	@SerializedName("time_since_last_pause_ms")TIME_SINCE_PAUSED("time_since_last_pause_ms"),
	@SerializedName("time_since_request_content_ms")TIME_SINCE_REQUESTED("time_since_request_content_ms"),
	@SerializedName("time_since_started_content_ms")TIME_SINCE_STARTED("time_since_started_content_ms"),
	@SerializedName("num_errors_content")NUMBER_OF_ERRORS("num_errors_content"),
	/**
	 * Shares its string with NUM_CONTENT_PLAYS further down; being declared first, this is the one
	 * fromValue("num_content_plays") returns.
	 */
	@SerializedName("num_content_plays")NUMBER_OF_VIDEOS_PLAYED("num_content_plays"),
	@SerializedName("num_requests_content")NUMBER_OF_VIDEOS_REQUESTED("num_requests_content"),
	@SerializedName("numberOfAdsRequested")NUMBER_OF_ADS_REQUESTED("numberOfAdsRequested"),
	@SerializedName("totalBufferTime")TOTAL_BUFFER_TIME("totalBufferTime"),
	@SerializedName("time_since_request_ad_ms")TIME_SINCE_AD_REQUESTED("time_since_request_ad_ms"),
	@SerializedName("time_since_last_started_ad_ms")TIME_SINCE_AD_STARTED("time_since_last_started_ad_ms"),
	@SerializedName("timeSinceAdPaused")TIME_SINCE_AD_PAUSED("timeSinceAdPaused"),
	@SerializedName("time_since_ad_break_start_ms")TIME_SINCE_AD_BREAK_START("time_since_ad_break_start_ms"),
	@SerializedName("timeSinceLastAd")TIME_SINCE_LAST_AD("timeSinceLastAd"),
	@SerializedName("numberOfAds")NUMBER_OF_ADS("numberOfAds"),
	@SerializedName("num_ad_plays")NUMBER_OF_ADS_PLAYED("num_ad_plays"),
	@SerializedName("time_since_last_milestone_content_ms")TIME_SINCE_LAST_MILESTONE("time_since_last_milestone_content_ms"),
	@SerializedName("time_since_last_milestone_ad_ms")TIME_SINCE_LAST_AD_MILESTONE("time_since_last_milestone_ad_ms"),
	/**
	 * The Gson name and the getValue string differ here, so JSON output uses the annotation text
	 * while fromValue only recognises the constructor string or the constant name.
	 */
	@SerializedName("timeSinceLastHeartbeat")TIME_SINCE_LAST_HEARTBEAT("time_since_last_heartbeat_ms"),
	@SerializedName("time_since_last_heartbeat_ms")TIME_SINCE_LAST_AD_HEARTBEAT("timeSinceLastAdHeartbeat"),
	@SerializedName("viewStartTimestamp")VIEW_START_TIMESTAMP("viewStartTimestamp"),
	@SerializedName("timeSinceBufferStart")TIME_SINCE_BUFFER_START("timeSinceBufferStart"),
	@SerializedName("time_since_last_seek_start_ms")TIME_SINCE_SEEK_START("time_since_last_seek_start_ms"),
	@SerializedName("time_since_last_stall_start_ms")TIME_SINCE_STALL_START("time_since_last_stall_start_ms"),
	@SerializedName("time_since_last_stall_start_content_ms")TIME_SINCE_LAST_STALL_START_CONTENT_MS("time_since_last_stall_start_content_ms"),
	@SerializedName("timeSinceAdBufferStart")TIME_SINCE_AD_BUFFER_START("timeSinceAdBufferStart"),
	@SerializedName("playback_duration_ms")PLAYBACK_DURATION("playback_duration_ms"),
	@SerializedName("playback_duration_ads_ms")PLAYBACK_DURATION_ADS("playback_duration_ads_ms"),
	@SerializedName("playbackDurationContent")PLAYBACK_DURATION_CONTENT("playbackDurationContent"),
	@SerializedName("pause_duration_content_ms")PAUSE_DURATION_CONTENT_MS("pause_duration_content_ms"),
	@SerializedName("startup_duration_total_ms")STARTUP_DURATION_TOTAL_MS("startup_duration_total_ms"),
	@SerializedName("engagement_duration_ms")ENGAGEMENT_DURATION("engagement_duration_ms"),
	@SerializedName("renditionVideoBitrate")RENDITION_VIDEO_BITRATE("renditionVideoBitrate"),

	/**
	 * fromValue reaches this constant only through its constant name "PLAYABACK_RATE", because
	 * PLAYBACK_RATE wins the string match.
	 */
	@SerializedName("playback_rate")PLAYABACK_RATE("playback_rate"),
	@SerializedName("player_viewable")PLAYER_VIEWABLE("player_viewable"),
	@SerializedName("playbackStallDuration")PLAYBACK_STALL_DURATION("playbackStallDuration"),
	/**
	 * Same string as STALL_COUNT; the loop in fromValue stops here first.
	 */
	@SerializedName("stall_count")PLAYBACK_STALL_COUNT("stall_count"),
	@SerializedName("playbackStallDurationAds")PLAYBACK_STALL_DURATION_ADS("playbackStallDurationAds"),
	@SerializedName("playbackStallDurationContent")PLAYBACK_STALL_DURATION_CONTENT("playbackStallDurationContent"),
	@SerializedName("playbackStallCountAds")PLAYBACK_STALL_COUNT_ADS("playbackStallCountAds"),
	@SerializedName("playbackStallCountContent")PLAYBACK_STALL_COUNT_CONTENT("playbackStallCountContent"),

	/**
	 * Annotation and constructor string match, so serialising and then calling fromValue on the
	 * JSON key comes back to this constant.
	 */
	@SerializedName("bandwidth_kbps")BANDWIDTH_Kbps("bandwidth_kbps"),
	@SerializedName("content_session_start_ts_ms")CONTENT_SESSION_START_TS_MS("content_session_start_ts_ms"),
	@SerializedName("current_subtitles")CURRENT_SUBTITLES("current_subtitles"),
	@SerializedName("num_content_plays")NUM_CONTENT_PLAYS("num_content_plays"),
	@SerializedName("num_requests_content")NUM_REQUESTS_CONTENT("num_requests_content"),
	@SerializedName("playback_duration_content_ms")PLAYBACK_DURATION_CONTENT_MS("playback_duration_content_ms"),
	@SerializedName("rendition_video_bitrate_kbps")RENDITION_VIDEO_BITRATE_KBPS("rendition_video_bitrate_kbps"),
	@SerializedName("stall_count")STALL_COUNT("stall_count"),
	@SerializedName("stall_count_ads")STALL_COUNT_ADS("stall_count_ads"),
	@SerializedName("stall_count_content")STALL_COUNT_CONTENT("stall_count_content"),
	@SerializedName("stall_duration_ms")STALL_DURATION_MS("stall_duration_ms"),
	@SerializedName("stall_duration_content_ms")STALL_DURATION_CONTENT_MS("stall_duration_content_ms"),
	@SerializedName("time_since_buffer_start_ms")TIME_SINCE_BUFFER_START_MS("time_since_buffer_start_ms"),
	@SerializedName("time_since_last_ad_completed_ms")TIME_SINCE_LAST_AD_COMPLETED_MS("time_since_last_ad_completed_ms"),
	@SerializedName("event_count")EVENT_COUNT("event_count"),
	@SerializedName("num_errors_ads")NUM_ERRORS_AD("num_errors_ads"),
	@SerializedName("buffer_duration_content_ms")BUFFER_DURATION_CONTENT_MS("buffer_duration_content_ms"),
	@SerializedName("buffer_length_ms") BUFFER_LENGHT_MS("buffer_length_ms") ,
	@SerializedName("time_since_last_buffer_start_content_ms")TIME_SINCE_LAST_BUFFER_START_CONTENT_MS("time_since_last_buffer_start_content_ms"),
	//Player event datatype
	@SerializedName("player_viewable_percent")PLAYER_VIEWABLE_PERCENT("player_viewable_percent");

	/**
	 * Set once by the constructor and read by getValue, toString and the first stage of fromValue;
	 * every other class in this package can reach it as well.
	 */
	String value;

	FluxDataType(String value) {
		this.value = value;
	}

	/**
	 * Callers must pass a non-null string: equals(null) is false in the loop and valueOf(null) is
	 * caught, but the switch on null throws NullPointerException.
	 */
	public static FluxDataType fromValue(String value) {
		// Case-sensitive scan in declaration order, so when several constants share a string the
		// earliest one wins.
		for (FluxDataType type : FluxDataType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		// Second stage matches the constant name, for example "BANDWIDTH" gives BANDWIDTH although
		// its wire string is lowercase; an unmatched name throws IllegalArgumentException, which
		// sends control to the switch.
		try {
			return FluxDataType.valueOf(value);
		} catch (Exception e) {
			// Fall back to human-readable display names
			switch(value) {
				// Third stage accepts spaced title-case labels such as "Buffer Fill" or "Player
				// State"; only the seven listed here are known.
				case "Bandwidth": return BANDWIDTH;
				case "Bitrate": return BITRATE;
				case "Volume Level": return VOLUME_LEVEL;
				case "Play Head Position": return PLAY_HEAD_POSITION;
				case "Buffer Fill": return BUFFER_FILL;
				case "Playback Rate": return PLAYBACK_RATE;
				case "Player State": return PLAYER_STATE;
				// Anything else, including "Unknown" (the Gson name of UNKNOWN), ends here.
				default: return FluxDataType.UNKNOWN;
			}
		}
	}

	public String getValue() {
		return value;
	}

	/**
	 * Returning the wire string means string concatenation and logging show "bitrate" rather than
	 * "BITRATE", and fromValue(x.toString()) gives back x except for constants that share a string
	 * with an earlier one.
	 */
	@Override
	public String toString() {
		return getValue();
	}
}
