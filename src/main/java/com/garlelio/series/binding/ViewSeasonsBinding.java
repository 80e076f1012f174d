/*
 * Binds the activity_view_seasons layout under a CoordinatorLayout root. The layout holds a
 * CollapsingToolbarLayout, a Toolbar, a ViewPager, a PagerSlidingTabStrip, a CircleImageView, an
 * ImageView, four CustomTextViews and a plain View. Both inflate overloads end in bind, which
 * casts the root first and then resolves eleven child ids in order, throwing NullPointerException
 * naming the first one missing. On success the root backs getRoot and ten of the children become
 * public final fields.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewSeasonsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CustomTextView dateTxt;

  @NonNull
  public final CustomTextView episodeTxt;

  @NonNull
  public final CustomTextView overviewTxt;

  @NonNull
  public final CircleImageView seasonImg;

  @NonNull
  public final PagerSlidingTabStrip seasonTab;

  @NonNull
  public final CustomTextView seasonTxt;

  @NonNull
  public final ViewPager seasonViewPager;

  @NonNull
  public final Toolbar toolbar;

  private ViewSeasonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView backImg,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CustomTextView dateTxt,
      @NonNull CustomTextView episodeTxt,
      @NonNull View gradientView, @NonNull CustomTextView overviewTxt,
      @NonNull CircleImageView seasonImg, @NonNull PagerSlidingTabStrip seasonTab,
      @NonNull CustomTextView seasonTxt, @NonNull ViewPager seasonViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.collapsingToolbar = collapsingToolbar;
    this.dateTxt = dateTxt;
    this.episodeTxt = episodeTxt;
    this.overviewTxt = overviewTxt;
    this.seasonImg = seasonImg;
    this.seasonTab = seasonTab;
    this.seasonTxt = seasonTxt;
    this.seasonViewPager = seasonViewPager;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ViewSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent contributes only layout params. The later addView needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeasonsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException even when every child is present. The same object is later passed as both
    // rootView and coordinatorLayout.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.date_txt;
      CustomTextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.episode_txt;
      CustomTextView episodeTxt = rootView.findViewById(id);
      if (episodeTxt == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      // overviewTxt is filled from the id named overview, not overview_txt.
      id = R.id.overview;
      CustomTextView overviewTxt = rootView.findViewById(id);
      if (overviewTxt == null) {
        break missingId;
      }

      id = R.id.season_img;
      CircleImageView seasonImg = rootView.findViewById(id);
      if (seasonImg == null) {
        break missingId;
      }

      id = R.id.season_tab;
      PagerSlidingTabStrip seasonTab = rootView.findViewById(id);
      if (seasonTab == null) {
        break missingId;
      }

      id = R.id.season_txt;
      CustomTextView seasonTxt = rootView.findViewById(id);
      if (seasonTxt == null) {
        break missingId;
      }

      id = R.id.season_view_pager;
      ViewPager seasonViewPager = rootView.findViewById(id);
      if (seasonViewPager == null) {
        break missingId;
      }

      // If more than one descendant carries id toolbar, findViewById returns whichever its
      // traversal reaches first.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewSeasonsBinding(coordinatorLayout, coordinatorLayout, backImg,
          collapsingToolbar, dateTxt, episodeTxt, gradientView, overviewTxt, seasonImg, seasonTab,
          seasonTxt, seasonViewPager, toolbar);
    }
    // Reached only through break. For example, with back_img through overview present and
    // season_img missing, id is R.id.season_img and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
