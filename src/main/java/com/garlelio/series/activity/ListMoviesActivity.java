/*
 * Reads a ResultItem from the Intent, draws its header, then loads pages of titles through
 * ListMovieViewModel. Each result goes to onListResult, which stops the swipe spinner and either
 * shows the list or opens an error dialog. The fields page and totalPages drive paging: reaching
 * the bottom of the scroll view asks for the next page until totalPages, and a swipe refresh
 * restarts at page 1. A tap on a poster opens the movie or series detail screen by media type.
 */
package com.garlelio.series.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.MediaPosterAdapter;
import com.garlelio.series.R;
import com.garlelio.series.binding.ActivityListMoviesBinding;
import com.garlelio.series.pojo.List.ListMovie;
import com.garlelio.series.pojo.List.ResultItem;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.BindingAdapters;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.ImageUrlUtils;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.ListMovieViewModel;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One custom list (TMDB v4 list/{id}) from the "item" extra: its name, backdrop, average rating,
 * runtime and a grid of its titles, paged as the scroll view reaches the bottom.
 */
public class ListMoviesActivity extends AppCompatActivity implements MediaPosterAdapter.OnMovieClickListener {
    ActivityListMoviesBinding binding;
    ResultItem item;
    List<Movie> movies = new ArrayList<>();
    MediaPosterAdapter adapter;
    /**
     * The last page asked for. It is set before the request so showList can tell a fresh load from
     * an appended one.
     */
    int page = 1;
    /**
     * Starts at 1, so nothing pages until the first answer reports the real count.
     */
    int totalPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListMoviesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra must be present, since its name, backdrop and id are read below.
        item = (ResultItem) getIntent().getSerializableExtra("item");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.headingTxt.setText(item.getName());
        UrlImageViewHelper.setUrlDrawable(binding.backImg,
                ImageUrlUtils.buildImageUrl(item.getBackdropPath(), "movie-list"), R.drawable.poster_placeholder);

        binding.moviesRecyclerview.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.spanCount)));
        // With nested scrolling off, the NestedScrollView scrolls the header and grid as one, so
        // its listener sees the bottom.
        binding.moviesRecyclerview.setNestedScrollingEnabled(false);
        binding.swipeContainer.setOnRefreshListener(() -> loadMovies(1));
        binding.nestedScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // At the bottom with pages left, the next page loads: on page 2 of 5 this asks for
            // page 3.
            if (!v.canScrollVertically(1) && page < totalPages) loadMovies(page + 1);
        });
        loadMovies(1);
    }

    private void loadMovies(int pageNumber) {
        page = pageNumber;
        // of(this) gives the same ViewModel on every call, so first loads, refreshes and later
        // pages share getListMovies.
        ListMovieViewModel viewModel = ViewModelProviders.of(this).get(ListMovieViewModel.class);
        viewModel.loadListMovies(item.getId(), pageNumber);
        viewModel.getListMovies().observe(this, this::onListResult);
    }

    private void onListResult(Resource<ListMovie> resource) {
        // Statuses other than these three are ignored.
        switch (resource.status) {
            case SUCCESS:
                binding.swipeContainer.setRefreshing(false);
                showList(resource.data);
                break;
            case SERVER_ERROR:
                binding.swipeContainer.setRefreshing(false);
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case INTERNET_ERROR:
                binding.swipeContainer.setRefreshing(false);
                DialogUtils.showNoInternetDialog(this);
                break;
        }
    }

    private void showList(ListMovie list) {
        // A missing total keeps the previous count.
        if (list.getTotalPages() != null) totalPages = list.getTotalPages();
        binding.headingTxt.setText(list.getName());
        // Maps the 0–10 average onto five stars, so 8.0 gives 4.0; a missing average shows "N/A"
        // and leaves the bar as it was.
        if (list.getAverageRating() != null) {
            ((RatingBar) findViewById(R.id.rating_bar)).setRating((float) (list.getAverageRating() * 5.0 / 10.0));
            binding.ratingNoTxt.setText(String.valueOf(list.getAverageRating()));
        } else {
            binding.ratingNoTxt.setText("N/A");
        }
        // The runtime is passed as text, or as null when it is absent.
        BindingAdapters.setRuntimeText(binding.runtimeTxt, list.getRuntime() != null ? list.getRuntime().toString() : null);
        // Page 1 (first load or refresh) starts the grid over; later pages are added to it.
        if (page == 1 || adapter == null) {
            // A new list, so a refresh drops earlier pages; the adapter then holds this same list
            // for later appends.
            movies = new ArrayList<>(list.getResults());
            adapter = new MediaPosterAdapter(movies, this);
            binding.moviesRecyclerview.setAdapter(adapter);
        } else {
            movies.addAll(list.getResults());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMovieClick(Movie movie) {
        // The comparison ignores case; any other media type, null included, opens the series
        // screen.
        if ("movie".equalsIgnoreCase(movie.getMediaType())) {
            MovieDetailActivity.launch(this, movie);
        } else {
            SeriesDetailActivity.start(this, movie);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
