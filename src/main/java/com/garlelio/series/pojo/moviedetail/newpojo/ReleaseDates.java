/*
 * Holds the list read from the "results" key of a release-dates JSON object, as mapped by Gson;
 * the list stays null when the key is absent.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReleaseDates implements Serializable {

    @SerializedName("results")
    @Expose
    private List<ReleaseResult> results = null;

    public List<ReleaseResult> getResults() {
        return results;
    }

    public void setResults(List<ReleaseResult> results) {
        this.results = results;
    }

}
