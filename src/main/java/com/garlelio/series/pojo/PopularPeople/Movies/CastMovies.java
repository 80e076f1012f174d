/*
 * Gson maps each element of the cast array onto the shared Movie type, so film and show entries
 * land in one class. Other keys of the reply are dropped on parse.
 */
package com.garlelio.series.pojo.PopularPeople.Movies;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TMDB movie_credits or tv_credits of a person; only the cast list is read.
 */
public class CastMovies {

    @SerializedName("cast")
    @Expose
    private List<Movie> cast;

    public List<Movie> getCast() {
        return cast;
    }
}
