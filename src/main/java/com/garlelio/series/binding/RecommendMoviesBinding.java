/*
 * Abstract data-binding base for a LinearLayout root holding a RecyclerView. It keeps the root in
 * rootLayout and passes the component, root and local field count up to ViewDataBinding.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommendMoviesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected RecommendMoviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recommendMoviesHorizontalListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
