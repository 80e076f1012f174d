/*
 * Gives typed access to the eight required children of the activity_splash layout under a
 * ConstraintLayout root. inflate produces the tree without attaching it, attaches it to the parent
 * only on request, and always finishes in bind. bind looks each child up in a fixed order and
 * stops at the first absent one with a NullPointerException naming its resource, so a returned
 * object has all eight fields set.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView contactText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CustomTextView maintenanceDesc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView retryText;

  @NonNull
  public final LinearLayout serverErrorWrapper;

  @NonNull
  public final LinearLayout serverMaintenanceWrapper;

  @NonNull
  public final CustomTextView versionText;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView contactText,
      @NonNull TextView loadingText, @NonNull CustomTextView maintenanceDesc,
      @NonNull ProgressBar progressBar, @NonNull CustomTextView retryText,
      @NonNull LinearLayout serverErrorWrapper, @NonNull LinearLayout serverMaintenanceWrapper,
      @NonNull CustomTextView versionText) {
    this.rootView = rootView;
    this.contactText = contactText;
    this.loadingText = loadingText;
    this.maintenanceDesc = maintenanceDesc;
    this.progressBar = progressBar;
    this.retryText = retryText;
    this.serverErrorWrapper = serverErrorWrapper;
    this.serverMaintenanceWrapper = serverMaintenanceWrapper;
    this.versionText = versionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the call returns the inflated root itself; the addView step that follows requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order below; if loading_txt is absent, for instance, the search stops
    // there and id is R.id.loading_txt even when later IDs are also missing.
    missingId: {
      id = R.id.contact_txt;
      CustomTextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.maintenance_desc;
      CustomTextView maintenanceDesc = rootView.findViewById(id);
      if (maintenanceDesc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_txt;
      CustomTextView retryText = rootView.findViewById(id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.server_error_wrapper;
      LinearLayout serverErrorWrapper = rootView.findViewById(id);
      if (serverErrorWrapper == null) {
        break missingId;
      }

      id = R.id.server_maintenance_wrapper;
      LinearLayout serverMaintenanceWrapper = rootView.findViewById(id);
      if (serverMaintenanceWrapper == null) {
        break missingId;
      }

      id = R.id.version_txt;
      CustomTextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SplashBinding((ConstraintLayout) rootView, contactText, loadingText,
          maintenanceDesc, progressBar, retryText, serverErrorWrapper, serverMaintenanceWrapper,
          versionText);
    }
    // getResourceName yields the full name for id, which is appended to the fixed prefix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
