/*
 * Orders movies by release date, newest first, parsing each yyyy-MM-dd string with one shared
 * formatter. Dates that fail to parse sort after all valid ones.
 */
package com.garlelio.series.utils;

import com.garlelio.series.pojo.moviedetail.newpojo.Movie;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class MovieReleaseDateComparator implements Comparator<Movie> {

    private Date firstDate,secondDate;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    public int compare(Movie o1, Movie o2) {
        this.firstDate = parseOrOldest(dateFormat, o1.getReleaseDate());
        this.secondDate = parseOrOldest(dateFormat, o2.getReleaseDate());
        // Comparing second to first reverses the natural order: 2020-05-01 against 2019-01-01
        // gives a negative result, so the 2020 movie comes first.
        return secondDate.compareTo(firstDate);
    }

    /**
     * A missing or malformed date counts as the oldest, so such items sort last.
     */
    static Date parseOrOldest(DateFormat format, String date) {
        try {
            // String.valueOf turns a null date into "null", which fails to parse and falls into
            // the catch.
            return format.parse(String.valueOf(date));
        } catch (ParseException e) {
            return new Date(Long.MIN_VALUE);
        }
    }

}
