/*
 * Plain holder that Gson fills from a person reply. Each field takes the JSON key named in its
 * @SerializedName, and a key the reply leaves out keeps the field null. The getters hand that null
 * back as is.
 */
package com.garlelio.series.pojo.PopularPeople.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TMDB person details.
 */
public class ProfileDetail {

    @SerializedName("biography")
    @Expose
    private String biography;
    @SerializedName("place_of_birth")
    @Expose
    private String placeOfBirth;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    /**
     * Birthday and deathday stay as the reply's raw text. Nothing here parses them, so a reader
     * must handle null.
     */
    @SerializedName("deathday")
    @Expose
    private String deathday;
    @SerializedName("also_known_as")
    @Expose
    private List<String> alsoKnownAs;

    public String getBiography() {
        return biography;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDeathday() {
        return deathday;
    }

    public List<String> getAlsoKnownAs() {
        return alsoKnownAs;
    }
}
