/*
 * Validates a layout whose LinearLayout root holds a CustomTextView and a RecyclerView. bind looks
 * up both by id and throws NullPointerException naming the first one that is missing.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SimilarMoviesBinding {
  private SimilarMoviesBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView similar,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView similarMoviesHorizontalListview) {
  }

  /**
   * The order is: the similar lookup, then the root cast, then the list lookup. A missing similar
   * view is reported even when the root is not a LinearLayout, but a missing list is only reached
   * once the cast has succeeded.
   */
  @NonNull
  public static SimilarMoviesBinding bind(@NonNull View rootView) {
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.similar;
      CustomTextView similar = rootView.findViewById(id);
      if (similar == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.similarMovies_horizontal_listview;
      RecyclerView similarMoviesHorizontalListview = rootView.findViewById(id);
      if (similarMoviesHorizontalListview == null) {
        break missingId;
      }

      return new SimilarMoviesBinding(rootLayout, similar, rootLayout,
          similarMoviesHorizontalListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
