/*
 * Names the metadata fields (player, content, device, network, ad and session attributes) that
 * accompany collected events, each constant holding the wire string returned by getValue and
 * toString. Gson takes JSON names from @SerializedName, which usually, but not always, equals the
 * constructor string. fromValue resolves a string by an exact, case-sensitive match on the wire
 * string first, then on the constant name, then against a list of human-readable labels. Anything
 * unmatched becomes UNKNOWN.
 */
package com.dz.collector.android.eventtypes;

import com.google.gson.annotations.SerializedName;

public enum MetadataType {
	/**
	 * Returned by fromValue for every string it cannot place; its own wire string "UNKNOWN"
	 * matches in the first loop.
	 */
	@SerializedName("Unknown")UNKNOWN("UNKNOWN"),
	/**
	 * Distinct from AUTOSTART below because matching is case-sensitive: "autoStart" gives this
	 * constant, "autostart" gives AUTOSTART.
	 */
	@SerializedName("autoStart") AUTO_START("autoStart"),
	@SerializedName("controls") CONTROLS("controls"),
	@SerializedName("is_limited_adtracking_enabled") IS_LIMITED_AD_TRACKING_ENABLED("is_limited_adtracking_enabled"),
	@SerializedName("user_agent") USER_AGENT("user_agent"),
	@SerializedName("duration_sec") DURATION("duration_sec"),
	@SerializedName("error") ERROR("error"),
	@SerializedName("fullscreen") FULLSCREEN("fullscreen"),
	@SerializedName("client_ip") CLIENT_IP("client_ip"),
	@SerializedName("latitude") LATITUDE("latitude"),
	@SerializedName("longitude") LONGITUDE("longitude"),
	@SerializedName("os") OS("os"),
	@SerializedName("os_version") OS_VERSION("os_version"),
	@SerializedName("os_name") OS_NAME("os_name"),
	@SerializedName("paused") PAUSED("paused"),
	@SerializedName("player_name") PLAYER_NAME("player_name"),
	@SerializedName("player_version") PLAYER_VERSION("player_version"),
	@SerializedName("source") SOURCE("source"),
	@SerializedName("title") TITLE("title"),
	@SerializedName("volumeLevel") VOLUME_LEVEL("volumeLevel"),
	@SerializedName("ended") ENDED("ended"),
	@SerializedName("defaultPlaybackRate") DEFAULT_PLAYBACK_RATE("defaultPlaybackRate"),
	@SerializedName("loop") LOOP("loop"),
	@SerializedName("playerState") PLAYER_STATE("playerState"),
	@SerializedName("readyState") READY_STATE("readyState"),
	@SerializedName("streaming_protocol") STREAMING_PROTOCOL("streaming_protocol"),
	@SerializedName("seeking") SEEKING("seeking"),
	@SerializedName("streaming_type") STREAMING_TYPE("streaming_type"),
	@SerializedName("asn") ASN("asn"),
	@SerializedName("asn_org") ASN_ORGANIZATION("asn_org"),
	@SerializedName("cdn") CDN("cdn"),
	@SerializedName("city") CITY("city"),
	@SerializedName("country_code") COUNTRY_CODE("country_code"),
	@SerializedName("region_code") REGION_CODE("region_code"),
	@SerializedName("isp") ISP("isp"),
	@SerializedName("abs_shift") ABS_SHIFT("abs_shift"),
	@SerializedName("audioTracks") AUDIO_TRACKS("audioTracks"),
	@SerializedName("default_muted") DEFAULT_MUTED("default_muted"),
	@SerializedName("language") LANGUAGE("language"),
	@SerializedName("isMuted") IS_MUTED("isMuted"),

