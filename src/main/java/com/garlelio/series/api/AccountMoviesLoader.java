/*
 * One instance loads one page. The constructor fixes the page, the first-page flag, the callback,
 * the progress view, the list name and the media type. loadList checks the stored session, picks
 * the v4 or v3 endpoint and enqueues the request. On an answer the progress view is hidden and the
 * listener gets the movies, or onNoResults for an empty first page; transport failures show a
 * dialog instead.
 */
package com.garlelio.series.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelio.series.callback.MovieListActionCallback;
import com.garlelio.series.pojo.MovieItem;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.PreferenceStore;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of the signed-in user's lists: "watchlist", "favorite" and "rated" (mediaType
 * "movies" or "tv") from TMDB v3 with the session, "recommendations" (mediaType "movie" or "tv")
 * from TMDB v4 under the account object id kept as USER_ACCOUNT_ID.
 */
public class AccountMoviesLoader {
    private Context context;
    private int page;
    /**
     * Passed back with the movies, and decides whether an empty page reports onNoResults.
     */
    private boolean isFirstPage;
    MovieListActionCallback listener;
    LinearLayout progress;
    private String list;
    private String mediaType;

    public AccountMoviesLoader(Context context, int page, boolean isFirstPage, MovieListActionCallback listener, LinearLayout progress, String list, String mediaType, Integer spanCount) {
        this.context = context;
        this.page = page;
        this.isFirstPage = isFirstPage;
        this.listener = listener;
        this.progress = progress;
        this.list = list;
        this.mediaType = mediaType;
    }

    /**
     * Without a session the listener gets onNotLoggedIn. An empty first page gives onNoResults.
     */
    public void loadList() {
        PreferenceStore<String> preferenceStore = new PreferenceStore<>(context);
        // A missing SESSION_ID reads as "", so one empty check covers both a missing and an empty
        // session.
        String sessionId = preferenceStore.get("SESSION_ID", "");
        if (sessionId.isEmpty()) {
            listener.onNotLoggedIn();
            return;
        }
        ApiClientProvider movieClient = new ApiClientProvider();
        try {
            Call<MovieItem> call;
            // The list name is compared without regard to case.
            if (list.equalsIgnoreCase("recommendations")) {
                // A missing account id reads as an empty string.
                String accountObjectId = preferenceStore.get("USER_ACCOUNT_ID", "");
                // The v4 request carries a bearer token as its first argument, where the v3
                // request below passes null.
                call = movieClient.getTmdbV4Api().create(MovieApiService.class).getAccountMoviesByType("Bearer YOUR_TMDB_V4_ACCESS_TOKEN", accountObjectId, mediaType, list, "YOUR_TMDB_API_KEY", page, sessionId, null);
            } else {
                call = movieClient.getTmdbV3Api().create(MovieApiService.class).getAccountMovies(null, "123", mediaType, list, "YOUR_TMDB_API_KEY", page, sessionId, null);
            }
            call.enqueue(new Callback<MovieItem>() {
                @Override
                public void onResponse(Call<MovieItem> call, Response<MovieItem> response) {
                    progress.setVisibility(View.GONE);
                    // A non-2xx status is treated like an empty page.
                    List<Movie> movies = response.isSuccessful() ? response.body().getResults() : null;
                    if (movies != null && !movies.isEmpty()) {
                        listener.onMoviesLoaded(movies, isFirstPage, mediaType);
                    } else if (isFirstPage) {
                        // Only an empty first page is reported; an empty later page reports
                        // nothing, so the list simply stops growing.
                        listener.onNoResults();
                    }
                }

                @Override
                public void onFailure(Call<MovieItem> call, Throwable t) {
                    progress.setVisibility(View.GONE);
                    // Timeout is checked first because SocketTimeoutException is itself an
                    // IOException; other throwables show no dialog.
                    if (t instanceof SocketTimeoutException) {
                        DialogUtils.showServerUnavailableDialog(context);

                    } else if (t instanceof IOException) {
                        DialogUtils.showNoInternetDialog(context);
                    }
                }
            });
        }catch (Exception e){
            // Errors while building or enqueuing the call are only printed; no callback runs and
            // the progress view stays as it was.
            e.printStackTrace();
        }
    }
}
