/*
 * Gson fills a season's number, name, overview, poster path, air date and episode count, plus the
 * episode list when the reply carries one. Being Serializable, a season can travel inside Movie.
 */
package com.garlelio.series.pojo.tvdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A tv season, either from the series details or from the season endpoint (which adds episodes).
 * The number is kept as a String.
 */
public class Season implements Serializable {

    /**
     * Gson stores the JSON number's text, so season 3 arrives as "3". Parse it before doing
     * arithmetic or numeric ordering, because text order puts "10" before "2".
     */
    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("air_date")
    @Expose
    private String airDate;
    /**
     * Read from the summary, so it is known even while episodes is still null.
     */
    @SerializedName("episode_count")
    @Expose
    private Integer episodeCount;
    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getAirDate() {
        return airDate;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }
}
