package com.garlelio.series.pojo.Trailer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds five optional thumbnail entries. Nothing is set at construction, so each getter returns
 * null until its setter runs. No setter checks its argument.
 */
public class Thumbnails implements Serializable {

    /**
     * The field has a leading underscore because default is a reserved word in Java. Its accessors
     * keep the plain Default name.
     */
    @Expose
    @SerializedName("default")
    private Default _default;
    @Expose
    @SerializedName("medium")
    private Medium medium;
    @Expose
    @SerializedName("high")
    private High high;
    @Expose
    @SerializedName("standard")
    private Standard standard;
    @Expose
    @SerializedName("maxres")
    private Maxres maxres;

    /**
     * @return The default
     */
    public Default getDefault() {
        return _default;
    }

    /**
     * @return The medium
     */
    public Medium getMedium() {
        return medium;
    }

    /**
     * @return The high
     */
    public High getHigh() {
        return high;
    }

    /**
     * @return The standard
     */
    public Standard getStandard() {
        return standard;
    }

    /**
     * @return The maxres
     */
    public Maxres getMaxres() {
        return maxres;
    }

    /**
     * @param _default The default
     */
    public void setDefault(Default _default) {
        this._default = _default;
    }

    /**
     * @param medium The medium
     */
    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    /**
     * @param high The high
     */
    public void setHigh(High high) {
        this.high = high;
    }

    /**
     * @param standard The standard
     */
    public void setStandard(Standard standard) {
        this.standard = standard;
    }

    /**
     * @param maxres The maxres
     */
    public void setMaxres(Maxres maxres) {
        this.maxres = maxres;
    }


}
