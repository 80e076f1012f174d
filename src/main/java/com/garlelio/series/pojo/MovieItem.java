/*
 * Gson model of a results page that keeps only the results array, parsed into Movie objects;
 * getResults returns null when the key is missing.
 */
package com.garlelio.series.pojo;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a TMDB movie or tv list.
 */
public class MovieItem {

    @SerializedName("results")
    @Expose
    private List<Movie> results;

    public List<Movie> getResults() {
        return results;
    }
}
