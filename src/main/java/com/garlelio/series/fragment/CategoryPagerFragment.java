/*
 * Shows a tabbed pager for one category, taken from the "category" argument. The view pager gets a
 * category adapter built on the child fragment manager, and the tab strip is then linked to that
 * pager.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlelio.series.binding.FragmentSeriesBinding;

public class CategoryPagerFragment extends Fragment {
    FragmentSeriesBinding binding;

    public CategoryPagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSeriesBinding.inflate(inflater, container, false);
        // The category string comes from the fragment's arguments, so arguments containing
        // "category" must be set before the view is created. The child fragment manager ties the
        // pages' lifecycle to this fragment.
        binding.viewPager.setAdapter(new com.garlelio.series.Adapter.SeriesCategoryPagerAdapter(getChildFragmentManager(), getArguments().getString("category")));
        binding.tabs.setViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
