/*
 * Holds the same per-account state as AccountMovieDetail, but the rated key is decoded into a
 * Rated object instead of a Boolean. Gson maps a key to whatever type the field declares, so JSON
 * whose rated holds an object fits this class, while a plain true or false fits the other one.
 */
package com.garlelio.series.pojo.AccountDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountMovieDetailAlternative implements Serializable {


    @SerializedName("favorite")
    @Expose
    private Boolean favorite;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("rated")
    @Expose
    private Rated rated;
    @SerializedName("watchlist")
    @Expose
    private Boolean watchlist;

    public Boolean getFavorite() {
        return favorite;
    }

    public Integer getId() {
        return id;
    }

    public Rated getRated() {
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

    public void setRated(Rated rated) {
        this.rated = rated;
    }

    public void setWatchlist(Boolean watchlist) {
        this.watchlist = watchlist;
    }
}
