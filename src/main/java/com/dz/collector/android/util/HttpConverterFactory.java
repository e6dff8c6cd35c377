/*
 * Plugs into Retrofit as a converter factory whose only real job is turning a configuration
 * response body into a BeaconResponse. Request-body and string conversion are handed back to the
 * base Converter.Factory, so other factories decide those. The response converter reads the body
 * as one JSON object, copies scalar fields directly and passes nested arrays and objects to the
 * private helpers, each of which builds a fresh list or model. A missing required key raises
 * JSONException, which is wrapped so the whole conversion fails rather than yielding a partial
 * object.
 */
package com.dz.collector.android.util;

import android.util.Log;

import com.dz.collector.android.eventtypes.EventType;
import com.dz.collector.android.model.BeaconResponse;
import com.dz.collector.android.model.DataCollector;
import com.dz.collector.android.model.DzRuntimeException;
import com.dz.collector.android.model.Events;
import com.dz.collector.android.model.MediaType;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpConverterFactory extends Converter.Factory {
    private static final String TAG = HttpConverterFactory.class.getSimpleName();
    /**
     * Key names read from the top-level response object; EVENTS_V3 holds the media type array and
     * EVENTS the event configuration.
     */
    public static final String CONFIGURATION_ID = "configuration_id";
    public static final String CONNECTOR_LIST = "connector_list";
    public static final String BROKER_URL = "broker_url";
    public static final String DATA_COLLECTOR = "data_collector";
    public static final String EVENTS = "events";
    public static final String CUSTOMER_CODE = "customer_code";
    public static final String OAUTH_TOKEN = "oauth_token";
    public static final String EVENTS_V3 = "events_v3";
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations,
                retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {

            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // body.string() reads the whole stream and closes it, so the body can be
                    // consumed only once; the parsed document is then logged at debug level.
                    JSONObject jsonObject = new JSONObject(body.string());
                    Log.d(TAG, "responseBodyConverter >> " + jsonObject.toString());
                    BeaconResponse beaconResponse = new BeaconResponse();
                    // getString, getJSONArray and getJSONObject throw on a missing key, so
                    // configuration_id, events_v3, connector_list, broker_url, customer_code,
                    // data_collector and events are all required.
                    beaconResponse.setConfigurationId(jsonObject.getString(CONFIGURATION_ID));
                    Log.d(TAG, "EVENTS_V3 ARRAY >> " + jsonObject.getJSONArray(EVENTS_V3));
                    beaconResponse.setMediaTypeList(fillMediaTypeList(jsonObject.getJSONArray(EVENTS_V3)));
                    beaconResponse.setConnectorList(jsonObject.getString(CONNECTOR_LIST));
                    beaconResponse.setBrokerUrl(jsonObject.getString(BROKER_URL));
                    beaconResponse.setCustomerCode(jsonObject.getString(CUSTOMER_CODE));
                    DataCollector dataCollector = createDataCollector(jsonObject.getJSONObject(DATA_COLLECTOR));
                    beaconResponse.setDataCollector(dataCollector);
                    Events events = createEvents(jsonObject.getJSONObject(EVENTS));
                    beaconResponse.setEvents(events);
                    return beaconResponse;

                } catch (JSONException e) {
                    // The unchecked wrapper lets the parse failure escape convert, whose signature
                    // only allows IOException.
                    throw new DzRuntimeException(e);
                }

            }
        };
    }

    /**
     * Builds the Events model from the events object; metdata, types and flux_data are required
     * arrays, while interval is optional and keeps the Events default when absent.
     */
    private Events createEvents(JSONObject events) throws JSONException {
        Events events1 = new Events();
        CopyOnWriteArrayList<String> metdata = createMetadata(events.getJSONArray("metdata"));
        events1.setMetdataTypes(metdata);
        CopyOnWriteArrayList<EventType> types = createTypes(events.getJSONArray("types"));
        events1.setTypes(types);
        CopyOnWriteArrayList<String> fluxDataTypes = createFluxData(events.getJSONArray("flux_data"));
        events1.setFluxDataTypes(fluxDataTypes);
        if (events.has("interval")) {
            events1.setInterval(events.getInt("interval"));
        }
        return events1;
    }

    private CopyOnWriteArrayList<String> createFluxData(JSONArray jsonArray) throws JSONException {
        CopyOnWriteArrayList<String> fluxData = new CopyOnWriteArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                fluxData.add(jsonArray.getString(i));
            }
        }
        return fluxData;
    }

    /**
     * Each entry needs a name and a media_types array, e.g. {name: x, media_types: [a, b]} becomes
     * a MediaType named x holding [a, b]. A malformed entry has its stack trace printed and is
     * skipped instead of failing the response, so the list can be shorter than the array.
     */
    private ArrayList<MediaType> fillMediaTypeList(JSONArray array) {
        ArrayList<MediaType> mediaTypeList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            MediaType mediaType = new MediaType();
            try {
                JSONObject object = array.getJSONObject(i);
                mediaType.setName(object.getString("name"));
                JSONArray mediaTypes = object.getJSONArray("media_types");
                ArrayList<String> media_typesList = new ArrayList<>();
                for (int j = 0; j < mediaTypes.length(); j++) {
                    media_typesList.add(mediaTypes.getString(j));
                }
                mediaType.setMedia_types(media_typesList);
                mediaTypeList.add(mediaType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return mediaTypeList;
    }

    /**
     * Maps each entry's name through EventType.fromValue and keeps only recognised types; names
     * that map to UNKNOWN are logged and dropped, so three entries with one unknown name yield a
     * list of two.
     */
    private CopyOnWriteArrayList<EventType> createTypes(JSONArray jsonArray) throws JSONException {
        CopyOnWriteArrayList<EventType> eventTypes = new CopyOnWriteArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                EventType eventType = EventType.fromValue(jsonArray.getJSONObject(i).getString("name"));
                if (EventType.UNKNOWN != eventType) {
                    eventTypes.add(eventType);
                } else {
                    Log.w(TAG, "Unknown event field found in event field:" + jsonArray.getJSONObject(i).getString("name"));
                }
            }
        }
        return eventTypes;
    }

    private CopyOnWriteArrayList<String> createMetadata(JSONArray jsonArray) throws JSONException {
        CopyOnWriteArrayList<String> metadata = new CopyOnWriteArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                metadata.add(jsonArray.getString(i));
            }
        }
        return metadata;
    }

    /**
     * Both port and url are required; getInt also accepts a numeric string for port.
     */
    private DataCollector createDataCollector(JSONObject object) throws JSONException {
        DataCollector dataCollector = new DataCollector();
        dataCollector.setPort(object.getInt("port"));
        dataCollector.setUrl(object.getString("url"));
        return dataCollector;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                                Retrofit retrofit) {
        return super.stringConverter(type, annotations, retrofit);
    }

}
