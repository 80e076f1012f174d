/*
 * Gives four fixed movie tabs. Each tab is a new CategoryMoviesFragment that is told its tab index
 * and the category string through its arguments.
 */
package com.garlelio.series.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlelio.series.fragment.CategoryMoviesFragment;

public class MovieCategoryPagerAdapter extends FragmentPagerAdapter {
    String category;
    /**
     * The array order fixes which title goes with each "position" index sent to the fragment, so
     * reordering titles relabels the tabs without changing what each index loads.
     */
    private String[] tabTitles = new String[]{"Now Playing", "Popular", "Top Rated", "Upcoming"};

    public MovieCategoryPagerAdapter(FragmentManager fm, String category) {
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

        // FragmentPagerAdapter only calls this when it has no fragment for the position yet, so
        // these arguments are the one way data reaches the new fragment.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("category", category);

        CategoryMoviesFragment fragment = new CategoryMoviesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
