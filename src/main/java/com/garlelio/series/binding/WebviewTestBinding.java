/*
 * Binds the activity_webview_test layout: a RelativeLayout root holding two TextViews, a
 * ProgressBar, a WebView and a Toolbar. Both inflate overloads hand the inflated root to bind.
 * bind resolves five child ids in order and throws NullPointerException naming the first one not
 * found. Otherwise the private constructor keeps the root for getRoot and the five children as
 * public final fields.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlelio.series.R;

public final class WebviewTestBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsChannel;

  @NonNull
  public final TextView newsTopic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Toolbar webviewToolbar;

  private WebviewTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsChannel,
      @NonNull TextView newsTopic, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout thesePartsShouldHidden, @NonNull WebView webView,
      @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.newsChannel = newsChannel;
    this.newsTopic = newsTopic;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webviewToolbar = webviewToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if asked for, is done by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_webview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes after the news_channel, news_topic and progress_bar lookups, so those
   * three are checked before the root type. webView and webview_toolbar are checked only once the
   * root is known to be a RelativeLayout.
   */
  @NonNull
  public static WebviewTestBinding bind(@NonNull View rootView) {
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.news_channel;
      TextView newsChannel = rootView.findViewById(id);
      if (newsChannel == null) {
        break missingId;
      }

      id = R.id.news_topic;
      TextView newsTopic = rootView.findViewById(id);
      if (newsTopic == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root object fills both the rootView and thesePartsShouldHidden arguments.
      RelativeLayout thesePartsShouldHidden = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_toolbar;
      Toolbar webviewToolbar = rootView.findViewById(id);
      if (webviewToolbar == null) {
        break missingId;
      }

      return new WebviewTestBinding(thesePartsShouldHidden, newsChannel, newsTopic, progressBar,
          thesePartsShouldHidden, webView, webviewToolbar);
    }
    // id holds the failing id. For example, if only webview_toolbar is absent, all four earlier
    // lookups pass and the message carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
