/*
 * Gives three search tabs. Each tab is a new SearchResultsFragment that is told its tab index and
 * the searched text through its arguments. The empty destroyItem means the removal that
 * FragmentStatePagerAdapter would otherwise do for off-screen pages never runs.
 */
package com.garlelio.series.Adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlelio.series.fragment.SearchResultsFragment;
import com.garlelio.series.utils.Logger;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    String searchText;

    /**
     * Index order pairs each title with the "position" argument: 0 Movies, 1 Series, 2
     * Celebrities.
     */
    private String[] tabTitles = new String[] {"Movies", "Series", "Celebrities"};

    public SearchPagerAdapter(FragmentManager fm, String searchText) {
        super(fm);
        this.searchText = searchText;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    // Pages are intentionally never destroyed.
    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        // The text goes under the key "searchtxt", which is the name the fragment has to read it
        // by.
        args.putString("searchtxt", searchText);

        // Logs the searched text each time a page fragment is created.
        Logger.log("searchedtext", searchText);

        SearchResultsFragment fragment = new SearchResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
