/*
 * Binds the children of the activity_profile_detail_new layout, under a CoordinatorLayout root, to
 * typed fields. Both inflate overloads create the tree without attaching it, optionally add it to
 * a parent, and pass the root to bind. bind checks each required child in a fixed order and throws
 * on the first absent one, so a returned object guarantees that all checked views exist. The
 * one-argument inflate covers the case with no parent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garlelio.series.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView actorPic;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind once every lookup succeeds; the root arrives twice, once as rootView
   * and once as rootLayout.
   */
  private ProfileDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull CircleImageView actorPic,
      @NonNull ImageView blurImageView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull View gradientView, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView profileName, @NonNull FrameLayout profilepic,
      @NonNull PagerSlidingTabStrip tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actorPic = actorPic;
    this.blurImageView = blurImageView;
    this.collapsingToolbar = collapsingToolbar;
    this.profileName = profileName;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the inflated root itself rather
    // than the parent; attaching happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actor_pic;
      CircleImageView actorPic = rootView.findViewById(id);
      if (actorPic == null) {
        break missingId;
      }

      id = R.id.blur_imageview;
      ImageView blurImageView = rootView.findViewById(id);
      if (blurImageView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      // No lookup is done for this entry; the root view itself serves as it, and the cast requires
      // the root to be a CoordinatorLayout, throwing ClassCastException otherwise.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilepic;
      FrameLayout profilepic = rootView.findViewById(id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.tab;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ProfileDetailBinding((CoordinatorLayout) rootView, actorPic, blurImageView,
          collapsingToolbar, gradientView, rootLayout, profileName, profilepic, tabs, toolbar,
          viewPager);
    }
    // Reached only after a break, with id still holding the first missing child's ID, which
    // getResourceName turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
