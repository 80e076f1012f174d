/*
 * Checks that a layout is complete. bind casts the root to LinearLayout, then requires six child
 * views: two Buttons, an EditText, a TextView, a RatingBar and a CustomTextView. It throws
 * NullPointerException naming the first id that is not found.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class RatingDialogBinding {
  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull Button cancelBtn, @NonNull EditText messageEdittext, @NonNull TextView ratingNoTxt,
      @NonNull RatingBar ratingbarMovie, @NonNull Button submitBtn,
      @NonNull CustomTextView watchedBtn) {
  }

  /**
   * The root cast comes first here, so a root that is not a LinearLayout fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      // The same root object is later passed as both rootView and rootLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.message_edittext;
      EditText messageEdittext = rootView.findViewById(id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.rating_no_txt;
      TextView ratingNoTxt = rootView.findViewById(id);
      if (ratingNoTxt == null) {
        break missingId;
      }

      id = R.id.ratingbar_movie;
      RatingBar ratingbarMovie = rootView.findViewById(id);
      if (ratingbarMovie == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.watched_btn;
      CustomTextView watchedBtn = rootView.findViewById(id);
      if (watchedBtn == null) {
        break missingId;
      }

      return new RatingDialogBinding(rootLayout, rootLayout, cancelBtn,
          messageEdittext, ratingNoTxt, ratingbarMovie, submitBtn, watchedBtn);
    }
    // Reached only by a break, so id is the failing one. If cancel_btn through ratingbar_movie
    // resolve but submit_btn does not, the message names submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
