/*
 * Gathers playback events from a player integration, attaches metrics to each one and hands it to
 * a DZEventProcessor. Each message from addEvent or addCustomEvent first goes through the subclass
 * hook onTimer. Then bandwidth, volume, error-count and time-since values from CommonEvents are
 * added before the processor gets it. The instance methods must run in order: init sets up the
 * session, CommonEvents, scheduler and state machine; startEventCollector creates the processor;
 * initBeaconResponse starts the heartbeat timer, because each step uses fields the earlier ones
 * create. The static methods only forward custom metadata to CommonData, which is shared by all
 * collectors.
 */
package com.dz.collector.android.collector;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dz.collector.android.connectionmanager.ConnectionClassManager;
import com.dz.collector.android.connectionmanager.ConnectionQuality;
import com.dz.collector.android.eventtypes.EventBuilder;
import com.dz.collector.android.eventtypes.EventType;
import com.dz.collector.android.eventtypes.FluxDataType;
import com.dz.collector.android.model.BeaconResponse;
import com.dz.collector.android.model.Event;
import com.dz.collector.android.statemachine.State;
import com.dz.collector.android.statemachine.StateMachine;
import com.dz.collector.android.util.DZAppSessionManager;
import com.dz.collector.android.util.DeviceBandwidthSampler;
import com.dz.collector.android.v2.CommonData;
import com.dz.collector.android.v2.EventMessage;
import com.dz.collector.android.v2.plugin.DzPluginAdListener;
import com.dz.collector.android.v2.plugin.DzPluginAdListenerProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DZEventCollector {
    private static final String TAG = "DZEventCollector";
    private Context context;
    private CommonEvents commonEvents;
    private StateMachine stateMachine;
    private DZEventProcessor dzEventProcessor;
    private ConnectionQuality bandwidthState;
    private final ConnectionClassManager.ConnectionClassStateChangeListener bandwidthListener = bandwidthState -> this.bandwidthState = bandwidthState;
    private DzPluginAdListener adListener;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture timedJob;
    /**
     * Extra milliseconds added only to the first heartbeat's delay, not to the later periods.
     */
    private static final int DELAY = 4000;
    /**
     * Bound to the main looper, so heartbeats that the scheduler thread fires are handed over to
     * the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run before any other instance method. setState, resetValueNewContentSession and
     * setDzVolumeChangeListener depend on the CommonEvents and StateMachine it creates.
     */
    protected void init(Context context) {
        this.context = context;
        DZAppSessionManager.createAppSession(context);
        this.commonEvents = new CommonEvents(context, this);
        // release() runs before the scheduler is created: it cancels any heartbeat and shuts down
        // any scheduler from an earlier init and sets the field to null, so the check below always
        // builds a fresh executor.
        release();
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        stateMachine = new StateMachine(this);
        initAdListener();

    }

    /**
     * Calls made before init are dropped quietly because the state machine is still null.
     */
    public void setState(State next, long time, EventMessage message, boolean isAd) {
        if (stateMachine != null) {
            stateMachine.setState(next, time, message, isAd);
        }
    }

    public abstract void configure();

    /**
     * Throws a NullPointerException if startEventCollector has not yet created the processor.
     */
    public void addEvent(EventMessage eventMessage) {
        Log.d("DZEventCollector", "New event message created:" + eventMessage.toString());
        // The type is compared ignoring case, and the view id is advanced before timing metrics
        // are added, so a play request already carries the new view id.
        if (eventMessage.getEventV2().getType().equalsIgnoreCase(EventType.PLAY_REQUEST.getValue())) {
            commonEvents.incrementViewId(eventMessage);
        }
        EventMessage newEventMessage = addTimedEvent(eventMessage);
        this.dzEventProcessor.addEvent(newEventMessage);
    }

    /**
     * A null event, a null type or a blank type is ignored. Otherwise the type gets the prefix
     * "custom_", for example "login" becomes "custom_login".
     */
    public void addCustomEvent(Event event) {
        if (event != null && event.getType() != null && !event.getType().trim().isEmpty()) {
            Log.d("DZEventCollector", "New custom event posted:" + event.toString());
            EventMessage eventMessage = EventBuilder.build("custom_" + event.getType());
            eventMessage.addCustom(event.getCustomMetadata());
            EventMessage newEventMessage = addTimedEvent(eventMessage);
            this.dzEventProcessor.addEvent(newEventMessage);
        }
    }

    /**
     * Replaces any earlier processor without releasing it. The bandwidth callback only stores the
     * latest quality class; the numeric bandwidth metric is read straight from
     * ConnectionClassManager. release removes the callback and stops this collector's sampling.
     */
    public void startEventCollector() {
        this.dzEventProcessor = new DZEventProcessor(context, commonEvents);
        this.dzEventProcessor.initCommonMetadata();
        ConnectionClassManager.getInstance().register(bandwidthListener);
        DeviceBandwidthSampler.getInstance().startSampling();
    }

    /**
     * Needs the scheduler from init and the processor from startEventCollector. Calling it again
     * starts a second heartbeat and overwrites timedJob, so only the newest heartbeat can be
     * cancelled by release.
     */
    public void initBeaconResponse(BeaconResponse beaconResponse) {
        createTimedEvent(beaconResponse);
        this.dzEventProcessor.setBeaconResponse(beaconResponse);
    }

    public void setAdvertisingDetails(String id, boolean isAdTrackingEnable) {
        this.dzEventProcessor.setAdvertisingDetails(id, isAdTrackingEnable);
    }

    /**
     * Does the same as the static JSONArray overload, through an instance.
     */
    public void setPritenixMetadata(JSONArray pritenixMetadata) {
        CommonData.setCustomMetadata(pritenixMetadata);
    }

    public static void setCustomMetadata(JSONArray pritenixMetadata) {
        CommonData.setCustomMetadata(pritenixMetadata);
    }

    /**
     * Turns each map entry into its own single-key object, so {a=1, b=2} becomes [{"a":1},{"b":2}]
     * in the HashMap's iteration order. An entry that JSONObject.put rejects is skipped and its
     * stack trace is printed. A null map leaves the stored metadata unchanged.
     */
    public static void setCustomMetadata(HashMap<String, Object> pritenixMetadata) {
        JSONArray jsonArray;
        if (pritenixMetadata != null) {
            jsonArray = new JSONArray();
            for (Map.Entry<String, Object> entry : pritenixMetadata.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put(key, value);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CommonData.setCustomMetadata(jsonArray);
        }
    }

    public static void setAppSessionCustomMetadata(Map<String, Object> preRegistrationMap) {
        CommonData.setAppSessionCustomMetadata(preRegistrationMap);
    }

    public static void setPlayerSessionCustomMetadata(Map<String, Object> customMetadata) {
        CommonData.setPlayerSessionCustomMetadata(customMetadata);
    }

    public static Map<String, Object> getAppSessionCustomMetadata() {
        return CommonData.getAppSessionCustomMetadata();
    }

    public static Map<String, Object> getPlayerSessionCustomMetadata() {
        return CommonData.getPlayerSessionCustomMetadata();
    }

    /**
     * Only overwrites keys that already exist; a key not present is not added.
     */
    public static void updateAppSessionCustomMetadata(final String key, final String value) {
        if (CommonData.getAppSessionCustomMetadata().containsKey(key)) {
            CommonData.getAppSessionCustomMetadata().put(key, value);
        }
    }

    /**
     * Like the app-session version: an unknown key is ignored, not inserted.
     */
    public static void updatePlayerSessionCustomMetadata(final String key, final String value) {
        if (CommonData.getPlayerSessionCustomMetadata().containsKey(key)) {
            CommonData.getPlayerSessionCustomMetadata().put(key, value);
        }
    }

    public static void clearAppSessionCustomMetadata() {
        CommonData.getAppSessionCustomMetadata().clear();
    }

    public static void clearPlayerSessionCustomMetadata() {
        CommonData.getPlayerSessionCustomMetadata().clear();
    }

    public static void addMetadataForAppropriateEvent(EventType eventType, Map<String, Object> metadata) {
        CommonData.addMetadataForAppropriateEvent(eventType, metadata);
    }

    public static void addMetadataForAppropriateEvent(EventType eventType, JSONArray jsonArray) {
        CommonData.addMetadataForAppropriateEvent(eventType, jsonArray);
    }

    public static void clearMetadataForAppropriateEvent() {
        CommonData.clearMetadataForAppropriateEvent();
    }

    // Posts a heartbeat event on the main thread at the beacon's configured interval.
    private void createTimedEvent(BeaconResponse beaconResponse) {
        Runnable helloRunnable = () -> addEvent(EventBuilder.build(EventType.HEARTBEAT.getValue()));
        // The first heartbeat fires after interval plus DELAY, then every interval ms. For
        // example, an interval of 10000 gives heartbeats at 14000, 24000, 34000 ms. The interval
        // is read with intValue(), so a null interval throws here.
        timedJob = scheduler.scheduleAtFixedRate(() -> mainHandler.post(helloRunnable), beaconResponse.getEvents().getInterval().intValue() + DELAY, beaconResponse.getEvents().getInterval().intValue(), TimeUnit.MILLISECONDS);
    }

    /**
     * Converts kbit/s to bit/s: 2500.5 becomes 2500500. A negative reading reports 0. Values above
     * Integer.MAX_VALUE are clamped to MAX_VALUE by the double-to-int cast.
     */
    private int getCurrentBandwidth() {
        double downloadSpeedKb = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
        if(downloadSpeedKb < 0) {
            return 0;
        }
        return (int)(downloadSpeedKb * 1000);
    }

    /**
     * Returns the music-stream volume index on the device's own scale, not a percentage, and 0 if
     * the audio service is unavailable.
     */
    private int getCurrentVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    protected abstract EventMessage onTimer(EventMessage eventMessage);

    /**
     * If onTimer returns null, no metrics are added and null is returned to the caller as is.
     */
    private EventMessage addTimedEvent(EventMessage eventMessage) {
        EventMessage newMessage = onTimer(eventMessage);
        if (newMessage != null) {
            newMessage.addMetrics(FluxDataType.BANDWIDTH, getCurrentBandwidth());
            newMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_RENDITION_CHANGE, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_LAST_RENDITION_CHANGE, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_PAUSED, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_PAUSED, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_HEARTBEAT, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_LAST_HEARTBEAT, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_REQUESTED, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_REQUESTED, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_STARTED, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_STARTED, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_AD_REQUESTED, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_AD_REQUESTED, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_AD_STARTED, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_AD_STARTED, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_AD_PAUSED, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_AD_PAUSED, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_AD, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_LAST_AD, newMessage));
            newMessage.addMetrics(FluxDataType.VOLUME_LEVEL, getCurrentVolume());
            newMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_MILESTONE, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_LAST_MILESTONE, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_AD_MILESTONE, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_LAST_AD_MILESTONE, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_LAST_AD_HEARTBEAT, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_LAST_AD_HEARTBEAT, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_BUFFER_START, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_BUFFER_START, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_SEEK_START, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_SEEK_START, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_AD_BREAK_START, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_AD_BREAK_START, newMessage));
            newMessage.addMetrics(FluxDataType.TIME_SINCE_AD_BUFFER_START, commonEvents.getTimingEvents(FluxDataType.TIME_SINCE_AD_BUFFER_START, newMessage));
            newMessage.addMetrics(FluxDataType.NUMBER_OF_ERRORS, commonEvents.getNumberOfErrors());
            // Runs last, after every getTimingEvents read for this message, so whatever timing
            // state it records from this message cannot change the values already attached.
            commonEvents.setTimingEventsTime(newMessage);
        }
        return newMessage;
    }

    /**
     * Runs from init. When the provider has no listener, adListener stays null and adListener()
     * returns null.
     */
    public void initAdListener() {
        adListener = DzPluginAdListenerProvider.getInstance().adListener();
        if (adListener != null) {
            adListener.init(this);
        }
    }

    public DzPluginAdListener adListener() {
        return adListener;
    }

    /**
     * timedJob.cancel(true) may interrupt a heartbeat already running. Nulling the timer and the
     * scheduler lets init build new ones. The processor reference is kept after its own release.
     */
    public void release() {
        if (timedJob != null) {
            timedJob.cancel(true);
            timedJob = null;
        }
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
        if (this.dzEventProcessor != null) {
            this.dzEventProcessor.release();
        }
        if (ConnectionClassManager.getInstance().unregister(bandwidthListener)) {
            DeviceBandwidthSampler.getInstance().stopSampling();
        }

    }

    /**
     * Does nothing before init, when commonEvents is still null.
     */
    public void resetValueNewContentSession() {
        if (this.commonEvents != null) {
            this.commonEvents.resetValues();
        }

    }

    /**
     * Returns an empty string until startEventCollector has created the processor.
     */
    public String getAppSessionID() {
        if (this.dzEventProcessor != null) {
            return this.dzEventProcessor.getAppSessionID();
        }
          return "";
    }

    /**
     * Writes the listener straight into the CommonEvents field, so init must have run first.
     */
    public void setDzVolumeChangeListener(CommonEvents.DZVolumeChangeListener dzVolumeChangeListener){
        this.commonEvents.dzVolumeChangeListener=dzVolumeChangeListener;
    }

}
