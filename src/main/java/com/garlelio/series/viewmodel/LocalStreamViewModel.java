/*
 * Exposes a local stream lookup as Resource LiveData, keyed by media type, id type, id, season and
 * episode. The field is null until loadLocalStream runs.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.LocalStreamLoader;
import com.garlelio.series.pojo.Streaming.LocalStream;
import com.garlelio.series.utils.Resource;

public class LocalStreamViewModel extends ViewModel {

    private MutableLiveData<Resource<LocalStream>> localStream;



    public LocalStreamViewModel(){}

    public LiveData<Resource<LocalStream>> getLocalStream(){
        return localStream;
    }

    public void loadLocalStream(String mediaType, String idType, String id, String season, String episode){
        localStream =
                new LocalStreamLoader().create().loadLocalStream(mediaType,idType,id,season,episode);
        // Runs after the loader returns, so it overwrites whatever value the returned object held
        // at that moment. setValue must be called on the main thread, or LiveData throws.
        localStream.setValue(Resource.loading(null));
    }
}
