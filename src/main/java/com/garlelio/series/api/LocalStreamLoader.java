/*
 * Fetches streaming details for a movie or an episode from the streaming server and reports the
 * outcome through a LiveData of Resource. loadLocalStream picks the endpoint from mediaType,
 * enqueues the call and returns the LiveData at once, holding no value; the callback sets a single
 * Resource later.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.Streaming.LocalStream;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalStreamLoader {
    LocalStreamLoader instance;

    /**
     * Stores a new loader in instance on this object and returns it; the new loader's own instance
     * field stays null.
     */
    public LocalStreamLoader create(){
        instance = new LocalStreamLoader();
        return instance;
    }
    /**
     * mediaType must not be null, because it is dereferenced outside any try. "movie" in any case
     * calls getStreamingInfo without season or episode. Anything else calls getStreamingLinks with
     * both.
     */
    public MutableLiveData<Resource<LocalStream>> loadLocalStream(String mediaType, String idType, String id, String season, String episode){
        final MutableLiveData<Resource<LocalStream>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getStreamingServerApi().create(MovieApiService.class);
        Call<LocalStream> call;

        if(mediaType.equalsIgnoreCase("movie")) {
            call = apiService.getStreamingInfo(mediaType, idType, id);
        }else{
            call = apiService.getStreamingLinks(mediaType, idType, id, season,episode);
        }

        Logger.logCall(call);
        call.enqueue(new Callback<LocalStream>() {
            @Override
            public void onResponse(Call<LocalStream> call, Response<LocalStream> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    // For a non-successful response Retrofit's body() is null, so observers
                    // receive a server error with no LocalStream data.
                    liveData.setValue(Resource.serverError("servererror",response.body()));
                }
            }

            @Override
            public void onFailure(Call<LocalStream> call, Throwable t) {
                // SocketTimeoutException is itself an IOException, so the timeout test must come
                // first or timeouts would be reported as network errors. Any other throwable
                // leaves the LiveData without a value.
                if (t instanceof SocketTimeoutException) {
                    liveData.setValue(Resource.timeoutError(t.getMessage(), null));

                } else if (t instanceof IOException) {
                    liveData.setValue(Resource.networkError(t.getMessage(), null));
                }
            }
        });
        return liveData;

    }
}
