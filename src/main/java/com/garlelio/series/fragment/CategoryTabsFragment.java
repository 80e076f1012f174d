/*
 * Hosts a tabbed pager of category pages. The view pager gets a MovieCategoryPagerAdapter built
 * with this fragment's child fragment manager and the "category" argument, and the tab strip is
 * bound to that pager.
 */
package com.garlelio.series.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlelio.series.Adapter.MovieCategoryPagerAdapter;
import com.garlelio.series.binding.MovieTabBinding;

public class CategoryTabsFragment extends Fragment {
    MovieTabBinding binding;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MovieTabBinding.inflate(inflater, container, false);
        // The child fragment manager makes this fragment the owner of the page fragments; the
        // "category" argument must be present.
        binding.viewPager.setAdapter(new MovieCategoryPagerAdapter(getChildFragmentManager(), getArguments().getString("category")));
        binding.tabStrip.setViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
