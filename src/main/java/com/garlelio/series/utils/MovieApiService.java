/*
 * Declares the Retrofit endpoints the app calls: media lists and details, people, seasons, images,
 * subtitles, account lists and states, ratings, authentication, and streaming records. Retrofit
 * turns each method into a Call whose relative path is resolved against the base URL of the
 * Retrofit instance that creates the service, so a method only reaches the right endpoint on an
 * instance built for a host that serves that path. Every GET method carries @onStreamResult and no
 * POST method does. Gson, set up as the converter factory, maps each response into the declared
 * type and serializes the @Body requests.
 */
package com.garlelio.series.utils;

import com.garlelio.series.pojo.AccountDetail.Account;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetail;
import com.garlelio.series.pojo.AccountDetail.AccountMovieDetailAlternative;
import com.garlelio.series.pojo.AccountDetail.FavouriteDeleteRequest;
import com.garlelio.series.pojo.AccountDetail.UserPostResponse;
import com.garlelio.series.pojo.AccountDetail.UserRating;
import com.garlelio.series.pojo.AccountDetail.WatchlistDeleteRequest;
import com.garlelio.series.pojo.Image.Image;
import com.garlelio.series.pojo.List.CustomList;
import com.garlelio.series.pojo.List.ListMovie;
import com.garlelio.series.pojo.MovieItem;
import com.garlelio.series.pojo.PopularPeople.ExternalIds;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileDetail;
import com.garlelio.series.pojo.PopularPeople.Info.ProfileImage;
import com.garlelio.series.pojo.PopularPeople.Movies.CastMovies;
import com.garlelio.series.pojo.PopularPeople.PopularPeopleResults;
import com.garlelio.series.pojo.Session;
import com.garlelio.series.pojo.Streaming.LocalStream;
import com.garlelio.series.pojo.Streaming.OpenSubtitle;
import com.garlelio.series.pojo.Streaming.StreamingPostResponse;
import com.garlelio.series.pojo.Token;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.collection.Collection;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.pojo.tvdetail.Season;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

public interface MovieApiService {
    /**
     * Both path segments come from arguments, so "movie" and "popular" give movie/popular plus the
     * queries. Retrofit rejects a null path value with IllegalArgumentException but leaves out a
     * null query value such as region.
     */
    @onStreamResult
    @GET("{category}/{subCategory}")
    Call<MovieItem> getMovieList(@Path("category") String category, @Path("subCategory")String subCategory, @Query("api_key") String api_key, @Query("page")Integer page, @Query("region")String region);

    /**
     * The template puts subCategory first: subCategory "trending", category "movie" and timeWindow
     * "week" give trending/movie/week.
     */
    @onStreamResult
    @GET("{subCategory}/{category}/{time_window}")
    Call<MovieItem> getTrendingMovies(@Path("category")String category , @Path("subCategory") String subCategory, @Path("time_window") String timeWindow, @Query("api_key")String api_key,@Query("page")Integer page, @Query("region")String region);

    /**
     * Both segments are supplied by the caller, so passing "discover" and "movie" yields
     * discover/movie, with the genre id sent as with_genres.
     */
    @onStreamResult
    @GET("{discover}/{movie}")
    Call<MovieItem> discoverMovies(@Path("discover") String discover, @Path("movie") String movie, @Query("with_genres") String genreId, @Query("api_key") String apiKey,@Query("page") Integer page);

    @onStreamResult
    @GET("search/{category}")
    Call<MovieItem> searchMovies(@Path("category") String category, @Query("api_key") String apiKey,@Query("page") Integer page, @Query("query")String query);

    /**
     * append_to_response is marked encoded, so Retrofit inserts the value without percent-encoding
     * it; the caller must pass text that is already valid in a query string.
     */
    @onStreamResult
    @GET("{mediaType}/{movieId}")
    Call<Movie> getMovieDetails(@Path("mediaType") String mediaType, @Path("movieId") String movieId, @Query("api_key") String key, @Query(value = "append_to_response", encoded = true) String appendToResponse);

    @onStreamResult
    @GET("collection/{collectionId}")
    Call<Collection> getCollection(@Path("collectionId") String collectionId, @Query("api_key")String key);

    /**
     * The placeholders sit inside path segments, so episode 2, imdbId X, season 1 and language eng
     * give search/episode-2/imdbid-X/season-1/sublanguageid-eng; the fixed X-User-Agent header
     * goes with every call.
     */
    @onStreamResult
    @GET("search/episode-{episodeNo}/imdbid-{imdbId}/season-{seasonNo}/sublanguageid-{languageId}")
    @Headers("X-User-Agent: movie app")
    Call<List<OpenSubtitle>> searchSubtitlesByEpisode(@Path("imdbId") String imdbId, @Path("languageId") String language, @Path("seasonNo") String seasonNo, @Path("episodeNo") String episodeNo);

