/*
 * Inflates the login web view layout and resolves its required child views into typed fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree
 * detached, optionally add it to the parent themselves, and then hand the root to bind. bind looks
 * up each ID in a fixed order and either builds the holder or throws an exception naming the first
 * ID it could not find. The root view must be a FrameLayout, because bind casts it to one.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.series.R;

public final class LoginWebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout progressbarRelativeLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view argument is non-null.
   */
  private LoginWebViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout progressbarRelativeLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressbarRelativeLayout = progressbarRelativeLayout;
    this.webView = webview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so the returned
    // root is always the inflated view itself and never the parent.
    View root = inflater.inflate(R.layout.activity_login_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWebViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, so the failure path after the block can report exactly
    // that one.
    int id;
    // The labeled block gives a single exit: any null lookup breaks out to the shared error path
    // below, while success returns from inside the block.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbar_relativeLayout;
      RelativeLayout progressbarRelativeLayout = rootView.findViewById(id);
      if (progressbarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new LoginWebViewBinding((FrameLayout) rootView, progressbar, progressbarRelativeLayout,
          webview);
    }
    // getResourceName turns the numeric ID into a readable name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
