/*
 * Gson model of a list page that pairs the parsed Movie items with list-wide figures and paging
 * data. Every number is boxed, so a getter returns null when its key is missing instead of a
 * default value.
 */
package com.garlelio.series.pojo.List;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a TMDB v4 list with its items and summary figures.
 */
public class ListMovie {

    @SerializedName("results")
    @Expose
    private List<Movie> results;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;
    /**
     * Held as Double, so a fractional average such as 7.25 keeps its decimals.
     */
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    @SerializedName("runtime")
    @Expose
    private Integer runtime;
    /**
     * Null when the key is absent; unboxing it then throws NullPointerException.
     */
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    public List<Movie> getResults() {
        return results;
    }

    public String getName() {
        return name;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
