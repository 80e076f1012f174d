package com.garlelio.series.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.NativeAdLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.utils.ExpandableTextView;
import com.garlelio.series.viewmodel.MovieShareViewModel;

public abstract class MovieDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout castLayout;

  @NonNull
  public final CustomTextView headerText;

  @NonNull
  public final CustomTextView imdbLink;

  @NonNull
  public final CustomTextView movieSubtitle;

  @NonNull
  public final MaxAdView adView;

  @NonNull
  public final ExpandableTextView synopsisText;

  @NonNull
  public final CustomTextView movieTitle;

  @NonNull
  public final LinearLayout ratingTxt;

  @NonNull
  public final CustomTextView ratingText2;

  @NonNull
  public final CustomTextView ratingTxtLabel;

  @Nullable
  protected Movie movie;

  @Nullable
  protected Movie newMovie;

  @Nullable
  protected MovieShareViewModel user;

  @Nullable
  protected OMDB omdb;

  protected MovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, CustomTextView castTxt, LinearLayout actionsLayout,
      LinearLayout castLayout, FloatingActionMenu fabMenu, CustomTextView headerText,
      CustomTextView imdbLink, CustomTextView movieSubtitle, MaxAdView adView,
      NativeAdLayout nativeAdLayout, ExpandableTextView synopsisText, CustomTextView movieTitle,
      LinearLayout infoLayout, LinearLayout ratingTxt, CustomTextView ratingText2,
      FloatingActionButton actionFab, CustomTextView ratingValueTxt,
      CustomTextView ratingTxtLabel, FloatingActionButton extraFab, ImageView imageView,
      LinearLayout detailsLayout, FrameLayout frameLayout, LinearLayout contentLayout,
      LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.castLayout = castLayout;
    this.headerText = headerText;
    this.imdbLink = imdbLink;
    this.movieSubtitle = movieSubtitle;
    this.adView = adView;
    this.synopsisText = synopsisText;
    this.movieTitle = movieTitle;
    this.ratingTxt = ratingTxt;
    this.ratingText2 = ratingText2;
    this.ratingTxtLabel = ratingTxtLabel;
  }

  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setNewMovie(@Nullable Movie newMovie);

  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setUser(@Nullable MovieShareViewModel user);
}
