/*
 * Binds the fragment_episode layout, a FrameLayout root holding an episode RecyclerView and a
 * progress LinearLayout, both kept in final fields. inflate builds the tree and passes it to bind.
 * bind checks episode_recycler and then progressBarLinearLayout, and throws naming the first one
 * absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public final class EpisodeBinding {
  private final FrameLayout rootView;

  public final RecyclerView episodeRecycler;

  public final LinearLayout progressBarLayout;

  private EpisodeBinding(FrameLayout rootView, RecyclerView episodeRecycler,
      LinearLayout progressBarLayout) {
    this.rootView = rootView;
    this.episodeRecycler = episodeRecycler;
    this.progressBarLayout = progressBarLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static EpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the explicit addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EpisodeBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.episode_recycler;
      RecyclerView episodeRecycler = rootView.findViewById(id);
      if (episodeRecycler == null) {
        break missingId;
      }

      id = R.id.progressBarLinearLayout;
      LinearLayout progressBarLinearLayout = rootView.findViewById(id);
      if (progressBarLinearLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both ids were
      // found.
      return new EpisodeBinding((FrameLayout) rootView, episodeRecycler, progressBarLinearLayout);
    }
    // With episode_recycler present but progressBarLinearLayout absent, id holds
    // R.id.progressBarLinearLayout and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
