/*
 * Sends one asynchronous OMDb request for an IMDb id and returns a LiveData that later holds the
 * OMDB body or an error Resource. It uses the OMDb client from ApiClientProvider rather than a
 * TMDB one, and builds a fresh client and LiveData on each call.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the OMDb record (awards and ratings) of an IMDb id. OMDb answers an unknown id with Response "False".
 */
public class OmdbRepository {
    OmdbRepository instance;

    public OmdbRepository create(){
        instance = new OmdbRepository();
        return instance;
    }

    public MutableLiveData<Resource<OMDB>> fetchOmdb(String imdbId){
        final MutableLiveData<Resource<OMDB>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getOmdbApi().create(MovieApiService.class);

        Call<OMDB> call = apiService.getOmdbMovie(imdbId,"YOUR_OMDB_API_KEY");

        call.enqueue(new Callback<OMDB>() {
            @Override
            public void onResponse(Call<OMDB> call, Response<OMDB> response) {
                // isSuccessful looks only at the HTTP status. An answer whose Response field is
                // "False" but whose status is 2xx therefore still arrives here as success, and the
                // observer has to check that field.
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<OMDB> call, Throwable t) {
                // A timeout is an IOException too, so it is tested first.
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
