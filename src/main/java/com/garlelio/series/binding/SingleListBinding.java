/*
 * Holds references to one list row's image and text views, under a LinearLayout root. inflate
 * builds the row from single_list_layout and passes its root to bind. bind finds both children by
 * id or throws, naming the first one it could not find.
 */
package com.garlelio.series.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

public final class SingleListBinding {
  /**
   * The row's root, exposed through getRoot. bind casts the root to LinearLayout, and a root of
   * another type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView listImage;

  public final CustomTextView listText;

  private SingleListBinding(LinearLayout rootView, ImageView listImage,
      CustomTextView listText) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listText = listText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the row's root, which bind must receive. Attaching
    // is then done manually, and only when asked.
    View root = inflater.inflate(R.layout.single_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleListBinding bind(View rootView) {
    int id;
    // list_img is looked up before list_txt. Whichever lookup fails first leaves its id in id, and
    // that id is reported.
    missingId: {
      id = R.id.list_img;
      ImageView listImage = rootView.findViewById(id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_txt;
      CustomTextView listText = rootView.findViewById(id);
      if (listText == null) {
        break missingId;
      }

      return new SingleListBinding((LinearLayout) rootView, listImage, listText);
    }
    // Example: if list_txt is absent, id equals R.id.list_txt. Its full resource name is
    // concatenated into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
