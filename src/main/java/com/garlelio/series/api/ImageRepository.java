/*
 * Sends one asynchronous TMDB v3 image request and returns a LiveData that later holds either the
 * Image body or an error Resource. A new client, service and LiveData are made for each call, so
 * nothing is shared between requests.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.Image.Image;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the backdrops and posters of a movie or series (mediaType "movie" or "tv").
 */
public class ImageRepository {
    ImageRepository instance;

    public ImageRepository create(){
        instance = new ImageRepository();
        return instance;
    }

    public MutableLiveData<Resource<Image>> fetchImage(String id, String mediaType){
        final MutableLiveData<Resource<Image>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        // mediaType goes into the request before id. This follows the parameter order of
        // getMovieImages, which is the reverse of fetchImage's own order.
        Call<Image> call = apiService.getMovieImages(mediaType,id,"YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Image>() {
            @Override
            public void onResponse(Call<Image> call, Response<Image> response) {
                if(response.isSuccessful()){
                    // The whole body is passed on. The response.message() used below is the HTTP
                    // reason phrase, not an error text from TMDB.
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<Image> call, Throwable t) {
                // A timeout also counts as an IOException, so this branch has to stay ahead of the
                // network one.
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
