/*
 * Exposes one page of a list's movies as Resource LiveData. Each loadListMovies call, for example
 * page 2 after page 1, replaces the held object rather than appending to it, so observers must
 * subscribe again through getListMovies to see the new page.
 */
package com.garlelio.series.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garlelio.series.api.ListMoviesRepository;
import com.garlelio.series.pojo.List.ListMovie;
import com.garlelio.series.utils.Resource;

public class ListMovieViewModel extends ViewModel {
    private MutableLiveData<Resource<ListMovie>> listMovies;

    public LiveData<Resource<ListMovie>> getListMovies(){
        return listMovies;
    }

    public void loadListMovies(String list_id, Integer page_number){
        listMovies = new ListMoviesRepository().createInstance().fetchListMovies(list_id,page_number);
    }
}
