/*
 * Gson model of one list entry holding its id, name and backdrop path. Gson also reads a numeric
 * JSON id into the String field, so 42 is stored as "42".
 */
package com.garlelio.series.pojo.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One list of a TMDB v4 account. The id is kept as a String to be used as a path value.
 */
public class ResultItem implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}
