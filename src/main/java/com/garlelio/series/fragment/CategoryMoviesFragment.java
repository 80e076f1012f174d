/*
 * Shows a paged grid of movie or series posters for one category or genre, chosen by the
 * "position", "category" and "flag" arguments. onCreateView reads those arguments, resets the list
 * and adapter, and requests page 1 through loadMovies. It then wires swipe-to-refresh to
 * refreshMovies and an endless scroll listener that requests later pages. Every request goes
 * through MovieDiscoverViewModel.discoverMovies plus an observer on getMovies. The observer's
 * handler passes a successful page to onMoviesLoaded and appendMovies, where the first page builds
 * the adapter in showMovies and later pages are added to the shared movies list.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.MediaPosterAdapter;
import com.garlelio.series.R;
import com.garlelio.series.activity.MovieDetailActivity;
import com.garlelio.series.activity.SeriesDetailActivity;
import com.garlelio.series.binding.MovieFragmentBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.EndlessScrollListener;
import com.garlelio.series.utils.Logger;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.MovieDiscoverViewModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryMoviesFragment extends Fragment implements MediaPosterAdapter.OnMovieClickListener {
    MovieFragmentBinding binding;
    /**
     * Index into whichever string array loadMovies and onLoadMore pick, so it must lie within that
     * array's bounds.
     */
    private int position;
    private String flag;
    private String category;
    private MediaPosterAdapter adapter;

    /**
     * Poster list behind the grid; showMovies replaces it with the first page's list object, and
     * appendMovies and refreshMovies grow or empty it.
     */
    List<Movie> movies = new ArrayList<>();

    /**
     * Always requests page 1. A "seriesAdapter" flag uses a series category name, a "genreAdapter"
     * flag uses a movie or series genre code, and any other flag uses a movie category name.
     */
    private void loadMovies() {
        // A null flag becomes "empty" and so takes the movie-category branch; this also keeps the
        // later equalsIgnoreCase calls in onLoadMore from running on null.
        if (flag == null)
            flag = "empty";
        if (flag.equalsIgnoreCase("seriesAdapter")) {
            loadCategoryMovies(category, getContext().getResources().getStringArray(R.array.series_category)[position], 1);
        } else if (flag.equalsIgnoreCase("genreAdapter")) {
            String genreCode = "";
            // Any category other than "movie" (case-insensitive) reads the series genre codes.
            if (category.equalsIgnoreCase("movie")) {
                genreCode = getContext().getResources().getStringArray(R.array.movie_genre_code)[position];
            } else {
                genreCode = getContext().getResources().getStringArray(R.array.series_genre_code)[position];

            }
            loadGenreMovies(category, genreCode, 1);
        } else {
            loadCategoryMovies(category, getContext().getResources().getStringArray(R.array.movie_category)[position], 1);
        }
    }

    /**
     * Every outcome handled here hides the progress bar and stops the refresh spinner. Statuses not
     * listed leave them unchanged.
     */
    private void handleGenreResult(Resource<List<Movie>> listResource) {
        switch (listResource.status) {
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                onMoviesLoaded(listResource.data);
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                DialogUtils.showServerUnavailableDialog(getContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                DialogUtils.showNoInternetDialog(getContext());
                break;
        }
    }

    /**
     * Applies the same status handling as handleGenreResult and serves as the observer for
     * category-name requests.
     */
    private void handleCategoryResult(Resource<List<Movie>> listResource) {
        switch (listResource.status) {
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                onMoviesLoaded(listResource.data);
                break;
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                DialogUtils.showServerUnavailableDialog(getContext());
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                DialogUtils.showNoInternetDialog(getContext());
                break;
        }

    }



    /**
     * Only stops the spinner until a first page has created the adapter. After clearing, the next
     * result goes through showMovies again.
     */
    private void refreshMovies() {
        if (adapter != null) {
            movies.clear();
            // The grid is emptied before the reload so it shows nothing until page 1 comes back.
            adapter.notifyDataSetChanged();
            loadMovies();
        } else
            binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * An empty movies list, whether from a first page or after a refresh, makes showMovies build a
     * fresh adapter over data; otherwise the page is appended. For example, a first page of 20
     * makes the adapter, and a second page of 20 brings the list to 40.
     */
    private void appendMovies(List<Movie> data) {
        binding.swipeRefresh.setRefreshing(false);
        if (movies.size() > 0) {
            movies.addAll(data);
            adapter.notifyDataSetChanged();
        } else
            showMovies(data);
    }

    private void loadGenreMovies(String category, String genreId, int loadPage) {
        // ViewModelProviders.of(this) gives the same ViewModel instance for this fragment on every
        // call, so every page goes through one getMovies stream.
        MovieDiscoverViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        // Passes the genre id as the last argument and null for the category name, the reverse of
        // loadCategoryMovies.
        viewModel.discoverMovies(category, null, loadPage, null, genreId);
        viewModel.getMovies().observe(this, CategoryMoviesFragment.this::handleGenreResult);


    }

    private void loadCategoryMovies(String category, String categoryName, int loadPage) {
        MovieDiscoverViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        viewModel.discoverMovies(category, categoryName, loadPage, null, null);
        viewModel.getMovies().observe(this, CategoryMoviesFragment.this::handleCategoryResult);


    }

    private void showMovies(List<Movie> data) {
        movies = data;
        adapter = new MediaPosterAdapter(data, this);
        // RecyclerView only accepts setHasStableIds before the adapter is attached, so this must
        // stay ahead of setAdapter.
        adapter.setHasStableIds(true);
        binding.recycler.setAdapter(adapter);
    }

    public void onMoviesLoaded(List<Movie> moviesList) {
        appendMovies(moviesList);
    }

    @Override
    public void onMovieClick(Movie movie) {
        if (category.equalsIgnoreCase("movie"))
            MovieDetailActivity.launch(getContext(), movie);
        else
            SeriesDetailActivity.start(getContext(), movie);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MovieFragmentBinding.inflate(inflater, container, false);
        // Arguments must be set; getArguments() is dereferenced with no check.
        position = getArguments().getInt("position");
        category = getArguments().getString("category");
        flag = getArguments().getString("flag");
        Logger.log("category", category);
        // A view created again (its page back in the pager) starts from page 1 with no grid.
        movies = new ArrayList<>();
        adapter = null;
        // Runs before the flag is read in onLoadMore, so the null flag has already become "empty"
        // by the time scrolling can request more.
        loadMovies();
        binding.swipeRefresh.setColorSchemeResources(R.color.underlining, R.color.colorPrimary);
        binding.swipeRefresh.setOnRefreshListener(CategoryMoviesFragment.this::refreshMovies);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.spanCount));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(gridLayoutManager);
        // Leaves the grid without an adapter until the first page arrives in showMovies.
        binding.recycler.setAdapter(null);
        binding.recycler.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Page 1 already came from loadMovies, so the listener's page plus one is
                // requested; a callback with page 1 asks for page 2.
                int pg = page + 1;
                // Uses the same choice of arrays as loadMovies, but with the next page number.
                if (flag.equalsIgnoreCase("seriesAdapter")) {
                    loadCategoryMovies(category, getContext().getResources().getStringArray(R.array.series_category)[position], pg);
                } else if (flag.equalsIgnoreCase("genreAdapter")) {
                    String genreCode = "";
                    if (category.equalsIgnoreCase("movie")) {
                        genreCode = getContext().getResources().getStringArray(R.array.movie_genre_code)[position];
                    } else {
                        genreCode = getContext().getResources().getStringArray(R.array.series_genre_code)[position];

                    }
                    loadGenreMovies(category, genreCode, pg);
                } else {
                    loadCategoryMovies(category, getContext().getResources().getStringArray(R.array.movie_category)[position], pg);
                }
            }
        });
        return binding.getRoot();
    }
}
