/*
 * Finds the views of the activity_collection layout under a FrameLayout root and holds seven of
 * them, among them the toolbar, the images, the texts and the recycler, in final public fields.
 * Both inflate overloads build the tree and call bind. bind casts the root, then checks twelve ids
 * in a fixed order. It returns a filled binding only when all twelve are present, including views
 * that get no field, and otherwise throws with the resource name of the first absent id.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.utils.ExpandableTextView;

public final class CollectionBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  private final FrameLayout rootView;

  public final ImageView backImage;

  public final CustomTextView collectionName;

  public final RecyclerView collectionRecycler;

  public final ImageView homeIcon;

  public final ExpandableTextView overview;

  public final CustomTextView releaseTime;

  public final Toolbar toolbar;

  private CollectionBinding(FrameLayout rootView, FrameLayout realCollectionLayout,
      ImageView backImage, CustomTextView collectionName,
      RecyclerView collectionRecycler, LinearLayout detailslinearLayout,
      View gradientView, ImageView homeIcon, LinearLayout linearLayout,
      CustomTextView movieTxt, ExpandableTextView overview,
      CustomTextView releaseTime, LinearLayout someDesc,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.collectionName = collectionName;
    this.collectionRecycler = collectionRecycler;
    this.homeIcon = homeIcon;
    this.overview = overview;
    this.releaseTime = releaseTime;
    this.toolbar = toolbar;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the inflater ignores the root's layout_ attributes.
   */
  public static CollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout params. The root is added
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollectionBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException without reaching the id checks.
      FrameLayout realCollectionLayout = (FrameLayout) rootView;

      // The result of findViewById is cast at each assignment, so a view of the wrong type under
      // one of these ids throws ClassCastException rather than breaking out.
      id = R.id.back_img;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.collection_name;
      CustomTextView collectionName = rootView.findViewById(id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collection_recycler;
      RecyclerView collectionRecycler = rootView.findViewById(id);
      if (collectionRecycler == null) {
        break missingId;
      }

      id = R.id.detailslinearLayout;
      LinearLayout detailslinearLayout = rootView.findViewById(id);
      if (detailslinearLayout == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.movie_txt;
      CustomTextView movieTxt = rootView.findViewById(id);
      if (movieTxt == null) {
        break missingId;
      }

      id = R.id.overview;
      ExpandableTextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.release_time;
      CustomTextView releaseTime = rootView.findViewById(id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.some_desc;
      LinearLayout someDesc = rootView.findViewById(id);
      if (someDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollectionBinding((FrameLayout) rootView, realCollectionLayout, backImage,
          collectionName, collectionRecycler, detailslinearLayout, gradientView, homeIcon,
          linearLayout, movieTxt, overview, releaseTime, someDesc, toolbar);
    }
    // Only reached through a break. With back_img present but collection_name absent, id holds
    // R.id.collection_name, getResourceName turns it into a package:id/collection_name string, and
    // the exception message ends with that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
