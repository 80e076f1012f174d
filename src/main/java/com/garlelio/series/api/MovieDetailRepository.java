/*
 * Sends one asynchronous TMDB v3 detail request and returns a LiveData that later holds the Movie
 * or an error Resource. Like the other LiveData repositories here, it builds a new client, service
 * and LiveData on each call and keeps no result between calls.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the full detail of a movie or series (mediaType "movie" or "tv") with the parts the detail screens show.
 */
public class MovieDetailRepository {
    MovieDetailRepository instance;

    public MovieDetailRepository create(){
        instance = new MovieDetailRepository();
        return instance;
    }

    public MutableLiveData<Resource<Movie>> fetchMovieDetail(String mediaType, String id){
        final MutableLiveData<Resource<Movie>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        // The comma-separated names ask for videos, credits, recommendations, similar titles,
        // release dates and external ids inside the same answer, so one request fills the whole
        // detail screen. A name dropped from this string no longer arrives in the answer.
        Call<Movie> call = apiService.getMovieDetails(mediaType,id,"YOUR_TMDB_API_KEY","videos,credits,recommendations,similar,release_dates,external_ids");

        call.enqueue(new Callback<Movie>() {
            @Override
            public void onResponse(Call<Movie> call, Response<Movie> response) {
                if(response.isSuccessful()){
                    liveData.setValue(Resource.success(response.body()));
                }else{
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<Movie> call, Throwable t) {
                // Ordered before the IOException test, since a timeout is one.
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
