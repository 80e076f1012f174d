/*
 * Gson model with a single hash string, returned unchanged by its getter, or null when the key is
 * missing.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gravatar implements Serializable {

    @SerializedName("hash")
    @Expose
    private String hash;

    public String getHash() {
        return hash;
    }
}
