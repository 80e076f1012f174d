/*
 * Binds the main drawer layout, whose root is itself the DrawerLayout, to typed references for an
 * included bottom bar layout and the navigation view. inflate builds the tree detached, optionally
 * adds it to the parent, and passes the root to bind. The included section is wrapped in its own
 * BottomBarLayoutBinding, so callers reach its views through mainInclude rather than through this
 * class.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.garlelio.series.R;

public final class MainActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomBarLayoutBinding mainInclude;

  @NonNull
  public final NavigationView navView;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull BottomBarLayoutBinding mainInclude, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.mainInclude = mainInclude;
    this.navView = navView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The root must itself be the drawer, and this cast runs before any lookup; the same reference
    // is later passed as both rootView and drawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    int id;
    // Each lookup records its ID first, so a break lands on the error path with the name of the
    // view that was missing.
    missingId: {
      id = R.id.main_include;
      View mainInclude = rootView.findViewById(id);
      if (mainInclude == null) {
        break missingId;
      }
      // Binding of the include is delegated to BottomBarLayoutBinding.bind, and whatever that call
      // requires of the included view is checked here, before nav_view is looked up.
      BottomBarLayoutBinding binding_mainInclude = BottomBarLayoutBinding.bind(mainInclude);

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // drawerLayout fills both the root and drawer parameters because in this layout they are one
      // view.
      return new MainActivityBinding(drawerLayout, drawerLayout, binding_mainInclude, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
