/*
 * Binds a single trailer item layout: a LinearLayout root with a title text and a thumbnail image.
 * inflate builds the tree detached, optionally attaches it, and passes it to bind. bind finds both
 * children by ID and throws a NullPointerException naming whichever is absent first.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class TrailerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView videoName;

  @NonNull
  public final ImageView youtubeThumb;

  private TrailerItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView videoName,
      @NonNull ImageView youtubeThumb) {
    this.rootView = rootView;
    this.videoName = videoName;
    this.youtubeThumb = youtubeThumb;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually lets a caller pass a parent for layout
    // params while keeping the item detached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.single_trailer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.video_name;
      CustomTextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.youtube_thumb;
      ImageView youtubeThumb = rootView.findViewById(id);
      if (youtubeThumb == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after both lookups pass.
      return new TrailerItemBinding((LinearLayout) rootView, videoName, youtubeThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
