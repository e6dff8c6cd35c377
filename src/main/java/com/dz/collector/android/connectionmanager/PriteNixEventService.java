/*
 * The collector's two Retrofit calls: the configuration for an id, relative to the configuration URL,
 * and the beacon server's clock, relative to the broker URL's folder.
 */
package com.dz.collector.android.connectionmanager;

import com.dz.collector.android.model.BeaconResponse;
import com.dz.collector.android.model.ServerTimeOffsetModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PriteNixEventService {

    @GET("{configId}")
    Call<BeaconResponse> config(@Path("configId") String configId);

    @GET("time")
    Call<ServerTimeOffsetModel> getServerTimeOffset();
}
