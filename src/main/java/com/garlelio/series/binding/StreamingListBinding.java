/*
 * Resolves the children of the activity_streaming_list layout, rooted in a ConstraintLayout, into
 * typed fields for callers. Both inflate overloads build the tree unattached, add it to a parent
 * only on request, and pass the root to bind. bind requires seven children and throws on the first
 * one absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class StreamingListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView followUsImg;

  @NonNull
  public final ImageView reportServerImg;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final RecyclerView streamingServerRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, so every argument has already been checked non-null.
   */
  private StreamingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView followUsImg, @NonNull CustomTextView newsTopic,
      @NonNull CustomTextView noteTxt, @NonNull ImageView reportServerImg,
      @NonNull ImageView shareImg, @NonNull RecyclerView streamingServerRecycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.followUsImg = followUsImg;
    this.reportServerImg = reportServerImg;
    this.shareImg = shareImg;
    this.streamingServerRecycler = streamingServerRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the new root, not the parent; addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_streaming_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Checking in order means the reported ID is the earliest missing one: with follow_us_img
    // present and news_topic absent, id is R.id.news_topic when the block is left.
    missingId: {
      id = R.id.follow_us_img;
      ImageView followUsImg = rootView.findViewById(id);
      if (followUsImg == null) {
        break missingId;
      }

      id = R.id.news_topic;
      CustomTextView newsTopic = rootView.findViewById(id);
      if (newsTopic == null) {
        break missingId;
      }

      id = R.id.note_txt;
      CustomTextView noteTxt = rootView.findViewById(id);
      if (noteTxt == null) {
        break missingId;
      }

      id = R.id.report_server_img;
      ImageView reportServerImg = rootView.findViewById(id);
      if (reportServerImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.streaming_server_recycler;
      RecyclerView streamingServerRecycler = rootView.findViewById(id);
      if (streamingServerRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new StreamingListBinding((ConstraintLayout) rootView, followUsImg, newsTopic, noteTxt,
          reportServerImg, shareImg, streamingServerRecycler, toolbar);
    }
    // Here id is the ID from whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
