/*
 * Shows a series' seasons as swipeable pages under a backdrop header, and fills the header fields
 * for a season. start passes the series as a Movie extra along with the genre. onCreate reads
 * them, loads the backdrop and builds a SeasonPagerAdapter over the seasons, giving it this
 * activity as its SeasonCallback. onSeason, the callback handed to that adapter, updates the
 * header's overview, name, episode count, air date and poster for the season it receives.
 */
package com.garlelio.series.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.series.Adapter.SeasonPagerAdapter;
import com.garlelio.series.R;
import com.garlelio.series.binding.ViewSeasonsBinding;
import com.garlelio.series.callback.SeasonCallback;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.pojo.tvdetail.Season;
import com.garlelio.series.utils.ApiClientProvider;
import com.garlelio.series.utils.ImageUrlUtils;
import com.garlelio.series.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ViewSeasonsActivity extends AppCompatActivity implements SeasonCallback {
    String id, genre;
    ViewSeasonsBinding binding;
    String backdropPath;
    Movie movie;

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for the launch.
     */
    public static void start(Context context, Movie data, String genre) {
        Intent intent = new Intent(context, ViewSeasonsActivity.class);
        intent.putExtra("seriesInfo", data);
        intent.putExtra("genre", genre);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity (intent);
    }

    @Override
    public void onSeason(Season season) {
        binding.overviewTxt.setText(season.getOverview());
        String posterUrl = ApiClientProvider.server("https://image.tmdb.org/t/p/w300_and_h450_bestv2")+season.getPosterPath();
        binding.seasonTxt.setText(season.getName());
        // Example: an episode count of 8 reads "8 Episodes".
        binding.episodeTxt.setText(season.getEpisodeCount()+" Episodes");
        binding.dateTxt.setText(season.getAirDate());
        RequestCreator request = Picasso.get().load(posterUrl);
        request.placeholder(R.drawable.placeholder_landscape);
        request.error(R.drawable.placeholder_landscape);
        request.into(binding.seasonImg);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ViewSeasonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setTitle(" ");



        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_backspace_black_24dp);
        drawable.setColorFilter(getResources().getColor(R.color.underlining), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        // The Movie extra must be present, since backdropPath and id are read from it at once.
        movie = (Movie) getIntent().getSerializableExtra("seriesInfo");
        genre = getIntent().getStringExtra("genre");
        backdropPath = movie.getBackdropPath();
        id = movie.getId().toString();



        String backdropUrl = ImageUrlUtils.buildImageUrl(backdropPath, "backdrop");
        // The backdrop shows poster_placeholder until it loads; 300000 is the cache duration in
        // milliseconds, five minutes.
        UrlImageViewHelper.setUrlDrawable(binding.backImg, backdropUrl, R.drawable.poster_placeholder, 300000L);
        SeasonPagerAdapter adapter;
        // When the external ids carry no IMDb id, the adapter receives "N/A" in its place; the two
        // constructions differ only in that argument. getExternalIds() itself must be non-null.
        if (movie.getExternalIds().getImdbId() == null) {
            adapter = new SeasonPagerAdapter(
                    getSupportFragmentManager(),
                    movie.getSeasons(),
                    movie.getName(),
                    "N/A",
                    id,
                    genre,
                    movie.getPosterPath(),
                    this
            );
        }
        else  {
            adapter = new SeasonPagerAdapter(
                    getSupportFragmentManager(),
                    movie.getSeasons(),
                    movie.getName(),
                    movie.getExternalIds().getImdbId(),
                    id,
                    genre,
                    movie.getPosterPath(),
                    this
            );
        }


        // The tab strip is attached after the pager has its adapter, so the pages already exist
        // when the tabs are bound.
        binding.seasonViewPager.setAdapter(adapter);
        binding.seasonTab.setViewPager(binding.seasonViewPager);
        Logger.log("active", "" + binding.seasonViewPager.getCurrentItem());
    }

    /**
     * Every selected item, the home arrow included, finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //back button of toolbar
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
