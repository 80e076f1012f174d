/*
 * Orders Movie items by first air date, newest first, reusing the release-date comparator's parse
 * helper. The formatter here uses the device's default locale.
 */
package com.garlelio.series.utils;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class TvFirstAirDateComparator  implements  Comparator<Movie>{

    Date firstDate,secondDate;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int compare(Movie movie, Movie movie2) {
        // A missing or malformed date counts as the oldest, so such items sort last.
        this.firstDate = MovieReleaseDateComparator.parseOrOldest(dateFormat, movie.getFirstAirDate());
        this.secondDate = MovieReleaseDateComparator.parseOrOldest(dateFormat, movie2.getFirstAirDate());
        // As in the release-date comparator, the reversed comparison puts later dates first.
        return secondDate.compareTo(firstDate);
    }
}
