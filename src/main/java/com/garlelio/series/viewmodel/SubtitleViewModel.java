/*
 * Exposes the subtitles for an IMDb id, season and episode as a Resource-wrapped list, fetched
 * through SubtitleRepository.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.SubtitleRepository;
import com.garlelio.series.pojo.Streaming.OpenSubtitle;
import com.garlelio.series.utils.Resource;

import java.util.List;

public class SubtitleViewModel extends ViewModel {
    private MutableLiveData<Resource<List<OpenSubtitle>>> subtitles;


    /**
     * Null until fetchSubtitles runs. Each load replaces the object, so earlier observers see
     * nothing new.
     */
    public LiveData<Resource<List<OpenSubtitle>>> getSubtitles(){
        return subtitles;
    }


    public void fetchSubtitles(String imdbId, String season, String episode){
         subtitles = new SubtitleRepository().create().fetchSubtitles(imdbId,season,episode);
         // Marks the new object as loading right after it is created. This goes through setValue
         // on the calling thread, which LiveData only allows on the main thread.
         subtitles.setValue(Resource.loading(null));
    }
}
