/*
 * Loads the details of one season of a series and delivers them as a Resource in a LiveData, which
 * gets its value when the call completes.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.tvdetail.Season;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeasonLoader {
    SeasonLoader instance;

    /**
     * Sets instance on the receiver to a fresh loader and returns it; loadSeason does not use
     * instance.
     */
    public SeasonLoader create(){
        instance = new SeasonLoader();
        return instance;
    }
    public MutableLiveData<Resource<Season>> loadSeason(String seriesId,String seasonNumber){
        final MutableLiveData<Resource<Season>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        // seriesId and seasonNumber are passed as the strings given, with no number parsing or
        // checks here.
        Call<Season> call = apiService.getSeasonDetails(seriesId,seasonNumber,"YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<Season>() {
            @Override
            public void onResponse(Call<Season> call, Response<Season> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    liveData.setValue(Resource.serverError("servererror",null));
                }
            }

            @Override
            public void onFailure(Call<Season> call, Throwable t) {
                // The timeout is tested first because SocketTimeoutException is an IOException;
                // other failures set no value.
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
