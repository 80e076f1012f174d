/*
 * Inflates or wraps the movie list screen layout and resolves its child views by ID into final
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind checks every required ID in a fixed order and either builds the
 * binding or throws. The constructor is private, so an instance exists only after bind has found
 * every view. The root must be a FrameLayout, because bind casts it before any lookup.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

/**
 * Holds typed references to views of the movie list layout; any instance implies that all thirteen
 * looked-up children were present.
 */
public final class ActivityListMoviesBinding {
  /**
   * The inflated top-level view returned by getRoot; bind passes the same cast root for both root
   * parameters, so this is that object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CustomTextView headingTxt;

  @NonNull
  public final RecyclerView moviesRecyclerview;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final CustomTextView ratingNoTxt;

  @NonNull
  public final CustomTextView runtimeTxt;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives every view bind resolved and keeps only the ones exposed as fields; the others, such
   * as the rating bar and gradient view, only had to exist for bind to succeed.
   */
  private ActivityListMoviesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView backImg,
      @NonNull LinearLayout detailslinearLayout, @NonNull View gradientView,
      @NonNull CustomTextView headingTxt, @NonNull LinearLayout linearLayout,
      @NonNull CustomTextView movieTxt, @NonNull RecyclerView moviesRecyclerview,
      @NonNull NestedScrollView nestedScrollview, @NonNull RatingBar ratingBar,
      @NonNull CustomTextView ratingNoTxt, @NonNull CustomTextView runtimeTxt,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.headingTxt = headingTxt;
    this.moviesRecyclerview = moviesRecyclerview;
    this.nestedScrollview = nestedScrollview;
    this.ratingNoTxt = ratingNoTxt;
    this.runtimeTxt = runtimeTxt;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and then adds the root explicitly, so the parent still
    // supplies layout params; passing true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListMoviesBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view exception.
    FrameLayout rootLayout = (FrameLayout) rootView;
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set;
    // reaching the return inside means all thirteen lookups succeeded.
    missingId: {
      id = R.id.back_img;
      // findViewById is generic, so the cast happens on assignment; a view of the wrong type under
      // this ID throws ClassCastException, not the missing-view error.
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.detailslinearLayout;
      LinearLayout detailslinearLayout = rootView.findViewById(id);
      if (detailslinearLayout == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.heading_txt;
      CustomTextView headingTxt = rootView.findViewById(id);
      if (headingTxt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.movie_txt;
      CustomTextView movieTxt = rootView.findViewById(id);
      if (movieTxt == null) {
        break missingId;
      }

      id = R.id.movies_recyclerview;
      RecyclerView moviesRecyclerview = rootView.findViewById(id);
      if (moviesRecyclerview == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      CustomTextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      id = R.id.runtime_txt;
      CustomTextView runtimeTxt = rootView.findViewById(id);
      if (runtimeTxt == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootLayout is passed for both root parameters, so rootView and the cast root are the same
      // object.
      return new ActivityListMoviesBinding(rootLayout, rootLayout, backImg, detailslinearLayout,
          gradientView, headingTxt, linearLayout, movieTxt, moviesRecyclerview, nestedScrollview,
          ratingBar, ratingNoTxt, runtimeTxt, swipeContainer, toolbar);
    }
    // Only reached by a break, so id is the first ID that was not found, for example the toolbar
    // ID when only the toolbar is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
