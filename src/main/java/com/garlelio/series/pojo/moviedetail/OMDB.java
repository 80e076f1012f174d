/*
 * Gson maps three capitalised OMDb keys onto the response flag, the awards text and the per-source
 * rating list. Every other key of the reply is dropped. Each field stays null when its key is
 * absent.
 */
package com.garlelio.series.pojo.moviedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OMDb reply for one IMDb id. OMDb sends "True"/"False" as text for Response; Gson's Boolean reads
 * it.
 */
public class OMDB {

    @SerializedName("Response")
    @Expose
    private Boolean response;
    @SerializedName("Awards")
    @Expose
    private String awards;
    @SerializedName("Ratings")
    @Expose
    private List<Rating> ratings;

    public Boolean getResponse() {
        return response;
    }

    public String getAwards() {
        return awards;
    }

    public List<Rating> getRatings() {
        return ratings;
    }

    /**
     * One entry of Ratings. The value is kept as text in whatever form each source uses and is
     * never turned into a number here.
     */
    public static class Rating {

        @SerializedName("Source")
        @Expose
        private String source;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getSource() {
            return source;
        }

        public String getValue() {
            return value;
        }
    }
}
