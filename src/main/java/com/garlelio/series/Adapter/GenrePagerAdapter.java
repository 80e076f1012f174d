/*
 * Builds one tab per genre, for movies or for series, and gives each tab a CategoryMoviesFragment.
 * Each fragment's arguments carry its genre index, the flag "genreAdapter" and the category. The
 * genre names come from a string array resource chosen in the constructor, and that array sets
 * both the page count and the tab titles.
 */
package com.garlelio.series.Adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlelio.series.R;
import com.garlelio.series.fragment.CategoryMoviesFragment;

public class GenrePagerAdapter extends FragmentPagerAdapter {
    private String[] genres;
    private String category;

    public GenrePagerAdapter(Context context, FragmentManager fm, String category) {
        super(fm);
        // Any category other than "movie", compared without regard to case, uses the series genre
        // list; "tv", for example, does.
        boolean isMovie = category.equalsIgnoreCase("movie");
        int id = isMovie ? R.array.movie_genre_list :
                                R.array.series_genre_list;

        this.genres = context.getResources().getStringArray(id);
        this.category = category;
    }

    @Override
    public int getCount() {
        return genres.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return genres[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The fragment gets the tab index, not the genre name, so the index refers to the same
        // string array that gives the titles.
        bundle.putInt("position", position);
        bundle.putString("flag", "genreAdapter");
        bundle.putString("category",category);

        Fragment fragment = new CategoryMoviesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
