/*
 * Supplies the three pages of a person's profile screen, with tab titles from the caller: details,
 * movie credits and TV credits. FragmentStatePagerAdapter asks getItem for a fragment whenever it
 * needs to create a page, and getItem builds a new fragment with its arguments each time. Page 0
 * gets the profile id and, when it is known, the whole profile object. Pages 1 and 2 get the id
 * and a credits type.
 */
package com.garlelio.series.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garlelio.series.fragment.PersonDetailFragment;
import com.garlelio.series.fragment.ProfileCreditsFragment;
import com.garlelio.series.pojo.PopularPeople.Result;

public class ProfilePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * The length of this array sets the page count, while getItem covers positions 0 to 2 only.
     */
    private String titles[];
    String profileId;
    Result profile;


    public ProfilePagerAdapter(FragmentManager fm, String titles[], String profileId, Result profile) {
        super(fm);
        this.titles = titles;
        this.profileId = profileId;
        this.profile = profile;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = null;
        switch (position) {
            case 0:
                // Without a profile object only the id is passed, so the details fragment has only
                // the id to work from.
                if (profile == null) {
                    fragment = new PersonDetailFragment();
                    bundle = new Bundle();
                    bundle.putString("profileId", profileId);
                } else {
                    fragment = new PersonDetailFragment();
                    bundle = new Bundle();
                    bundle.putString("profileId", profileId);
                    bundle.putSerializable("profileDetails", profile);
                }
                break;
            case 1:
                fragment = new ProfileCreditsFragment();
                bundle = new Bundle();
                // The credits pages store the id under "profileID", while page 0 uses "profileId".
                bundle.putString("profileID", profileId);
                bundle.putString("mediaType", "movie_credits");

                break;
            case 2:
                fragment = new ProfileCreditsFragment();
                bundle = new Bundle();

                bundle.putString("profileID", profileId);
                // putSerializable with a String stores the same value putString would, so the
                // fragment can still read it with getString.
                bundle.putSerializable("mediaType", "tv_credits");

                break;
            default:
                return null;
        }
        // fragment and bundle are non-null here, because the default case has already returned.
        fragment.setArguments(bundle);
        return fragment;
    }
}
