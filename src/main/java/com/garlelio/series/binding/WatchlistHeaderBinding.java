/*
 * Checks that an already inflated view has six required children, looked up in a fixed order, and
 * throws a NullPointerException naming the first one absent. Only bind is offered, with no
 * inflate, so the caller supplies the root.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.garlelio.series.R;

public final class WatchlistHeaderBinding {
  private WatchlistHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull View gradientView, @NonNull LinearLayout reportLl, @NonNull Toolbar toolbar,
      @NonNull ImageView watchlistIcon, @NonNull ImageView watchlistIconFill) {
  }

  @NonNull
  public static WatchlistHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at that child's ID; for example, a missing
    // report_ll stops the checks before toolbar and the two icons.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.report_ll;
      LinearLayout reportLl = rootView.findViewById(id);
      if (reportLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watchlist_icon;
      ImageView watchlistIcon = rootView.findViewById(id);
      if (watchlistIcon == null) {
        break missingId;
      }

      id = R.id.watchlist_icon_fill;
      ImageView watchlistIconFill = rootView.findViewById(id);
      if (watchlistIconFill == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WatchlistHeaderBinding((FrameLayout) rootView, backImg, gradientView, reportLl,
          toolbar, watchlistIcon, watchlistIconFill);
    }
    // The resolved name for id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
