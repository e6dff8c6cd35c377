/*
 * Names the player and ad events the collector reports, each constant holding the wire string that
 * getValue and toString return and that the beacon configuration lists. CommonEvents.setTimingEventsTime
 * switches on the ordinals of this enum, so the declaration order is fixed: ERROR is 3, PAUSE 8, SEEK_END
 * 10, PLAYING 13, BUFFER_START 20, RENDITION_CHANGE 22, AD_BREAK_START 23, AD_IMPRESSION 26,
 * AD_RENDITION_CHANGE 28, AD_PAUSE 30, PLAY_BTN_AD 31, AD_REQUEST 33, MILESTONE 36, HEARTBEAT 37,
 * SEEK_START 39 and MEDIA_REQUEST 45.
 */
package com.dz.collector.android.eventtypes;

import com.google.gson.annotations.SerializedName;

public enum EventType {
	@SerializedName("unknown")UNKNOWN("unknown"),
	@SerializedName("pritenix_loaded")PRITENIX_LOADED("pritenix_loaded"),
	@SerializedName("player_ready")PLAYER_READY("player_ready"),
	@SerializedName("error")ERROR("error"),
	@SerializedName("play_request")PLAY_REQUEST("play_request"),
	@SerializedName("playback_start")PLAYBACK_START("playback_start"),
	@SerializedName("play")PLAY("play"),
	@SerializedName("resume")RESUME("resume"),
	@SerializedName("pause")PAUSE("pause"),
	@SerializedName("idle")IDLE("idle"),
	@SerializedName("seek_end")SEEK_END("seek_end"),
	@SerializedName("media_loaded")MEDIA_LOADED("media_loaded"),
	@SerializedName("playback_complete")PLAYBACK_COMPLETE("playback_complete"),
	@SerializedName("playing")PLAYING("playing"),
	@SerializedName("volume_change")VOLUME_CHANGE("volume_change"),
	@SerializedName("mute")MUTE("mute"),
	@SerializedName("unmute")UNMUTE("unmute"),
	@SerializedName("flux_data")FLUX_DATA("flux_data"),
	@SerializedName("stall_start")STALL_START("stall_start"),
	@SerializedName("stall_end")STALL_END("stall_end"),
	@SerializedName("buffer_start")BUFFER_START("buffer_start"),
	@SerializedName("buffer_end")BUFFER_END("buffer_end"),
	@SerializedName("rendition_change")RENDITION_CHANGE("rendition_change"),
	@SerializedName("ad_break_start")AD_BREAK_START("ad_break_start"),
	@SerializedName("ad_break_end")AD_BREAK_END("ad_break_end"),
	@SerializedName("ad_click")AD_CLICK("ad_click"),
	@SerializedName("ad_impression")AD_IMPRESSION("ad_impression"),
	@SerializedName("ad_error")AD_ERROR("ad_error"),
	@SerializedName("ad_rendition_change")AD_RENDITION_CHANGE("ad_rendition_change"),
	@SerializedName("ad_skip")AD_SKIPPED("ad_skip"),
	@SerializedName("ad_pause")AD_PAUSE("ad_pause"),
	@SerializedName("ad_play")PLAY_BTN_AD("ad_play"),
	@SerializedName("ad_resume")AD_RESUME("ad_resume"),
	@SerializedName("ad_request")AD_REQUEST("ad_request"),
	@SerializedName("ad_complete")AD_COMPLETE("ad_complete"),
	@SerializedName("bitrate_change")BITRATE_CHANGE("bitrate_change"),
	@SerializedName("milestone")MILESTONE("milestone"),
	@SerializedName("heartbeat")HEARTBEAT("heartbeat"),
	@SerializedName("ad_heartbeat")AD_HEARTBEAT("ad_heartbeat"),
	@SerializedName("seek_start")SEEK_START("seek_start"),
	@SerializedName("ad_buffer_start")AD_BUFFER_START("ad_buffer_start"),
	@SerializedName("ad_buffer_end")AD_BUFFER_END("ad_buffer_end"),
	@SerializedName("fullscreen")FULLSCREEN("fullscreen"),
	@SerializedName("exit_fullscreen")EXIT_FULLSCREEN("exit_fullscreen"),
	@SerializedName("playback_rate_change")PLAYBACK_RATE_CHANGE("playback_rate_change"),
	@SerializedName("media_request")MEDIA_REQUEST("media_request");

	String value;

	EventType(String value) {
		this.value = value;
	}

	/**
	 * Wire string first, then constant name; anything else, null included, gives UNKNOWN.
	 */
	public static EventType fromValue(String value) {
		for (EventType type : EventType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		try {
			return valueOf(value);
		} catch (Exception e) {
			return UNKNOWN;
		}
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return getValue();
	}
}
