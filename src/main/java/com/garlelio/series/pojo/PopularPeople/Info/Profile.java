/*
 * Gson model of one profile image, keeping only its file_path string.
 */
package com.garlelio.series.pojo.PopularPeople.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("file_path")
    @Expose
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
