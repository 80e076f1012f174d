/*
 * Picks one of three TMDB v3 endpoints from the arguments, sends the request asynchronously and
 * returns a LiveData that later holds the page of results or an error Resource. Each call builds
 * its own client and LiveData. The kind of Resource tells observers whether a failure came from
 * the server, a timeout or the network.
 */
package com.garlelio.series.api;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.MovieItem;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one page of movies or series (category "movie" or "tv") for the home rows, the feed and
 * the category tabs.
 */
public class DiscoverRepository {
    DiscoverRepository instance;

    public DiscoverRepository create(){
        instance = new DiscoverRepository();
        return instance;
    }

    /**
     * subCategory "trending" asks trending/{category}/{timeWindow}; a genre asks discover/{category}
     * with that genre; otherwise subCategory names a list such as "popular" ({category}/{subCategory}).
     */
    public MutableLiveData<Resource<List<Movie>>> fetchDiscoverMovies(Application application, String category, String subCategory, int page, String timeWindow, String genre){
        final MutableLiveData<Resource<List<Movie>>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        Call<MovieItem> call;
        // The trending test comes first and ignores case, so "Trending" wins even when a genre is
        // also given. A genre is used only for other subCategory values.
        if("trending".equalsIgnoreCase(subCategory)){
            call = apiService.getTrendingMovies(category,subCategory,timeWindow,"YOUR_TMDB_API_KEY",page,null);
        }else if(genre != null){
            call = apiService.discoverMovies("discover",category,genre,"YOUR_TMDB_API_KEY",page);
        }else{
            call = apiService.getMovieList(category,subCategory,"YOUR_TMDB_API_KEY",page,null);
        }

        // setValue is only allowed on the main thread, which is where Retrofit on Android delivers
        // callbacks unless the client sets another executor.
        call.enqueue(new Callback<MovieItem>() {
            @Override
            public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                if(response.isSuccessful()){
                    // Only the results list reaches observers. Any other field of the body is
                    // dropped, so the caller must keep track of the page number itself.
                    liveData.setValue(Resource.success(response.body().getResults()));
                }else{
                    liveData.setValue(Resource.serverError(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<MovieItem> call, Throwable t) {
                // Checked before IOException because a timeout is a subclass of it.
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
