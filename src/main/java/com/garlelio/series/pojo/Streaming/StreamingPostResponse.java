/*
 * Same error key as LocalStream, but message must be a JSON string here. Gson throws
 * JsonSyntaxException if the server sends an object in its place.
 */
package com.garlelio.series.pojo.Streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the streaming server to a posted link or status.
 */
public class StreamingPostResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
