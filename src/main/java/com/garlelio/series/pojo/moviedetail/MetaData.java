/*
 * Holds one decoded JSON configuration object: version and maintenance status, update prompts, ad
 * timing, a long run of per-key Boolean switches, filter lists and a nested list of per-version
 * entries. Gson fills the fields through their @SerializedName keys, and the getters and setters
 * only read or replace those fields, with no checks or derived values. Because @Expose marks every
 * field, a Gson built to exclude unexposed fields still reads and writes all of them. No method
 * depends on another, so the accessors may be called in any order.
 */
package com.garlelio.series.pojo.moviedetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is a boxed type or a List, so any key missing from the JSON leaves that field null
 * rather than false or zero.
 */
public class MetaData {

    /**
     * The key "version" appears both here and inside each VersionCheck entry. They do not clash
     * because the entries are separate nested objects.
     */
    @Expose
    @SerializedName("version")
    private Integer version;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("available")
    private Boolean available;
    @Expose
    @SerializedName("show")
    private Boolean show;
    /**
     * This is the top-level "force_update" flag. Each VersionCheck entry carries its own flag
     * under the same key, and the two are stored independently.
     */
    @Expose
    @SerializedName("force_update")
    private Boolean forceUpdate;
    /**
     * This flag and maintenanceMessage below come from separate keys. Nothing here requires the
     * message to be present when the flag is true.
     */
    @Expose
    @SerializedName("maintenance")
    private Boolean maintenance;
    @Expose
    @SerializedName("maintenance_message")
    private String maintenanceMessage;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("latest_streaming")
    private Boolean latestStreaming;
    @Expose
    @SerializedName("ads_show_altering")
    private Boolean adsShowAltering;

    @Expose
    @SerializedName("media_count")
    private Integer mediaCount;

    @Expose
    @SerializedName("should_count_frequency")
    private Boolean shouldCountFrequency;
    /**
     * This count and adsFrequencyTimer below are plain Integers copied from JSON with no range
     * check. Zero, negative or null values reach callers unchanged.
     */
    @Expose
    @SerializedName("ads_frequency")
    private Integer adsFrequency;
    @Expose
    @SerializedName("ads_frequency_timer")
    private Integer adsFrequencyTimer;
    /**
     * Two ad flags follow with distinct keys. Either one may be null on its own if its key is
     * absent.
     */
    @Expose
    @SerializedName("facebook_ads_inside")
    private Boolean facebookAdsInside;
    @Expose
    @SerializedName("google_ads_inside")
    private Boolean googleAdsInside;

    @Expose
    @SerializedName("streaming_list_ads")
    private Boolean streamingListAds;

    /**
     * A long series of single Boolean switches starts here, each bound only to its own JSON key.
     * Code that writes if (getX()) auto-unboxes the value and throws a NullPointerException
     * whenever that key was absent, so test for null or compare with Boolean.TRUE.
     */
    @Expose
    @SerializedName("flix555")
    private Boolean flix555;

    @Expose
    @SerializedName("openload")
    private Boolean openload;

    /**
     * This key differs from "openload" above, and each is stored in its own field. Neither value
     * is derived from the other.
     */
    @Expose
    @SerializedName("openloed")
    private Boolean openloed;

    @Expose
    @SerializedName("streamvid")
    private Boolean streamvid;

    @Expose
    @SerializedName("streamhoe")
    private Boolean streamhoe;

    @Expose
    @SerializedName("gounlimited")
    private Boolean gounlimited;

    @Expose
    @SerializedName("upstream")
    private Boolean upstream;

    @Expose
    @SerializedName("streamtape")
    private Boolean streamtape;

    @Expose
    @SerializedName("viduplayer")
    private Boolean viduplayer;

    /**
     * The explicit null matches Java's default. When the key is absent the list stays null, not
     * empty, so check for null before iterating.
     */
    @Expose
    @SerializedName("filtered_tmdb_movie_id")
    private List<String> filteredTmdbMovieId = null;

    /**
     * The field name differs from its key "filtered_language". The getter and setter use the
     * field's spelling, and the JSON key comes only from the annotation.
     */
    @Expose
    @SerializedName("filtered_language")
    private List<String> filterLanguage = null;

    @Expose
    @SerializedName("version_check")
    private List<VersionCheck> versionCheck = null;
    @Expose
    @SerializedName("gdrive")
    private Boolean gdrive;