	@SerializedName("contentId")CONTENT_ID("contentId"),
	@SerializedName("description")DESCRIPTION("description"),
	@SerializedName("videoType")VIDEO_TYPE("videoType"),
	@SerializedName("country")COUNTRY("country"),
	@SerializedName("region")REGION("region"),
	@SerializedName("postal_code")POSTAL_CODE("postal_code"),
	@SerializedName("orientation")ORIENTATION("orientation"),
	//Device Metadata
	@SerializedName("connectionType")CONNECTION_TYPE("connectionType"),
	@SerializedName("advertising_id")ADVERTISING_ID("advertising_id"),
	/**
	 * Separate from AD_TRACKING_OPTOUT; "adTrackingOptOut" and "ad_tracking_opt_out" each resolve
	 * to their own constant.
	 */
	@SerializedName("adTrackingOptOut")AD_TRACKING_OPT_OUT("adTrackingOptOut"),
	@SerializedName("device_id")DEVICE_ID("device_id"),
	@SerializedName("device_name")DEVICE_NAME("device_name"),
	@SerializedName("device_type")DEVICE_TYPE("device_type"),
	@SerializedName("sessionStartTimestamp")SESSION_START_TIMESTAMP("sessionStartTimestamp"),
	//Ad metadata
	@SerializedName("ad_id")AD_ID("ad_id"),
	@SerializedName("advertiser_name")ADVERTISER_NAME("advertiser_name"),
	@SerializedName("ad_position")AD_POSITION("ad_position"),
	//API metadata
	@SerializedName("dz_sdk_version")DZ_SDK_VERSION("dz_sdk_version"),
	@SerializedName("milestone_percent")MILESTONE_PERCENT("milestone_percent"),
	@SerializedName("from_millis")FROM_MILLIS("from_millis"),
	@SerializedName("to_millis")TO_MILLIS("to_millis"),
	@SerializedName("error_code")ERROR_CODE("error_code"),
	@SerializedName("error_msg")ERROR_MSG("error_msg"),
	@SerializedName("ad_tracking_opt_out")AD_TRACKING_OPTOUT("ad_tracking_opt_out"),
	@SerializedName("ad_time_offset_sec")AD_TIME_OFFSET("ad_time_offset_sec"),
	@SerializedName("session_id")SESSION_ID("session_id"),
	@SerializedName("sid")SID("sid"),
	@SerializedName("player_height")PLAYER_HEIGHT("player_height"),
	@SerializedName("player_width")PLAYER_WIDTH("player_width"),
	/**
	 * SEEK_END_POINT_TIMESTAMP carries the same string, so fromValue("seek_end_point_ms") returns
	 * this earlier constant; the same holds for SEEK_START_POINT.
	 */
	@SerializedName("seek_end_point_ms")SEEK_END_POINT("seek_end_point_ms"),
	@SerializedName("seek_start_point_ms")SEEK_START_POINT("seek_start_point_ms"),
	@SerializedName("viewId")VIEW_ID("viewId"),
	@SerializedName("asset_id")ASSET_ID("asset_id"),
	@SerializedName("eventCount")EVENT_COUNT("eventCount"),

	@SerializedName("frameRate")FRAME_RATE("frameRate"),
	@SerializedName("contentStartupDuration")CONTENT_STARTUP_DURATION("contentStartupDuration"),
	@SerializedName("wrapper_systems")WRAPPER_SYSTEMS("wrapper_systems"),
	@SerializedName("wrapperCreativeIds")WRAPPER_CREATIVE_IDS("wrapperCreativeIds"),
	@SerializedName("wrapper_id")WRAPPER_ID("wrapper_id"),
	@SerializedName("ad_system")AD_SYSTEM("ad_system"),
	/**
	 * The JSON name from the annotation differs from the getValue string, so only "ad_click_url"
	 * or "AD_CLICK_URL" resolves here through fromValue.
	 */
	@SerializedName("adClickUrl")AD_CLICK_URL("ad_click_url"),
	@SerializedName("totalStartupDuration")TOTAL_STARTUP_DURATION("totalStartupDuration"),

	@SerializedName("device_mfg")DEVICE_MFG("device_mfg"),
	@SerializedName("server_ts_offset_ms")SERVER_TS_MILLIS_OFFSET("server_ts_offset_ms"),
	@SerializedName("ad_blocker")AD_BLOCKER("ad_blocker"),
	@SerializedName("ad_creative_id")AD_CREATIVE_ID("ad_creative_id"),
	@SerializedName("ad_partner")AD_PARTNER("ad_partner"),
	@SerializedName("ad_skipped")AD_SKIPPED("ad_skipped"),

