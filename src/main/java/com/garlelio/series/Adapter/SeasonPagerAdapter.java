/*
 * Builds one tab per season of a series, skipping the season numbered "0". Each tab gets a
 * SeasonFragment whose arguments carry the season plus the show's identifiers, title, genre and
 * image. The filtered copy is made once in the constructor, and the page count, titles and
 * fragments all index into that copy.
 */
package com.garlelio.series.Adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlelio.series.fragment.SeasonFragment;
import com.garlelio.series.pojo.tvdetail.Season;

import java.util.ArrayList;
import java.util.List;

public class SeasonPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Season> seasons =  new ArrayList<>();
    String tmdbId, title, imdbId, genre, image;
    public SeasonPagerAdapter(FragmentManager fm, List<Season> seasons, String title, String imdbId, String tmdbId, String genre, String image, Context context) {
        super(fm);
        this.tmdbId = tmdbId;
        this.title = title;
        this.imdbId = imdbId;
        this.genre = genre;
        this.image = image;
        // Season numbers are compared as text, so only a plain "0" is dropped. For example,
        // seasons 0, 1 and 2 give two tabs, and position 0 is season 1.
        for(int i=0 ; i<seasons.size(); i++ ){
            if(!seasons.get(i).getSeasonNumber().equalsIgnoreCase("0")){
                this.seasons.add(seasons.get(i));
            }
        }
    }

    @Override
        public int getCount() {
            return seasons.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return seasons.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putString("season_no", seasons.get(position).getSeasonNumber());
            // The whole season object goes in as a Serializable alongside its number, so the
            // fragment receives all of its fields.
            args.putSerializable("season", seasons.get(position));
            args.putString("tmdb_id", tmdbId);
            args.putString("title", title);
            args.putString("imdb_id", imdbId);
            args.putString("genre", genre);
            args.putString("image", image);
            // FragmentPagerAdapter only calls getItem when it has no fragment for this position
            // yet.
            SeasonFragment fragment = new SeasonFragment();
            fragment.setArguments(args);
            return fragment;
    }

}