    @Expose
    @SerializedName("videospider_url")
    private List<String> videospiderUrl = null;
    @Expose
    @SerializedName("shouldOverrideUrlLoading")
    private List<String> shouldOverrideUrlLoading = null;

    @Expose
    @SerializedName("videobin")
    private Boolean videobin;

    @Expose
    @SerializedName("streamango")
    private Boolean streamango;

    @Expose
    @SerializedName("clipwatching")
    private Boolean clipwatching;
    @Expose
    @SerializedName("onlystream")
    private Boolean onlystream;
    @Expose
    @SerializedName("cloudvideo")
    private Boolean cloudvideo;


    /**
     * These two Strings are stored as received. An empty string and a missing key, which yields
     * null, are kept as different values.
     */
    @Expose
    @SerializedName("streaming_key")
    private String streamingKey;
    @Expose
    @SerializedName("streaming_link")
    private String streamingLink;
    @Expose
    @SerializedName("mystream")
    private Boolean mystream;
    @Expose
    @SerializedName("doodwatch")
    private Boolean doodwatch;
    @Expose
    @SerializedName("mixdrop")
    private Boolean mixdrop;
    @Expose
    @SerializedName("vidlox")
    private Boolean vidlox;

    @Expose
    @SerializedName("prostream")
    private Boolean prostream;
    @Expose
    @SerializedName("xstream")
    private Boolean xstream;
    @Expose
    @SerializedName("vidoza")
    private Boolean vidoza;

    @Expose
    @SerializedName("abcstream")
    private Boolean abcstream;

    /**
     * Each getter returns the stored field itself. For the List fields that means the same list
     * object, so a caller who changes it also changes this instance.
     */
    public Boolean getAbcstream() {
        return abcstream;
    }

    public void setAbcstream(Boolean abcstream) {
        this.abcstream = abcstream;
    }

    /**
     * This accessor comes before the oogly field's declaration. Java allows methods to refer to
     * fields declared later, and Gson matches by annotation, so where a field sits in the class
     * has no effect on mapping.
     */
    public Boolean getOogly() {
        return oogly;
    }

    public void setOogly(Boolean oogly) {
        this.oogly = oogly;
    }

    /**
     * This field is declared in the middle of the accessors rather than with the other fields.
     * Moving it does not change how it is parsed.
     */
    @Expose
    @SerializedName("oogly")
    private Boolean oogly;


    public Boolean getStreamtape() {
        return streamtape;
    }

    public void setStreamtape(Boolean streamtape) {
        this.streamtape = streamtape;
    }

    public Boolean getStreamhoe() {
        return streamhoe;
    }

    public void setStreamhoe(Boolean streamhoe) {
        this.streamhoe = streamhoe;
    }

    public Boolean getFacebookAdsInside() {
        return facebookAdsInside;
    }

    public void setFacebookAdsInside(Boolean facebookAdsInside) {
        this.facebookAdsInside = facebookAdsInside;
    }

    public Boolean getGoogleAdsInside() {
        return googleAdsInside;
    }

    public void setGoogleAdsInside(Boolean googleAdsInside) {
        this.googleAdsInside = googleAdsInside;
    }

    public Boolean getGounlimited() {
        return gounlimited;
    }

    public void setGounlimited(Boolean gounlimited) {
        this.gounlimited = gounlimited;
    }

    public Boolean getStreamingListAds() {
        return streamingListAds;
    }

    public void setStreamingListAds(Boolean streamingListAds) {
        this.streamingListAds = streamingListAds;
    }

    /**
     * This returns the list stored from "filtered_language", which may be null when that key is
     * missing.
     */
    public List<String> getFilterLanguage() {
        return filterLanguage;
    }

    public void setFilterLanguage(List<String> filterLanguage) {
        this.filterLanguage = filterLanguage;
    }

    public Boolean getOnlystream() {
        return onlystream;
    }

    public void setOnlystream(Boolean onlystream) {
        this.onlystream = onlystream;
    }

    public Boolean getXstream() {
        return xstream;
    }

    public void setXstream(Boolean xstream) {
        this.xstream = xstream;
    }

    public Boolean getUpstream() {
        return upstream;
    }

    public void setUpstream(Boolean upstream) {
        this.upstream = upstream;
    }

