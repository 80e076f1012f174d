/*
 * Gson model keeping only status_message; other keys of the reply are ignored, and the getter
 * returns null when that key is missing.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * TMDB reply to a favourite or watchlist change.
 */
public class UserPostResponse {

    @SerializedName("status_message")
    @Expose
    private String statusMessage;

    public String getStatusMessage() {
        return statusMessage;
    }
}
