/*
 * Wraps a layout whose root is a plain LinearLayout and exposes no child views, so the binding
 * carries only the root. inflate builds the tree and passes it to bind, which performs no child
 * lookups.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dou.yin.one.R;

import java.util.Objects;

public final class ItemGridListHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGridListHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, and attaching is decided afterwards.
    View root = inflater.inflate(R.layout.item_grid_list_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridListHeadBinding bind(@NonNull View rootView) {
    // No child fields exist, so the only check is on the argument. A root of the wrong type fails
    // on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemGridListHeadBinding((LinearLayout) rootView);
  }
}
