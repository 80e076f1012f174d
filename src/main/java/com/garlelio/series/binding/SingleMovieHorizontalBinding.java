/*
 * Binds the single_movie_horizontal_layout item, a ConstraintLayout root with a movie image, a
 * rating bar, a rating number text and a title text. Each of these is held in a final public
 * field. inflate builds the item and calls bind, which checks four ids in order and throws naming
 * the first one absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SingleMovieHorizontalBinding {
  private final ConstraintLayout rootView;

  public final ImageView movieImage;

  public final AppCompatRatingBar ratingBar;

  public final CustomTextView ratingNumber;

  public final CustomTextView movieName;

  /**
   * Layout ids and field names differ: img_movie feeds movieImage, rating_no_txt feeds
   * ratingNumber and txt_movie_name feeds movieName.
   */
  private SingleMovieHorizontalBinding(ConstraintLayout rootView,
      ImageView movieImage, AppCompatRatingBar ratingBar,
      CustomTextView ratingNumber, CustomTextView movieName) {
    this.rootView = rootView;
    this.movieImage = movieImage;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.movieName = movieName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SingleMovieHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView below runs on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.single_movie_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleMovieHorizontalBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_movie;
      ImageView imgMovie = rootView.findViewById(id);
      if (imgMovie == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      CustomTextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      id = R.id.txt_movie_name;
      CustomTextView txtMovieName = rootView.findViewById(id);
      if (txtMovieName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else ClassCastException is thrown after all four ids
      // were found.
      return new SingleMovieHorizontalBinding((ConstraintLayout) rootView, imgMovie, ratingBar,
          ratingNoTxt, txtMovieName);
    }
    // With img_movie and rating_bar found but rating_no_txt absent, id holds R.id.rating_no_txt
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
