/*
 * Posts one user rating for a movie or show and returns the server's reply through a
 * UserRatingCallback. The constructor captures the media type, id and rating text. postRating
 * reads the stored session id, enqueues the request and, on success, keeps the body in rating
 * before calling the listener. Timeouts and refused connections show dialogs on context instead.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.UserRatingCallback;
import com.garlelio.series.pojo.AccountDetail.UserRating;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingPoster {
    private Context context;
    private String mediaId;
    String mediaType;
    UserRatingCallback listener;
    private String ratingValue;
    /**
     * Null until a rating post succeeds; after that it holds the reply, which the listener can
     * also read from this object.
     */
    public UserRating rating;

    /**
     * ratingValue is sent as given, with no parsing or range check.
     */
    public RatingPoster(Context context, String mediaType, String mediaId, String ratingValue, UserRatingCallback listener) {
        this.context = context;
        this.mediaId = mediaId;
        this.listener = listener;
        this.mediaType = mediaType;
        this.ratingValue = ratingValue;
    }


    /**
     * Can be called more than once; each call sends a new request, and a later success replaces
     * rating.
     */
    public void postRating() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);

        try {
            PreferenceStore<String> preferenceStore = new PreferenceStore<>(context);
            // With no stored session the empty string is sent as the session id.
            String sessionId= preferenceStore.get("SESSION_ID","");
            Call<UserRating> call = apiService.postRating(mediaType,mediaId,"YOUR_TMDB_API_KEY",sessionId,ratingValue);
            Logger.logCall(call);
            call.enqueue(new Callback<UserRating>() {
                @Override
                public void onResponse(Call<UserRating> call, Response<UserRating> response) {
                    // A non-successful response shows the server dialog, as the loaders' server
                    // errors do; rating and the listener are left untouched.
                    if (response.isSuccessful()) {
                        UserRating rating = response.body();
                        RatingPoster.this.rating = rating;
                        listener.onUserRating(rating);
                    } else {
                        DialogUtils.showServerUnavailableDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<UserRating> call, Throwable t) {
                    // Any failure other than a timeout or a refused connection shows nothing, and
                    // the listener never runs.
                    if (t instanceof SocketTimeoutException) {
                        DialogUtils.showServerUnavailableDialog(context);

                    } else if (t instanceof ConnectException) {
                        DialogUtils.showNoInternetDialog(context);
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
