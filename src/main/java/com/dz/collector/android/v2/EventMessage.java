/*
 * Holds one analytics event as a set of named sections, which Gson writes under the keys given in
 * the SerializedName annotations. Callers fill it through addMetrics, addMetadata, addCustom and
 * addCustomFromMap. Metrics go into the event's metrics map, and each MetadataType is routed by a
 * switch to the section it belongs to. Custom entries from a JSON array or a map are merged into
 * the custom section. The section maps start empty with the object, and a later value for the same
 * key replaces the earlier one.
 */
package com.dz.collector.android.v2;

import com.dz.collector.android.eventtypes.FluxDataType;
import com.dz.collector.android.eventtypes.MetadataType;
import com.dz.collector.android.v2.enums.VideoType;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lombok's Data generates getters, setters, equals, hashCode and toString for the fields, and
 * skips any accessor written out below with the same signature.
 */
@Data
public class EventMessage {
    @SerializedName(value = "customer_code")
    private String customerCode;
    @SerializedName(value = "configuration_id")
    private String configurationId;
    @SerializedName(value = "event_id")
    private String eventId;
    @SerializedName(value = "connector_list")
    private String connectorList;
    /**
     * Each section is a ConcurrentHashMap, which rejects null keys and values, so the add methods
     * drop null values before calling put.
     */
    @SerializedName(value = "user_details")
    private ConcurrentHashMap<String, Object> userDetails = new ConcurrentHashMap<>();
    @SerializedName(value = "device")
    private ConcurrentHashMap<String, Object> device = new ConcurrentHashMap<>();
    @SerializedName(value = "geo_location")
    private ConcurrentHashMap<String, Object> geoLocation = new ConcurrentHashMap<>();
    @SerializedName(value = "network")
    private ConcurrentHashMap<String, Object> network = new ConcurrentHashMap<>();
    @SerializedName(value = "video")
    private ConcurrentHashMap<String, Object> video = new ConcurrentHashMap<>();
    @SerializedName(value = "ad")
    private ConcurrentHashMap<String, Object> ad = new ConcurrentHashMap<>();
    @SerializedName(value = "page")
    private ConcurrentHashMap<String, Object> page = new ConcurrentHashMap<>();
    @SerializedName(value = "ops_metadata")
    private ConcurrentHashMap<String, Object> ops_metadata = new ConcurrentHashMap<>();
    @SerializedName(value = "cdn")
    private ConcurrentHashMap<String, Object> cdn = new ConcurrentHashMap<>();
    @SerializedName(value = "player")
    private ConcurrentHashMap<String, Object> player = new ConcurrentHashMap<>();
    @SerializedName(value = "custom")
    private ConcurrentHashMap<String, Object> custom = new ConcurrentHashMap<>();
    @SerializedName(value = "cmcd")
    private ConcurrentHashMap<String, Object> cmcd = new ConcurrentHashMap<>();
    /**
     * Event body written under the event key; addMetrics fills its metrics map and addMetadata
     * fills its attributes map.
     */
    @SerializedName(value = "event")
    private EventV2 eventV2 = new EventV2();
    /**
     * Read through getMediaType and written through the VideoType method.
     */
    private VideoType videoType;
    /**
     * Flags kept beside the payload; each has the explicit is/set pair below, so Lombok generates
     * no second accessor for them.
     */
    private boolean isAdEvent;
    private boolean isInitiall;
    private boolean isEventFromSecondPlayer;

    public VideoType getMediaType() {
        return videoType;
    }

    /**
     * Works as a setter for videoType, whose value getMediaType returns; Lombok still generates
     * setVideoType for the same field.
     */
    public void VideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    public boolean isInitiall() {
        return isInitiall;
    }

    public void setInitiall(boolean isInitiall) {
        this.isInitiall = isInitiall;
    }

    public boolean isEventFromSecondPlayer() {
        return isEventFromSecondPlayer;
    }

