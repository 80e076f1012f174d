package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o;
import androidx.lifecycle.t;

import com.garlelio.series.api.SubtitleRepository;
import com.garlelio.series.pojo.Streaming.OpenSubtitle;
import com.garlelio.series.utils.Resource;

import java.util.List;

public class SubtitleViewModel extends t {
    private o<Resource<List<OpenSubtitle>>> subtitles;


    /**
     * Null until loadSubtitles runs. Each load replaces the object, so earlier observers see
     * nothing new.
     */
    public LiveData<Resource<List<OpenSubtitle>>> getSubtitles(){
        return subtitles;
    }


    public void loadSubtitles(String imdb_id, String langugage, String query){
         subtitles = new SubtitleRepository().create().fetchSubtitles(imdb_id,langugage,query);
         // Applied to the just-returned object: a loading Resource with null data.
         subtitles.h(Resource.loading(null));
    }
}
