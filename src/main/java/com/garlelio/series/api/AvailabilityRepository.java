/*
 * fetchAvailability returns a MutableLiveData at once and sets it later from the request's
 * callback, always to exactly one Resource. A 2xx response with a body gives success and anything
 * else gives serverError. A timeout gives timeoutError, and every other transport failure gives
 * networkError.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the app's metadata config: availability, maintenance, version flags and streaming keys.
 */
public class AvailabilityRepository {
    static final String METADATA_URL = "https://config.example/series/metadata.json";
    /**
     * createInstance builds a new repository on each call and stores it in this object's field; it
     * does not reuse an earlier one.
     */
    AvailabilityRepository instance;

    public AvailabilityRepository createInstance() {
        instance = new AvailabilityRepository();
        return instance;
    }

    public MutableLiveData<Resource<MetaData>> fetchAvailability() {
        final MutableLiveData<Resource<MetaData>> liveData = new MutableLiveData<>();
        MovieApiService apiService = new ApiClientProvider().getTmdbV3Api().create(MovieApiService.class);
        // The metadata URL goes through ApiClientProvider.server before the request is made.
        Call<MetaData> call = apiService.getMetaDataFromUrl(ApiClientProvider.server(METADATA_URL));
        call.enqueue(new Callback<MetaData>() {
            @Override
            public void onResponse(Call<MetaData> call, Response<MetaData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    liveData.setValue(Resource.success(response.body()));
                } else {
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<MetaData> call, Throwable t) {
                // Timeouts are told apart first; every other failure, not only an IOException,
                // counts as a network error.
                if (t instanceof SocketTimeoutException) {
                    liveData.setValue(Resource.timeoutError(t.getMessage(), null));
                } else {
                    liveData.setValue(Resource.networkError(t.getMessage(), null));
                }
            }
        });
        return liveData;
    }
}
