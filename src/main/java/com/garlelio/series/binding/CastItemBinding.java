/*
 * Binds the views of the cast_item layout: an ImageView, the blackOverlay View and two text views,
 * all under a LinearLayout root. inflate builds the layout and hands it to bind. bind resolves
 * four child ids in order and throws on the first missing one. getRoot returns the LinearLayout so
 * it can serve as the item's view.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class CastItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blackOverlay;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView nameOfActor;

  private CastItemBinding(@NonNull LinearLayout rootView, @NonNull View blackOverlay,
      @NonNull TextView characterName,
      @NonNull ImageView imageView, @NonNull CustomTextView nameOfActor) {
    this.rootView = rootView;
    this.blackOverlay = blackOverlay;
    this.characterName = characterName;
    this.imageView = imageView;
    this.nameOfActor = nameOfActor;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params, then adds the view
   * itself when asked. parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout runs only after all four lookups succeed, so a missing child is
   * reported ahead of a wrong root type.
   */
  @NonNull
  public static CastItemBinding bind(@NonNull View rootView) {
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      id = R.id.black_overlay;
      View blackOverlay = rootView.findViewById(id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = rootView.findViewById(id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_of_actor;
      CustomTextView nameOfActor = rootView.findViewById(id);
      if (nameOfActor == null) {
        break missingId;
      }

      return new CastItemBinding((LinearLayout) rootView, blackOverlay, characterName,
          imageView, nameOfActor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
