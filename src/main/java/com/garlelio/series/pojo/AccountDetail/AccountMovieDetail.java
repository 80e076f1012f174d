/*
 * Holds one title's per-account state as Gson reads it: an id and the favorite, rated and
 * watchlist flags. All four fields are boxed, so any key missing from the JSON leaves its field
 * null.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountMovieDetail implements Serializable {

    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Declared Boolean, so this class only fits responses where rated is true or false; Gson
     * throws if an object sits in that place.
     */
    @SerializedName("rated")
    @Expose
    private Boolean rated;
    @SerializedName("watchlist")
    @Expose
    private Boolean watchlist;


    public Boolean getFavorite() {
        return favorite;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getRated() {
        return rated;
    }

    public Boolean getWatchlist() {
        return watchlist;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRated(Boolean rated) {
        this.rated = rated;
    }

    public void setWatchlist(Boolean watchlist) {
        this.watchlist = watchlist;
    }
}
