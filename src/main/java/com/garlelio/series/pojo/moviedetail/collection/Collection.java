/*
 * Gson fills id, name, overview, backdrop path and the part list. Collection and Movie are both
 * Serializable, so a whole collection with its parts can travel in an extra.
 */
package com.garlelio.series.pojo.moviedetail.collection;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A TMDB collection; also the belongs_to_collection entry of a movie, where parts is absent.
 */
public class Collection implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;
    /**
     * Each part is a Movie, and Movie in turn holds a Collection, so the two types refer to each
     * other. Only the nesting actually present in the JSON is built, so no cycle arises.
     */
    @SerializedName("parts")
    @Expose
    private List<Movie> parts;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public List<Movie> getParts() {
        return parts;
    }
}