    /**
     * The getter and setter refer to jetload, which is declared just below them.
     */
    public Boolean getJetload() {
        return jetload;
    }

    public void setJetload(Boolean jetload) {
        this.jetload = jetload;
    }

    /**
     * This works like the other Boolean switches: it is null when the JSON omits "jetload".
     */
    @Expose
    @SerializedName("jetload")
    private Boolean jetload;


    public Boolean getStreamango() {
        return streamango;
    }

    public void setStreamango(Boolean streamango) {
        this.streamango = streamango;
    }

    public Boolean getMixdrop() {
        return mixdrop;
    }

    public void setMixdrop(Boolean mixdrop) {
        this.mixdrop = mixdrop;
    }

    public Boolean getVidlox() {
        return vidlox;
    }

    public void setVidlox(Boolean vidlox) {
        this.vidlox = vidlox;
    }

    public Boolean getProstream() {
        return prostream;
    }

    public void setProstream(Boolean prostream) {
        this.prostream = prostream;
    }

    public Boolean getDoodwatch() {
        return doodwatch;
    }

    public void setDoodwatch(Boolean doodwatch) {
        this.doodwatch = doodwatch;
    }

    public Boolean getMystream() {
        return mystream;
    }

    public void setMystream(Boolean mystream) {
        this.mystream = mystream;
    }

    public Boolean getViduplayer() {
        return viduplayer;
    }

    public void setViduplayer(Boolean viduplayer) {
        this.viduplayer = viduplayer;
    }

    public Boolean getVideobin() {
        return videobin;
    }

    public void setVideobin(Boolean videobin) {
        this.videobin = videobin;
    }

    public Boolean getStreamvid() {
        return streamvid;
    }

    public void setStreamvid(Boolean streamvid) {
        this.streamvid = streamvid;
    }

    public Boolean getOpenloed() {
        return openloed;
    }

    public void setOpenloed(Boolean openloed) {
        this.openloed = openloed;
    }


    public Boolean getVidoza() {
        return vidoza;
    }

    public void setVidoza(Boolean vidoza) {
        this.vidoza = vidoza;
    }

    public String getStreamingKey() {
        return streamingKey;
    }

    public void setStreamingKey(String streamingKey) {
        this.streamingKey = streamingKey;
    }

    public String getStreamingLink() {
        return streamingLink;
    }

    public void setStreamingLink(String streamingLink) {
        this.streamingLink = streamingLink;
    }

    public Boolean getLatestStreaming() {
        return latestStreaming;
    }

    public void setLatestStreaming(Boolean latestStreaming) {
        this.latestStreaming = latestStreaming;
    }

    public Boolean getOpenload() {
        return openload;
    }

    public void setOpenload(Boolean openload) {
        this.openload = openload;
    }

    public Boolean getShouldCountFrequency() {
        return shouldCountFrequency;
    }

    public void setShouldCountFrequency(Boolean shouldCountFrequency) {
        this.shouldCountFrequency = shouldCountFrequency;
    }

    public List<String> getVideospiderUrl() {
        return videospiderUrl;
    }

    public void setVideospiderUrl(List<String> videospiderUrl) {
        this.videospiderUrl = videospiderUrl;
    }

    public Integer getAdsFrequency() {
        return adsFrequency;
    }

    public void setAdsFrequency(Integer adsFrequency) {
        this.adsFrequency = adsFrequency;
    }

    public Integer getAdsFrequencyTimer() {
        return adsFrequencyTimer;
    }

    public void setAdsFrequencyTimer(Integer adsFrequencyTimer) {
        this.adsFrequencyTimer = adsFrequencyTimer;
    }

    public List<String> getShouldOverrideUrlLoading() {
        return shouldOverrideUrlLoading;
    }

    public void setShouldOverrideUrlLoading(List<String> shouldOverrideUrlLoading) {
        this.shouldOverrideUrlLoading = shouldOverrideUrlLoading;
    }

    public Integer getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(Integer mediaCount) {
        this.mediaCount = mediaCount;
    }

    public List<String> getFilteredTmdbMovieId() {
        return filteredTmdbMovieId;
    }

    public void setFilteredTmdbMovieId(List<String> filteredTmdbMovieId) {
        this.filteredTmdbMovieId = filteredTmdbMovieId;
    }

    /**
     * The verystream and vidcloud accessors come before their fields, which are declared below.
     */
    public Boolean getVerystream() {
        return verystream;
    }

