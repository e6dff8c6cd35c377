/*
 * Fetches a remote configuration for the stored config id, optionally measures the server clock
 * offset, then hands the resulting beacon response to an event collector that a subclass supplies.
 * connect queues the config request, and its callback either goes straight to connectToBeacon or
 * first calls serverTimeOffsetConnection when CommonEvents holds no saved offset. The beacon
 * response and collector fields are shared between these asynchronous callbacks. setConfig must
 * run before connect, since connect reads the config's URL and id.
 */
package com.dz.collector.android.connectionmanager;

import android.util.Log;

import com.dz.collector.android.collector.CommonEvents;
import com.dz.collector.android.collector.DZEventCollector;
import com.dz.collector.android.model.BeaconResponse;
import com.dz.collector.android.model.PritenixConfig;
import com.dz.collector.android.model.DzRuntimeException;
import com.dz.collector.android.model.ServerTimeOffsetModel;
import com.dz.collector.android.util.HttpConverterFactory;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class DZBeaconConnector {
    

    private static final String CONFIG_WEB_SERVICE_CALL_ERROR = "Error while getting configuration from web.";
    private static final String CONFIG_WEB_SERVICE_CALL_UNSUCCESSFUL = "Configuration web service call resulted unsuccessful response.";
    private static final String TAG = "DZBeaconConnector";

    protected PritenixConfig config;
    protected DZEventCollector dzEventCollector;
    /**
     * Set from the config response body and later passed to the collector in connectToBeacon.
     */
    private BeaconResponse beaconResponse;
    /**
     * Last offset computed by getServerTime; starts at zero and is also persisted through
     * CommonEvents.
     */
    private Long serverOffsetTime = 0L;

    /**
     * onError has an empty default, so a listener that ignores failures need only implement
     * onSuccess.
     */
    public interface ConnectionListener {
        void onSuccess(DZEventCollector collector);
        default void onError(Throwable t) {
        }
    }

    protected DZBeaconConnector() {
    }

    public DZBeaconConnector setConfig(PritenixConfig config) {
        // Rejects a missing config or one whose id is null or empty, since connect builds its
        // request from that id.
        if(config == null || config.getConfigId() == null || config.getConfigId().isEmpty()) {
            throw new DzRuntimeException("Null or empty pritenix configuration.");
        }

        this.config = config;
        return this;
    }

    /**
     * Retrieves the configuration from the backend, then configures the event collector and starts it.
     * @param connectionListener Success and error callback
     */
    public void connect(final ConnectionListener connectionListener) {

        Log.i(TAG, "Connecting.");

        Retrofit beaconResponseRetrofitService = new Retrofit.Builder()
                .baseUrl(config.getConfigUrl())
                .addConverterFactory(new HttpConverterFactory())
                .build();

        final PriteNixEventService beaconResponseService = beaconResponseRetrofitService.create(PriteNixEventService.class);
        Call<BeaconResponse> beaconResponseCall = beaconResponseService.config(config.getConfigId());

        beaconResponseCall.enqueue(new Callback<BeaconResponse>() {
            @Override
            public void onResponse(Call<BeaconResponse> call, final Response<BeaconResponse> response) {
                if (response.isSuccessful()) {
                    beaconResponse = response.body();

                    // A saved offset of zero counts as not yet measured, so the offset request
                    // runs; any other value is reused and the collector is configured at once.
                    if (CommonEvents.getOffsetTime() == 0){

                        serverTimeOffsetConnection(beaconResponse, connectionListener);
                    }
                    else {
                        connectToBeacon(connectionListener);
                    }

                } else {
                    Log.e(TAG, CONFIG_WEB_SERVICE_CALL_UNSUCCESSFUL);
                    connectionListener.onError(new Exception(CONFIG_WEB_SERVICE_CALL_UNSUCCESSFUL));
                }
            }

            @Override
            public void onFailure(Call<BeaconResponse> call, Throwable t) {
                Log.e(TAG, CONFIG_WEB_SERVICE_CALL_ERROR, t);
                connectionListener.onError(t);
            }
        });

        // The collector is created and started right after the request is queued; connectToBeacon,
        // reached only from the asynchronous callbacks, relies on this field being set.
        dzEventCollector = createEventCollector();

        dzEventCollector.startEventCollector();
    }

    public void serverTimeOffsetConnection(final BeaconResponse response, final ConnectionListener connectionListener) {
        String url = "";

        //get beacon url from response
        try {
            // The broker URL field holds a JSON object whose url member gives the beacon address;
            // its directory becomes the time service base.
            JSONObject jResponse = new JSONObject(response.getBrokerUrl());
            url = jResponse.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
            connectionListener.onError(e);
            return;
        }

        // Drops the last path segment and keeps a trailing slash, as Retrofit base URLs require; a
        // url ending in /a/b gives a base ending in /a/.
        String baseUrl = url.substring(0, url.lastIndexOf('/'));

        if (!baseUrl.endsWith("/")){
            baseUrl = baseUrl + "/";
        }

        //Get Server Offset Time
        Retrofit timeOffsetTimeRetrofitService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final PriteNixEventService timeOffsetTimeService = timeOffsetTimeRetrofitService.create(PriteNixEventService.class);
        final Call<ServerTimeOffsetModel> timeOffsetTimeCall = timeOffsetTimeService.getServerTimeOffset();

        timeOffsetTimeCall.enqueue(new Callback<ServerTimeOffsetModel>() {
            @Override
            public void onResponse(Call<ServerTimeOffsetModel> call, Response<ServerTimeOffsetModel> response) {
                Log.d(TAG, "Server Time Offset Response : " + (new Gson()).toJson(response.body()));
                if (response.isSuccessful()) {
                    ServerTimeOffsetModel timeOffset = response.body();
                    getServerTime(timeOffset.getEpochMillis(), response.raw().sentRequestAtMillis(), response.raw().receivedResponseAtMillis());
                }
                // Configuration goes ahead whether or not the offset call succeeded, so an offset
                // failure never reaches onError.
                connectToBeacon(connectionListener);
            }

            @Override
            public void onFailure(Call<ServerTimeOffsetModel> call, Throwable t) {
                Log.e(TAG, "Server Time Offset Failure :" + t);
                connectToBeacon(connectionListener);
            }
        });

    }

    public void getServerTime(Long epochMillis, long sent, long received){
        Long roundTripTime = received - sent;
        // The server read its clock about half a round trip before the response arrived; with
        // epochMillis 10000, sent 1000 and received 1400, the round trip is 400 and the stored
        // value is 10000 - 1400 + 200 = 8800.
        Long serverTime = epochMillis - received + roundTripTime/2;
        serverOffsetTime = serverTime;
        saveOffsetValue(serverTime);
    }

    protected abstract DZEventCollector createEventCollector();

    /**
     * Hands the config response to the collector, configures it, then reports success with that
     * collector.
     */
    private void connectToBeacon(ConnectionListener connectionListener){
        dzEventCollector.initBeaconResponse(beaconResponse);
        dzEventCollector.configure();
        connectionListener.onSuccess(dzEventCollector);
    }

    private void saveOffsetValue(long time){
        CommonEvents.saveOffsetTime(time);
    }
}
