/*
 * Checks that a user rating view, whose root is a LinearLayout, contains a user_rating_txt text
 * view, and throws with that ID's resource name if it does not. Only bind is provided, so callers
 * must already hold the inflated view.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class UserRatingBinding {
  private UserRatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userRatingLayout,
      @NonNull CustomTextView userRatingTxt) {
  }

  @NonNull
  public static UserRatingBinding bind(@NonNull View rootView) {
    // The root is itself the rating layout, which is why it fills both LinearLayout arguments
    // below.
    LinearLayout userRatingLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // The only required child; a missing one sends control to the exception path.
      id = R.id.user_rating_txt;
      CustomTextView userRatingTxt = rootView.findViewById(id);
      if (userRatingTxt == null) {
        break missingId;
      }

      return new UserRatingBinding(userRatingLayout, userRatingLayout, userRatingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
