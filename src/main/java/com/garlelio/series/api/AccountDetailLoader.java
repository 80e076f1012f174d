/*
 * Each loadDetails call ends in exactly one callback. onAccountMovieDetail gets the first
 * request's result. When that body cannot be parsed, onMovieDetailAlternative gets the result of a
 * second request with the same media type, id and session. Both requests go through one TMDB v3
 * service, built in loadDetails and handed to loadAlternative.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.AccountMovieDetailCallback;
import com.garlelio.series.callback.MovieDetailAlternativeCallback;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's state (favourite, watchlist, rating) of one movie or series. TMDB sends
 * "rated" as false for an unrated item and as {"value": …} for a rated one: the first reads into
 * AccountMovieDetail (onAccountMovieDetail); the second fails there and is asked again as
 * AccountMovieDetailAlternative (onMovieDetailAlternative). Every failure calls back with null,
 * since the detail screens go on from these callbacks.
 */
public class AccountDetailLoader {
    private String mediaType;
    private String mediaId;
    private String sessionId;
    /**
     * Called for a parsed first answer and for every failure of the first request other than a
     * parse failure.
     */
    AccountMovieDetailCallback detailListener;
    /**
     * Called only after the first request's body fails to parse.
     */
    MovieDetailAlternativeCallback alternativeListener;

    public AccountDetailLoader(Context context, String mediaType, AccountMovieDetailCallback detailListener, MovieDetailAlternativeCallback alternativeListener, String mediaId, String sessionId) {
        this.mediaType = mediaType;
        this.detailListener = detailListener;
        this.alternativeListener = alternativeListener;
        this.mediaId = mediaId;
        this.sessionId = sessionId;
    }

    public void loadDetails() {
        final MovieApiService apiService = new ApiClientProvider().getTmdbV3Api().create(MovieApiService.class);
        Call<AccountMovieDetail> call = apiService.getAccountStates(mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId);
        call.enqueue(new Callback<AccountMovieDetail>() {
            @Override
            public void onResponse(Call<AccountMovieDetail> call, Response<AccountMovieDetail> response) {
                // A non-2xx status gives null; a 2xx body is passed as read, which may itself be
                // null.
                detailListener.onAccountMovieDetail(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<AccountMovieDetail> call, Throwable t) {
                // A body that Gson cannot read into AccountMovieDetail arrives here as a failure,
                // not as a response, which is why the retry starts in onFailure.
                if (t instanceof JsonParseException) {
                    // Reuses the same service for the second response shape.
                    loadAlternative(apiService);
                } else {
                    detailListener.onAccountMovieDetail(null);
                }
            }
        });
    }

    private void loadAlternative(MovieApiService apiService) {
        // Same media type, id, key and session as the first request; only the response type
        // differs.
        Call<AccountMovieDetailAlternative> call = apiService.getAccountStatesAlternative(mediaType, mediaId, "YOUR_TMDB_API_KEY", sessionId);
        call.enqueue(new Callback<AccountMovieDetailAlternative>() {
            @Override
            public void onResponse(Call<AccountMovieDetailAlternative> call, Response<AccountMovieDetailAlternative> response) {
                alternativeListener.onMovieDetailAlternative(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<AccountMovieDetailAlternative> call, Throwable t) {
                // Any failure of the second request, parse errors included, gives null.
                alternativeListener.onMovieDetailAlternative(null);
            }
        });
    }
}
