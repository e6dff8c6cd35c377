/*
 * Keeps the shared context for an Android video analytics collector: it fills CommonData with
 * device, network and IP-lookup metadata, keeps session ids, view ids and error counts in the
 * DZEventProcessorPrefs SharedPreferences file, and times the intervals between player and ad
 * events. setTimingEventsTime must see each event first so its timestamp becomes an anchor, and
 * getTimingEvents then reports the milliseconds since that anchor, with 0 meaning no anchor yet.
 * Session and view state is read back from stored timestamps on every call rather than kept in
 * memory, so all instances share it through the preferences file. A ContentObserver on system
 * settings reports media volume and mute changes to an optional DZVolumeChangeListener.
 */
package com.dz.collector.android.collector;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.dz.collector.android.eventtypes.EventType;
import com.dz.collector.android.eventtypes.FluxDataType;
import com.dz.collector.android.eventtypes.MetadataType;
import com.dz.collector.android.model.LocationModel;
import com.dz.collector.android.util.EventUtils;
import com.dz.collector.android.v2.CommonData;
import com.dz.collector.android.v2.EventMessage;
import com.dz.collector.android.v2.enums.DeviceType;
import com.dz.collector.android.v2.enums.VideoType;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Common context properties
 */
public class CommonEvents {
    /**
     * Preferences key for the server clock offset, written by saveOffsetTime and read by
     * getOffsetTime, which returns 0 until something is saved.
     */
    private static final String SERVER_TIME_OFFSET = "serverTimeOffset";
    private static final String TAG = "CommonEvents";

    /**
     * Preferences key for the view counter within the current session; getSessionId removes it
     * when a session starts, so readers fall back to their own defaults (1 in most getters, 0 in
     * incrementViewId).
     */
    private static final String VIEW_ID = "viewId";
    private ContentObserver settingsContentObserver;
    private int currentVolume;
    /**
     * Optional receiver for volume callbacks; while it is null the observer still reads the volume
     * but neither notifies nor updates its previous volume.
     */
    DZVolumeChangeListener dzVolumeChangeListener;
    private final static String NUMBER_OF_ERRORS = "numberOfErrors";
    /**
     * Static, so each constructor overwrites it and all instances use the last Context given; the
     * static getOffsetTime and saveOffsetTime therefore need an instance to have been constructed
     * first.
     */
    private static Context context;
    /**
     * Set to true by the location callback after a failure, a non-OK reply or a parsed reply, so
     * it marks the lookup as finished, not as successful.
     */
    boolean initialized = false;
    private DZEventCollector dzEventCollector;
    /**
     * Anchor timestamps in event-time milliseconds used by getTimingEvents; 0 means not recorded,
     * which getDifference turns into an elapsed time of 0, and resetTimes puts them back to 0 when
     * the source URL changes.
     */
    private long bufferingStartTime = 0;
    private long mAdbufferStartTime = 0;
    private long lastFluxDataTime = 0;
    private long lastRenditionTime = 0;
    private long pausedTime = 0;
    private long lastPlayReqTime = 0;
    private long seekStartTime = 0;
    private long playingStartTime = 0;
    private String oldSource = "";
    private long adRequestedTime = 0;
    private long lastAdFluxDataTime = 0;
    private long adStartedTime = 0;
    private long adPausedTime = 0;
    private long adBreakBeginsStartTime = 0;
    private long adBreakStartTime = 0;
    private long lastAdQuartileTime = 0;
    private long lastAdTime = 0;
    private long lastMileStoneTime = 0;
    private long lastAdMileStoneTime = 0;
    private long lastHeartBeatTime = 0;
    private long lastAdHeartBeatTime = 0;
    private long bufferStartTime = 0;
    /**
     * Background time that getEngagementTime subtracts once from the next engagement time and then
     * sets back to 0; nothing in this class adds to it.
     */
    public static long mTotalBackgroundTime;

    /**
     * The volume observer is registered right away, but no metadata is gathered until
     * initCommonMetadata is called.
     */
    public CommonEvents(Context context, DZEventCollector dzEventCollector) {
        CommonEvents.context = context;
        this.dzEventCollector  = dzEventCollector;
        addVolumeChangeListener();
    }

    /**
     * Starts the asynchronous location lookup and then adds device details, so device fields are
     * present on return while location fields arrive later on another thread.
     */
    void initCommonMetadata(){
        setLocationAndNetworkDetails();
        setDeviceDetails();
    }

