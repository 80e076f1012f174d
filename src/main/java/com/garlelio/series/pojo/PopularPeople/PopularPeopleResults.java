/*
 * Gson fills one Result per person from the results array. Paging keys such as page are not mapped
 * and are dropped.
 */
package com.garlelio.series.pojo.PopularPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of TMDB people (popular or searched).
 */
public class PopularPeopleResults {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
