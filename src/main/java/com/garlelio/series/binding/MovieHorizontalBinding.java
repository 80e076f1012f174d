package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract data-binding base for a layout whose LinearLayout root holds a RecyclerView. It keeps
 * the root in rootLayout and forwards the component, root and local field count to
 * ViewDataBinding.
 */
public abstract class MovieHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected MovieHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView movieHorizontalListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