    public void setVerystream(Boolean verystream) {
        this.verystream = verystream;
    }

    public Boolean getVidcloud() {
        return vidcloud;
    }

    public void setVidcloud(Boolean vidcloud) {
        this.vidcloud = vidcloud;
    }

    @Expose
    @SerializedName("verystream")
    private Boolean verystream;

    @Expose
    @SerializedName("vidcloud")
    private Boolean vidcloud;

    /**
     * This list comes from a different key than filteredTmdbMovieId, and the two are never merged.
     * Like that list, it stays null when its key is absent.
     */
    @Expose
    @SerializedName("filtered_tmdb_tv_id")
    private List<String> filteredTmdbTvId = null;

    public List<String> getFilteredTmdbTvId() {
        return filteredTmdbTvId;
    }

    public void setFilteredTmdbTvId(List<String> filteredTmdbTvId) {
        this.filteredTmdbTvId = filteredTmdbTvId;
    }

    /**
     * The top-level version, as received. Nothing here compares it with the per-entry versions in
     * versionCheck.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Boolean getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(Boolean maintenance) {
        this.maintenance = maintenance;
    }

    public String getMaintenanceMessage() {
        return maintenanceMessage;
    }

    public void setMaintenanceMessage(String maintenanceMessage) {
        this.maintenanceMessage = maintenanceMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This may return null or a list with any number of entries. Nothing checks the entries for
     * order or duplicate versions.
     */
    public List<VersionCheck> getVersionCheck() {
        return versionCheck;
    }

    public void setVersionCheck(List<VersionCheck> versionCheck) {
        this.versionCheck = versionCheck;
    }

    public Boolean getAdsShowAltering() {
        return adsShowAltering;
    }

    public void setAdsShowAltering(Boolean adsShowAltering) {
        this.adsShowAltering = adsShowAltering;
    }

    public Boolean getCloudvideo() {
        return cloudvideo;
    }

    public void setCloudvideo(Boolean cloudvideo) {
        this.cloudvideo = cloudvideo;
    }

    public Boolean getClipwatching() {
        return clipwatching;
    }

    public void setClipwatching(Boolean clipwatching) {
        this.clipwatching = clipwatching;
    }

    public Boolean getFlix555() {
        return flix555;
    }

    public void setFlix555(Boolean flix555) {
        this.flix555 = flix555;
    }

    public Boolean getGdrive() {
        return gdrive;
    }

    public void setGdrive(Boolean gdrive) {
        this.gdrive = gdrive;
    }

    /**
     * A non-static inner class, so creating one with new in Java code needs an enclosing MetaData,
     * for example metaData.new VersionCheck(). Each instance maps one element of the
     * "version_check" JSON array.
     */
    public class VersionCheck {

        /**
         * The version number this entry describes. It is boxed, so it is null when the element
         * omits it.
         */
        @Expose
        @SerializedName("version")
        private Integer version;
        /**
         * This is read from the entry's own "force_update" key and is unrelated to the outer
         * forceUpdate field.
         */
        @Expose
        @SerializedName("force_update")
        private Boolean forceUpdate;
        /**
         * This flag and forceUpdate above are separate keys. A single entry may set both, either
         * one or neither.
         */
        @Expose
        @SerializedName("update_available")
        private Boolean updateAvailable;
        /**
         * These two flags split streaming into a movie setting and a series setting for this
         * entry. Like the others, each is null when its key is omitted.
         */
        @Expose
        @SerializedName("movie_streaming")
        private Boolean movieStreaming;
        @Expose
        @SerializedName("series_streaming")
        private Boolean seriesStreaming;

        /**
         * These accessors, like the outer ones, return and assign fields directly, with no
         * defaults applied for null.
         */
        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public Boolean getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public Boolean getUpdateAvailable() {
            return updateAvailable;
        }

        public void setUpdateAvailable(Boolean updateAvailable) {
            this.updateAvailable = updateAvailable;
        }

        public Boolean getMovieStreaming() {
            return movieStreaming;
        }

        public void setMovieStreaming(Boolean movieStreaming) {
            this.movieStreaming = movieStreaming;
        }

        public Boolean getSeriesStreaming() {
            return seriesStreaming;
        }

        public void setSeriesStreaming(Boolean seriesStreaming) {
            this.seriesStreaming = seriesStreaming;
        }
    }

}
