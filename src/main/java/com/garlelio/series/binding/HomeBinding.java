/*
 * Binds the home screen layout, whose root is a SwipeRefreshLayout, to typed view fields. inflate
 * creates the tree from the home fragment layout without attaching it, optionally adds it to the
 * parent, and passes it to bind. Unlike the movie list binding, there is no single-argument
 * inflate here. bind looks up each required child by ID in sequence and stops at the first one
 * missing, reporting its resource name in a NullPointerException. Only some of the looked-up views
 * become public fields, but every one must still exist in the layout or binding fails.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.utils.HeightWrappingViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds references to home screen sections such as the custom list, popular people, invite and
 * update panels, all resolved once by bind.
 */
public final class HomeBinding {
  /**
   * The swipe-to-refresh root; swipeContainer refers to the same object because bind takes it from
   * the root rather than from a lookup.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView customListRecycler;

  @NonNull
  public final LinearLayout customListWrapper;

  @NonNull
  public final ConstraintLayout followInsta;

  @NonNull
  public final CustomTextView inviteTxt;

  @NonNull
  public final ConstraintLayout inviteView;

  @NonNull
  public final RecyclerView movieCategoryRecycler;

  @NonNull
  public final LinearLayout popularPeopleWrapper;

  /**
   * Typed as LinearLayout to match the view under the progress_bar ID; treating it as a progress
   * widget would need a different type in the layout and here.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerViewPeople;

  @NonNull
  public final ImageView seeAllPopular;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CustomTextView updateTxt;

  @NonNull
  public final ConstraintLayout updateView;

  /**
   * Takes the root plus 28 child references and keeps 13 as public fields; the rest, such as the
   * pager, indicator and trailer list, are required to exist but are not retained.
   */
  private HomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView customListRecycler, @NonNull CustomTextView customListTxt,
      @NonNull LinearLayout customListWrapper, @NonNull CustomTextView customTextView,
      @NonNull CustomTextView followDescTxt, @NonNull ConstraintLayout followInsta,
      @NonNull CustomTextView followTopicTxt, @NonNull CustomTextView followTxt,
      @NonNull ImageView img, @NonNull CircleIndicator indicator, @NonNull ImageView instaImg,
      @NonNull CustomTextView inviteDescTxt, @NonNull CustomTextView inviteTopicTxt,
      @NonNull CustomTextView inviteTxt, @NonNull ConstraintLayout inviteView,
      @NonNull ImageView logoImg, @NonNull RecyclerView movieCategoryRecycler,
      @NonNull LinearLayout popularPeopleWrapper, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView recyclerViewPeople, @NonNull ImageView seeAllPopular,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull CustomTextView trailer,
      @NonNull LinearLayout trailerWrapper, @NonNull CustomTextView updateTxt,
      @NonNull ConstraintLayout updateView, @NonNull HeightWrappingViewPager viewPager,
      @NonNull RecyclerView youtubeHorizontalListview) {
    this.rootView = rootView;
    this.customListRecycler = customListRecycler;
    this.customListWrapper = customListWrapper;
    this.followInsta = followInsta;
    this.inviteTxt = inviteTxt;
    this.inviteView = inviteView;
    this.movieCategoryRecycler = movieCategoryRecycler;
    this.popularPeopleWrapper = popularPeopleWrapper;
    this.progressBar = progressBar;
    this.recyclerViewPeople = recyclerViewPeople;
    this.seeAllPopular = seeAllPopular;
    this.swipeContainer = swipeContainer;
    this.updateTxt = updateTxt;
    this.updateView = updateView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach forced to false so layout params come from the parent, then adds the
    // root only when asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The 27 lookups below each set id before searching, so a break at any point leaves id naming
    // the absent view; because they run in this fixed order, only the first of several missing
    // views is reported.
    missingId: {
      // The ID is custom_list_recyclerview while the field is customListRecycler, so searching the
      // layout by field name will not find it.
      id = R.id.custom_list_recyclerview;
      RecyclerView customListRecycler = rootView.findViewById(id);
      if (customListRecycler == null) {
        break missingId;
      }

      id = R.id.custom_list_txt;
      CustomTextView customListTxt = rootView.findViewById(id);
      if (customListTxt == null) {
        break missingId;
      }

      id = R.id.custom_list_wrapper;
      LinearLayout customListWrapper = rootView.findViewById(id);
      if (customListWrapper == null) {
        break missingId;
      }

      id = R.id.customTextView;
      CustomTextView customTextView = rootView.findViewById(id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.follow_desc_txt;
      CustomTextView followDescTxt = rootView.findViewById(id);
      if (followDescTxt == null) {
        break missingId;
      }

      id = R.id.follow_insta;
      ConstraintLayout followInsta = rootView.findViewById(id);
      if (followInsta == null) {
        break missingId;
      }

      id = R.id.follow_topic_txt;
      CustomTextView followTopicTxt = rootView.findViewById(id);
      if (followTopicTxt == null) {
        break missingId;
      }

      id = R.id.follow_txt;
      CustomTextView followTxt = rootView.findViewById(id);
      if (followTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.indicator;
      // CircleIndicator comes from the relex circleindicator library; the view under this ID must
      // be of that type, or the assignment throws ClassCastException.
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.insta_img;
      ImageView instaImg = rootView.findViewById(id);
      if (instaImg == null) {
        break missingId;
      }

      id = R.id.invite_desc_txt;
      CustomTextView inviteDescTxt = rootView.findViewById(id);
      if (inviteDescTxt == null) {
        break missingId;
      }

      id = R.id.invite_topic_txt;
      CustomTextView inviteTopicTxt = rootView.findViewById(id);
      if (inviteTopicTxt == null) {
        break missingId;
      }

      id = R.id.invite_txt;
      CustomTextView inviteTxt = rootView.findViewById(id);
      if (inviteTxt == null) {
        break missingId;
      }

      id = R.id.invite_view;
      ConstraintLayout inviteView = rootView.findViewById(id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.movie_category_recycler;
      RecyclerView movieCategoryRecycler = rootView.findViewById(id);
      if (movieCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.popular_people_wrapper;
      LinearLayout popularPeopleWrapper = rootView.findViewById(id);
      if (popularPeopleWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_people;
      RecyclerView recyclerViewPeople = rootView.findViewById(id);
      if (recyclerViewPeople == null) {
        break missingId;
      }

      id = R.id.see_all_popular;
      ImageView seeAllPopular = rootView.findViewById(id);
      if (seeAllPopular == null) {
        break missingId;
      }

      // The swipe container is the root itself, so it needs no lookup and cannot be missing; a
      // root of another type throws ClassCastException here, after the earlier lookups have
      // already run.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.trailer;
      CustomTextView trailer = rootView.findViewById(id);
      if (trailer == null) {
        break missingId;
      }

      id = R.id.trailer_wrapper;
      LinearLayout trailerWrapper = rootView.findViewById(id);
      if (trailerWrapper == null) {
        break missingId;
      }

      id = R.id.update_txt;
      CustomTextView updateTxt = rootView.findViewById(id);
      if (updateTxt == null) {
        break missingId;
      }

      id = R.id.update_view;
      ConstraintLayout updateView = rootView.findViewById(id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view under this ID must be a HeightWrappingViewPager; a plain ViewPager in the layout
      // would fail the implicit cast.
      HeightWrappingViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.youtube_horizontal_listview;
      RecyclerView youtubeHorizontalListview = rootView.findViewById(id);
      if (youtubeHorizontalListview == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and swipeContainer end up
      // as one object.
      return new HomeBinding((SwipeRefreshLayout) rootView, customListRecycler, customListTxt,
          customListWrapper, customTextView, followDescTxt, followInsta, followTopicTxt, followTxt,
          img, indicator, instaImg, inviteDescTxt, inviteTopicTxt, inviteTxt, inviteView, logoImg,
          movieCategoryRecycler, popularPeopleWrapper, progressBar, recyclerViewPeople,
          seeAllPopular, swipeContainer, trailer, trailerWrapper, updateTxt, updateView, viewPager,
          youtubeHorizontalListview);
    }
    // Reached only by a break, so id is always the first lookup that returned null; its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