    public void setEventFromSecondPlayer(boolean isSecondPlayer) {
        this.isEventFromSecondPlayer = isSecondPlayer;
    }

    public boolean isAdEvent() {
        return isAdEvent;
    }

    public void setAdEvent(boolean isAdEvent) {
        this.isAdEvent = isAdEvent;
    }

    /**
     * A null value is ignored, which leaves any earlier metric for that key in place; otherwise
     * the key's string value becomes the map key and replaces any earlier entry.
     */
    public void addMetrics(FluxDataType key, Object value) {
        if (value == null) {
            return;
        }
        eventV2.getMetrics().put(key.getValue(), value);
    }

    /**
     * Stores one metadata value under key.getValue() in the section the key belongs to: device,
     * geo location, network, CDN, CMCD, video, player, user details, ad, page, ops metadata or the
     * event attributes. A null value is dropped, and a null key fails at the switch with
     * NullPointerException.
     */
    public void addMetadata(MetadataType key, Object value) {
        if (value == null) {
            return;
        }
        // Several keys reach the same section through separate branches, so only the target map
        // matters; for example addMetadata(LATITUDE, v) ends in geoLocation, while CASTING ends in
        // player.
        switch (key) {
            case OS:
            case OS_VERSION:
            case DEVICE_ID:
            case ORIENTATION:
                device.put(key.getValue(), value);
                break;
            case DEVICE_NAME:
                device.put(key.getValue(), value);
                break;
            case OS_NAME:
                device.put(key.getValue(), value);
                break;
            case DEVICE_TYPE:
            case ADVERTISING_ID:
            case AD_TRACKING_OPT_OUT:
            case AD_TRACKING_OPTOUT:
            case DEVICE_MFG:
                device.put(key.getValue(), value);
                break;
            case LATITUDE:
            case LONGITUDE:
            case CITY:
            case COUNTRY_CODE:
            case REGION_CODE:
            case REGION:
            case TIMEZONE_OFFSET:
            case TIMEZONE_NAME:
            case COUNTRY:
            case POSTAL_CODE:
                geoLocation.put(key.getValue(), value);
                break;
            case ASN:
            case MOBILE_CONNECTION:
                network.put(key.getValue(), value);
                break;
            case ASN_ORGANIZATION:
                network.put(key.getValue(), value);
                break;
            case CDN:
                cdn.put(key.getValue(), value);
                break;
            case REQUEST_ID:
                cmcd.put(key.getValue(), value);
                break;
            case SID:
                cmcd.put(key.getValue(), value);
                break;
            case ISP:
            case CONNECTION_TYPE:
                network.put(key.getValue(), value);
                break;
            case DURATION:
                video.put(key.getValue(), value);
                break;
            case TITLE:
                video.put(key.getValue(), value);
                break;
            case METADATA_TYPE:
                video.put(key.getValue(), value);
                break;
            case CASTING:
                player.put(key.getValue(), value);
                break;
            case VIDEO_TYPE:
                video.put(key.getValue(), value);
                break;
            case SOURCE:
                video.put(key.getValue(), value);
                break;
            case APP_SESSION_ID:
                userDetails.put(key.getValue(), value);
                break;
            case APP_SESSION_START_TS_MS:
                userDetails.put(key.getValue(), value);
                break;
            case PLAYER_HEIGHT:
                video.put(key.getValue(), value);
                break;
            case PLAYER_WIDTH:
                video.put(key.getValue(), value);
                break;
            case ASSET_ID:
            case FRAME_RATE:
                video.put(key.getValue(), value);
                break;
            case DOWNLOADED:
                video.put(key.getValue(), value);
                break;
            case USER_AGENT:
            case CLIENT_IP:
            case SESSION_START_TIMESTAMP:
                userDetails.put(key.getValue(), value);
                break;
            case SESSION_ID:
                userDetails.put(key.getValue(), value);
                break;
            case CONTENT_SESSION_ID:
                userDetails.put(key.getValue(), value);
                break;
            case VIEW_ID:
                userDetails.put(key.getValue(), value);
                break;
            case AD_ID:
                ad.put(key.getValue(), value);
                break;
            case AD_POSITION:
                ad.put(key.getValue(), value);
                break;

            case ADVERTISER_NAME:
                ad.put(key.getValue(), value);
                break;
            case AD_SYSTEM:
                ad.put(key.getValue(), value);
                break;
            case WRAPPER_SYSTEMS:
                ad.put(key.getValue(), value);
                break;
            case WRAPPER_ID:
                ad.put(key.getValue(), value);
                break;
            case WRAPPER_CREATIVE_IDS:
                ad.put(key.getValue(), value);
                break;
            case AD_CLICK_URL:
                ad.put(key.getValue(), value);
                break;
            case AD_DURATION_SEC:
                ad.put(key.getValue(), value);
                break;
            case AD_BREAK_ID:
                ad.put(key.getValue(), value);
                break;
            case AD_SESSION_ID:
                ad.put(key.getValue(), value);
                break;
            case DZ_SDK_VERSION:
                page.put(key.getValue(), value);
                break;
            case SITE_DOMAIN:
                page.put(key.getValue(), value);
                break;
            case AD_TIME_OFFSET:
                ad.put(key.getValue(), value);
                break;
            case EVENT_COUNT:
                page.put(key.getValue(), value);
                break;
            // Values tied to a single event go to the event's attributes rather than a section
            // map: progress offsets, milestone percentage, error code and message, seek points and
            // startup durations.
            case FROM_MILLIS:
            case TO_MILLIS:
            case ABS_SHIFT:
            case MILESTONE_PERCENT:
                eventV2.getAttributes().put(key.getValue(), value);
                break;
            case ERROR_CODE:
                eventV2.getAttributes().put(key.getValue(), value);
                break;

            case ERROR_MSG:
                eventV2.getAttributes().put(key.getValue(), value);
                break;
            case SEEK_START_POINT:
                eventV2.getAttributes().put(key.getValue(), value);
                break;
            case SEEK_END_POINT:
                eventV2.getAttributes().put(key.getValue(), value);
                break;
            case CONTENT_STARTUP_DURATION:
                eventV2.getAttributes().put(key.getValue(), value);
                break;
            case TOTAL_STARTUP_DURATION:
                eventV2.getAttributes().put(key.getValue(), value);
                break;
            // SERVER_TS_MILLIS_OFFSET is the only key that fills ops_metadata.
            case SERVER_TS_MILLIS_OFFSET:
                ops_metadata.put(key.getValue(), value);
                break;
            // Any MetadataType constant not named in a case above lands in the player section.
            default:
                player.put(key.getValue(), value);
        }
    }

    /**
     * Merges the pairs of every JSON object in the array into one flat custom map, and a null
     * array does nothing. Later objects win on shared keys, so [{"a":1},{"a":2}] leaves custom
     * with a=2.
     */
    public void addCustom(JSONArray jsonArray) {
        if (jsonArray == null) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // The try sits inside the loop, so an element that is not an object, such as a string
            // or number, skips only that element and the rest are still read.
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // For a JSON null, get returns JSONObject.NULL rather than Java null, so this
                    // put does not fail on a null value.
                    Object value = jsonObject.get(key);
                    custom.put(key, value);
                }
            } catch (JSONException e) {
                // entries that are not JSON objects are skipped
            }
        }
    }

    /**
     * Copies every entry of the map into custom, overwriting keys already there, and a null map
     * does nothing. An entry with a null value is dropped. Keys must be non-null, since
     * ConcurrentHashMap.put throws NullPointerException on a null key; entries copied before the
     * failing one stay.
     */
    public void addCustomFromMap(Map<String, Object> input_map) {
        if (input_map != null) {
            Set<Map.Entry<String, Object>> entryset = input_map.entrySet();
            for (Map.Entry<String, Object> entry : entryset) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                custom.put(key, value);
            }

        }

    }
}
