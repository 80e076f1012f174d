/*
 * Shows a paged grid of movie posters, either a trending list or one genre, chosen by the extras
 * that start() packs. onCreate reads those extras, requests page 1 and adds a scroll listener that
 * requests each later page. windowTime is not reassigned after onCreate, so the mode stays fixed
 * for the activity's life. Each result reaches onTrendingResult or onGenreResult, which hide the
 * progress bar and either show an error dialog or pass the page on to appendMovies. movies and
 * movieAdapter are shared across pages: while the list is empty a page replaces it, and once it
 * holds items later pages are appended.
 */
package com.garlelio.series.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.MediaPosterAdapter;
import com.garlelio.series.R;
import com.garlelio.series.binding.ActivityMovieFeedBinding;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.DialogUtils;
import com.garlelio.series.utils.EndlessScrollListener;
import com.garlelio.series.utils.Resource;
import com.garlelio.series.viewmodel.MovieDiscoverViewModel;

import java.util.ArrayList;
import java.util.List;

public class MovieFeedActivity extends AppCompatActivity implements MediaPosterAdapter.OnMovieClickListener {


    static {
        // Runs once when the class is first loaded, before any instance exists. It turns on
        // AppCompat's support for vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * category starts as "movie", but onCreate replaces it with the CATEGORY extra, which every
     * page request uses.
     */
    String genreId, genreName, category = "movie", windowTime;
    List<Movie> movies = new ArrayList<>();
    ActivityMovieFeedBinding binding;
    MediaPosterAdapter movieAdapter;

    /**
     * Passes "trending" as the list type and no genre id. ViewModelProviders returns the same
     * MovieDiscoverViewModel for this activity on every call, so every page arrives through its
     * getMovies() LiveData.
     */
    private void loadTrendingMovies(String category, String windowTime, int pageNum) {
        MovieDiscoverViewModel model = ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        model.discoverMovies(category, "trending", pageNum, windowTime, null);
        model.getMovies().observe(this, this::onTrendingResult);
    }

    /**
     * getSupportActionBar() only returns a bar after setSupportActionBar, so that call has to come
     * first. The up indicator is replaced by a close icon. SRC_ATOP paints the underlining colour
     * over the icon's visible pixels and keeps its shape.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(genreName);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_close_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * A status other than these three matches no case and changes nothing, so the progress bar
     * keeps its current visibility.
     */
    private void onTrendingResult(Resource<List<Movie>> listResource) {
        switch (listResource.status) {
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                showMovies(listResource.data);
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogUtils.showNoInternetDialog(this);
                break;
        }
    }

    /**
     * Genre pages are routed here by loadGenreMovies, with the same handling as trending pages.
     */
    private void onGenreResult(Resource<List<Movie>> listResource) {
        switch (listResource.status) {
            case SERVER_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogUtils.showServerUnavailableDialog(this);
                break;
            case SUCCESS:
                binding.progressBar.setVisibility(View.GONE);
                showMovies(listResource.data);
                break;
            case INTERNET_ERROR:
                binding.progressBar.setVisibility(View.GONE);
                DialogUtils.showNoInternetDialog(this);
                break;
        }
    }

    /**
     * Packs the four values under the keys onCreate reads back. A null windowTime selects the
     * genre feed, and any non-null value selects trending with that window. For example,
     * start(ctx, name, id, "movie", null) loads genre pages of movies.
     */
    public static void start(Context context, String genreName, String genreId, String category, String windowTime) {
        Intent starter = new Intent(context, MovieFeedActivity.class);
        starter.putExtra("GENRE_NAME", genreName);
        starter.putExtra("GENRE_ID", genreId);
        starter.putExtra("CATEGORY", category);
        starter.putExtra("WINDOW_TIME", windowTime);
        context.startActivity(starter);
    }

    /**
     * While movies is empty, the page goes through setMovies, which replaces the list and builds a
     * new adapter. Once the list holds items, the page is added to that same list and the adapter
     * is told to redraw. Example: a first page of 20 sets the list to 20 items, and a second page
     * of 20 brings it to 40. An empty first page leaves the size at 0, so the next page goes
     * through setMovies again.
     */
    public void appendMovies(List<Movie> pageMovies) {
        if (movies.size() > 0) {
            movies.addAll(pageMovies);
            movieAdapter.notifyDataSetChanged();
        } else {
            setMovies(pageMovies);
        }
    }

    public void showMovies(List<Movie> movies) {
        appendMovies(movies);
    }

    /**
     * The list given here becomes both the field and the object passed to the new adapter, so
     * later addAll calls in appendMovies grow this same list. setHasStableIds has to be called
     * before the adapter is attached, which is why it comes before setAdapter.
     */
    public void setMovies(List<Movie> movies) {
        this.movies = movies;

        movieAdapter = new MediaPosterAdapter(movies, this);
        movieAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(movieAdapter);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMovieFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.genreName = getIntent().getStringExtra("GENRE_NAME");
        this.genreId = getIntent().getStringExtra("GENRE_ID");
        this.category = getIntent().getStringExtra("CATEGORY");
        // A missing WINDOW_TIME extra leaves windowTime null, and the check below then picks the
        // genre feed.
        this.windowTime = getIntent().getStringExtra("WINDOW_TIME");

        setupToolbar();

        binding.progressBar.setVisibility(View.VISIBLE);
        // The column count comes from the spanCount integer resource, so it can differ between
        // resource configurations.
        GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.spanCount));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        if (windowTime != null) {
            loadTrendingMovies(category, windowTime, 1);
        } else {
            loadGenreMovies(1);
        }

        // Each callback asks for page + 1, because page 1 was already requested just above. A
        // callback with page 1 fetches page 2.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Fetch the next page
                if (windowTime != null) {
                    loadTrendingMovies(category, windowTime, page + 1);
                } else {
                    loadGenreMovies(page + 1);
                }
            }
        });
    }

    public void loadGenreMovies(int pageNum) {
        MovieDiscoverViewModel model = ViewModelProviders.of(this).get(MovieDiscoverViewModel.class);
        model.discoverMovies(category, null, pageNum, null, genreId);
        model.getMovies().observe(this, this::onGenreResult);
    }

    /**
     * Every selected menu item is handled as a close, not only the home button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMovieClick(Movie movie) {
        // A media type on the clicked item overrides category for this click only.
        String mediaType = movie.getMediaType() != null ? movie.getMediaType() : category;
        // equalsIgnoreCase lets "Movie" or "MOVIE" count as a movie. Any other value opens the
        // series detail screen.
        if (mediaType.equalsIgnoreCase("movie")) {
            MovieDetailActivity.launch(this, movie);
        } else {
            SeriesDetailActivity.start(this, movie);
        }
    }


}
