/*
 * Gives typed references to a layout with a button, two images and an agreement text under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds the four
 * children in a fixed order and either returns the binding or throws, naming the first child it
 * could not find.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomVipCenterLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenNow;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Assigns the views without checks; bind is what makes sure each one is non-null.
   */
  public CustomVipCenterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOpenNow, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.btnOpenNow = btnOpenNow;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVipCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVipCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching is decided by the flag, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVipCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves the failing ID behind. For example, if
    // btnOpenNow and ivBg are found but 2131296583 is not, that ID is reported and tvAgreement is
    // never searched for.
    missingId: {
      id = 2131296395;
      AppCompatButton btnOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = 2131296581;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131296583;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131296955;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CustomVipCenterLayoutBinding((RelativeLayout) rootView, btnOpenNow, ivBg,
          ivClose, tvAgreement);
    }
    // Resolves the failing ID to its resource name for the message; an unresolvable ID makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
