/*
 * Binds a media category block: a heading text, a horizontal RecyclerView and a see-all image,
 * inside a LinearLayout root. Callers either call inflate, which builds single_media_category and
 * binds it, or pass an already inflated view to bind. Either way, every public field is non-null
 * once a binding exists, because bind throws before constructing if any lookup fails.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SingleMediaCategoryBinding {
  /**
   * The category root, returned by getRoot. It is the same view passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final CustomTextView headingText;

  public final RecyclerView mediaRecycler;

  public final ImageView seeAllImage;

  private SingleMediaCategoryBinding(LinearLayout rootView,
      CustomTextView headingText, RecyclerView mediaRecycler,
      ImageView seeAllImage) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.mediaRecycler = mediaRecycler;
    this.seeAllImage = seeAllImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleMediaCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the category's own root instead of parent, so
    // bind searches the right view. Adding it to parent happens afterwards, only if requested.
    // This requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.single_media_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleMediaCategoryBinding bind(View rootView) {
    int id;
    // The three lookups run in order: heading_txt, media_horizontal_recycler, see_all. Each
    // assigns id first, so a break leaves id pointing at the first view that is missing.
    missingId: {
      id = R.id.heading_txt;
      CustomTextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.media_horizontal_recycler;
      RecyclerView mediaRecycler = rootView.findViewById(id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.see_all;
      ImageView seeAllImage = rootView.findViewById(id);
      if (seeAllImage == null) {
        break missingId;
      }

      return new SingleMediaCategoryBinding((LinearLayout) rootView, headingText, mediaRecycler,
          seeAllImage);
    }
    // getResourceName expands the missing id into its full resource name. For example, an absent
    // see_all view produces a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
