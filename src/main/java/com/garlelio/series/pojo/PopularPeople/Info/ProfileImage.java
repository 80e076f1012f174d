/*
 * Gson fills profiles from the reply's profiles array. The list is null when that key is missing.
 */
package com.garlelio.series.pojo.PopularPeople.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TMDB person images.
 */
public class ProfileImage {

    @SerializedName("profiles")
    @Expose
    private List<Profile> profiles;

    public List<Profile> getProfiles() {
        return profiles;
    }
}
