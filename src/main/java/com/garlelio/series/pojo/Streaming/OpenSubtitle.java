/*
 * Gson maps the capitalised keys SubFileName and ZipDownloadLink onto lowercase fields. Every
 * other key of a search result is ignored, and a missing key leaves its field null.
 */
package com.garlelio.series.pojo.Streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subtitle found by the OpenSubtitles REST search.
 */
public class OpenSubtitle {

    @SerializedName("SubFileName")
    @Expose
    private String subfilename;
    @SerializedName("ZipDownloadLink")
    @Expose
    private String zipdownloadlink;

    public String getSubfilename() {
        return subfilename;
    }

    public String getZipdownloadlink() {
        return zipdownloadlink;
    }
}
