/*
 * Turns an IMDb id and an optional season and episode into one of two OpenSubtitles searches,
 * sends it asynchronously and returns a LiveData. That LiveData later holds the subtitle list, a
 * no-result Resource or an error Resource. The language is fixed to English, and each call builds
 * its own client and LiveData.
 */
package com.garlelio.series.api;

import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.pojo.Streaming.OpenSubtitle;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.MovieApiService;
import com.garlelio.series.utils.Resource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches OpenSubtitles for English subtitles of a movie or of one episode.
 */
public class SubtitleRepository {
    SubtitleRepository instance;

    public SubtitleRepository create(){
        instance = new SubtitleRepository();
        return instance;
    }

    /**
     * OpenSubtitles takes the IMDb id without its "tt". Without a season and episode the search is
     * for the movie. No subtitle found gives NO_RESULT.
     */
    public MutableLiveData<Resource<List<OpenSubtitle>>> fetchSubtitles(String imdbId, String season, String episode){
        final MutableLiveData<Resource<List<OpenSubtitle>>> liveData = new MutableLiveData<>();
        ApiClientProvider movieClient = new ApiClientProvider();
        MovieApiService apiService = movieClient.getOpenSubtitlesApi().create(MovieApiService.class);

        // replace removes every "tt", not only the leading one: "tt1234567" becomes "1234567". A
        // null imdbId stays null and is sent as it is.
        String id = imdbId == null ? null : imdbId.replace("tt", "");
        Call<List<OpenSubtitle>> call;
        // The episode search needs both season and episode. If either one is null, the movie
        // search runs and the other value is ignored.
        if(season == null || episode == null){
            call = apiService.searchSubtitlesByImdb(id,"eng");
        }else{
            call = apiService.searchSubtitlesByEpisode(id,"eng",season,episode);
        }

        call.enqueue(new Callback<List<OpenSubtitle>>() {
            @Override
            public void onResponse(Call<List<OpenSubtitle>> call, Response<List<OpenSubtitle>> response) {
                // The status check comes first, so the body is inspected only on a 2xx answer.
                // Both a null body and [] become NO_RESULT.
                if(!response.isSuccessful()){
                    liveData.setValue(Resource.serverError(response.message(), null));
                }else if(response.body() == null || response.body().isEmpty()){
                    liveData.setValue(Resource.noResult("no subtitles", null));
                }else{
                    liveData.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<OpenSubtitle>> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    liveData.setValue(Resource.timeoutError(t.getMessage(), null));

                } else if (t instanceof IOException) {
                    liveData.setValue(Resource.networkError(t.getMessage(), null));
                }
            }
        });
        return liveData;
    }
}
