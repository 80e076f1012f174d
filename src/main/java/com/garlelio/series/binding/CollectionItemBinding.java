/*
 * Binds a collection item layout by finding its four required child views by resource id, and
 * throws if any of them is absent. The private constructor means instances come only from bind,
 * after every lookup has succeeded.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class CollectionItemBinding {
  private CollectionItemBinding(FrameLayout rootView, Button collectionBtn,
      FrameLayout rootCollection, ImageView collectionImg,
      CustomTextView collectionMovie, CustomTextView collectionText) {
  }

  public static CollectionItemBinding bind(View rootView) {
    int id;
    // Each step sets id before it searches, so breaking out of this labeled block leaves id naming
    // the first view that was not found. The checks run in the order written here.
    missingId: {
      id = R.id.collection_btn;
      Button collectionBtn = rootView.findViewById(id);
      if (collectionBtn == null) {
        break missingId;
      }

      // The root view is also used as the rootCollection container. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout rootCollection = (FrameLayout) rootView;

      id = R.id.collection_img;
      ImageView collectionImg = rootView.findViewById(id);
      if (collectionImg == null) {
        break missingId;
      }

      id = R.id.collection_movie;
      CustomTextView collectionMovie = rootView.findViewById(id);
      if (collectionMovie == null) {
        break missingId;
      }

      id = R.id.collection_text;
      CustomTextView collectionText = rootView.findViewById(id);
      if (collectionText == null) {
        break missingId;
      }

      return new CollectionItemBinding((FrameLayout) rootView, collectionBtn, rootCollection,
          collectionImg, collectionMovie, collectionText);
    }
    // Example: if collection_img is missing, id still holds R.id.collection_img. getResourceName
    // turns it into the full package:type/entry name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
