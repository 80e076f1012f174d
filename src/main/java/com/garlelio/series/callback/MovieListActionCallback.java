package com.garlelio.series.callback;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Three hooks: a loaded page of movies with its media type, no results, and no session.
 */
public interface MovieListActionCallback {

    void onMoviesLoaded(List<Movie> movies, boolean isFirstPage, String mediaType);

    void onNoResults();

    void onNotLoggedIn();

}
