/*
 * Gson model of one image entry, keeping only its file_path string.
 */
package com.garlelio.series.pojo.Image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageFile {

    @SerializedName("file_path")
    @Expose
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
