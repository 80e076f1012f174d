/*
 * Serves as the base for the callback-style repositories: subclasses supply only onAnswer, and
 * this class sorts out success and failure on the Retrofit callback. The context is held for as
 * long as the call runs, so a dialog can be shown on it when the request fails.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.utils.DialogUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful answer to onAnswer. A timeout shows the server dialog, a lost network the
 * internet one; an error answer is dropped.
 */
abstract class ListenerCallback<T> implements Callback<T> {
    private final Context context;

    ListenerCallback(Context context) {
        this.context = context;
    }

    abstract void onAnswer(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onAnswer(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Timeout is tested first because SocketTimeoutException extends IOException.
        if (t instanceof SocketTimeoutException) {
            DialogUtils.showServerUnavailableDialog(context);

        } else if (t instanceof IOException) {
            DialogUtils.showNoInternetDialog(context);
        }
    }
}
