/*
 * Both fields are boxed, so a reply without success leaves it null rather than false. Unboxing
 * getSuccess() without a null check then throws NullPointerException.
 */
package com.garlelio.series.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * TMDB v3 session reply: a boxed success flag and the new session id.
 */
public class Session {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    public Boolean getSuccess() {
        return success;
    }

    public String getSessionId() {
        return sessionId;
    }
}
