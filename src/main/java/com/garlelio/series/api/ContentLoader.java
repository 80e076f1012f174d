/*
 * Each instance carries one query, one page and one listener, set by the constructor that matches
 * the search kind. searchMedia needs the seven-argument constructor and searchPeople the
 * five-argument one, because the other listener stays null. Both methods enqueue a TMDB v3 request
 * and hide the progress view on any answer. Results go to the listener only for a 2xx response,
 * and transport failures go to showError.
 */
package com.garlelio.series.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelio.series.callback.MovieListCallback;
import com.garlelio.series.callback.PopularPeopleCallback;
import com.garlelio.series.pojo.MovieItem;
import com.garlelio.series.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.MovieApiService;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a search for the search screen. The seven-argument constructor prepares searchMedia (movies
 * or series, by type), the five-argument one searchPeople. Either hides the progress view when the
 * answer arrives.
 */
public class ContentLoader {
    private Context context;
    /**
     * Set only by the media constructor; it is null for a people search.
     */
    private String type;
    private String query;
    private int page;
    /**
     * Only the media search sends this back; the people constructor leaves it false.
     */
    private boolean isFirstPage;
    MovieListCallback movieListener;
    PopularPeopleCallback peopleListener;
    LinearLayout progress;

    public ContentLoader(String type, Context context, String query, int page, boolean isFirstPage, MovieListCallback movieListener, LinearLayout progress) {
        this.type = type;
        this.context = context;
        this.query = query;
        this.page = page;
        this.isFirstPage = isFirstPage;
        this.movieListener = movieListener;
        this.progress = progress;
    }

    public ContentLoader(Context context, String query, int page, PopularPeopleCallback peopleListener, LinearLayout progress) {
        this.context = context;
        this.query = query;
        this.page = page;
        this.peopleListener = peopleListener;
        this.progress = progress;
    }

    public void searchMedia() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        try {
            // The type from the constructor picks what is searched, so it must be set before this
            // call.
            Call<MovieItem> call = apiService.searchMovies(type, "YOUR_TMDB_API_KEY", page, query);
            call.enqueue(new Callback<MovieItem>() {
                @Override
                public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                    progress.setVisibility(View.GONE);
                    // A non-2xx response hides the progress view but calls no listener.
                    if (response.isSuccessful()) {
                        // The query and the first-page flag go back to the listener with the
                        // results.
                        movieListener.onMovieList(response.body().getResults(), query, isFirstPage);
                    }
                }

                @Override
                public void onFailure(Call<MovieItem> call, Throwable t) {
                    progress.setVisibility(View.GONE);
                    showError(t);
                }
            });
        }catch (Exception e){
            // A failure while building or enqueuing the call is only printed; the progress view
            // keeps its state.
            e.printStackTrace();
        }
    }

    public void searchPeople() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        try {
            // People search takes no type; the page and query are as given to the constructor.
            Call<PopularPeopleResults> call = apiService.searchPeople("YOUR_TMDB_API_KEY", page, query);
            call.enqueue(new Callback<PopularPeopleResults>() {
                @Override
                public void onResponse(Call<PopularPeopleResults> call, Response<PopularPeopleResults> response) {
                    progress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        peopleListener.onPopularPeople(response.body().getResults());
                    }
                }

                @Override
                public void onFailure(Call<PopularPeopleResults> call, Throwable t) {
                    progress.setVisibility(View.GONE);
                    showError(t);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Timeout is tested first because SocketTimeoutException is an IOException; other throwables
     * show no dialog.
     */
    private void showError(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            DialogUtils.showServerUnavailableDialog(context);

        } else if (t instanceof IOException) {
            DialogUtils.showNoInternetDialog(context);
        }
    }
}
