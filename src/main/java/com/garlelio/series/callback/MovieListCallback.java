package com.garlelio.series.callback;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Delivers the list, a title and the clearList flag together in one call.
 */
public interface MovieListCallback {
    void onMovieList(List<Movie> list, String title, boolean clearList);
}
