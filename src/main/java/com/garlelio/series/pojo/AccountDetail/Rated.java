/*
 * Gson fills the one field from the JSON "value" key; getValue returns it unchanged, or null when
 * the key is absent.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's own rating in account_states; the number is read as text.
 */
public class Rated implements Serializable {

    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
