/*
 * Binds the single_streaming_item layout, a ConstraintLayout root with a beta server text, an
 * internal player LinearLayout and a media type text, each held in a final public field. inflate
 * builds the item and calls bind, which checks three ids in order and throws naming the first one
 * absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class StreamingItemBinding {
  private final ConstraintLayout rootView;

  public final CustomTextView betaServerText;

  public final LinearLayout internalPlayerLayout;

  public final CustomTextView mediaTypeText;

  /**
   * Ids map to renamed fields: beta_server_txt to betaServerText, internal_player_ll to
   * internalPlayerLayout and media_type_txt to mediaTypeText.
   */
  private StreamingItemBinding(ConstraintLayout rootView,
      CustomTextView betaServerTxt, LinearLayout internalPlayerLl,
      CustomTextView mediaTypeTxt) {
    this.rootView = rootView;
    this.betaServerText = betaServerTxt;
    this.internalPlayerLayout = internalPlayerLl;
    this.mediaTypeText = mediaTypeTxt;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StreamingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_streaming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StreamingItemBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.beta_server_txt;
      CustomTextView betaServerTxt = rootView.findViewById(id);
      if (betaServerTxt == null) {
        break missingId;
      }

      id = R.id.internal_player_ll;
      LinearLayout internalPlayerLl = rootView.findViewById(id);
      if (internalPlayerLl == null) {
        break missingId;
      }

      id = R.id.media_type_txt;
      CustomTextView mediaTypeTxt = rootView.findViewById(id);
      if (mediaTypeTxt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // ids were found.
      return new StreamingItemBinding((ConstraintLayout) rootView, betaServerTxt, internalPlayerLl,
          mediaTypeTxt);
    }
    // With beta_server_txt found but internal_player_ll absent, id holds R.id.internal_player_ll
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
