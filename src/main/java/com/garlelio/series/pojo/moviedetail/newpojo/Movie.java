/*
 * Gson maps one TMDB reply onto a single wide class that covers films and shows alike. Film keys
 * such as title and release_date sit beside show keys such as name and first_air_date, and
 * whichever the reply lacks stay null. Nested objects appended to the details call fill credits,
 * videos, release_dates, recommendations, similar and external_ids, while a list page fills only
 * the flat fields. Every getter returns its field unchanged, so null handling and choosing between
 * the film and show variant are left to the reader.
 */
package com.garlelio.series.pojo.moviedetail.newpojo;

import com.garlelio.series.pojo.PopularPeople.ExternalIds;
import com.garlelio.series.pojo.moviedetail.collection.Collection;
import com.garlelio.series.pojo.tvdetail.Network;
import com.garlelio.series.pojo.tvdetail.Season;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A TMDB movie or tv show, from a list page or from the details call with appended credits, videos,
 * recommendations, similar, release_dates and external_ids. The id is kept as a String; Gson reads
 * the JSON number into it. Travels as a Serializable extra, so every nested type is Serializable
 * too.
 */
public class Movie implements Serializable {

    /**
     * Gson takes the number's literal text, so 1399 in the reply arrives as "1399". That text can
     * go into a request path with no conversion.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Film replies fill title and original_title, while show replies fill name and original_name
     * instead. A display name must therefore fall back from one pair to the other.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("original_title")
    @Expose
    private String originalTitle;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("original_name")
    @Expose
    private String originalName;
    /**
     * Stays null when the reply does not label the entry's kind. Then only the presence of title
     * versus name tells a film from a show.
     */
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    @SerializedName("original_language")
    @Expose
    private String originalLanguage;
    /**
     * Poster and backdrop are relative file paths. ImageUrlUtils.buildImageUrl adds the base and a
     * size, for example w500 for the poster kind.
     */
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;
    @SerializedName("overview")
    @Expose
    private String overview;
    /**
     * Dates stay as the reply's raw text. Films fill release_date, and shows fill first_air_date
     * and last_air_date.
     */
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    @SerializedName("first_air_date")
    @Expose
    private String firstAirDate;
    @SerializedName("last_air_date")
    @Expose
    private String lastAirDate;
    @SerializedName("homepage")
    @Expose
    private String homepage;
    @SerializedName("imdb_id")
    @Expose
    private String imdbId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * A String, unlike vote_average, so a numeric value in the reply arrives as its literal text.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    /**
     * Boxed, so a missing score is null rather than 0.0. Unboxing it without a check throws.
     */
    @SerializedName("vote_average")
    @Expose
    private Double voteAverage;
    @SerializedName("vote_count")
    @Expose
    private Integer voteCount;
    /**
     * Doubles hold sums past the Integer range: 2800000000 would overflow an int, whose limit is
     * 2147483647, but parses fine here.
     */
    @SerializedName("budget")
    @Expose
    private Double budget;
    @SerializedName("revenue")
    @Expose
    private Double revenue;
    /**
     * Filled for a film. A show gives its lengths in episode_run_time instead, and that list may
     * hold several values or none.
     */
    @SerializedName("runtime")
    @Expose
    private Integer runtime;
    @SerializedName("number_of_seasons")
    @Expose
    private Integer numberOfSeasons;
    @SerializedName("number_of_episodes")
    @Expose
    private Integer numberOfEpisodes;
    /**
     * Boxed and only present on show replies, so it is null for every film.
     */
    @SerializedName("in_production")
    @Expose
    private Boolean inProduction;
    @SerializedName("episode_run_time")
    @Expose
    private List<Integer> episodeRunTime;
    @SerializedName("languages")
    @Expose
    private List<String> languages;
    /**
     * Four different JSON arrays share NamedItem because only each entry's name key is mapped. Ids
     * and other keys of those entries are dropped on parse.
     */
    @SerializedName("genres")
    @Expose
    private List<NamedItem> genres;
    @SerializedName("spoken_languages")
    @Expose
    private List<NamedItem> spokenLanguages;
    @SerializedName("production_companies")
    @Expose
    private List<NamedItem> productionCompanies;
    @SerializedName("created_by")
    @Expose
    private List<NamedItem> createdBy;
    @SerializedName("production_countries")
    @Expose
    private List<ProductionCountry> productionCountries;
    @SerializedName("belongs_to_collection")
    @Expose
    private Collection belongsToCollection;
    /**
     * Filled only when the details reply includes release_dates. Otherwise it is null, as are
     * credits, videos, recommendations, similar and external_ids below.
     */
    @SerializedName("release_dates")
    @Expose
    private ReleaseDates releaseDates;
    @SerializedName("credits")
    @Expose
    private Credits credits;
    @SerializedName("videos")
    @Expose
    private Videos videos;
    @SerializedName("recommendations")
    @Expose
    private Recommendations recommendations;
    /**
     * Reuses Recommendations because both keys hold a page of results with the same shape.
     */
    @SerializedName("similar")
    @Expose
    private Recommendations similar;
    @SerializedName("external_ids")
    @Expose
    private ExternalIds externalIds;
    /**
     * Only show replies fill seasons and networks. For a film both stay null.
     */
    @SerializedName("seasons")
    @Expose
    private List<Season> seasons;
    @SerializedName("networks")
    @Expose
    private List<Network> networks;

    /**
     * Getters return the stored references directly, including null. A caller that changes a
     * returned list changes this object.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getOriginalLanguage() {
        return originalLanguage;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getLastAirDate() {
        return lastAirDate;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getRating() {
        return rating;
    }

    public Double getVoteAverage() {
        return voteAverage;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public Double getBudget() {
        return budget;
    }

    public Double getRevenue() {
        return revenue;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public Integer getNumberOfSeasons() {
        return numberOfSeasons;
    }

    public Integer getNumberOfEpisodes() {
        return numberOfEpisodes;
    }

    public Boolean getInProduction() {
        return inProduction;
    }

    public List<Integer> getEpisodeRunTime() {
        return episodeRunTime;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<NamedItem> getGenres() {
        return genres;
    }

    public List<NamedItem> getSpokenLanguages() {
        return spokenLanguages;
    }

    public List<NamedItem> getProductionCompanies() {
        return productionCompanies;
    }

    public List<NamedItem> getCreatedBy() {
        return createdBy;
    }

    public List<ProductionCountry> getProductionCountries() {
        return productionCountries;
    }

    public Collection getBelongsToCollection() {
        return belongsToCollection;
    }

    public ReleaseDates getReleaseDates() {
        return releaseDates;
    }

    public Credits getCredits() {
        return credits;
    }

    public Videos getVideos() {
        return videos;
    }

    public Recommendations getRecommendations() {
        return recommendations;
    }

    public Recommendations getSimilar() {
        return similar;
    }

    public ExternalIds getExternalIds() {
        return externalIds;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public List<Network> getNetworks() {
        return networks;
    }

    /**
     * An entry of genres, spoken_languages, production_companies or created_by.
     */
    public static class NamedItem implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Maps only the iso_3166_1 key of a production_countries entry, for example "US". Turning that
     * code into a country name is left to the reader.
     */
    public static class ProductionCountry implements Serializable {

        @SerializedName("iso_3166_1")
        @Expose
        private String iso31661;

        public String getIso31661() {
            return iso31661;
        }
    }
}
