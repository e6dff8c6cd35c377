/*
 * Queues analytics events, stamps them with app-session and view data, and forwards them to a
 * broker over HTTP from a background consumer thread, while a scheduled task resends events stored
 * in a local SQLite table. The constructor only loads the persisted app session and builds the
 * queue and Gson; setBeaconResponse must follow to create the database helper, connection manager,
 * consumer thread and offline scheduler. addEvent runs on the caller's thread and only enqueues,
 * and each event then passes through sendEvent on the consumer thread, where the beacon response
 * decides whether it is sent and which keys survive. release stops both background workers.
 */
package com.dz.collector.android.collector;

import android.content.Context;
import android.util.Log;

import com.dz.collector.android.connectionmanager.HTTPConnectionManager;
import com.dz.collector.android.db.EventsFromDbModel;
import com.dz.collector.android.db.SqLiteFunctions;
import com.dz.collector.android.eventtypes.EventType;
import com.dz.collector.android.eventtypes.FluxDataType;
import com.dz.collector.android.eventtypes.MetadataType;
import com.dz.collector.android.model.BeaconResponse;
import com.dz.collector.android.model.MediaType;
import com.dz.collector.android.util.EventUtils;
import com.dz.collector.android.util.SharedPreference;
import com.dz.collector.android.v2.CommonData;
import com.dz.collector.android.v2.EventMessage;
import com.dz.collector.android.v2.enums.VideoType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * class for Maintaining eventmessage Queue and sending message to server and offline data handling
 */
public class DZEventProcessor {
    private static final String TAG = "DZEventProcessor";
    /**
     * Unbounded hand-off between addEvent (producer) and EventQueueConsumer (single consumer);
     * events added before setBeaconResponse wait here until the consumer starts.
     */
    private BlockingQueue<EventMessage> eventQueue;
    private BeaconResponse beaconResponse;
    private HTTPConnectionManager httpConnectionManager;
    private Gson gson;
    private SqLiteFunctions sqLiteFunctions;
    private ScheduledExecutorService offlineDataThread;
    private Thread eventQueueConsumerThread;
    /**
     * Loop condition for the consumer thread; only release sets it to false.
     */
    private volatile boolean isCollect = true;
    private Context context;
    private CommonEvents commonEvents;
    /**
     * Loaded from preferences in the constructor and replaced in addEvent when a new app session
     * starts, so it survives restarts.
     */
    private String appSessionID = "";
    private long appSessionTimestamp = 0;
    /**
     * Set by a PLAY_REQUEST event and cleared by PRITENIX_LOADED or PLAYER_READY; while set,
     * addEvent attaches view id data.
     */
    private boolean mPlayerRequested = false;
    private boolean mIsPlaybackCompleted = false;
    private String mVideoSource = "";


    DZEventProcessor(Context context, CommonEvents commonEvents) {
        this.commonEvents = commonEvents;
        this.context = context;
        this.appSessionID = SharedPreference.getInstance().getValue(context,"APP_SESSION_ID");
        this.appSessionTimestamp = SharedPreference.getInstance().getLongValue(context,"APP_SESSION_TIMESTAMP");
        eventQueue = new LinkedBlockingQueue<>();
        // The custom HashMap serializer turns each key into a string with toString and serializes
        // values through Gson's context; a null or empty map yields null instead of an empty
        // object.
        gson = new GsonBuilder().registerTypeHierarchyAdapter(HashMap.class, new JsonSerializer<HashMap<?, ?>>() {
            @Override
            public JsonElement serialize(HashMap<?, ?> map, Type typeOfSrc, JsonSerializationContext context) {
                if (map == null || map.isEmpty())
                    return null;

                final JsonObject jsonObj = new JsonObject();
                for (Map.Entry<?, ?> entry : map.entrySet())
                    jsonObj.add(entry.getKey().toString(), context.serialize(entry.getValue()));

                return jsonObj;
            }
        }).create();

    }

    public String getAppSessionID(){
        return  appSessionID;
    }

