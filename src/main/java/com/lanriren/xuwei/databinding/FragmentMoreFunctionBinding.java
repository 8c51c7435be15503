/*
 * Binds the fragment_more_function layout: a LinearLayout root and two text views. Inflating goes
 * through bind, which looks up tv_function1 and then tv_function2 and throws NullPointerException
 * with the name of the first one missing, so every returned binding holds both views.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class FragmentMoreFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFunction1;

  @NonNull
  public final AppCompatTextView tvFunction2;

  /**
   * Keeps the views as passed; the two text views share a type, so swapped arguments would compile
   * without error.
   */
  public FragmentMoreFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFunction1, @NonNull AppCompatTextView tvFunction2) {
    this.rootView = rootView;
    this.tvFunction1 = tvFunction1;
    this.tvFunction2 = tvFunction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if both views are missing, the break happens after the first lookup, so the message
    // names tv_function1.
    missingId: {
      id = R.id.tv_function1;
      AppCompatTextView tvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction1 == null) {
        break missingId;
      }

      id = R.id.tv_function2;
      AppCompatTextView tvFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentMoreFunctionBinding((LinearLayout) rootView, tvFunction1, tvFunction2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
