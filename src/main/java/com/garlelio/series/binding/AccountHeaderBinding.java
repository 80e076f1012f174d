/*
 * Gives typed access to the views of an account header layout whose root is a RelativeLayout. The
 * static bind is the only way to build an instance. It looks up seven ids under the given root in
 * a fixed order and throws at the first one that is not found. When all are found, it casts the
 * root and passes every view to the private constructor, which stores the views it exposes in
 * public final fields.
 */
package com.garlelio.series.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garlelio.series.R;
import com.garlelio.series.utils.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountHeaderBinding {
  @NonNull
  public final RelativeLayout accountWrapper;

  @NonNull
  public final LinearLayout signinWrapper;

  @NonNull
  public final CustomTextView nameTxt;

  @NonNull
  public final CustomTextView signInTxt;

  @NonNull
  public final CircleImageView userImgView;

  @NonNull
  public final CustomTextView usernameTxt;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private AccountHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountWrapper, @NonNull LinearLayout signinWrapper,
      @NonNull CustomTextView nameTxt, @NonNull CustomTextView signInBelowTxt,
      @NonNull CustomTextView signInTxt, @NonNull CircleImageView userImgView,
      @NonNull CustomTextView usernameTxt) {
    this.accountWrapper = accountWrapper;
    this.signinWrapper = signinWrapper;
    this.nameTxt = nameTxt;
    this.signInTxt = signInTxt;
    this.userImgView = userImgView;
    this.usernameTxt = usernameTxt;
  }

  /**
   * rootView must be a RelativeLayout. The cast runs only after all seven lookups succeed, so a
   * missing view is reported before a wrong root type, which would surface as ClassCastException.
   */
  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, control leaves the block with its id in id.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // of the header.
      id = R.id.ll_account_wrapper;
      RelativeLayout accountWrapper = rootView.findViewById(id);
      if (accountWrapper == null) {
        break missingId;
      }

      id = R.id.ll_signin_wrapper;
      LinearLayout signinWrapper = rootView.findViewById(id);
      if (signinWrapper == null) {
        break missingId;
      }

      id = R.id.name_txt;
      CustomTextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.sign_in_below_txt;
      CustomTextView signInBelowTxt = rootView.findViewById(id);
      if (signInBelowTxt == null) {
        break missingId;
      }

      id = R.id.sign_in_txt;
      CustomTextView signInTxt = rootView.findViewById(id);
      if (signInTxt == null) {
        break missingId;
      }

      id = R.id.user_imgview;
      CircleImageView userImgView = rootView.findViewById(id);
      if (userImgView == null) {
        break missingId;
      }

      id = R.id.username_txt;
      CustomTextView usernameTxt = rootView.findViewById(id);
      if (usernameTxt == null) {
        break missingId;
      }

      return new AccountHeaderBinding((RelativeLayout) rootView, accountWrapper, signinWrapper,
          nameTxt, signInBelowTxt, signInTxt, userImgView, usernameTxt);
    }
    // The label and this String share the name missingId; Java keeps labels in a separate
    // namespace, so they do not clash. getResourceName gives the full package:type/entry form, so
    // the message ends in, for example, id/name_txt when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
