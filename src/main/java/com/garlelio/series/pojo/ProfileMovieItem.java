/*
 * Pairs a movie number with a movie type, which Gson reads from movie_number and movie_type. Both
 * are kept as Strings, so the number arrives as text and callers must parse it themselves before
 * doing arithmetic.
 */
package com.garlelio.series.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileMovieItem implements Serializable {

    @SerializedName("movie_number")
    @Expose
    private String movieNumber;
    @SerializedName("movie_type")
    @Expose
    private String movieType;

    public String getMovieNumber() {
        return movieNumber;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieNumber(String movieNumber) {
        this.movieNumber = movieNumber;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }
}
