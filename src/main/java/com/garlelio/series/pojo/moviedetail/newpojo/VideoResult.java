/*
 * Only key and name are mapped. ImageUrlUtils.buildImageUrl with kind "youtube" turns the key into
 * the video's thumbnail address.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A TMDB video; key is the YouTube video id.
 */
public class VideoResult implements Serializable {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("name")
    @Expose
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
