/*
 * Binds the single_poster item, a LinearLayout root with a poster image, favourite and watchlist
 * icons, a rating bar, a rating number, a title and a user rating text. All of these are kept in
 * final public fields. inflate builds the item and calls bind, which checks seven ids in a fixed
 * order. bind either returns the filled binding or throws with the first absent id.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SinglePosterBinding {
  private final LinearLayout rootView;

  public final ImageView favouriteImage;

  public final ImageView movieImage;

  public final AppCompatRatingBar ratingBar;

  public final CustomTextView ratingNumber;

  public final CustomTextView title;

  public final TextView userRating;

  public final ImageView watchlistImage;

  /**
   * Layout ids map onto differently named fields: favourite_img to favouriteImage, img_movie to
   * movieImage, rating_no_txt to ratingNumber, txt_title to title and watchlist_img to
   * watchlistImage.
   */
  private SinglePosterBinding(LinearLayout rootView,
      ImageView favouriteImage, ImageView movieImage,
      AppCompatRatingBar ratingBar, CustomTextView ratingNumber,
      CustomTextView title, TextView userRating,
      ImageView watchlistImage) {
    this.rootView = rootView;
    this.favouriteImage = favouriteImage;
    this.movieImage = movieImage;
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.title = title;
    this.userRating = userRating;
    this.watchlistImage = watchlistImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SinglePosterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SinglePosterBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.favourite_img;
      ImageView favouriteImg = rootView.findViewById(id);
      if (favouriteImg == null) {
        break missingId;
      }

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

      id = R.id.txt_title;
      CustomTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.user_rating;
      // Unlike the other texts, user_rating is only required to be a TextView, so any TextView
      // subclass there passes the cast.
      TextView userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.watchlist_img;
      ImageView watchlistImg = rootView.findViewById(id);
      if (watchlistImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException after all seven ids were
      // found.
      return new SinglePosterBinding((LinearLayout) rootView, favouriteImg, imgMovie, ratingBar,
          ratingNoTxt, txtTitle, userRating, watchlistImg);
    }
    // Reached only by a break. If the first four views exist but txt_title does not, id holds
    // R.id.txt_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
