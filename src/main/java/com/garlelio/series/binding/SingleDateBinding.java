/*
 * Wraps a single-date layout, which has a date text and a release-date-type text under a
 * RelativeLayout root. inflate creates the layout and hands its root to bind. bind checks both
 * children exist and exposes them as public final fields.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SingleDateBinding {
  /**
   * This is the inflated layout root, returned by getRoot so callers can add it to a hierarchy
   * themselves.
   */
  private final RelativeLayout rootView;

  public final CustomTextView date;

  public final CustomTextView releaseDateType;

  private SingleDateBinding(RelativeLayout rootView, CustomTextView date,
      CustomTextView releaseDateType) {
    this.rootView = rootView;
    this.date = date;
    this.releaseDateType = releaseDateType;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SingleDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the call returns the layout's own root
    // rather than parent. bind needs that root. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.single_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleDateBinding bind(View rootView) {
    int id;
    // Leaving this block by break means a view is missing. At that point id names the first failed
    // lookup: date, then release_date_type.
    missingId: {
      id = R.id.date;
      CustomTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.release_date_type;
      CustomTextView releaseDateType = rootView.findViewById(id);
      if (releaseDateType == null) {
        break missingId;
      }

      return new SingleDateBinding((RelativeLayout) rootView, date, releaseDateType);
    }
    // The resource name of the missing id goes into the exception message, for example the full
    // name of R.id.release_date_type when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
