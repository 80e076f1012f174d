/*
 * Gives a screen a Resource-wrapped collection as LiveData. The field stays null until
 * loadCollection runs. Each call swaps in a new LiveData from a fresh repository, so observers of
 * an earlier object get nothing from the new load.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.CollectionRepository;
import com.garlelio.series.pojo.moviedetail.collection.Collection;
import com.garlelio.series.utils.Resource;

public class CollectionViewModel extends ViewModel {
    private MutableLiveData<Resource<Collection>> collection;

    public LiveData<Resource<Collection>> getCollection(){
        return collection;
    }

    public void loadCollection(String collectionId){
        collection = new CollectionRepository().createInstance().fetchCollection(collectionId);
    }
}
