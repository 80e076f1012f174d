/*
 * Sends a signed-in user's list changes to the server and hands the parsed reply back through a
 * UserPostCallback. Each constructor fills only the fields one operation needs. The
 * favourite-request constructor serves deleteFavourite, the watchlist-request one serves
 * deleteWatchlistItem, and the six-argument one serves submitToList. Every operation reads the
 * session id from PreferenceStore, builds a fresh API service, logs and enqueues the call, and on
 * success stores the body in response before invoking the listener with listType. Server errors,
 * timeouts and refused connections are shown as dialogs on context instead of going to the
 * listener.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.callback.UserPostCallback;
import com.garlelio.series.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.series.pojo.AccountDetail.UserPostResponse;
import com.garlelio.series.pojo.AccountDetail.WatchlistDeleteRequest;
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

public class AccountListUpdater {
    private Context context;
    private String listType;
    String mediaType;
    private String mediaId;
    private boolean isAdded;
    /**
     * At most one of these two requests is set, depending on the constructor; the six-argument
     * constructor leaves both null.
     */
    FavouriteDeleteRequest favouriteRequest;
    WatchlistDeleteRequest watchlistRequest;
    UserPostCallback listener;
    /**
     * Null until a call succeeds; after that it holds the latest successful body, and each later
     * success on this instance replaces it.
     */
    public UserPostResponse response;

    /**
     * mediaType, mediaId and isAdded stay at their defaults here, so deleteFavourite is the only
     * operation that has everything it sends.
     */
    public AccountListUpdater(Context context, String listType, FavouriteDeleteRequest favouriteRequest, UserPostCallback listener) {
        this.context = context;
        this.listType = listType;
        this.favouriteRequest = favouriteRequest;
        this.listener = listener;
    }

    /**
     * mediaType, mediaId and isAdded stay at their defaults here, so deleteWatchlistItem is the
     * only operation that has everything it sends.
     */
    public AccountListUpdater(Context context, String listType, WatchlistDeleteRequest watchlistRequest, UserPostCallback listener) {
        this.context = context;
        this.listType = listType;
        this.watchlistRequest = watchlistRequest;
        this.listener = listener;
    }

    /**
     * isAdded is unboxed into a primitive field, so passing null throws here.
     */
    public AccountListUpdater(Context context, String mediaType, String listType, String mediaId, Boolean isAdded, UserPostCallback listener) {
        this.context = context;
        this.listType = listType;
        this.mediaId = mediaId;
        this.listener = listener;
        this.mediaType = mediaType;
        this.isAdded = isAdded;
    }

    public void deleteFavourite() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        PreferenceStore<String> preferenceStore = new PreferenceStore<>(context);
        // With no stored session the empty string is used, and the request is still sent with it.
        String sessionId= preferenceStore.get("SESSION_ID","");
        try {
            // The try catches only exceptions thrown while building, logging or enqueuing the
            // call; a request that fails on the network arrives in onFailure instead.
            Call<UserPostResponse> call = apiService.deleteFavourite("123",listType,"YOUR_TMDB_API_KEY",sessionId,favouriteRequest);
            Logger.logCall(call);
            call.enqueue(new Callback<UserPostResponse>() {
                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                    if (response.isSuccessful()) {
                        UserPostResponse body = response.body();
                        // The result is stored before the listener runs, so the listener can read
                        // it from this object. A non-successful response shows the server dialog.
                        AccountListUpdater.this.response = body;
                        listener.onUserPostResult(body,listType);
                    } else {
                        DialogUtils.showServerUnavailableDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
                    // Only timeouts and refused connections show a dialog; any other failure ends
                    // with no dialog and no listener call.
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

    /**
     * Same flow as deleteFavourite, but it sends watchlistRequest through deleteWatchlistItem.
     */
    public void deleteWatchlistItem() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        PreferenceStore<String> preferenceStore = new PreferenceStore<>(context);
        String sessionId= preferenceStore.get("SESSION_ID","");
        try {
            Call<UserPostResponse> call = apiService.deleteWatchlistItem("123",listType,"YOUR_TMDB_API_KEY",sessionId,watchlistRequest);
            Logger.logCall(call);
            call.enqueue(new Callback<UserPostResponse>() {
                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                    if (response.isSuccessful()) {
                        UserPostResponse body = response.body();
                        AccountListUpdater.this.response = body;
                        listener.onUserPostResult(body,listType);
                    } else {
                        DialogUtils.showServerUnavailableDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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

    /**
     * Adds or removes an item through the list named by listType. The same isAdded flag is
     * sent on both paths.
     */
    public void submitToList() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getTmdbV3Api().create(MovieApiService.class);
        PreferenceStore<String> preferenceStore = new PreferenceStore<>(context);
        String sessionId= preferenceStore.get("SESSION_ID","");
        try {
            Call<UserPostResponse> call;
            // Only a listType equal to "favorite", ignoring case, picks updateFavourite; any other
            // value, such as "watchlist" or "favourite" spelled with a u, goes to updateWatchlist.
            // A null listType throws here, the exception is caught and printed below, and no
            // request is sent.
            if(listType.equalsIgnoreCase("favorite")) {
                call = apiService.updateFavourite("123", listType, "YOUR_TMDB_API_KEY", sessionId, mediaType, mediaId, isAdded);
            }else{
                call = apiService.updateWatchlist("123", listType, "YOUR_TMDB_API_KEY", sessionId, mediaType, mediaId, isAdded);
            }
            Logger.logCall(call);
            call.enqueue(new Callback<UserPostResponse>() {
                @Override
                public void onResponse(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                    if (response.isSuccessful()) {
                        UserPostResponse body = response.body();
                        AccountListUpdater.this.response = body;
                        listener.onUserPostResult(body,listType);
                    } else {
                        DialogUtils.showServerUnavailableDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<UserPostResponse> call, Throwable t) {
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