	@SerializedName("timestamp")TIMESTAMP("timestamp"),
	@SerializedName("type")TYPE("type"),
	/**
	 * Reachable through fromValue only by its constant name, since SEEK_END_POINT claims the
	 * shared string first.
	 */
	@SerializedName("seek_end_point_ms")SEEK_END_POINT_TIMESTAMP("seek_end_point_ms"),
	@SerializedName("seek_start_point_ms")SEEK_START_POINT_TIMESTAMP("seek_start_point_ms"),
	@SerializedName("page_title")PAGE_TITLE("page_title"),
	@SerializedName("page_url")PAGE_URL("page_url"),
	@SerializedName("referrer_url")REFFER_URL("referrer_url"),
	@SerializedName("autostart")AUTOSTART("autostart"),
	@SerializedName("preload")PRELOAD("preload"),
	@SerializedName("configuration_id")CONFIGURATION_ID("configuration_id"),
	@SerializedName("event_id")EVENT_ID("event_id"),
	@SerializedName("app_session_id")APP_SESSION_ID("app_session_id"),
	@SerializedName("app_session_start_ts_ms")APP_SESSION_START_TS_MS("app_session_start_ts_ms"),
	@SerializedName("content_session_id")CONTENT_SESSION_ID("content_session_id"),
	@SerializedName("media_type")METADATA_TYPE("media_type"),
	@SerializedName("customer_code")CUSTOMER_CODE("customer_code"),
	@SerializedName("site_domain")SITE_DOMAIN("site_domain"),
	@SerializedName("ad_duration_sec")AD_DURATION_SEC("ad_duration_sec"),
	@SerializedName("rid")REQUEST_ID("rid"),
	@SerializedName("casting")CASTING("casting"),
	@SerializedName("ad_break_id")AD_BREAK_ID("ad_break_id"),
	@SerializedName("ad_session_id")AD_SESSION_ID("ad_session_id"),
	@SerializedName("timezone_offset")TIMEZONE_OFFSET("timezone_offset"),
	@SerializedName("timezone_name")TIMEZONE_NAME("timezone_name"),
	@SerializedName("mobile_connection")MOBILE_CONNECTION("mobile_connection"),
	@SerializedName("downloaded")DOWNLOADED("downloaded");

	/**
	 * Assigned only in the constructor; read by getValue, toString and the first lookup stage.
	 */
	String value;

	MetadataType(String value) {
		this.value = value;
	}

	/**
	 * Three-stage lookup: wire string, then constant name, then display label. A null argument
	 * passes the first two stages without a match and then throws NullPointerException from the
	 * switch.
	 */
	public static MetadataType fromValue(String value) {
		// Declaration order decides ties: for duplicated strings the earliest constant is
		// returned.
		for (MetadataType type : MetadataType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		// Matches names like "CDN" or "SESSION_ID"; failure throws IllegalArgumentException and
		// falls through to the label table.
		try {
			return valueOf(value);
		} catch (Exception e) {
			// Fall back to human-readable display names
			switch(value) {
				// Label table for display-style names, for example "Country Code" gives
				// COUNTRY_CODE and "IP Address" gives CLIENT_IP. Spacing and case must match
				// exactly, so "Country code" falls to UNKNOWN.
				case "Auto Start": return AUTO_START;
				case "Controls": return CONTROLS;
				case "Default PlaybackRate": return DEFAULT_PLAYBACK_RATE;
				case "duration_sec": return DURATION;
				case "Error": return ERROR;
				case "Source": return SOURCE;
				case "Title": return TITLE;
				case "Loop": return LOOP;
				case "Paused": return PAUSED;
				case "Ended": return ENDED;
				case "Seeking": return SEEKING;
				case "Ready State": return READY_STATE;
				case "Player State": return PLAYER_STATE;
				case "Volume Level": return VOLUME_LEVEL;
				case "Cdn": return CDN;
				case "OS": return OS;
				case "OS Version": return OS_VERSION;
				case "Asn Organisation": return ASN_ORGANIZATION;
				case "Asn": return ASN;
				case "Country": return COUNTRY;
				case "Country Code": return COUNTRY_CODE;
				case "Region": return REGION;
				case "Region Code": return REGION_CODE;
				case "City": return CITY;
				case "ConnectionType": return CONNECTION_TYPE;
				case "ISP": return ISP;
				case "User Agent": return USER_AGENT;
				case "Device Type": return DEVICE_TYPE;
				case "Device Id": return DEVICE_ID;
				case "Player Name": return PLAYER_NAME;
				case "DeviceName": return DEVICE_NAME;
				case "Latitude": return LATITUDE;
				case "Longitude": return LONGITUDE;
				case "Orientation": return ORIENTATION;
				case "IP Address": return CLIENT_IP;
				// The label "IsAd" resolves to VIDEO_TYPE rather than to a constant of its own.
				case "IsAd": return VIDEO_TYPE;
				case "Streaming Protocol": return STREAMING_PROTOCOL;
				case "Streaming Type": return STREAMING_TYPE;
				case "postal_code": return POSTAL_CODE;
				case "Content Id": return CONTENT_ID;
				case "Description": return DESCRIPTION;
				// Covers every remaining string, so the method returns a constant for any non-null
				// input.
				default: return MetadataType.UNKNOWN;
			}
		}
	}

	public String getValue() {
		return value;
	}

	/**
	 * toString yields the wire string, so concatenation writes "os_version" rather than the
	 * constant name, and fromValue(x.toString()) round-trips except where an earlier constant
	 * shares the string.
	 */
	@Override
	public String toString() {
		return getValue();
	}
}
