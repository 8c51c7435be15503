/*
 * Gives typed access to a layout whose LinearLayout root holds two ImageViews and a TextView,
 * using platform widget types rather than AppCompat ones. inflate builds the tree and passes the
 * root to bind. bind resolves iv_app_icon, iv_state and tv_pkg_name in that order and throws a
 * NullPointerException naming the first missing id, so any returned binding has all fields
 * non-null.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class ItemPkgInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvPkgName;

  public ItemPkgInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivState, @NonNull TextView tvPkgName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivState = ivState;
    this.tvPkgName = tvPkgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params without attaching, and attaching is
    // handled by the flag.
    View root = inflater.inflate(R.layout.item_pkg_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkgInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      // The declared type is ImageView, so any ImageView subclass under this id is accepted, while
      // an unrelated view type throws ClassCastException on assignment.
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Reached only if iv_app_icon was found, so a failure here reports iv_state.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Checked last. If an earlier view is missing, this lookup is skipped and its absence goes
      // unreported.
      id = R.id.tv_pkg_name;
      TextView tvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, and a root of another type throws ClassCastException.
      return new ItemPkgInfoBinding((LinearLayout) rootView, ivAppIcon, ivState, tvPkgName);
    }
    // Example: with iv_state missing, id holds R.id.iv_state, and the message ends in
    // ":id/iv_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