    @onStreamResult
    @GET("search/imdbid-{imdbId}/sublanguageid-{languageId}")
    @Headers("X-User-Agent: movie app")
    Call<List<OpenSubtitle>> searchSubtitlesByImdb(@Path("imdbId") String imdbId, @Path("languageId") String language);

    @onStreamResult
    @GET("{mediaType}/{movieId}/account_states")
    Call<AccountMovieDetail> getAccountStates(@Path("mediaType") String mediaType, @Path("movieId") String movieId, @Query("api_key") String apiKey, @Query("session_id") String sessionId);

    @onStreamResult
    @GET("search/person")
    Call<PopularPeopleResults> searchPeople(@Query("api_key") String apiKey,@Query("page") Integer page, @Query("query") String query);

    @onStreamResult
    @GET("person/{profileId}")
    Call<ProfileDetail> getPersonDetails(@Path("profileId") String profileId, @Query("api_key")String apiKey);

    @onStreamResult
    @GET("person/{profileId}/external_ids")
    Call<ExternalIds> getPersonExternalIds(@Path("profileId") String profileId, @Query("api_key")String apiKey);

    @onStreamResult
    @GET("person/popular")
    Call<PopularPeopleResults> getPopularPeople(@Query("api_key")String apiKey, @Query("page") Integer page);

    @onStreamResult
    @GET("person/{profileId}/{mediaType}")
    Call<CastMovies> getPersonCastMovies(@Path("profileId") String profileId, @Path("mediaType") String mediaType, @Query("api_key") String apiKey);

    @onStreamResult
    @GET("person/{profileId}/images")
    Call<ProfileImage> getPersonImages(@Path("profileId") String profileId, @Query("api_key")String apiKey);

    @onStreamResult
    @GET("tv/{seriesId}/season/{seasonNo}")
    Call<Season> getSeasonDetails(@Path("seriesId") String seriesId,@Path("seasonNo") String seasonNo, @Query("api_key")String apiKey);

    @onStreamResult
    @GET("{mediaType}/{movieId}/images")
    Call<Image> getMovieImages(@Path("mediaType") String mediaType, @Path("movieId") String movieId, @Query("api_key") String apiKey);

    @onStreamResult
    @GET("account")
    Call<Account> getAccountDetails(@Query("api_key")String apiKey,  @Query("session_id") String sessionId);

    /**
     * The path order here is account/{id}/{category}/{type}; getAccountMoviesByType swaps the last
     * two segments. A null Authorization value is left out of the request.
     */
    @onStreamResult
    @GET("account/{account}/{category}/{type}")
    Call<MovieItem> getAccountMovies(@Header("Authorization")String token,@Path("account")String id, @Path("type")String type, @Path("category")String category, @Query("api_key") String apiKey, @Query("page") Integer page , @Query("session_id") String session,  @Query("sort_by") String sortBy);

    @onStreamResult
    @GET("account/{account}/{type}/{category}")
    Call<MovieItem> getAccountMoviesByType(@Header("Authorization")String token, @Path("account")String id, @Path("type")String type, @Path("category")String category, @Query("api_key") String apiKey, @Query("page") Integer page , @Query("session_id") String session, @Query("sort_by") String sortBy );

    /**
     * Sends the same request as getAccountStates; only the class that Gson maps the response into
     * differs.
     */
    @onStreamResult
    @GET("{mediaType}/{movieId}/account_states")
    Call<AccountMovieDetailAlternative> getAccountStatesAlternative(@Path("mediaType") String mediaType, @Path("movieId") String movieId, @Query("api_key") String apiKey, @Query("session_id") String sessionId);

    /**
     * Form-encoded POST to {mediaType}/{mediaId}/update/status carrying a single status field.
     */
    @FormUrlEncoded
    @POST("{mediaType}/{mediaId}/update/status")
    Call<StreamingPostResponse> updateStreamingStatus(@Path("mediaType") String mediaType, @Path("mediaId") String id, @Field("status") String status);

    /**
     * The year argument is sent as the pub_date field; postStreamingSeries sends the same fields
     * plus season and episode.
     */
    @FormUrlEncoded
    @POST("movie")
    Call<StreamingPostResponse> postStreamingMovie(@Field("title") String title, @Field("pub_date") String year, @Field("imdb_id") String imdbId, @Field("tmdb_id") String tmdbId, @Field("streaming_url") String streamingUrl, @Field("genre") String genre ,@Field("image") String image );

