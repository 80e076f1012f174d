package com.garlelio.series.callback;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Delivers the list, its query and the isFirstPage flag together in one call.
 */
public interface MovieListCallback {
    void onMovieList(List<Movie> movies, String query, boolean isFirstPage);
}
