/*
 * Exposes one person's credited movies as LiveData. Each loadCredits call replaces the LiveData
 * object with the one the repository returns and marks it as loading.
 */
package com.garlelio.series.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.api.MovieRepository;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.Resource;

import java.util.List;

public class PersonCreditsViewModel extends AndroidViewModel {
    private MutableLiveData<Resource<List<Movie>>> movies;
    Application application;

    public PersonCreditsViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Null until loadCredits runs. Each load stores a new object, so a caller holding an earlier one
     * won't see later loads.
     */
    public LiveData<Resource<List<Movie>>> getMovies() {
        return movies;
    }

    /**
     * Must be called on the main thread, because the returned LiveData is set with setValue; call
     * getMovies only after this, so it returns the current object.
     */
    public void loadCredits(String creditsType, String profileId) {
        movies = new MovieRepository().createInstance().fetchCastMovies(creditsType,profileId,application);
        // Runs on the object the repository just returned, passing a loading Resource with null
        // data.
        movies.setValue(Resource.loading(null));
    }
}
