/*
 * Binds the activity_exoplayer player screen. It is a FrameLayout root with a player view, a
 * subtitle view, a toolbar, native ad containers, a subtitle radio group and several text and
 * image controls. The inflate overloads build the tree and call bind, which checks fifteen ids in
 * a fixed order and throws with the first absent one. Ten of the views get public fields. The
 * player view, progress bar, ad container, search text and subtitle view must still exist for bind
 * to succeed, even though the binding does not keep them.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class ExoplayerBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  private final FrameLayout rootView;

  public final CustomTextView cancelText;

  public final ImageView closeImage;

  public final CustomTextView downloadText;

  public final Toolbar exoToolbar;

  public final CustomTextView mediaName;

  public final ConstraintLayout nativeAdWrapper;

  public final ImageView readDialogImage;

  public final ImageView shareUrl;

  public final RadioGroup subtitleRadioGroup;

  public final ConstraintLayout subtitleWrapper;

  /**
   * Parameters with Txt and Img suffixes land in fields spelled Text and Image, so cancelTxt
   * becomes cancelText and readDialogImg becomes readDialogImage.
   */
  private ExoplayerBinding(FrameLayout rootView, CustomTextView cancelTxt,
      ImageView closeImg, CustomTextView downloadTxt, Toolbar exoToolbar,
      CustomTextView mediaName, NativeAdLayout nativeAdExoContainer,
      ConstraintLayout nativeAdWrapper, PlayerView playerView,
      ProgressBar progressBar, ImageView readDialogImg,
      FrameLayout root, CustomTextView searchTxt, ImageView shareUrl,
      SubtitleView sub, RadioGroup subtitleRadioGroup,
      ConstraintLayout subtitleWrapper) {
    this.rootView = rootView;
    this.cancelText = cancelTxt;
    this.closeImage = closeImg;
    this.downloadText = downloadTxt;
    this.exoToolbar = exoToolbar;
    this.mediaName = mediaName;
    this.nativeAdWrapper = nativeAdWrapper;
    this.readDialogImage = readDialogImg;
    this.shareUrl = shareUrl;
    this.subtitleRadioGroup = subtitleRadioGroup;
    this.subtitleWrapper = subtitleWrapper;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ExoplayerBinding inflate(LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  public static ExoplayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExoplayerBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_txt;
      CustomTextView cancelTxt = rootView.findViewById(id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.download_txt;
      CustomTextView downloadTxt = rootView.findViewById(id);
      if (downloadTxt == null) {
        break missingId;
      }

      id = R.id.exo_toolbar;
      Toolbar exoToolbar = rootView.findViewById(id);
      if (exoToolbar == null) {
        break missingId;
      }

      id = R.id.media_name;
      CustomTextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      // The assignment casts the result, so this id must resolve to a NativeAdLayout. A view of
      // another type throws ClassCastException instead of the missing-view exception.
      id = R.id.native_ad_exo_container;
      NativeAdLayout nativeAdExoContainer = rootView.findViewById(id);
      if (nativeAdExoContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_wrapper;
      ConstraintLayout nativeAdWrapper = rootView.findViewById(id);
      if (nativeAdWrapper == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.read_dialog_img;
      ImageView readDialogImg = rootView.findViewById(id);
      if (readDialogImg == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a FrameLayout is only caught
      // after the first ten ids are found. If any of those ten is missing, the
      // NullPointerException below comes first.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.search_txt;
      CustomTextView searchTxt = rootView.findViewById(id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.share_url;
      ImageView shareUrl = rootView.findViewById(id);
      if (shareUrl == null) {
        break missingId;
      }

      // For the same casting reason, the sub id must hold a SubtitleView from the ExoPlayer UI
      // library.
      id = R.id.sub;
      SubtitleView sub = rootView.findViewById(id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.subtitle_radio_group;
      RadioGroup subtitleRadioGroup = rootView.findViewById(id);
      if (subtitleRadioGroup == null) {
        break missingId;
      }

      id = R.id.subtitle_wrapper;
      ConstraintLayout subtitleWrapper = rootView.findViewById(id);
      if (subtitleWrapper == null) {
        break missingId;
      }

      return new ExoplayerBinding((FrameLayout) rootView, cancelTxt, closeImg, downloadTxt,
          exoToolbar, mediaName, nativeAdExoContainer, nativeAdWrapper, playerView, progressBar,
          readDialogImg, root, searchTxt, shareUrl, sub, subtitleRadioGroup, subtitleWrapper);
    }
    // Reached only by a break. If everything up to read_dialog_img is found but search_txt is
    // absent, id holds R.id.search_txt and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
