/*
 * type is a boxed Integer, so unbox it only after a null check or compare it with equals.
 * release_date stays the reply's raw text.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One release; type is TMDB's release type number (1 premiere .. 6 TV).
 */
public class ReleaseDate implements Serializable {

    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("release_date")
    @Expose
    private String releaseDate;

    public Integer getType() {
        return type;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
