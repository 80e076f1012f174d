/*
 * Gson fills id, name, profile path and known_for. known_for reuses Movie, which is Serializable
 * too, so the person and their titles fit in one extra.
 */
package com.garlelio.series.pojo.PopularPeople;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One person of a TMDB people page, passed on as a Serializable extra.
 */
public class Result implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A file path, not a full address. It needs a base and size in front of it, as
     * ImageUrlUtils.buildImageUrl builds, before it can load.
     */
    @SerializedName("profile_path")
    @Expose
    private String profilePath;
    @SerializedName("known_for")
    @Expose
    private List<Movie> knownFor;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public List<Movie> getKnownFor() {
        return knownFor;
    }
}
