/*
 * One network of a show: its name and a logo file path. The path needs the image base and a size
 * before it can load.
 */
package com.garlelio.series.pojo.tvdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Network implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo_path")
    @Expose
    private String logoPath;

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
