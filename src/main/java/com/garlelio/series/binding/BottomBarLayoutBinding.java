/*
 * Gives typed access to a toolbar, a bottom bar and genre views under a CoordinatorLayout root.
 * bind looks up six ids in order and throws NullPointerException with the resource name of the
 * first one not found. Only when all of them resolve does it cast the root and call the private
 * constructor, which copies the views into public final fields.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;
import com.roughike.bottombar.BottomBar;

public final class BottomBarLayoutBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final RelativeLayout genreSwitchRl;

  @NonNull
  public final CustomTextView movieGenreTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView tvGenreTxt;

  private BottomBarLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull RelativeLayout genreSwitchRl,
      @NonNull CustomTextView movieGenreTxt, @NonNull Toolbar toolbar,
      @NonNull CustomTextView tvGenreTxt, @NonNull RelativeLayout tvIcon) {
    this.bottomBar = bottomBar;
    this.genreSwitchRl = genreSwitchRl;
    this.movieGenreTxt = movieGenreTxt;
    this.toolbar = toolbar;
    this.tvGenreTxt = tvGenreTxt;
  }

  /**
   * rootView must be a CoordinatorLayout. Because the cast follows the lookups, a layout that
   * lacks a view fails with the missing-id message even if its root type is also wrong.
   */
  @NonNull
  public static BottomBarLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.genre_switch_rl;
      RelativeLayout genreSwitchRl = rootView.findViewById(id);
      if (genreSwitchRl == null) {
        break missingId;
      }

      id = R.id.movie_genre_txt;
      CustomTextView movieGenreTxt = rootView.findViewById(id);
      if (movieGenreTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_genre_txt;
      CustomTextView tvGenreTxt = rootView.findViewById(id);
      if (tvGenreTxt == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      RelativeLayout tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      return new BottomBarLayoutBinding((CoordinatorLayout) rootView, bottomBar, genreSwitchRl,
          movieGenreTxt, toolbar, tvGenreTxt, tvIcon);
    }
    // Resources are queried only on this failure path. Here id still holds the last id tried, for
    // example R.id.tv_icon when every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
