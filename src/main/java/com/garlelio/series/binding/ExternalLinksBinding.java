/*
 * Checks that a links layout contains its three required text views, and fails with the missing
 * view's resource name if one is absent.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class ExternalLinksBinding {
  private ExternalLinksBinding(LinearLayout rootView, CustomTextView viewOnIMDB,
      CustomTextView viewOnOfficial, CustomTextView viewOnTMDB) {
  }

  public static ExternalLinksBinding bind(View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it holds the id whose lookup
    // returned null. Lookups stop at the first missing view.
    missingId: {
      id = R.id.viewOnIMDB;
      CustomTextView viewOnIMDB = rootView.findViewById(id);
      if (viewOnIMDB == null) {
        break missingId;
      }

      id = R.id.viewOnOfficial;
      CustomTextView viewOnOfficial = rootView.findViewById(id);
      if (viewOnOfficial == null) {
        break missingId;
      }

      id = R.id.viewOnTMDB;
      CustomTextView viewOnTMDB = rootView.findViewById(id);
      if (viewOnTMDB == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExternalLinksBinding((LinearLayout) rootView, viewOnIMDB, viewOnOfficial, viewOnTMDB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
