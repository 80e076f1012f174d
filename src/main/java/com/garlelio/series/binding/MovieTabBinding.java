/*
 * Inflates the movie tab layout and resolves its tab strip and view pager into typed fields; the
 * root must be a LinearLayout. Only the three-argument inflate is provided, so callers always pass
 * a parent, which may be null, and say whether to attach. bind checks each required ID in order
 * and throws with the resource name of the first one missing.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.series.R;

public final class MovieTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ViewPager viewPager;

  private MovieTabBinding(@NonNull LinearLayout rootView, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually when asked, so the binding's root is always the
    // inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_movie_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieTabBinding bind(@NonNull View rootView) {
    int id;
    // tabs_movie is checked before view_pager, so if both are absent the exception names
    // tabs_movie.
    missingId: {
      id = R.id.tabs_movie;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // after both lookups have passed.
      return new MovieTabBinding((LinearLayout) rootView, tabStrip, viewPager);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
