/*
 * Exposes availability metadata as Resource LiveData. loadMetaData takes no arguments and replaces
 * the held object on each call, so getMetaData returns null before the first call and a different
 * object after each later one.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.AvailabilityRepository;
import com.garlelio.series.pojo.moviedetail.MetaData;
import com.garlelio.series.utils.Resource;

public class MetaDataViewModel extends ViewModel {

    private MutableLiveData<Resource<MetaData>> metaData;

    public LiveData<Resource<MetaData>> getMetaData(){
        return metaData;
    }

    public void loadMetaData(){
        metaData = new AvailabilityRepository().createInstance().fetchAvailability();
    }
}
