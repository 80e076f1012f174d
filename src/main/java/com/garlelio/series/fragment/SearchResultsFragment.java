/*
 * Shows one search tab for the query in "searchtxt": movie results, TV results or people, chosen
 * by the "position" argument. onCreateView sets mediaType, starts the first request through
 * ContentLoader and attaches an endless scroll listener for further pages. The results come back
 * through the callback methods. First pages create a new adapter over the given list, and later
 * pages are appended to the field list backing that adapter. Tapping a poster opens movie or
 * series details according to mediaType.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.MediaPosterAdapter;
import com.garlelio.series.Adapter.PeopleAdapter;
import com.garlelio.series.R;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.api.ContentLoader;
import com.garlelio.series.binding.SearchResultBinding;
import com.garlelio.series.callback.MovieListCallback;
import com.garlelio.series.callback.PopularPeopleCallback;
import com.garlelio.series.pojo.PopularPeople.Result;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsFragment extends Fragment implements MovieListCallback, MediaPosterAdapter.OnMovieClickListener, PopularPeopleCallback {
    int position;
    SearchResultBinding binding;
    MediaPosterAdapter movieAdapter;
    PeopleAdapter peopleAdapter;
    String searchText;
    /**
     * Starts empty. onPopularPeople uses its size to decide between replacing and appending.
     */
    List<Result> people = new ArrayList<>();
    List<Movie> movies = new ArrayList<>();
    /**
     * Set only for positions 0 and 1. It stays null on the people tab.
     */
    private String mediaType;


    public SearchResultsFragment() {
    }

    @Override
    public void onMovieList(List<Movie> movies, String query, boolean isFirstPage) {
        showMovies(movies, query, isFirstPage);
    }

    /**
     * For a first page, the adapter is replaced over the new list. Later pages are added to
     * this.movies, which is the same list the adapter was built on, so notifyDataSetChanged shows
     * them.
     */
    public void showMovies(List<Movie> movies, String query, boolean isFirstPage) {
        if (isFirstPage) {
            showSearchResults(movies, query, "search");
        } else {
            this.movies.addAll(movies);
            movieAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPopularPeople(List<Result> people) {
        // A non-empty list means a first page has already been shown, so new results are appended.
        // If the first page came back empty, the next non-empty page goes through showPeople and
        // replaces the list instead.
        if (this.people.size() > 0) {
            this.people.addAll(people);
            peopleAdapter.notifyDataSetChanged();
        } else {
            showPeople(people);
        }
    }

    public void loadMovies(String type, String key, int pageNumber, boolean isFirstPage) {
        // type is "movie" or "tv", and key is the search text. The loader reports back through
        // onMovieList with isFirstPage echoed, and it controls the progress bar.
        new ContentLoader(type, getActivity(), key, pageNumber, isFirstPage, this, binding.progressBar).searchMedia();
    }

    public void loadPeople(int pageNumber, String searchKey) {
        new ContentLoader(getActivity(), searchKey, pageNumber, this, binding.progressBar).searchPeople();

    }

    public void showPeople(List<Result> people) {
        // The list passed in becomes the adapter's backing list, so onPopularPeople's addAll
        // modifies the list the adapter displays.
        this.people = people;
        peopleAdapter = new PeopleAdapter(getContext(), this.people, R.layout.people_single_item);
        binding.recyclerView.setAdapter(peopleAdapter);

    }

    public void showSearchResults(List<Movie> movies, String searchKey, String name) {
        this.movies = movies;
        movieAdapter = new MediaPosterAdapter(movies, this);
        binding.recyclerView.setAdapter(movieAdapter);

    }

    @Override
    public void onMovieClick(Movie movie) {

        // mediaType was fixed in onCreateView from the tab position. "movie" opens movie details,
        // and anything else opens series details.
        if (mediaType.equalsIgnoreCase("movie"))
            MovieDetailActivity.launch(getContext(), movie);
        else
            SeriesDetailActivity.start(getContext(), movie);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchResultBinding.inflate(inflater, container, false);
        position = getArguments().getInt("position");
        searchText = getArguments().getString("searchtxt");
        // Example: position 1 sets mediaType to "tv" and requests page 1 of TV results. Position 2
        // requests people and leaves mediaType unset. Other positions start no request.
        switch (position) {
            case 0:
                mediaType = "movie";
                loadMovies("movie", searchText, 1, true);
                break;
            case 1:
                mediaType = "tv";
                loadMovies("tv", searchText, 1, true);
                break;
            case 2:
                loadPeople(1, searchText);
                break;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // Page + 1 is requested because page 1 was loaded in onCreateView. Here any
                // position other than 0 or 1 falls to people, unlike the initial switch, which
                // only handles 2.
                switch (position) {
                    case 0:
                        loadMovies("movie", searchText, page + 1, false);
                        break;
                    case 1:
                        loadMovies("tv", searchText, page + 1, false);
                        break;
                    default:
                        loadPeople(page + 1, searchText);
                        break;
                }
            }
        });
        return binding.getRoot();
    }
}