    @FormUrlEncoded
    @POST("series")
    Call<StreamingPostResponse> postStreamingSeries(@Field("title") String title, @Field("pub_date") String year, @Field("imdb_id") String imdbId, @Field("tmdb_id") String tmdbId,@Field("season") String season,@Field("episode") String episode, @Field("streaming_url") String streamingUrl, @Field("genre") String genre ,@Field("image") String image );

    /**
     * The id goes in as a path segment here; getStreamingLinks instead sends it as the id query,
     * next to season and episode queries that Retrofit leaves out when null.
     */
    @onStreamResult
    @GET("{mediaType}/{idType}/{id}")
    Call<LocalStream> getStreamingInfo(@Path("mediaType") String mediaType, @Path("idType") String idType, @Path("id") String id);

    /**
     * The leading slash makes the path absolute, so it replaces any path in the base URL and the
     * request goes to the host root with i and apikey as queries.
     */
    @onStreamResult
    @GET("/")
    Call<OMDB> getOmdbMovie(@Query("i")String id, @Query("apikey")String apiKey);

    @onStreamResult
    @GET("{mediaType}/{idType}")
    Call<LocalStream> getStreamingLinks(@Path("mediaType") String mediaType, @Path("idType") String idType, @Query("id") String id, @Query("season")String season, @Query("episode")String episode);

    /**
     * Shares its path with updateFavourite but sends a JSON body built by Gson from the request
     * object instead of form fields; deleteWatchlistItem does the same for the watchlist.
     */
    @POST("account/{account}/{type}")
    Call<UserPostResponse> deleteFavourite(@Path("account")String id, @Path("type")String type, @Query("api_key") String apiKey, @Query("session_id")String sessionId, @Body FavouriteDeleteRequest request);

    @POST("account/{account}/{type}")
    Call<UserPostResponse> deleteWatchlistItem(@Path("account")String id, @Path("type")String type, @Query("api_key") String apiKey, @Query("session_id")String sessionId, @Body WatchlistDeleteRequest request);

    /**
     * The Boolean is written as the text true or false in the favorite field; a null Boolean
     * leaves the field out.
     */
    @FormUrlEncoded
    @POST("account/{account}/{type}")
    Call<UserPostResponse> updateFavourite(@Path("account")String id, @Path("type")String type, @Query("api_key") String apiKey, @Query("session_id")String sessionId, @Field("media_type")String mediaType, @Field("media_id")String mediaId, @Field("favorite")Boolean isAdded);

    @FormUrlEncoded
    @POST("account/{account}/{type}")
    Call<UserPostResponse> updateWatchlist(@Path("account")String id, @Path("type")String type, @Query("api_key") String apiKey, @Query("session_id")String sessionId, @Field("media_type")String mediaType,@Field("media_id")String mediaId, @Field("watchlist")Boolean isAdded);

    @onStreamResult
    @GET
    @Headers("Cache-control: no-cache")
    Call<MetaData> getMetaDataFromUrl(@Url String url);

    @onStreamResult
    @GET("authentication/token/new")
    Call<Token> createRequestToken(@Query("api_key") String apiKey);

    /**
     * The rating goes out as the form field value, as a string such as "7"; the path type selects
     * the media kind being rated.
     */
    @FormUrlEncoded
    @POST("{type}/{movieId}/rating")
    Call<UserRating> postRating(@Path("type")String type, @Path("movieId")String movieId,@Query("api_key") String apiKey, @Query("session_id")String sessionId, @Field("value")String rating);

    /**
     * Needs a request token, such as one returned by createRequestToken, passed as the
     * request_token query.
     */
    @onStreamResult
    @GET("authentication/session/new")
    Call<Session> createSession(@Query("api_key") String apiKey, @Query("request_token") String requestToken);

    @POST("auth/request_token")
    Call<Token> requestToken(@Header("Authorization") String authorization);

    /**
     * Sends the request token as a form field alongside the Authorization header; a token returned
     * by requestToken fits here.
     */
    @FormUrlEncoded
    @POST("auth/access_token")
    Call<Token> requestAccessToken(@Header("Authorization") String authorization, @Field("request_token") String requestToken);

    /**
     * page is a String here, unlike the Integer page used elsewhere; a null page is left out of
     * the query.
     */
    @onStreamResult
    @GET("account/{accountId}/lists")
    Call<CustomList> getCustomLists(@Header("Authorization") String authorization, @Path("accountId") String accountId, @Query("page")String page);

    /**
     * Sends both the Authorization header and the api_key query; Retrofit skips either one when
     * its value is null.
     */
    @onStreamResult
    @GET("list/{listId}")
    Call<ListMovie> getListMovies(@Header("Authorization") String authorization, @Path("listId") String listId, @Query("api_key")String apiKey, @Query("page")Integer page);
}
