/*
 * Abstract data-binding base for a layout with a LinearLayout root and a horizontal RecyclerView;
 * it forwards the binding component, root and observed-field count to ViewDataBinding and keeps
 * the root layout.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class YoutubeListBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected YoutubeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView youtubeHorizontalListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
