/*
 * Shows one movie collection received as a Serializable Collection extra: a backdrop, the name,
 * the overview, a year span and a three-column grid of the parts that have posters. Everything
 * happens in onCreate, which first sets up the toolbar and, from KitKat on, draws under a
 * translucent status bar while pushing the toolbar down by that bar's height. The home icon starts
 * MainActivity, and any options item closes the screen.
 */
package com.garlelio.series.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garlelio.series.Adapter.MovieAdapter;
import com.garlelio.series.R;
import com.garlelio.series.pojo.moviedetail.collection.Collection;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.ApiClientProvider;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends AppCompatActivity {

    static {
        // Lets AppCompat inflate vector drawables from resources; set once when the class loads,
        // before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Filled in onCreate with the parts that have a poster path; the MovieAdapter is given this
     * list.
     */
    List<Movie> movies = new ArrayList<>();
    Collection collection;
    com.garlelio.series.binding.CollectionBinding binding;
    String backdropPath;

    /**
     * Starts MainActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK because
     * that context is not an activity; this screen itself is not finished.
     */
    private void returnToMain(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the
     * identifier is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = com.garlelio.series.binding.CollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        upArrow.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The extra must be present: a missing extras Bundle throws here, and a missing collection
        // throws at its first use below.
        collection = (Collection) getIntent().getExtras().getSerializable("collectionDetails");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The cast needs the toolbar to sit in a FrameLayout; a top margin equal to the status
            // bar height keeps it out from under that bar.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.toolbar.getLayoutParams();
            params.setMargins(0, getStatusBarHeight(), 0, 0);

        }
        // Falls back to the first part's backdrop; a collection with neither a backdrop nor any
        // parts throws here.
        if (collection.getBackdropPath() != null)
            backdropPath = collection.getBackdropPath();
        else
            backdropPath = collection.getParts().get(0).getBackdropPath();

        String full_url = ApiClientProvider.server("https://image.tmdb.org/t/p/w500")+backdropPath;
        UrlImageViewHelper.setUrlDrawable(binding.backImage, full_url, R.drawable.poster_placeholder,300000L);

        binding.collectionName.setText(collection.getName());
        binding.overview.setText(collection.getOverview());

        ArrayList<Integer> years = new ArrayList<>();
        for (int i = 0; i < collection.getParts().size(); i++) {
            // Takes the first four characters of each non-empty release date as the year, so
            // "2014-07-30" gives 2014; a shorter date or one starting with non-digits throws.
            if (collection.getParts().get(i).getReleaseDate() != null && !collection.getParts().get(i).getReleaseDate().isEmpty())
                years.add(Integer.valueOf(collection.getParts().get(i).getReleaseDate().substring(0, 4)));
        }

        int maxYear = 0;

        for (int i = 0; i < years.size(); i++) {
            if (years.get(i) > maxYear) {
                maxYear = years.get(i);
            }
        }
        // Starting value for the minimum search, just as maxYear starts at 0 for the maximum; a
        // year above 2070 would never replace it.
        int minYear = 2070;

        for (int i = 0; i < years.size(); i++) {
            if (years.get(i) < minYear) {
                minYear = years.get(i);
            }
        }
        String firstYear = String.valueOf(minYear);
        String lastYear = String.valueOf(maxYear);

        // With no dated parts the label is empty rather than "2070 - 0"; a single year reads, for
        // example, "2014 - 2014".
        String year = years.isEmpty() ? "" : firstYear + " - " + lastYear;

        binding.releaseTime.setText(year);
        for (int i = 0; i < collection.getParts().size(); i++) {
            if (collection.getParts().get(i).getPosterPath() != null)
                movies.add(collection.getParts().get(i));
        }
        // The layout manager gets the application context while the adapter gets the activity.
        binding.collectionRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        MovieAdapter movieAdapter = new MovieAdapter(this, movies);
        binding.collectionRecycler.setAdapter(movieAdapter);
        binding.homeIcon.setOnClickListener(this::returnToMain);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, closes this screen.
        finish();

        return super.onOptionsItemSelected(item);
    }
}
