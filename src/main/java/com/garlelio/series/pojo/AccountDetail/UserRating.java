/*
 * Gson model keeping a reply's numeric code and its message.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * TMDB reply to a rating; status code 1 (created) or 12 (updated) means success.
 */
public class UserRating {

    /**
     * Boxed, so it is null when the key is absent; check for null before unboxing or the unboxing
     * throws NullPointerException.
     */
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status_message")
    @Expose
    private String statusMessage;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
