/*
 * Holds typed references to the child views of the layout_item_episode layout so callers reach
 * them without their own lookups. inflate builds the view tree unattached, adds it to the parent
 * only on request, then hands the root to bind. bind stops at the first absent child and throws;
 * otherwise it builds an object whose public fields are final and set once.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.utils.ExpandableTextView;

public final class EpisodeItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView episodeNo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final ExpandableTextView overview;

  @NonNull
  public final TextView rating;

  /**
   * Only bind creates instances, and only after every lookup has succeeded, so each field it
   * stores is non-null.
   */
  private EpisodeItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView date,
      @NonNull CustomTextView episodeNo, @NonNull ImageView imageView,
      @NonNull RelativeLayout imageViewWrapper, @NonNull CustomTextView nameText,
      @NonNull ExpandableTextView overview, @NonNull TextView rating) {
    this.rootView = rootView;
    this.date = date;
    this.episodeNo = episodeNo;
    this.imageView = imageView;
    this.nameText = nameText;
    this.overview = overview;
    this.rating = rating;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, and attaching
    // is left to addView below; the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A missing view exits this labeled block early, leaving id set to that view's ID; for
    // example, if date and episodeNo are found but image_view is not, id is R.id.image_view when
    // the exception is built.
    missingId: {
      id = R.id.date;
      CustomTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.episodeNo;
      CustomTextView episodeNo = rootView.findViewById(id);
      if (episodeNo == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_wrapper;
      RelativeLayout imageViewWrapper = rootView.findViewById(id);
      if (imageViewWrapper == null) {
        break missingId;
      }

      id = R.id.name_txt;
      CustomTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.overview;
      ExpandableTextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new EpisodeItemBinding((RelativeLayout) rootView, date, episodeNo, imageView,
          imageViewWrapper, nameText, overview, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
