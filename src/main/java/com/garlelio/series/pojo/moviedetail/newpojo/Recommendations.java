/*
 * Gson fills results with one Movie per related title. Each entry carries only list-page fields,
 * so its own credits, videos and related pages stay null.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of related titles; serves both recommendations and similar.
 */
public class Recommendations implements Serializable {

    @SerializedName("results")
    @Expose
    private List<Movie> results;

    public List<Movie> getResults() {
        return results;
    }
}
