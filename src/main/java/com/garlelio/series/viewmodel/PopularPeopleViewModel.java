/*
 * Exposes one page of popular people as a Resource-wrapped list. loadPopularPeople asks the
 * repository for the given page and replaces the held LiveData, so loading page 2 discards page
 * 1's object instead of adding to it. Before any load, getPopularPeople returns null.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.PopularPeopleRepository;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.utils.Resource;

import java.util.List;

public class PopularPeopleViewModel extends ViewModel {
    private MutableLiveData<Resource<List<Result>>> popularPeople;


    public PopularPeopleViewModel() {
    }

    public LiveData<Resource<List<Result>>> getPopularPeople() {
        return popularPeople;
    }

    public void loadPopularPeople(Integer page){
        popularPeople = new PopularPeopleRepository().create().loadPopularPeople(page);
    }
}
