/*
 * Binds the fragment_genre_tab layout, a LinearLayout root with a PagerSlidingTabStrip and a
 * ViewPager, both kept in public fields. inflate builds the tree and hands it to bind, which
 * checks tabs and then view_pager and throws naming the first one absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.series.R;

public final class GenreTabBinding {
  private final LinearLayout rootView;

  public final PagerSlidingTabStrip tabs;

  public final ViewPager viewPager;

  private GenreTabBinding(LinearLayout rootView, PagerSlidingTabStrip tabs,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GenreTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_genre_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GenreTabBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both ids were
      // found.
      return new GenreTabBinding((LinearLayout) rootView, tabs, viewPager);
    }
    // With tabs present but view_pager absent, id holds R.id.view_pager and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
