/*
 * Gson model holding two lists of ImageFile, filled from backdrops and posters; each getter
 * returns the parsed list itself, or null when its key is missing.
 */
package com.garlelio.series.pojo.Image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TMDB images of a movie or tv show.
 */
public class Image {

    @SerializedName("backdrops")
    @Expose
    private List<ImageFile> backdrops;
    @SerializedName("posters")
    @Expose
    private List<ImageFile> posters;

    public List<ImageFile> getBackdrops() {
        return backdrops;
    }

    public List<ImageFile> getPosters() {
        return posters;
    }
}