    /**
     * The same opt-out flag is stored under two metadata keys.
     */
    void setAdvertisingDetails(String advertisingId, boolean isAdPEnabled) {
        CommonData.addMetadata(MetadataType.ADVERTISING_ID, advertisingId);
        CommonData.addMetadata(MetadataType.AD_TRACKING_OPT_OUT, isAdPEnabled);
        CommonData.addMetadata(MetadataType.AD_TRACKING_OPTOUT, isAdPEnabled);
    }

    /**
     * Watches Settings.System and its descendant URIs; new Handler() binds to the calling thread's
     * Looper, so this must run on a thread that has one, and onChange is delivered there.
     */
    public void addVolumeChangeListener() {
        settingsContentObserver = new SettingsContentObserver(CommonEvents.context,
                new Handler());
        context.getContentResolver()
                .registerContentObserver(android.provider.Settings.System.CONTENT_URI, true,
                        settingsContentObserver);
    }

    private void setLocationAndNetworkDetails() {
        // The request is enqueued, not executed, so both callbacks run on an OkHttp worker thread
        // after this method has returned.
        OkHttpClient client = new OkHttpClient();
        String urlString = "https://pro.ip-api.com/json/?key=YOUR_IP_API_KEY"
                            + "&fields=49868799";
        Request request = new Request.Builder().url(urlString).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure still marks the collector initialized, leaving the location
                // metadata unset.
                initialized = true;
                Log.e(TAG, "Failed to get location details.", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 reply with a body is parsed; any other status skips straight to
                // setting initialized.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    String responseData = response.body().string();
                    Gson gson = new Gson();
                    LocationModel location = gson.fromJson(responseData, LocationModel.class);
                    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    TimeZone.getDefault();
                    // Only a mobile active network counts as a mobile connection; Wi-Fi, Ethernet
                    // and the rest store false.
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        CommonData.addMetadata(MetadataType.MOBILE_CONNECTION, true);
                    } else {
                        CommonData.addMetadata(MetadataType.MOBILE_CONNECTION, false);
                    }
                    CommonData.addMetadata(MetadataType.CLIENT_IP, location.getQuery());
                    CommonData.addMetadata(MetadataType.LATITUDE, location.getLat());
                    CommonData.addMetadata(MetadataType.LONGITUDE, location.getLon());
                    String as = location.getAs().trim();
                    CommonData.addMetadata(MetadataType.ASN, as);
                    // The organization is written first and replaced by the ISP just below when it
                    // is empty, so on this path ASN_ORGANIZATION is never left unset.
                    CommonData.addMetadata(MetadataType.ASN_ORGANIZATION, location.getOrg());
                    CommonData.addMetadata(MetadataType.TIMEZONE_NAME, location.getTimezone());
                    CommonData.addMetadata(MetadataType.TIMEZONE_OFFSET, location.getOffset()/3600);
                    if(TextUtils.isEmpty(location.getOrg())){
                        CommonData.addMetadata(MetadataType.ASN_ORGANIZATION, location.getIsp());
                    }
                    CommonData.addMetadata(MetadataType.CITY, location.getCity());
                    String countryCode = location.getCountryCode();
                    CommonData.addMetadata(MetadataType.COUNTRY_CODE, countryCode);
                    String regionCode = location.getRegion();
                    CommonData.addMetadata(MetadataType.REGION_CODE, regionCode);
                    CommonData.addMetadata(MetadataType.ISP, location.getIsp());
                    CommonData.addMetadata(MetadataType.COUNTRY, location.getCountry());
                    CommonData.addMetadata(MetadataType.REGION, location.getRegionName());
                    CommonData.addMetadata(MetadataType.POSTAL_CODE, location.getZip());
                }
                response.close();
                initialized = true;

            }
        });
        // Added synchronously while the lookup is still pending, so the user agent is available
        // before any location field.
        CommonData.addMetadata(MetadataType.USER_AGENT, getUserAgent());
    }

    private String getUserAgent(){
        return WebSettings.getDefaultUserAgent(CommonEvents.context);
    }

    private void setDeviceDetails() {
        CommonData.addMetadata(MetadataType.DEVICE_TYPE, getDeviceType());
        CommonData.addMetadata(MetadataType.DEVICE_ID, getDeviceId());
        CommonData.addMetadata(MetadataType.OS, "Android");
        CommonData.addMetadata(MetadataType.OS_NAME, "Android");
        CommonData.addMetadata(MetadataType.OS_VERSION, Build.VERSION.RELEASE);
        CommonData.addMetadata(MetadataType.DEVICE_NAME, Build.MANUFACTURER + Build.MODEL);
        CommonData.addMetadata(MetadataType.DEVICE_MFG, Build.MANUFACTURER);
    }

    private boolean isTablet() {
        // The masked screenLayout value is a size bucket whose constants rise with size, so LARGE
        // and XLARGE screens count as tablets while SMALL and NORMAL do not.
        return ((CommonEvents.context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Defaults to tablet and switches to mobile when isTablet is false.
     */
    private String getDeviceType() {
        String type = DeviceType.TABLET.getValue();
        if (!isTablet()) {
            type = DeviceType.MOBILE.getValue();
        }
        return type;
    }

    private String getDeviceId() {
        // ANDROID_ID from the secure settings provider is used as the device id.
        return Settings.Secure.getString(CommonEvents.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    /**
     * Milliseconds since the stored engagement start minus any pending background time; for
     * example a start of 1,000,000 and a current time of 1,600,000 give 600,000, and with
     * mTotalBackgroundTime at 100,000 the result is 500,000, after which the background total
     * drops to 0 so it is subtracted only once.
     */
    public Long getEngagementTime(){
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        long engagementStartTime = prefs.getLong("DZ_ENGAGEMET_START_TIME", 0);
        long currentTime = System.currentTimeMillis();
        // With no stored engagement start the default 0 makes getDifference return 0.
        long timeDifference = (long) getDifference(engagementStartTime, currentTime);
        if (CommonEvents.mTotalBackgroundTime > 0) {
            long deltaTime = (long) getDifference(CommonEvents.mTotalBackgroundTime, timeDifference);
            CommonEvents.mTotalBackgroundTime = 0;
            return deltaTime;
        }
        return timeDifference;
    }

    /**
     * Returns 0 until createNewSessionId has stored a start time.
     */
    Long getSessionStartTime(){
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        return prefs.getLong("DZ_SESSION_START_TIME", 0);
    }

    private String createNewSessionId(){
        // Line breaks are stripped and the string trimmed before it is stored as the session id.
        String sessionId = UUID.randomUUID().toString().replaceAll("[\\r\\n]", "");
        sessionId = sessionId.trim();
        long currentTimmeStamp = System.currentTimeMillis();
        // Session start and engagement start get the same timestamp, so engagement time restarts
        // with every new session.
        context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE)
                .edit().putString("DZ_SESSION_ID", sessionId)
                .putLong("DZ_SESSION_START_TIME", currentTimmeStamp)
                .putLong("DZ_ENGAGEMET_START_TIME", currentTimmeStamp)
                .apply();
        return sessionId;
    }

    /**
     * Returns the stored session id while the gap since the last call is within 20 whole minutes,
     * and otherwise clears the per-session keys and creates a new id; each call refreshes the
     * activity timestamp, so the window slides.
     */
    public String getSessionId() {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs",
                Context.MODE_PRIVATE);
        String sessionId = prefs.getString("DZ_SESSION_ID", null);
        long lastEventTimestamp = prefs.getLong("DZ_LAST_EVENT_TIMESTAMP", 0);

        // With no stored timestamp it stores now, so a first call with an existing id measures a
        // gap of 0.
        if (lastEventTimestamp <= 0){
            lastEventTimestamp = System.currentTimeMillis();
            prefs.edit().putLong("DZ_LAST_EVENT_TIMESTAMP", lastEventTimestamp).apply();
        }

        if (sessionId != null && lastEventTimestamp > 0) {
            // toMinutes truncates, so a gap of 20 minutes 59 seconds counts as 20 and keeps the
            // session, while 21 minutes starts a new one.
            long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(
                    (System.currentTimeMillis() - lastEventTimestamp));
            long currentTimmeStamp = System.currentTimeMillis();
            // The timestamp is refreshed before the age test, so even an expired call leaves it at
            // now.
            prefs.edit().putLong("DZ_LAST_EVENT_TIMESTAMP", currentTimmeStamp).apply();

            // Session stays alive for up to 20 minutes of inactivity
            if (diffInMinutes <= 20) {
                return sessionId;
            }

        }
        // View counter, view start, engagement start and error count are per session and are
        // cleared before the new id is made; createNewSessionId then writes a fresh engagement
        // start.
        prefs.edit()
                .remove(VIEW_ID)
                .remove("DZ_VIEW_ID_START_TIME")
                .remove("DZ_ENGAGEMET_START_TIME")
                .remove(NUMBER_OF_ERRORS).apply();
        return createNewSessionId();

    }

    /**
     * Clears only the milestone, heartbeat, playing and request anchors, unlike resetTimes;
     * clearing playingStartTime lets the next playing event set a new start.
     */
    void resetValues() {
        lastMileStoneTime = 0;
        lastHeartBeatTime = 0;
        playingStartTime = 0;
        lastPlayReqTime = 0;
    }

    /**
     * Returns the milliseconds between the event's timestamp and the anchor chosen by type, or 0
     * when the anchor is unset; for example pausedTime 5,000 and an event at 8,500 give 3,500.
     */
    long getTimingEvents(FluxDataType type, EventMessage eventDetails){
        float timeDifference = 0f;
        long currentTime = eventDetails.getEventV2().getTimestamp();
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs",
                Context.MODE_PRIVATE);
        switch (type){
            case TIME_SINCE_BUFFER_START:
                timeDifference = getDifference(bufferStartTime, currentTime);
                break;

            case TIME_SINCE_LAST_RENDITION_CHANGE:
                timeDifference = getDifference(lastRenditionTime, currentTime);
                break;

            case TIME_SINCE_PAUSED:
                // The event that sets an anchor reports 0 for its own interval, whether or not
                // setTimingEventsTime has already moved the anchor to it.
                if(eventDetails.getEventV2() != null && eventDetails.getEventV2().getType().equals(EventType.PAUSE.toString())){
                    timeDifference = 0;
                } else {
                    timeDifference = getDifference(pausedTime, currentTime);
                }
                break;

            case TIME_SINCE_REQUESTED:
                if(eventDetails.getEventV2() != null && eventDetails.getEventV2().getType().equals(EventType.MEDIA_REQUEST.toString())){
                    timeDifference = 0;
                } else {
                    timeDifference = getDifference(lastPlayReqTime, currentTime);
                }
                break;

            case TIME_SINCE_SEEK_START:
                if(eventDetails.getEventV2() != null && eventDetails.getEventV2().getType().equals(EventType.SEEK_START.toString())){
                    timeDifference = 0;
                } else {
                    timeDifference = getDifference(seekStartTime, currentTime);
                }
                break;

            case TIME_SINCE_STARTED:
                if(eventDetails.getEventV2() != null && eventDetails.getEventV2().getType().equals(EventType.PLAYING.toString())){
                    timeDifference = 0;
                } else {
                    timeDifference = getDifference(playingStartTime, currentTime);
                }
                break;

            case TIME_SINCE_AD_REQUESTED:
                timeDifference = getDifference(adRequestedTime, currentTime);
                break;

            case TIME_SINCE_AD_STARTED:
                timeDifference = getDifference(adStartedTime, currentTime);
                break;

            case TIME_SINCE_AD_PAUSED:
                timeDifference = getDifference(adPausedTime, currentTime);
                break;

            case TIME_SINCE_AD_BREAK_START:
                // The ad break start is read from preferences rather than memory, so it holds
                // across instances and reads 0 after incrementViewId resets it.
                adBreakStartTime = prefs.getLong("DZ_AD_BREAK_START_TIME", 0);
                timeDifference = getDifference(adBreakStartTime, currentTime);
                break;

            case TIME_SINCE_LAST_AD:
                timeDifference = getDifference(lastAdTime, currentTime);
                break;

            case TIME_SINCE_LAST_MILESTONE:
                if(eventDetails.getEventV2() != null && eventDetails.getEventV2().getType().equals(EventType.MILESTONE.toString())){
                    timeDifference = 0;
                } else {
                    timeDifference = getDifference(lastMileStoneTime, currentTime);
                }
                break;

            case TIME_SINCE_LAST_AD_MILESTONE:
                timeDifference = getDifference(lastAdMileStoneTime, currentTime);
                break;

            case TIME_SINCE_LAST_HEARTBEAT:
                timeDifference = getDifference(lastHeartBeatTime, currentTime);
                break;

            case TIME_SINCE_LAST_AD_HEARTBEAT:
                timeDifference = getDifference(lastAdHeartBeatTime, currentTime);
                break;
            case TIME_SINCE_AD_BUFFER_START:
                timeDifference = getDifference(mAdbufferStartTime, currentTime);
                break;
            default:
                break;
        }

        return (long) timeDifference;
    }

    /**
     * Records the event's timestamp into the anchor its type selects; it must run for each event
     * so getTimingEvents has anchors to measure from.
     */
    void setTimingEventsTime(EventMessage eventMessage) {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        String sourceURL = EventUtils.getSourceURL(eventMessage);
        String videoType = EventUtils.getVideoType(eventMessage);
        // A new non-null source URL resets every anchor, except when the previous source was
        // empty, so the first source of a run is only recorded; for example going from "" to A
        // keeps anchors, while A to B clears them.
        if (!(sourceURL == null) && !sourceURL.equals(oldSource)) {
            if (!(oldSource == null) && !oldSource.equals("")) {
                resetTimes();
            }
            oldSource = sourceURL;

        }
        // Cases are EventType ordinals
        int eventOrdinal = EventType.fromValue(eventMessage.getEventV2().getType()).ordinal();
        // The numbers below follow the declaration order of EventType, so reordering that enum
        // changes which anchor each event sets.
        switch (eventOrdinal){
            case 20:
                // The buffer anchor is set for every video type, and an ad also gets its own ad
                // buffer anchor.
                bufferStartTime = eventMessage.getEventV2().getTimestamp();
                if (videoType != null && videoType.equals(VideoType.AD.getValue())) {
                    mAdbufferStartTime = eventMessage.getEventV2().getTimestamp();
                }
                break;

            case 17:
                lastFluxDataTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 22:
                lastRenditionTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 8:
                pausedTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 45:
                lastPlayReqTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 39:
                seekStartTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 13:
                // Only the first playing event after a reset sets the start, so later ones do not
                // restart TIME_SINCE_STARTED.
                if (playingStartTime == 0){
                    playingStartTime = eventMessage.getEventV2().getTimestamp();
                }
                break;

            case 33:
                adRequestedTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 28:
                lastAdFluxDataTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 31:
                adStartedTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 30:
                adPausedTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 23:
                adBreakBeginsStartTime = eventMessage.getEventV2().getTimestamp();
                // Persisted so TIME_SINCE_AD_BREAK_START can read it back from preferences.
                prefs.edit().putLong("DZ_AD_BREAK_START_TIME", adBreakBeginsStartTime).apply();
                break;

            case 26:
                lastAdTime = eventMessage.getEventV2().getTimestamp();
                break;

            case 36:
                // Milestones and heartbeats go to ad or content anchors depending on the video
                // type, with a null type treated as content.
                if (videoType != null && videoType.equals(VideoType.AD.getValue())){
                    lastAdMileStoneTime = eventMessage.getEventV2().getTimestamp();
                } else {
                    lastMileStoneTime = eventMessage.getEventV2().getTimestamp();
                }
                break;

            case 37:
                if (videoType != null && videoType.equals(VideoType.AD.getValue())){
                    lastAdHeartBeatTime = eventMessage.getEventV2().getTimestamp();
                } else {
                    lastHeartBeatTime = eventMessage.getEventV2().getTimestamp();
                }
                break;

            case 10:
                // Clears the seek anchor, so TIME_SINCE_SEEK_START reports 0 until the next seek
                // start.
                seekStartTime = 0;
                break;

            case 3:
                // Adds to the error count kept in preferences for the current session.
                addNumberOfErrors();
                break;

            default:
                break;
        }
    }

    /**
     * Clears only the in-memory anchors; the ad break start kept in preferences is untouched.
     */
    private void resetTimes() {
        bufferingStartTime = 0;
        mAdbufferStartTime = 0;
        lastFluxDataTime = 0;
        lastRenditionTime = 0;
        pausedTime = 0;
        lastPlayReqTime = 0;
        seekStartTime = 0;
        playingStartTime = 0;
        adRequestedTime = 0;
        lastAdFluxDataTime = 0;
        adStartedTime = 0;
        adPausedTime = 0;
        adBreakBeginsStartTime = 0;
        lastAdQuartileTime = 0;
        lastAdTime = 0;
        lastMileStoneTime = 0;
        lastAdMileStoneTime = 0;
        lastHeartBeatTime = 0;
        lastAdHeartBeatTime = 0;
        bufferStartTime = 0;
    }

    Long getViewIdStartTime() {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs",
                Context.MODE_PRIVATE);
        // Returns 0 until getViewId or incrementViewId stores a view start.
        return prefs.getLong("DZ_VIEW_ID_START_TIME", 0);

    }

    /** This function is for read only */
    public String sessionViewIdReadyOnly() {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs",
                Context.MODE_PRIVATE);
        int currentViewId = prefs.getInt(VIEW_ID, 1);
        String sessionId = getSessionId();
        return sessionId + "-" + currentViewId;
    }

    /**
     * Returns sessionId-viewId and stores startTime as the view start only for the first view when
     * none is recorded yet; for example after a new session the counter reads its default 1, so
     * the id ends in "-1" and startTime is saved.
     */
    public String getViewId(long startTime) {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        // The session id is fetched before the counter and view start are read, so keys cleared by
        // a session reset inside getSessionId are already gone here.
        String sessionId = getSessionId();
        long lastViewStartTime = prefs.getLong("DZ_VIEW_ID_START_TIME", 0);
        int currentViewId = prefs.getInt(VIEW_ID, 1);
        if((lastViewStartTime <= 0) && (currentViewId == 1)) {
            prefs.edit().putInt(VIEW_ID, currentViewId).apply();
            prefs.edit().putLong("DZ_VIEW_ID_START_TIME", startTime).apply();
        }
        return sessionId + "-" + currentViewId;
    }

    /**
     * Advances the view counter and, from the second view on, stores the event time as the view
     * start; with no stored counter the default 0 gives 1, leaving the view start for getViewId to
     * set, while 1 becomes 2 and stores the timestamp.
     */
    public void incrementViewId(EventMessage eventMessage) {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        int updatedViewId = prefs.getInt(VIEW_ID, 0) + 1;
        prefs.edit().putInt(VIEW_ID, updatedViewId).apply();
        if(updatedViewId >= 2){
            long viewIdStartTime = eventMessage.getEventV2().getTimestamp();
            prefs.edit().putLong("DZ_VIEW_ID_START_TIME", viewIdStartTime).apply();
        }
        // Each new view starts with no ad break anchor, so TIME_SINCE_AD_BREAK_START reads 0 until
        // the next ad break.
        resetAdBreakTime();
    }

    private void resetAdBreakTime() {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("DZ_AD_BREAK_START_TIME", 0).apply();
    }

    /**
     * The view counter doubles as the video count, defaulting to 1 when none is stored.
     */
    int getNumberOfVideos(){
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs",
                Context.MODE_PRIVATE);
        return prefs.getInt(VIEW_ID, 1);
    }

    public void addNumberOfErrors(){
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        int errors = prefs.getInt(NUMBER_OF_ERRORS, 0);
        prefs.edit().putInt(NUMBER_OF_ERRORS, errors+1).apply();
    }

    int getNumberOfErrors(){
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        return prefs.getInt(NUMBER_OF_ERRORS, 0);
    }
    public static long getOffsetTime() {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        return prefs.getLong(SERVER_TIME_OFFSET, 0);
    }

    public static void saveOffsetTime(Long offset) {
        SharedPreferences prefs = context.getSharedPreferences("DZEventProcessorPrefs", Context.MODE_PRIVATE);
        prefs.edit().putLong(SERVER_TIME_OFFSET, offset).apply();
    }

    /**
     * Returns currentTime minus startTime, or 0 when startTime is 0; for example 2,000 and 7,500
     * give 5,500.
     */
    private float getDifference(long startTime, long currentTime) {
        float timeDifference = 0f;
        if (startTime != 0) {
            timeDifference = currentTime - startTime;
        }
        return timeDifference;
    }

    /**
     * Reports media stream volume after any system settings change, calling isMuted when the
     * volume moves to or from 0 and onVolumeChange on every callback while a listener is set.
     */
    class SettingsContentObserver extends ContentObserver {
        int previousVolume;
        Context context;

        public SettingsContentObserver(Context c, Handler handler) {
            super(handler);
            context = c;

            final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The starting volume is read at construction, so the first change is compared against
            // it.
            previousVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

            // A settings change that leaves the volume equal gives a delta of 0, so no mute
            // callback fires, though onVolumeChange still does.
            int delta = previousVolume - currentVolume;
            if (dzVolumeChangeListener != null) {
                if (delta != 0) {
                    // From 0 to 5 reports isMuted(5, false), and from 5 to 0 reports isMuted(0,
                    // true).
                    if (previousVolume == 0) {
                        dzVolumeChangeListener.isMuted(currentVolume, false);
                    }
                    if (currentVolume == 0) {
                        dzVolumeChangeListener.isMuted(currentVolume, true);
                    }
                }

                previousVolume = currentVolume;
                dzVolumeChangeListener.onVolumeChange(currentVolume);
            }
        }
    }
    /**
     * Callbacks with the current media volume and its mute transitions, called on the thread of
     * the Handler given to the observer.
     */
    public interface DZVolumeChangeListener {
        void onVolumeChange(int volume);
        void isMuted(int volume, boolean muted);
    }
}
