package com.garlelio.series.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlelio.series.api.MovieRepository;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.Resource;

import java.util.List;

public class MovieSearchViewModel extends AndroidViewModel {
    private MutableLiveData<Resource<List<Movie>>> movies;
    Application application;

    public MovieSearchViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Null until search runs. Each search stores a new object, so a caller holding an earlier one
     * won't see later searches.
     */
    public LiveData<Resource<List<Movie>>> getMovies() {
        return movies;
    }

    public void search(String query, String year) {
        movies = new MovieRepository().createInstance().fetchCastMovies(query,year,application);
        // Runs on the object the repository just returned, passing a loading Resource with null
        // data.
        movies.setValue(Resource.loading(null));
    }
}
