/*
 * Supplies a fixed two-page pager whose titles come from tabTitles, where every page is a new
 * ProfileListFragment given its page index and the fragmentName passed in at construction. Both
 * values travel through the fragment's arguments Bundle, so one fragment class serves both tabs.
 */
package com.garlelio.series.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlelio.series.fragment.ProfileListFragment;

public class MediaPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Indexed by page position, so it must keep at least as many entries as getCount returns, or
     * getPageTitle throws.
     */
    private String[] tabTitles =new String[]{"Movies","Tv Shows"};
    private String fragmentName;

    public MediaPagerAdapter(FragmentManager fm,String fragmentName) {
        super(fm);
        this.fragmentName = fragmentName;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Position 0 is the "Movies" tab and 1 the "Tv Shows" tab, going by tabTitles.
        bundle.putInt("position",position);
        bundle.putString("fragmentName",fragmentName);
        Fragment fragment;
        fragment = new ProfileListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
