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
        try {
            this.firstDate = dateFormat.parse(movie.getFirstAirDate());
            this.secondDate = dateFormat.parse(movie2.getFirstAirDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return secondDate.compareTo(firstDate);
    }
}
