/*
 * Inflates the profile fragment layout and resolves its views into typed fields: the profile
 * picture, the user name text and four card views for rated, recommended, watched and watchlist
 * entries. inflate builds the tree detached, optionally attaches it, and passes the root to bind.
 * bind requires nine views in a fixed order and stops at the first one missing, naming it in the
 * exception. The root must be a RelativeLayout.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final CardView ratedCardView;

  @NonNull
  public final CardView recommendedCardView;

  @NonNull
  public final CustomTextView userNameTxt;

  @NonNull
  public final CardView watchedCardView;

  @NonNull
  public final CardView watchlistCardView;

  /**
   * Receives all nine looked-up views but stores six of them as public fields, alongside the
   * private root.
   */
  private ProfileFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull CircleImageView profilePic, @NonNull CardView ratedCardView,
      @NonNull CardView recommendedCardView, @NonNull LinearLayout top,
      @NonNull CustomTextView userNameTxt, @NonNull CustomTextView viewOnIMDB,
      @NonNull CardView watchedCardView, @NonNull CardView watchlistCardView) {
    this.rootView = rootView;
    this.profilePic = profilePic;
    this.ratedCardView = ratedCardView;
    this.recommendedCardView = recommendedCardView;
    this.userNameTxt = userNameTxt;
    this.watchedCardView = watchedCardView;
    this.watchlistCardView = watchlistCardView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout params from the parent's
    // type without adding the view; it is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that failed.
    int id;
    // Lookups run in a fixed order, and the first miss ends the search. For example, if both top
    // and watched_cardview are absent, the exception names top, because top is checked fifth and
    // watched_cardview eighth.
    missingId: {
      // imageView2, top and viewOnIMDB are required here just as the exposed views are; a layout
      // that lacks any one of them fails binding.
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      // The ID rated_Cardview keeps its mixed case and must match the layout resource exactly.
      id = R.id.rated_Cardview;
      CardView ratedCardView = rootView.findViewById(id);
      if (ratedCardView == null) {
        break missingId;
      }

      id = R.id.recommended_cardview;
      CardView recommendedCardView = rootView.findViewById(id);
      if (recommendedCardView == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      CustomTextView userNameTxt = rootView.findViewById(id);
      if (userNameTxt == null) {
        break missingId;
      }

      id = R.id.viewOnIMDB;
      CustomTextView viewOnIMDB = rootView.findViewById(id);
      if (viewOnIMDB == null) {
        break missingId;
      }

      id = R.id.watched_cardview;
      CardView watchedCardView = rootView.findViewById(id);
      if (watchedCardView == null) {
        break missingId;
      }

      id = R.id.watchlist_cardview;
      CardView watchlistCardView = rootView.findViewById(id);
      if (watchlistCardView == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded; the cast then requires the root to be
      // a RelativeLayout.
      return new ProfileFragmentBinding((RelativeLayout) rootView, imageView2, profilePic,
          ratedCardView, recommendedCardView, top, userNameTxt, viewOnIMDB, watchedCardView,
          watchlistCardView);
    }
    // The message uses the full resource name from getResourceName instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
