/*
 * Wraps the videos object of the details reply. A reader must handle both a null results list and
 * an empty one.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Videos implements Serializable {

    @SerializedName("results")
    @Expose
    private List<VideoResult> results;

    public List<VideoResult> getResults() {
        return results;
    }
}
