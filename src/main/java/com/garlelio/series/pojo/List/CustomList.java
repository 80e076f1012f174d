/*
 * Gson model keeping only the results array, parsed into ResultItem objects; the page's other keys
 * are ignored.
 */
package com.garlelio.series.pojo.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the lists a TMDB v4 account holds.
 */
public class CustomList {

    @SerializedName("results")
    @Expose
    private List<ResultItem> results;

    public List<ResultItem> getResults() {
        return results;
    }
}
