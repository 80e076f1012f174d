/*
 * Builds a two-level pager for one account section, named by the "fragmentName" argument. The name
 * goes to MediaPagerAdapter on the child fragment manager, and the tab strip is then bound to the
 * pager.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlelio.series.binding.UserMoviesTvTabBinding;

public class TabbedPagerFragment extends Fragment {

    UserMoviesTvTabBinding binding;

    public TabbedPagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserMoviesTvTabBinding.inflate(inflater, container, false);
        // The "fragmentName" argument must be set before the view is created, since getArguments
        // is dereferenced directly. The adapter uses it to decide which pages to show.
        String fragmentName = getArguments().getString("fragmentName");
        binding.viewPager.setAdapter(new com.garlelio.series.Adapter.MediaPagerAdapter(getChildFragmentManager(),fragmentName));
        binding.tabs.setViewPager(binding.viewPager);
    return binding.getRoot();
    }
}
