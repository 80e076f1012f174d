/*
 * Sends one asynchronous TMDB v3 credits request for a person and returns a LiveData that later
 * holds the cast list, a no-result Resource or an error Resource. Unlike most repositories here,
 * it unwraps the body and hands observers only the cast entries as Movie objects. It builds a
 * fresh client and LiveData on each call.
 */
package com.garlelio.series.api;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.PopularPeople.Movies.CastMovies;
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
 * Fetches the titles a person played in.
 */
public class MovieRepository {
    MovieRepository instance;

    public MovieRepository createInstance(){
        instance = new MovieRepository();
        return instance;
    }

    /**
     * creditsType is "movie_credits" or "tv_credits". A person with no such role gives NO_RESULT.
     */
    public MutableLiveData<Resource<List<Movie>>> fetchCastMovies(String creditsType, String profileId, Application application){
        final MutableLiveData<Resource<List<Movie>>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        Call<CastMovies> call = apiService.getPersonCastMovies(profileId,creditsType,"YOUR_TMDB_API_KEY");

        call.enqueue(new Callback<CastMovies>() {
            @Override
            public void onResponse(Call<CastMovies> call, Response<CastMovies> response) {
                // The status is checked first, so the body is read only on a 2xx answer. Example:
                // an answer whose cast is [] gives NO_RESULT rather than SUCCESS with an empty
                // list, so observers never have to check a successful list for emptiness.
                if(!response.isSuccessful()){
                    liveData.setValue(Resource.serverError(response.message(), null));
                }else if(response.body().getCast() == null || response.body().getCast().isEmpty()){
                    liveData.setValue(Resource.noResult("no credits", null));
                }else{
                    liveData.setValue(Resource.success(response.body().getCast()));
                }
            }

            @Override
            public void onFailure(Call<CastMovies> call, Throwable t) {
                // Timeouts are matched first because they are IOExceptions as well.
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
