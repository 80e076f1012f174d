/*
 * Binds the activity_embeded_webview layout, a RelativeLayout root holding one WebView that is
 * found by the webView id and kept in a public field. inflate builds the tree and hands it to
 * bind, which returns the binding or throws when the WebView is absent.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.garlelio.series.R;

public final class EmbeddedWebviewBinding {
  private final RelativeLayout rootView;

  public final WebView webView;

  private EmbeddedWebviewBinding(RelativeLayout rootView,
      RelativeLayout rcLayout, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static EmbeddedWebviewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is never attached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  public static EmbeddedWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_embeded_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmbeddedWebviewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the
      // WebView lookup.
      RelativeLayout rcLayout = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new EmbeddedWebviewBinding((RelativeLayout) rootView, rcLayout, webView);
    }
    // Only the webView lookup can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
