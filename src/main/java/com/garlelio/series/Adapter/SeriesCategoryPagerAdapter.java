/*
 * Gives four fixed series tabs, each a new CategoryMoviesFragment. Each fragment gets its tab
 * index and the category, plus a "flag" of "seriesAdapter", which is the only argument that sets
 * these tabs apart from the movie tabs built with the same fragment class.
 */
package com.garlelio.series.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlelio.series.fragment.CategoryMoviesFragment;

public class SeriesCategoryPagerAdapter extends FragmentPagerAdapter {
    String category;
    /**
     * Index order is the "position" each tab sends, from 0 for Airing Today through 3 for Top
     * Rated.
     */
    private String[] tabTitles = new String[]{"Airing Today", "On TV", "Popular", "Top Rated"};

    public SeriesCategoryPagerAdapter(FragmentManager fm, String category) {
        super(fm);
        this.category = category;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("category", category);
        args.putString("flag", "seriesAdapter");

        CategoryMoviesFragment fragment = new CategoryMoviesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
