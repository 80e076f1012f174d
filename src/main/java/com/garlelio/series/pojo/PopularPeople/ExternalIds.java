/*
 * Gson model of the ids that other services use for the same person or title, one string per
 * service. Each getter returns null when its key is missing, so a caller cannot assume any id is
 * present.
 */
package com.garlelio.series.pojo.PopularPeople;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TMDB external_ids of a person, movie or tv show.
 */
public class ExternalIds implements Serializable {

    @SerializedName("imdb_id")
    @Expose
    private String imdbId;
    @SerializedName("facebook_id")
    @Expose
    private String facebookId;
    @SerializedName("instagram_id")
    @Expose
    private String instagramId;
    @SerializedName("twitter_id")
    @Expose
    private String twitterId;

    public String getImdbId() {
        return imdbId;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getTwitterId() {
        return twitterId;
    }
}
