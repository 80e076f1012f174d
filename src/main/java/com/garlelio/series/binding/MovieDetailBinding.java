/*
 * Declares the data-binding holder for the movie detail screen as an abstract ViewDataBinding
 * subclass. It exposes the views that callers touch directly as final fields and declares four
 * nullable layout variables: movie, newMovie, user and omdb. The constructor receives every view
 * in the layout but keeps only a subset of them as public fields. The setters for the variables
 * are abstract, so the storing of values and any reaction to them belong to a concrete subclass.
 */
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
  public final LinearLayout followUsLayout;

  @NonNull
  public final CustomTextView durationText;

  @NonNull
  public final CustomTextView releaseDateText;

  @NonNull
  public final CustomTextView metacriticRatingText;

  @NonNull
  public final MaxAdView adView;

  @NonNull
  public final ExpandableTextView synopsisText;

  @NonNull
  public final CustomTextView imdbRatingText;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView tomatoRatingText;

  /**
   * Nullable layout variables are protected so that a subclass's setter and binding code can read
   * them; this class never assigns them itself.
   */
  @Nullable
  protected Movie movie;

  /**
   * Has the same Movie type as movie but is held separately, so the two can carry different
   * objects.
   */
  @Nullable
  protected Movie newMovie;

  @Nullable
  protected MovieShareViewModel user;

  @Nullable
  protected OMDB omdb;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observable local fields it tracks. Every other argument is a view from the layout, and only
   * eleven of them are stored.
   */
  protected MovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, CustomTextView budgetTotal, LinearLayout budgetBar,
      LinearLayout followUsLayout, FloatingActionMenu fabMenu, CustomTextView durationText,
      CustomTextView releaseDateText, CustomTextView metacriticRatingText, MaxAdView adView,
      NativeAdLayout nativeAdLayout, ExpandableTextView synopsisText, CustomTextView imdbRatingText,
      LinearLayout rateMovieLayout, LinearLayout ratingsLayout, CustomTextView titleText,
      FloatingActionButton reportFab, CustomTextView revenueTotal,
      CustomTextView tomatoRatingText, FloatingActionButton shareFab, ImageView streamOnlineImage,
      LinearLayout viewImageLayout, FrameLayout watchLayout, LinearLayout watchedLayout,
      LinearLayout watchlistLayout) {
    // The superclass must be initialised with the root and binding component before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.followUsLayout = followUsLayout;
    this.durationText = durationText;
    this.releaseDateText = releaseDateText;
    this.metacriticRatingText = metacriticRatingText;
    this.adView = adView;
    this.synopsisText = synopsisText;
    this.imdbRatingText = imdbRatingText;
    this.ratingsLayout = ratingsLayout;
    this.titleText = titleText;
    this.tomatoRatingText = tomatoRatingText;
  }

  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setNewMovie(@Nullable Movie newMovie);

  public abstract void setOmdb(@Nullable OMDB omdb);

  /**
   * user is typed as MovieShareViewModel, so the layout can reach view-model state through this
   * variable.
   */
  public abstract void setUser(@Nullable MovieShareViewModel user);
}
