/*
 * Gson data holder for one episode: each field is filled from the JSON key named in its
 * SerializedName and is read or replaced through plain getters and setters that do no checks. Keys
 * missing from the JSON leave their fields null, including the crew and guest star lists, so
 * callers must test for null. Because the class is Serializable, writing an Episode with Java
 * serialization also needs the Crew and GuestStar elements to be serializable.
 */
package com.garlelio.series.pojo.tvdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Episode implements Serializable
{

    /**
     * Expose only matters when the Gson instance excludes fields without it; otherwise every field
     * here is mapped anyway.
     */
    @SerializedName("air_date")
    @Expose
    private String airDate;
    @SerializedName("crew")
    @Expose
    private List<Crew> crew = null;
    /**
     * Kept as a String, so Gson stores the JSON value as text and callers must parse it
     * themselves.
     */
    @SerializedName("episode_number")
    @Expose
    private String episodeNumber;
    @SerializedName("guest_stars")
    @Expose
    private List<GuestStar> guestStars = null;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("still_path")
    @Expose
    private String stillPath;
    /**
     * Boxed Double and Integer let an absent rating read as null rather than zero.
     */
    @SerializedName("vote_average")
    @Expose
    private Double voteAverage;
    @SerializedName("vote_count")
    @Expose
    private Integer voteCount;

    public String getAirDate() {
        return airDate;
    }

    public List<Crew> getCrew() {
        return crew;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public List<GuestStar> getGuestStars() {
        return guestStars;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getStillPath() {
        return stillPath;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setAirDate(String airDate) {
        this.airDate = airDate;
    }

    public void setCrew(List<Crew> crew) {
        this.crew = crew;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setGuestStars(List<GuestStar> guestStars) {
        this.guestStars = guestStars;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public void setVoteAverage(Double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }
}
