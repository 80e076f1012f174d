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

  protected OMDB mOmdb;

  protected MovieShareViewModel mDetail;

  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CustomTextView thirdText;

  @NonNull
  public final CustomTextView sixthText;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final CustomTextView eighthText;

  @NonNull
  public final CustomTextView ninthText;

  @NonNull
  public final LinearLayout fifthLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Only nine of the
   * sixteen view arguments are kept as fields.
   */
  protected MovieSomeFactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView firstText, CustomTextView secondText, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, CustomTextView thirdText,
      CustomTextView fourthText, CustomTextView fifthText, RecyclerView recyclerView,
      CustomTextView sixthText, LinearLayout fourthLayout, CustomTextView seventhText,
      CustomTextView eighthText, CustomTextView ninthText, LinearLayout fifthLayout,
      CustomTextView tenthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdText = thirdText;
    this.sixthText = sixthText;
    this.fourthLayout = fourthLayout;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.fifthLayout = fifthLayout;
  }

  /**
   * Implementations must accept null, as the annotations on all three setters state.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public abstract void setOmdb(@Nullable OMDB omdb);

  public abstract void setDetail(@Nullable MovieShareViewModel detail);
}
