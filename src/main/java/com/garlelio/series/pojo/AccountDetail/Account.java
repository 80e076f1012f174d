/*
 * Holds a user account record that Gson decodes from JSON. Each private field is bound to a
 * snake_case key through @SerializedName and marked with @Expose, and plain getters and setters
 * give access to it. The avatar is a nested object of its own type, which also implements
 * Serializable, so the record can be written by Java serialization together with it.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Account implements Serializable {



    @SerializedName("avatar")
    @Expose
    private Avatar avatar;
    /**
     * This field and includeAdult are boxed types, so they stay null when the key is missing from
     * the JSON, and unboxing them to int or boolean then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("include_adult")
    @Expose
    private Boolean includeAdult;
    @SerializedName("iso_3166_1")
    @Expose
    private String iso31661;
    @SerializedName("iso_639_1")
    @Expose
    private String iso6391;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;

    public Avatar getAvatar() {
        return avatar;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIncludeAdult() {
        return includeAdult;
    }

    public String getIso31661() {
        return iso31661;
    }

    public String getIso6391() {
        return iso6391;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncludeAdult(Boolean includeAdult) {
        this.includeAdult = includeAdult;
    }

    public void setIso31661(String iso31661) {
        this.iso31661 = iso31661;
    }

    public void setIso6391(String iso6391) {
        this.iso6391 = iso6391;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
