/*
 * Sends streaming data to the streaming server in one of two ways, chosen by the constructor used.
 * The eleven-argument constructor records a title's metadata and URL for postStreamingUrls, which
 * posts a movie or a series episode depending on mediaType. The four-argument constructor records
 * a media id and status for fetchStreaming, which sends a status update. Neither method reports a
 * result to its caller: success is at most logged, and only timeouts and refused connections show
 * dialogs on context.
 */
package com.garlelio.series.api;

import android.content.Context;

import com.garlelio.series.pojo.Streaming.StreamingPostResponse;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.MovieApiService;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StreamingUrlPoster {
    private Context context;
    private String mediaType;
    private String title;
    private String publishDate;
    private String imdbId;
    private String tmdbId;
    private String streamingUrl;
    private String genre;
    private String image;
    private String seasonNumber;
    private String episodeNumber;
    private String status;
    private String mediaId;

    /**
     * Sets only the fields fetchStreaming reads; title, streamingUrl and the other metadata fields
     * stay null.
     */
    public StreamingUrlPoster(Context context, String mediaType, String mediaId, String status) {
        this.mediaType = mediaType;
        this.context = context;
        this.status = status;
        this.mediaId = mediaId;
    }

    /**
     * Leaves mediaId and status null; every value that postStreamingUrls sends comes from this
     * constructor.
     */
    public StreamingUrlPoster(Context context, String mediaType, String title, String publishDate, String imdbId, String tmdbId, String streamingUrl, String genre, String image, String seasonNumber, String episodeNumber) {
        this.context = context;
        this.mediaType = mediaType;
        this.title = title;
        this.publishDate = publishDate;
        this.imdbId  = imdbId;
        this.tmdbId = tmdbId;
        this.streamingUrl = streamingUrl;
        this.genre = genre;
        this.image = image;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        // seasonNumber, episodeNumber and genre are not logged here.
        Logger.log("mediaType",mediaType);
        Logger.log("title",title);
        Logger.log("pub_date",publishDate);
        Logger.log("tmdb_id",tmdbId);
        Logger.log("imdb_id",imdbId);
        Logger.log("streamingUrl",streamingUrl);
        Logger.log("image",image);

    }

    /**
     * Builds a fresh API service on each call, so nothing carries over between posts except the
     * fields set at construction.
     */
    public void postStreamingUrls() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getStreamingServerApi().create(MovieApiService.class);
        try {
            Call<StreamingPostResponse> call;
            // A null mediaType throws here, the exception is caught below, and nothing is sent.
            // "movie" in any case posts without season or episode; any other value, such as "tv",
            // posts seasonNumber and episodeNumber for a series.
            if(mediaType.equalsIgnoreCase("movie")) {
                call = apiService.postStreamingMovie(title, publishDate, imdbId, tmdbId, streamingUrl, genre, image);
            }else{
                call = apiService.postStreamingSeries(title, publishDate, imdbId, tmdbId, seasonNumber, episodeNumber,streamingUrl, genre, image);
            }
            Logger.logCall(call);
            call.enqueue(new Callback<StreamingPostResponse>() {
                @Override
                public void onResponse(Call<StreamingPostResponse> call, Response<StreamingPostResponse> response) {
                    // An unsuccessful response is neither logged nor shown to the user.
                    if (response.isSuccessful()) {
                        Logger.log("post streaming urls","successful");
                    }
                }

                @Override
                public void onFailure(Call<StreamingPostResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        DialogUtils.showServerUnavailableDialog(context);

                    } else if (t instanceof ConnectException) {
                        DialogUtils.showNoInternetDialog(context);
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Uses only mediaType, mediaId and status, so it needs the four-argument constructor.
     */
    public void fetchStreaming() {
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getStreamingServerApi().create(MovieApiService.class);
        try {
            Call<StreamingPostResponse> call = apiService.updateStreamingStatus(mediaType, mediaId,status);
            Logger.logCall(call);
            call.enqueue(new Callback<StreamingPostResponse>() {
                @Override
                public void onResponse(Call<StreamingPostResponse> call, Response<StreamingPostResponse> response) {
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<StreamingPostResponse> call, Throwable t) {
                    // Only timeouts and refused connections reach the user as dialogs; other
                    // failures end with nothing shown.
                    if (t instanceof SocketTimeoutException) {
                        DialogUtils.showServerUnavailableDialog(context);

                    } else if (t instanceof ConnectException) {
                        DialogUtils.showNoInternetDialog(context);
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
