/*
 * Exposes a discovered movie list as Resource LiveData, chosen by category, subcategory, page,
 * time window and genre. As an AndroidViewModel it receives the Application in its constructor and
 * keeps it to pass to the repository. The field is null until discoverMovies runs, and every call
 * replaces it.
 */
package com.garlelio.series.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.api.DiscoverRepository;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.Resource;

import java.util.List;

public class MovieDiscoverViewModel extends AndroidViewModel {
    private MutableLiveData<Resource<List<Movie>>> movies;
    private Application application;

    public MovieDiscoverViewModel(Application application) {
        super(application);
        this.application = application;
    }

    public LiveData<Resource<List<Movie>>> getMovies() {
        return movies;
    }



    public void discoverMovies(String category, String subCategory, int page, String timeWindow, String genre) {
        movies = new DiscoverRepository().create().fetchDiscoverMovies(application,category,subCategory,page,timeWindow,genre);
    }
}
