/*
 * Binds the activity_webview_videospider layout: a RelativeLayout root with a WebView, a Toolbar,
 * three TextViews, two ProgressBars and two LinearLayouts. Both inflate overloads end in bind.
 * bind resolves nine ids in order and throws NullPointerException naming the first one missing. On
 * success the private constructor exposes the root through getRoot and the text, LinearLayout,
 * WebView and Toolbar views as public final fields.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlelio.series.R;

public final class VideoSpiderWebviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsChannel;

  @NonNull
  public final TextView newsTopic;

  @NonNull
  public final TextView preparingServerTxt;

  @NonNull
  public final LinearLayout progressbarServerLl;

  @NonNull
  public final LinearLayout progressbarVideoSpider;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Toolbar webviewToolbar;

  private VideoSpiderWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newsChannel, @NonNull TextView newsTopic,
      @NonNull TextView preparingServerTxt,
      @NonNull ProgressBar progressbar, @NonNull ProgressBar progressbarServer,
      @NonNull LinearLayout progressbarServerLl, @NonNull LinearLayout progressbarVideoSpider,
      @NonNull RelativeLayout thesePartsShouldHidden, @NonNull WebView webView,
      @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.newsChannel = newsChannel;
    this.newsTopic = newsTopic;
    this.preparingServerTxt = preparingServerTxt;
    this.progressbarServerLl = progressbarServerLl;
    this.progressbarVideoSpider = progressbarVideoSpider;
    this.webView = webView;
    this.webviewToolbar = webviewToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToParent false gives the root no parent-derived layout params
   * and attaches it nowhere.
   */
  @NonNull
  public static VideoSpiderWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpiderWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_videospider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast sits between the seventh and eighth lookups, so
   * missing ids among the first seven are reported before a wrong root type, while webView and
   * webview_toolbar are checked only after the cast.
   */
  @NonNull
  public static VideoSpiderWebviewBinding bind(@NonNull View rootView) {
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

      id = R.id.preparing_server_txt;
      TextView preparingServerTxt = rootView.findViewById(id);
      if (preparingServerTxt == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbar_server;
      ProgressBar progressbarServer = rootView.findViewById(id);
      if (progressbarServer == null) {
        break missingId;
      }

      id = R.id.progressbar_server_ll;
      LinearLayout progressbarServerLl = rootView.findViewById(id);
      if (progressbarServerLl == null) {
        break missingId;
      }

      id = R.id.progressbar_videoSpider;
      LinearLayout progressbarVideoSpider = rootView.findViewById(id);
      if (progressbarVideoSpider == null) {
        break missingId;
      }

      // thesePartsShouldHidden is the root itself, not a child lookup. It fills both the rootView
      // and thesePartsShouldHidden arguments.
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

      return new VideoSpiderWebviewBinding(thesePartsShouldHidden, newsChannel, newsTopic,
          preparingServerTxt, progressbar, progressbarServer, progressbarServerLl,
          progressbarVideoSpider, thesePartsShouldHidden, webView, webviewToolbar);
    }
    // If the first seven views resolve and webView does not, id holds R.id.webView and the message
    // ends in its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
