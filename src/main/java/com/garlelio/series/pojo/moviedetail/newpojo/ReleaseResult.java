/*
 * Gson fills the country code, for example "US", and that country's releases. A country can list
 * several releases, so picking one date means scanning the list by type.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The release dates of one country.
 */
public class ReleaseResult implements Serializable {

    @SerializedName("iso_3166_1")
    @Expose
    private String iso31661;
    @SerializedName("release_dates")
    @Expose
    private List<ReleaseDate> releaseDates;

    public String getIso31661() {
        return iso31661;
    }

    public List<ReleaseDate> getReleaseDates() {
        return releaseDates;
    }
}