    /**
     * Setter method for passing Beacon response as dependency injection
     */
    void setBeaconResponse(BeaconResponse beaconResponse) {
        this.beaconResponse = beaconResponse;
        sqLiteFunctions = new SqLiteFunctions(context);
        this.eventQueueConsumerThread = new Thread(new EventQueueConsumer());
        offlineDataThread = Executors.newSingleThreadScheduledExecutor();
        createServerConnection();
    }

    void initCommonMetadata()
    {
        commonEvents.initCommonMetadata();
    }

    void setAdvertisingDetails(String advertisingId , boolean advertisingOptOut)
    {
        commonEvents.setAdvertisingDetails(advertisingId,advertisingOptOut);
    }

    /**
     * Method for adding event into queue
     */

    void addEvent(EventMessage eventMessage) {
        if (eventMessage != null) {
            String videoSource = EventUtils.getSourceURL(eventMessage);
            if (isMatch(eventMessage, EventType.PLAY_REQUEST)) {
                mPlayerRequested = true;
            }
            if (isMatch(eventMessage, EventType.PLAYBACK_COMPLETE)) {
                mIsPlaybackCompleted = true;
            }

            if (eventMessage.getEventV2() != null) {
                long timeDiff = 0;
                // Stored value is the timestamp of the previous event carrying an EventV2; zero
                // means no event has been recorded yet, so the first event only stores its
                // timestamp and keeps the loaded session id.
                long lastEventTs = SharedPreference.getInstance().getLongValue(context, "DZ_LAST_EVENT_TIMESTAMP");

                if (lastEventTs == 0) {
                    SharedPreference.getInstance().saveLongValue(context, eventMessage.getEventV2().getTimestamp(), "DZ_LAST_EVENT_TIMESTAMP");
                } else {
                    long currentTS = System.currentTimeMillis();
                    // Gap is wall-clock now minus the previous event's stored timestamp; for
                    // example 25 minutes gives diffMinutes 25, so a new UUID session id and start
                    // time are saved and app-session custom metadata is cleared, while 19 minutes
                    // keeps the current session.
                    timeDiff = (currentTS - lastEventTs);
                    long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
                    // a new app session starts after 20 minutes without events
                    if (diffMinutes >= 20L) {
                        appSessionID = UUID.randomUUID().toString();
                        SharedPreference.getInstance().save(context, appSessionID, "APP_SESSION_ID");

                        long tsMillis = System.currentTimeMillis();
                        appSessionTimestamp = tsMillis;
                        SharedPreference.getInstance().saveLongValue(context, tsMillis, "APP_SESSION_TIMESTAMP");
                        DZEventCollector.clearAppSessionCustomMetadata();
                    }
                    SharedPreference.getInstance().saveLongValue(context, eventMessage.getEventV2().getTimestamp(), "DZ_LAST_EVENT_TIMESTAMP");
                }
            }

            // Every enqueued event carries the current app session id and start time, including
            // events added before any session rollover has happened.
            eventMessage.addMetadata(MetadataType.APP_SESSION_ID, appSessionID);
            eventMessage.addMetadata(MetadataType.APP_SESSION_START_TS_MS, appSessionTimestamp);

            // Runs after the PLAY_REQUEST check, so a PRITENIX_LOADED or PLAYER_READY event clears
            // both flags and itself gets no view id below.
            if(!mVideoSource.equals(videoSource)
                    || isMatch(eventMessage, EventType.PRITENIX_LOADED)
                    || isMatch(eventMessage, EventType.PLAYER_READY)) {
                mPlayerRequested = false;
                mIsPlaybackCompleted = false;
            }
            mVideoSource = videoSource;

            if(mPlayerRequested) {
                sendViewIdMetadata(eventMessage);
            }
            eventQueue.add(eventMessage);
        }
    }

