/*
 * Binds the person info layout, whose root is a RelativeLayout. Its fields cover the biography
 * text, birth and death details, social link containers, and two RecyclerViews for known-for
 * entries and profile images. inflate builds the tree from the info fragment layout detached,
 * optionally adds it to the parent, and calls bind. bind resolves 15 IDs in a fixed order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first missing ID. The root type is checked only by the final cast, after every lookup.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;
import com.garlelio.series.utils.ExpandableTextView;

/**
 * Exposes the person detail views once bind has confirmed that all of them exist.
 */
public final class PersonInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an ExpandableTextView in the layout, since bind assigns the bio_desc lookup straight
   * to this type.
   */
  @NonNull
  public final ExpandableTextView bioDesc;

  @NonNull
  public final CustomTextView birthPlaceTxt;

  @NonNull
  public final CustomTextView bornTxt;

  @NonNull
  public final CustomTextView deathTxt;

  @NonNull
  public final LinearLayout fbIconLl;

  @NonNull
  public final LinearLayout instaIconLl;

  @NonNull
  public final CustomTextView knownAsTxt;

  @NonNull
  public final LinearLayout knownFor;

  @NonNull
  public final RecyclerView knownForRecycler;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final RecyclerView profileImgRecycler;

  @NonNull
  public final LinearLayout twitterIconLl;

  /**
   * imageTxt, knownForTxt and moreIconLl arrive here but are not stored; they only had to be
   * present for bind to succeed.
   */
  private PersonInfoBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableTextView bioDesc,
      @NonNull CustomTextView birthPlaceTxt, @NonNull CustomTextView bornTxt,
      @NonNull CustomTextView deathTxt, @NonNull LinearLayout fbIconLl,
      @NonNull CustomTextView imageTxt, @NonNull LinearLayout instaIconLl,
      @NonNull CustomTextView knownAsTxt, @NonNull LinearLayout knownFor,
      @NonNull RecyclerView knownForRecycler, @NonNull CustomTextView knownForTxt,
      @NonNull LinearLayout layoutImages, @NonNull ImageView moreIconLl,
      @NonNull RecyclerView profileImgRecycler, @NonNull LinearLayout twitterIconLl) {
    this.rootView = rootView;
    this.bioDesc = bioDesc;
    this.birthPlaceTxt = birthPlaceTxt;
    this.bornTxt = bornTxt;
    this.deathTxt = deathTxt;
    this.fbIconLl = fbIconLl;
    this.instaIconLl = instaIconLl;
    this.knownAsTxt = knownAsTxt;
    this.knownFor = knownFor;
    this.knownForRecycler = knownForRecycler;
    this.layoutImages = layoutImages;
    this.profileImgRecycler = profileImgRecycler;
    this.twitterIconLl = twitterIconLl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.bio_desc;
      ExpandableTextView bioDesc = rootView.findViewById(id);
      if (bioDesc == null) {
        break missingId;
      }

      id = R.id.birth_place_txt;
      CustomTextView birthPlaceTxt = rootView.findViewById(id);
      if (birthPlaceTxt == null) {
        break missingId;
      }

      id = R.id.born_txt;
      CustomTextView bornTxt = rootView.findViewById(id);
      if (bornTxt == null) {
        break missingId;
      }

      id = R.id.death_txt;
      CustomTextView deathTxt = rootView.findViewById(id);
      if (deathTxt == null) {
        break missingId;
      }

      id = R.id.fb_icon_ll;
      LinearLayout fbIconLl = rootView.findViewById(id);
      if (fbIconLl == null) {
        break missingId;
      }

      id = R.id.image_txt;
      CustomTextView imageTxt = rootView.findViewById(id);
      if (imageTxt == null) {
        break missingId;
      }

      id = R.id.insta_icon_ll;
      LinearLayout instaIconLl = rootView.findViewById(id);
      if (instaIconLl == null) {
        break missingId;
      }

      id = R.id.known_as_txt;
      CustomTextView knownAsTxt = rootView.findViewById(id);
      if (knownAsTxt == null) {
        break missingId;
      }

      id = R.id.known_for;
      LinearLayout knownFor = rootView.findViewById(id);
      if (knownFor == null) {
        break missingId;
      }

      id = R.id.known_for_recycler;
      RecyclerView knownForRecycler = rootView.findViewById(id);
      if (knownForRecycler == null) {
        break missingId;
      }

      id = R.id.known_for_txt;
      CustomTextView knownForTxt = rootView.findViewById(id);
      if (knownForTxt == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      // Unlike fb_icon_ll, insta_icon_ll and twitter_icon_ll, which resolve to LinearLayouts, this
      // ID must resolve to an ImageView, or the assignment throws ClassCastException.
      id = R.id.more_icon_ll;
      ImageView moreIconLl = rootView.findViewById(id);
      if (moreIconLl == null) {
        break missingId;
      }

      id = R.id.profile_img_recycler;
      RecyclerView profileImgRecycler = rootView.findViewById(id);
      if (profileImgRecycler == null) {
        break missingId;
      }

      id = R.id.twitter_icon_ll;
      LinearLayout twitterIconLl = rootView.findViewById(id);
      if (twitterIconLl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException after all 15 lookups succeed.
      return new PersonInfoBinding((RelativeLayout) rootView, bioDesc, birthPlaceTxt, bornTxt,
          deathTxt, fbIconLl, imageTxt, instaIconLl, knownAsTxt, knownFor, knownForRecycler,
          knownForTxt, layoutImages, moreIconLl, profileImgRecycler, twitterIconLl);
    }
    // The resource name of the first absent ID becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
