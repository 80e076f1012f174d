/*
 * Binds the image gallery layout: a FrameLayout root holding a ViewPager and a position label.
 * inflate builds the tree detached, optionally attaches it, and passes it to bind. bind looks up
 * the pager first and then the label, and throws a NullPointerException naming the first one
 * absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garlelio.series.R;

public final class ImageGalleryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager galleryViewPager;

  @NonNull
  public final TextView positionTxt;

  /**
   * rootLayout is the root itself; it is received separately but not stored, because rootView
   * already refers to it.
   */
  private ImageGalleryBinding(@NonNull FrameLayout rootView, @NonNull ViewPager galleryViewPager,
      @NonNull FrameLayout rootLayout, @NonNull TextView positionTxt) {
    this.rootView = rootView;
    this.galleryViewPager = galleryViewPager;
    this.positionTxt = positionTxt;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGalleryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.gallery_view_pager;
      ViewPager galleryViewPager = rootView.findViewById(id);
      if (galleryViewPager == null) {
        break missingId;
      }

      // The cast comes after the pager lookup, so a missing pager is reported before a wrong root
      // type could throw ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.position_txt;
      TextView positionTxt = rootView.findViewById(id);
      if (positionTxt == null) {
        break missingId;
      }

      return new ImageGalleryBinding((FrameLayout) rootView, galleryViewPager, rootLayout,
          positionTxt);
    }
    // id still holds whichever of the two lookups broke out, pager first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
