/*
 * Holds the views and bound variables for a block of movie facts and leaves applying the values to
 * a subclass. The protected constructor passes the binding component, root and observable-field
 * count to ViewDataBinding, then keeps references to the views it needs. Variables arrive only
 * through the three abstract setters, which write the protected fields that the subclass reads
 * when it rebinds. The views come in already inflated and cast, so every kept view field is final
 * and marked non-null.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.pojo.moviedetail.OMDB;
import com.garlelio.series.pojo.moviedetail.newpojo.Movie;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.viewmodel.MovieShareViewModel;

/**
 * Abstract data-binding base. A concrete subclass implements the three setters and applies the
 * values to the views.
 */
public abstract class MovieSomeFactsBinding extends ViewDataBinding {
  /**
   * mMovie, mOmdb and mDetail are protected so the subclass can read them. Each may be null, since
   * the setters accept null.
   */
  protected Movie mMovie;

  /**
   * Set by setOmdb; the subclass reads its awards text for awardText and treats null as no awards.
   */
  protected OMDB mOmdb;

  /**
   * Set by setDetail, which marks its own dirty bit in the subclass like the other two setters.
   */
  protected MovieShareViewModel mDetail;

  @NonNull
  public final CustomTextView directorText;

  @NonNull
  public final LinearLayout crewLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final CustomTextView spokenLanguageText;

  @NonNull
  public final CustomTextView productionCompaniesText;

  @NonNull
  public final LinearLayout productionLayout;

  /**
   * Receives its text from the runtime binding adapter; a movie with no runtime reaches it as the
   * string "0".
   */
  @NonNull
  public final CustomTextView durationText;

  /**
   * Set from mOmdb's awards, or from null when no OMDb object has been given.
   */
  @NonNull
  public final CustomTextView awardText;

  @NonNull
  public final LinearLayout awardLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Only nine of the
   * sixteen view arguments are kept as fields.
   */
  protected MovieSomeFactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView directorText, CustomTextView writerText, LinearLayout crewLayout,
      LinearLayout languageLayout, LinearLayout releaseLayout, CustomTextView spokenLanguageText,
      CustomTextView releaseInfoText, CustomTextView productionCountriesText,
      RecyclerView releaseInfoRecycler, CustomTextView productionCompaniesText,
      LinearLayout productionLayout, CustomTextView taglineText, CustomTextView durationText,
      CustomTextView awardText, LinearLayout awardLayout, CustomTextView factsTitleText) {
    // The only subclass shown passes 0 here, so no observable fields are watched and changes
    // arrive solely through the setters.
    super(_bindingComponent, _root, _localFieldCount);
    this.directorText = directorText;
    this.crewLayout = crewLayout;
    this.languageLayout = languageLayout;
    this.spokenLanguageText = spokenLanguageText;
    this.productionCompaniesText = productionCompaniesText;
    this.productionLayout = productionLayout;
    this.durationText = durationText;
    this.awardText = awardText;
    this.awardLayout = awardLayout;
  }

  /**
   * Implementations must accept null, as the annotations on all three setters state.
   */
  public abstract void setMovie(@Nullable Movie movie);

  /**
   * A null argument is allowed; the subclass then sets awardText from null.
   */
  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setDetail(@Nullable MovieShareViewModel detail);
}
