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

    public LocalStreamLoader create(){
        instance = new LocalStreamLoader();
        return instance;
    }
    /**
     * type must not be null, because it is dereferenced outside any try. "movie" in any case calls
     * getStreamingInfo without mediaType or year. Anything else calls getStreamingLinks with both.
     */
    public MutableLiveData<Resource<LocalStream>> loadLocalStream(String type, String title, String imdb, String mediaType, String year){
        final MutableLiveData<Resource<LocalStream>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getStreamingServerApi().create(MovieApiService.class);
        Call<LocalStream> call;

        if(type.equalsIgnoreCase("movie")) {
            call = apiService.getStreamingInfo(type, title, imdb);
        }else{
            call = apiService.getStreamingLinks(type, title, imdb, mediaType,year);
        }

        Logger.logCall(call);
        call.enqueue(new Callback<LocalStream>() {
            @Override
            public void onResponse(Call<LocalStream> call, Response<LocalStream> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    // Retrofit leaves body() null for a non-successful response, so this error
                    // carries no data.
                    liveData.setValue(Resource.serverError("servererror",response.body()));
                }
            }

            @Override
            public void onFailure(Call<LocalStream> call, Throwable t) {
                // The timeout is checked first since it is an IOException. Other throwables set no
                // value.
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
