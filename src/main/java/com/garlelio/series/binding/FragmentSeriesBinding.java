/*
 * Wraps the fragment_series layout, giving typed access to its tab strip and view pager. inflate
 * builds the tree under the caller's parent and hands it to bind. bind requires both views and a
 * LinearLayout root before it constructs the object.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.series.R;

public final class FragmentSeriesBinding {
    private final LinearLayout rootView;

    public final PagerSlidingTabStrip tabs;

    public final ViewPager viewPager;

    private FragmentSeriesBinding(LinearLayout rootView, PagerSlidingTabStrip tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSeriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False makes the parent supply only layout params. The explicit addView below does the
        // attaching, so a null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSeriesBinding bind(View rootView) {
        int id;
        // Lookups run tabs first, then viewpager. id tracks the current lookup, so the exception
        // names whichever view is missing first.
        missingId: {
            id = R.id.tabs;
            PagerSlidingTabStrip tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new FragmentSeriesBinding((LinearLayout) rootView, tabs, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
