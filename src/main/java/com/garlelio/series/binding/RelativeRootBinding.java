/*
 * bind accepts only a non-null RelativeLayout root. It throws NullPointerException with message
 * rootView for null, and the cast throws ClassCastException for any other view type.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeRootBinding {
  private RelativeRootBinding(@NonNull RelativeLayout rootView) {
  }

  @NonNull
  public static RelativeRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RelativeRootBinding((RelativeLayout) rootView);
  }
}
