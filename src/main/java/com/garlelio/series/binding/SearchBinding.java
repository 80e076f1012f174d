/*
 * Exposes typed references to the activity_search layout's input field, tab strip, toolbar and
 * pager, all under a LinearLayout root. inflate creates the tree unattached, adds it to the parent
 * only when asked, then bind resolves the four children by ID in order and throws if one is
 * absent. Fields are final and set once.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.garlelio.series.R;
import com.garlelio.series.utils.EditTextCustom;

public final class SearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom searchAnything;

  @NonNull
  public final PagerSlidingTabStrip tabsSearchResults;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerSearch;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditTextCustom searchAnything,
      @NonNull PagerSlidingTabStrip tabsSearchResults, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerSearch) {
    this.rootView = rootView;
    this.searchAnything = searchAnything;
    this.tabsSearchResults = tabsSearchResults;
    this.toolbar = toolbar;
    this.viewPagerSearch = viewPagerSearch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the call returning the new root rather than the parent; attaching
    // happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_anything;
      EditTextCustom searchAnything = rootView.findViewById(id);
      if (searchAnything == null) {
        break missingId;
      }

      id = R.id.tabsSearchReasults;
      PagerSlidingTabStrip tabsSearchResults = rootView.findViewById(id);
      if (tabsSearchResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagersearch;
      ViewPager viewPagerSearch = rootView.findViewById(id);
      if (viewPagerSearch == null) {
        break missingId;
      }

      // Constructing only after all four lookups pass means no field can hold null; the cast
      // requires the root to be a LinearLayout.
      return new SearchBinding((LinearLayout) rootView, searchAnything, tabsSearchResults, toolbar,
          viewPagerSearch);
    }
    // Reached only through a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
