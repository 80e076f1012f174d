/*
 * Builds a tabbed pager for one category. It inflates the tab layout, hands the context, child
 * fragment manager and category string to a GenrePagerAdapter, and links the tab strip to the
 * pager.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlelio.series.Adapter.GenrePagerAdapter;
import com.garlelio.series.binding.GenreTabBinding;

/**
 * Tab pager for one category, read from the required "category" argument. Pages belong to the
 * child fragment manager.
 */
public class GenrePagerFragment extends Fragment {
    GenreTabBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GenreTabBinding.inflate(inflater, container, false);
        // getArguments() must be non-null here, or this line fails before any view is returned.
        GenrePagerAdapter adapter = new GenrePagerAdapter(requireContext(), getChildFragmentManager(), getArguments().getString("category"));
        binding.viewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tabs attach to a pager that already has its adapter.
        binding.tabs.setViewPager(binding.viewPager);
        return binding.getRoot();
    }

}
