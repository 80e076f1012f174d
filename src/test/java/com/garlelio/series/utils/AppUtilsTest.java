/*
 * Pins three utility behaviours with small literal inputs. It checks which stream hosts
 * getEnabledStreamUrls keeps according to MetaData switches, and how appendUnseenUrls merges two
 * host lists. It also checks how the two date comparators order Movie objects parsed from JSON by
 * Gson.
 */
package com.garlelio.series.utils;

import static org.junit.Assert.assertEquals;

import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void enabledStreamUrlsKeepOnlyHostsTheMetaDataSwitchesOn() {
        MetaData metaData = new MetaData();
        metaData.setMixdrop(true);
        metaData.setVidoza(false);

        // The input is space-separated host and id pairs. Vidoza is switched off and unknown has
        // no switch, so only mixdrop survives, with its id expanded to a full embed URL.
        assertEquals(Arrays.asList("mixdrop https://mixdrop.co/e/a1"),
                AppUtils.getEnabledStreamUrls("vidoza v2 mixdrop a1 unknown u3", metaData));
    }

    @Test
    public void unseenDatabaseHostsAreAppendedToTheApiList() {
        // The first list's pairs whose host the second list lacks are appended to the second. Host
        // a is already there, so only b 2 follows a 9, each pair ending in a space.
        assertEquals("a 9 b 2 ", AppUtils.appendUnseenUrls("a 1 b 2", "a 9 "));
    }

    @Test
    public void dateComparatorsSortNewestFirstAndMissingOrMalformedDatesLast() {
        List<Movie> movies = new ArrayList<>();
        // Each date is spliced into the JSON raw, as a quoted string, a JSON null or a malformed
        // string. Both date fields of a movie therefore hold the same value, and one list serves
        // both comparators.
        for (String date : new String[]{"\"2019-05-01\"", "null", "\"2021-03-04\"", "\"soon\"", "\"2020-01-01\""}) {
            movies.add(new Gson().fromJson("{\"release_date\":" + date + ",\"first_air_date\":" + date + "}", Movie.class));
        }
        // Valid dates come newest first, then the null date, and the unparseable one last.
        List<String> expected = Arrays.asList("2021-03-04", "2020-01-01", "2019-05-01", null, "soon");
        List<String> dates = new ArrayList<>();
        movies.sort(new MovieReleaseDateComparator());
        movies.forEach(m -> dates.add(m.getReleaseDate()));
        assertEquals(expected, dates);
        dates.clear();
        movies.sort(new TvFirstAirDateComparator());
        movies.forEach(m -> dates.add(m.getFirstAirDate()));
        assertEquals(expected, dates);
    }
}
