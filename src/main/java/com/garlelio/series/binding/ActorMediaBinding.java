/*
 * Finds the progress layout, recycler and no-result views of the fragment_actor_media layout once
 * and holds them in final fields, so callers skip repeated lookups. inflate builds the view tree
 * and passes it to bind. bind checks four ids in a fixed order, then either returns a filled
 * binding or throws naming the first id it could not find.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;

public final class ActorMediaBinding {
  private final RelativeLayout rootView;

  public final LinearLayout progressLayout;

  public final RecyclerView movieRecycler;

  public final RelativeLayout noResultLayout;

  private ActorMediaBinding(RelativeLayout rootView,
      LinearLayout progressLayout, RecyclerView movieRecycler,
      RelativeRootBinding noResultId, RelativeLayout noResultRl) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.movieRecycler = movieRecycler;
    this.noResultLayout = noResultRl;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActorMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching happens
    // just below and only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_actor_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActorMediaBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = rootView.findViewById(id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.movie_recycler_view;
      RecyclerView movieRecyclerView = rootView.findViewById(id);
      if (movieRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      View noResultLayout = rootView.findViewById(id);
      if (noResultLayout == null) {
        break missingId;
      }
      RelativeRootBinding binding_noResultLayout = RelativeRootBinding.bind(noResultLayout);

      id = R.id.no_result_rl;
      RelativeLayout noResultRl = rootView.findViewById(id);
      if (noResultRl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ActorMediaBinding((RelativeLayout) rootView, llProgressBar, movieRecyclerView,
          binding_noResultLayout, noResultRl);
    }
    // Reached only by a break, since the block otherwise returns. If ll_progress_bar is found but
    // movie_recycler_view is not, id still holds R.id.movie_recycler_view and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
