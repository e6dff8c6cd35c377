/*
 * Posts events to the broker URL as a JSON array. Messages given while a post is in progress wait in
 * the pending list and go with the next post. When a post fails (no connection or an error status),
 * each of its messages is stored in the sending_events table, from which DZEventProcessor sends it
 * again later.
 */
package com.dz.collector.android.connectionmanager;

import android.content.Context;
import android.util.Log;

import com.dz.collector.android.db.SqLiteFunctions;
import com.dz.collector.android.util.AppConstants;
import com.dz.collector.android.v2.EventMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HTTPConnectionManager {
    private static final String TAG = "HTTPConnectionManager";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String brokerUrl;
    private final SqLiteFunctions sqLiteFunctions;
    private final OkHttpClient client = new OkHttpClient();
    private final List<EventMessage> eventMessageArrayList = new ArrayList<>();
    private final Object postLock = new Object();

    public HTTPConnectionManager(String brokerUrl, Context context) {
        this.brokerUrl = brokerUrl;
        this.sqLiteFunctions = new SqLiteFunctions(context);
    }

    public void sendMessage(EventMessage eventMessage) {
        synchronized (eventMessageArrayList) {
            eventMessageArrayList.add(eventMessage);
        }
        synchronized (postLock) {
            List<EventMessage> batch;
            synchronized (eventMessageArrayList) {
                if (eventMessageArrayList.isEmpty()) {
                    return;
                }
                batch = new ArrayList<>(eventMessageArrayList);
                eventMessageArrayList.clear();
            }
            if (!post(batch)) {
                for (EventMessage message : batch) {
                    sqLiteFunctions.insertRetryMsg(AppConstants.GSON.toJson(message));
                }
            }
        }
    }

    public void clearEventMessageArrayList() {
        synchronized (eventMessageArrayList) {
            eventMessageArrayList.clear();
        }
    }

    private boolean post(List<EventMessage> batch) {
        Request request = new Request.Builder()
                .url(brokerUrl)
                .post(RequestBody.create(AppConstants.GSON.toJson(batch), JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.e(TAG, "Beacon post answered " + response.code());
            }
            return response.isSuccessful();
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "Beacon post failed", e);
            return false;
        }
    }
}
