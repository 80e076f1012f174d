/*
 * Inflates the search result layout and resolves a progress container and a RecyclerView into
 * typed fields; the root must be a FrameLayout. inflate builds the tree detached, optionally adds
 * it to the parent, and calls bind. bind looks up each required ID in order and throws with the
 * name of the first one missing.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public final class SearchResultBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name, this field is a LinearLayout, the view found under progress_bar.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchResultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached manually, so the same inflated root goes to bind
    // either way.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    int id;
    // If progress_bar is missing, the exception names it and recycler_view is never looked up.
    missingId: {
      id = R.id.progress_bar;
      // The result is assigned to a LinearLayout, so the view with this ID must be a LinearLayout
      // or a subclass of one.
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SearchResultBinding((FrameLayout) rootView, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