    /**
     * View id comes from commonEvents for this event's timestamp, and the view start time is added
     * as a metric alongside it.
     */
    private void sendViewIdMetadata(EventMessage eventMessage) {
        eventMessage.addMetadata(MetadataType.VIEW_ID, commonEvents.getViewId(eventMessage.getEventV2().getTimestamp()));
        eventMessage.addMetrics(FluxDataType.VIEW_START_TIMESTAMP, commonEvents.getViewIdStartTime());
    }

    /**
     * Creates the HTTPConnectionManager instance and starts the EventQueueConsumer thread
     */
    private void createServerConnection() {
        // Stays empty if the broker JSON cannot be parsed, and the connection manager is still
        // created with that value.
        String brokerUrl = "";
        try {
            JSONObject brokerObject = new JSONObject(beaconResponse.getBrokerUrl());
            // The beacon's broker field is itself a JSON string whose "url" member is used; a
            // trailing slash is appended when missing, so "host/path" becomes "host/path/".
            brokerUrl = brokerObject.getString("url");
            if(!brokerUrl.endsWith("/")){
                brokerUrl = brokerUrl + "/";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpConnectionManager = new HTTPConnectionManager(brokerUrl, context);
        runConsumerThread();
    }

    /**
     * Starts the EventQueueConsumer thread and the offline data check
     */
    private void runConsumerThread() {
        // Consumer thread starts before the offline scheduler, so live events can be sent while
        // stored events wait for the first 10 second delay.
        eventQueueConsumerThread.start();
        checkForOfflineData();
    }

    /**
     * Stops the offline scheduler, clears the loop flag, interrupts the consumer and empties the
     * connection manager's pending list; both worker references are nulled, so the processor
     * cannot restart without a new setBeaconResponse.
     */
    void release() {
        if (offlineDataThread != null) {
            offlineDataThread.shutdown();
            offlineDataThread = null;
        }

        isCollect = false;

        if (eventQueueConsumerThread != null) {
            eventQueueConsumerThread.interrupt();
            eventQueueConsumerThread = null;
        }

        if (httpConnectionManager != null) {
            httpConnectionManager.clearEventMessageArrayList();
        }
    }

    /**
     * Takes events from the queue and sends them while collection is active
     */
    class EventQueueConsumer implements Runnable {

        @Override
        public void run() {
            // While commonEvents is not initialized the loop takes nothing, so events stay queued;
            // once initialized, take blocks until an event arrives.
            while (isCollect) {
                if (commonEvents.initialized) {
                    try {
                        EventMessage eventMessage = eventQueue.take();
                        if (eventMessage != null) {
                            sendEvent(eventMessage);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt from release ends a pending take; the loop then re-checks
                        // isCollect.
                        Log.e(TAG,"InterruptedException in eventQueue.take",e);
                    }
                }
            }
        }
    }

    /**
     * Filters metrics and metadata down to the types allowed by the beacon response
     */
    private synchronized void filter(EventMessage eventMessage) {

        // Copies of the beacon's allowed lists; retainAll on each keySet removes every metric or
        // metadata key the beacon does not list, directly from the message's own maps.
        List<String> fluxDataTypes = Collections.synchronizedList(new ArrayList<>(beaconResponse.getEvents().getFluxDataTypes()));
        eventMessage.getEventV2().getMetrics().keySet().retainAll(fluxDataTypes);

        List<String> metadataTypes = Collections.synchronizedList(new ArrayList<>(beaconResponse.getEvents().getMetdataTypes()));
        eventMessage.getEventV2().getAttributes().keySet().retainAll(metadataTypes);

        // The same metadata allow-list is applied to every grouped metadata map, not only the
        // event attributes.
        eventMessage.getUserDetails().keySet().retainAll(metadataTypes);
        eventMessage.getDevice().keySet().retainAll(metadataTypes);
        eventMessage.getGeoLocation().keySet().retainAll(metadataTypes);
        eventMessage.getNetwork().keySet().retainAll(metadataTypes);
        eventMessage.getVideo().keySet().retainAll(metadataTypes);
        eventMessage.getAd().keySet().retainAll(metadataTypes);
        eventMessage.getCdn().keySet().retainAll(metadataTypes);

        eventMessage.getPage().keySet().retainAll(metadataTypes);
        eventMessage.getPlayer().keySet().retainAll(metadataTypes);
    }

    /**
     * @return boolean value for connectorListAvailability
     */
    private boolean hasConnectorList() {
        // A null or whitespace-only connector list blocks all sending in sendEvent.
        return beaconResponse.getConnectorList() != null && !beaconResponse.getConnectorList().trim().isEmpty();
    }

    /**
     * @param eventMessage
     * @return true or false based on event types availability
     */
    private boolean isValidEvent(EventMessage eventMessage) {
        // Types starting with "custom_" always pass; other types must map through
        // EventType.fromValue to an entry in the beacon's event types.
        return (eventMessage.getEventV2().getType().startsWith("custom_") || beaconResponse.getEvents().getTypes().contains(EventType.fromValue(eventMessage.getEventV2().getType())));
    }

    /**
     * The first MediaType whose name equals the event type decides: ad events need "ad", others
     * need "content". Returns false when the list is null or no name matches; custom events skip
     * this check.
     */
    private boolean isMediaTypeMatched(EventMessage eventMessage) {
        if (eventMessage.getEventV2().getType().startsWith("custom_")) {
            return true;
        } else {
            if (beaconResponse.getMediaTypeList() != null) {
                for (MediaType eventType : beaconResponse.getMediaTypeList()) {
                    if (eventType.getName().equals(eventMessage.getEventV2().getType())) {
                        if (eventMessage.isAdEvent()) {
                                return isMediaTypeSupported(eventType.getMedia_types(), "ad");
                        } else {
                                return isMediaTypeSupported(eventType.getMedia_types(), "content");
                        }
                    }
                }
            }

        }
        return false;
    }


    private boolean isMediaTypeSupported(ArrayList<String> mediaList, String typeToCheck) {
        for (String str : mediaList) {
            // Comparison with the wanted type ignores case, and an "na" entry accepts either type;
            // for example ["na"] matches both ad and content events.
            if (str.equalsIgnoreCase(typeToCheck) || str.equals("na")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sends the event message to the server by using HTTPConnectionManager
     */
    private void sendEvent(EventMessage eventMessage) {
        if (hasConnectorList()) {
            if (isValidEvent(eventMessage)) {
                if(isMediaTypeMatched(eventMessage)) {
                    // The server offset is added only when the beacon's metadata list lacks it,
                    // with null when the offset is still 0.
                    if (!beaconResponse.getEvents().getMetdataTypes().contains(MetadataType.SERVER_TS_MILLIS_OFFSET)) {
                        if (CommonEvents.getOffsetTime() == 0L) {
                            eventMessage.addMetadata(MetadataType.SERVER_TS_MILLIS_OFFSET, null);
                        } else {
                            eventMessage.addMetadata(MetadataType.SERVER_TS_MILLIS_OFFSET, CommonEvents.getOffsetTime());
                        }
                    }
                    // Persisted counter incremented once per sent event across launches; the same
                    // value becomes the EVENT_COUNT metric and the source of the event id.
                    long eventCount = SharedPreference.getInstance().getLongValue(this.context, "EVENT_COUNT") + 1;
                    SharedPreference.getInstance().saveLongValue(this.context, eventCount, "EVENT_COUNT");
                    eventMessage.addMetrics(FluxDataType.EVENT_COUNT, eventCount);
                    eventMessage.addMetadata(MetadataType.SESSION_ID, commonEvents.getSessionId());
                    eventMessage.addMetrics(FluxDataType.ENGAGEMENT_DURATION, commonEvents.getEngagementTime());
                    eventMessage.addMetrics(FluxDataType.NUMBER_OF_VIDEOS, commonEvents.getNumberOfVideos());
                    eventMessage.addMetadata(MetadataType.SESSION_START_TIMESTAMP, commonEvents.getSessionStartTime());
                    eventMessage.setEventId(getEventID(eventCount));
                    eventMessage.setCustomerCode(beaconResponse.getCustomerCode());
                    eventMessage.setConfigurationId(beaconResponse.getConfigurationId());
                    eventMessage.setConnectorList(beaconResponse.getConnectorList());
                    // Shared metadata, then common, app-session and player-session custom data are
                    // merged into every event; the event-specific map and array are added only
                    // when the event type equals CommonData's stored event type.
                    for (Map.Entry<MetadataType, Object> entry : CommonData.getMetadata().entrySet()) {
                        eventMessage.addMetadata(entry.getKey(), entry.getValue());
                    }
                    eventMessage.addCustom(CommonData.getCustomMetadata());
                    if (!CommonData.getAppSessionCustomMetadata().isEmpty()) {
                        eventMessage.addCustomFromMap(CommonData.getAppSessionCustomMetadata());
                    }
                    if (!CommonData.getPlayerSessionCustomMetadata().isEmpty()){
                        eventMessage.addCustomFromMap(CommonData.getPlayerSessionCustomMetadata());
                    }

                    if (CommonData.getmAppropriateEventMapCustomMetadata() != null && eventMessage.getEventV2().getType().equals(CommonData.getmAppropriateEventType().toString())) {
                        eventMessage.addCustomFromMap(CommonData.getmAppropriateEventMapCustomMetadata());
                    }

                    if (CommonData.getmAppropriateEventJsonArrayCustomMetadata()!=null&&eventMessage.getEventV2() != null && eventMessage.getEventV2().getType().equals(CommonData.getmAppropriateEventType().toString())) {
                        eventMessage.addCustom(CommonData.getmAppropriateEventJsonArrayCustomMetadata());
                    }
                    // Filtering runs last, so values added above are also removed when the beacon
                    // does not list their types.
                    filter(eventMessage);
                    Log.d(TAG, "Send_Message >> " + eventMessage);
                    httpConnectionManager.sendMessage(eventMessage);
                }
            }
        }
    }

    private String getEventID(long eventCount) {
        // Adding 10000000 pads the count to at least 8 digits; for count 42 the string is
        // "10000042", indexString is substring(1, 3) = "00", sequenceString is "00042", giving
        // appSessionID + "_00.00042".
        String eventString = "" + (eventCount + 10000000L);
        String indexString = eventString.substring(eventString.length() - 7, 3);
        String sequenceString = eventString.substring(eventString.length() - 5);
        return appSessionID + "_" + indexString + "." + sequenceString;
    }

    /**
     * Checks for offline events every 30 secs
     */
    private void checkForOfflineData() {
        // First run after 10 seconds, then every 30 seconds on the single scheduler thread.
        offlineDataThread.scheduleAtFixedRate(this::checkDataAvailability, 10000, 30000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends offline data to server
     */
    private void checkDataAvailability() {
        // Every stored row is parsed back into an EventMessage, handed to the connection manager
        // and then deleted by id; these events go straight to sendMessage without the checks and
        // filtering in sendEvent.
        if (sqLiteFunctions.numberOfRows() > 0) {
            List<EventsFromDbModel> list = sqLiteFunctions.getAllEvents();
            for (int i = 0; i < list.size(); i++) {
                EventMessage eventMessage = gson.fromJson(list.get(i).getEvent(), EventMessage.class);
                httpConnectionManager.sendMessage(eventMessage);
                sqLiteFunctions.deleteEvent(list.get(i).getId());
            }
        }
    }

    /**
     * Compares the event's raw type string with the EventType's value exactly, case included.
     */
    private boolean isMatch(EventMessage eventMessage, EventType eventType) {
        return eventMessage.getEventV2().getType().equals(eventType.getValue());
    }

    /**
     * True only when the string equals the AD video type value.
     */
    private boolean isVideoTypeAd(String videoType) {
        return videoType.equals(VideoType.AD.getValue());
    }

    /**
     * Accepts only the AD or CONTENT video type values.
     */
    private boolean isVideoType(String videoType) {
        return videoType.equals(VideoType.AD.getValue()) || videoType.equals(VideoType.CONTENT.getValue());
    }
}
