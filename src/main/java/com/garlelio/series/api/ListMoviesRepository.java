/*
 * Starts one asynchronous TMDB v4 request for a page of a list and returns a LiveData that later
 * receives the ListMovie body or an error Resource. The request sends a bearer token header
 * together with an API key, and every call builds a fresh client and LiveData.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.List.ListMovie;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of a TMDB v4 list with its titles.
 */
public class ListMoviesRepository {
    ListMoviesRepository instance;

    public ListMoviesRepository createInstance(){
        instance = new ListMoviesRepository();
        return instance;
    }

    /**
     * page is passed on as given, so the caller must advance it. Each page arrives in its own
     * LiveData, which leaves merging pages to the observer.
     */
    public MutableLiveData<Resource<ListMovie>> fetchListMovies(String listId, Integer page){
        final MutableLiveData<Resource<ListMovie>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV4Api().create(MovieApiService.class);

        Call<ListMovie> call = apiService.getListMovies("Bearer YOUR_TMDB_V4_ACCESS_TOKEN",listId,"YOUR_TMDB_API_KEY",page);

        call.enqueue(new Callback<ListMovie>() {
            @Override
            public void onResponse(Call<ListMovie> call, Response<ListMovie> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    // An HTTP status outside 200 to 299 gives a server-error Resource with the
                    // reason phrase and null data.
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<ListMovie> call, Throwable t) {
                // Timeouts are IOExceptions too, so testing them first keeps them separate from
                // lost connections.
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
