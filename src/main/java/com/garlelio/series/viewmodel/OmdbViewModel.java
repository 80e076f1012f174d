/*
 * Exposes OMDB details for one IMDb id as Resource LiveData. loadOmdb replaces the held object, so
 * getOmdb must be called again after each load to observe it.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.OmdbRepository;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.utils.Resource;

public class OmdbViewModel extends ViewModel {


    private MutableLiveData<Resource<OMDB>> omdb;

    public LiveData<Resource<OMDB>> getOmdb(){
        return omdb;
    }

    public void loadOmdb(String imdb_id){
        omdb = new OmdbRepository().create().fetchOmdb(imdb_id);

    }

}
