/*
 * Checks that an already inflated view has the genre_textnew, rating_bar and votes children, in
 * that order, and throws naming the first one absent. Only bind is offered, with no inflate, so
 * the caller supplies the root.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class RatingVotesBinding {
  private RatingVotesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout genreTextnew,
      @NonNull RatingBar ratingBar, @NonNull CustomTextView votes) {
  }

  @NonNull
  public static RatingVotesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.genre_textnew;
      LinearLayout genreTextnew = rootView.findViewById(id);
      if (genreTextnew == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.votes;
      CustomTextView votes = rootView.findViewById(id);
      if (votes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RatingVotesBinding((RelativeLayout) rootView, genreTextnew, ratingBar, votes);
    }
    // At this point id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
