/*
 * One cast member of a credits reply: person id, name, character played and profile image path.
 * Gson fills it, and being Serializable it travels inside Movie's credits.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cast implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("character")
    @Expose
    private String character;
    /**
     * A relative file path, null for a person without a picture.
     */
    @SerializedName("profile_path")
    @Expose
    private String profilePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
