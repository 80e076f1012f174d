package com.garlelio.series.utils;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Sorts newest first. The second date is compared against the first, so later release dates come
 * before earlier ones.
 */
public class MovieReleaseDateComparator implements Comparator<Movie> {

    private Date firstDate,secondDate;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    public int compare(Movie o1, Movie o2) {
        try {
            this.firstDate = dateFormat.parse(o1.getReleaseDate());
            this.secondDate = dateFormat.parse(o2.getReleaseDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return secondDate.compareTo(firstDate);
    }

}
