package com.garlelio.series.callback;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.util.List;

/**
 * Three hooks: loaded movies with a flag and title, a retry, and a cancel.
 */
public interface MovieListActionCallback {

    void onMoviesLoaded(List<Movie> list, boolean mediaChange, String title);

    void onRetry();

    void onCancel();

}
