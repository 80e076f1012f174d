package com.garlelio.series.utils;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Sorts by first air date, newest first, because the arguments are compared in reverse order.
 */
public class TvFirstAirDateComparator  implements  Comparator<Movie>{

    Date firstDate,secondDate;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int compare(Movie movie, Movie movie2) {
        // A missing or malformed date counts as the oldest, so such items sort last.
        try {
            this.firstDate = dateFormat.parse(String.valueOf(movie.getFirstAirDate()));
        } catch (ParseException e) {
            this.firstDate = new Date(Long.MIN_VALUE);
        }
        try {
            this.secondDate = dateFormat.parse(String.valueOf(movie2.getFirstAirDate()));
        } catch (ParseException e) {
            this.secondDate = new Date(Long.MIN_VALUE);
        }
        return secondDate.compareTo(firstDate);
    }
}
