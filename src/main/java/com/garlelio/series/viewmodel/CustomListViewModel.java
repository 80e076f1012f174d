/*
 * Exposes a custom list as Resource LiveData fetched through CustomListRepository. getCustomList
 * returns null before the first loadCustomList. Since a ViewModel outlives configuration changes,
 * a recreated screen gets the last loaded object back.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.CustomListRepository;
import com.garlelio.series.pojo.List.CustomList;
import com.garlelio.series.utils.Resource;

public class CustomListViewModel extends ViewModel {
        private MutableLiveData<Resource<CustomList>> customList;

    public LiveData<Resource<CustomList>> getCustomList() {
            return customList;
    }

    public void loadCustomList(String customlist_id){
            customList= new CustomListRepository().createInstance().fetchCustomList(customlist_id);
    }

}
