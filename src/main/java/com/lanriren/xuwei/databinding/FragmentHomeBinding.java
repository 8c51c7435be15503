/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to a button, two image views,
 * two RecyclerViews and a title text view. The inflate overloads route the inflated root into
 * bind; bind runs six id lookups in a fixed order and throws on the first one that returns null,
 * naming that id. Only after every lookup succeeds is the root cast and the binding built.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final AppCompatImageView ivBgHome1;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * rvGridList and rvLinearList come from separate ids; nothing here sets an adapter or layout
   * manager on either list.
   */
  @NonNull
  public final RecyclerView rvGridList;

  @NonNull
  public final RecyclerView rvLinearList;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnScan,
      @NonNull AppCompatImageView ivBgHome1, @NonNull AppCompatImageView ivTitle,
      @NonNull RecyclerView rvGridList, @NonNull RecyclerView rvLinearList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivBgHome1 = ivBgHome1;
    this.ivTitle = ivTitle;
    this.rvGridList = rvGridList;
    this.rvLinearList = rvLinearList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater uses parent only for layout params; attaching happens
    // below through addView when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if ivTitle is missing, the first two lookups pass, the break leaves id equal to
    // R.id.ivTitle and the three later views are never searched for.
    missingId: {
      id = R.id.btnScan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ivBgHome1;
      AppCompatImageView ivBgHome1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHome1 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvGridList;
      RecyclerView rvGridList = ViewBindings.findChildViewById(rootView, id);
      if (rvGridList == null) {
        break missingId;
      }

      id = R.id.rvLinearList;
      RecyclerView rvLinearList = ViewBindings.findChildViewById(rootView, id);
      if (rvLinearList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, not the missing-view
      // exception.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnScan, ivBgHome1, ivTitle,
          rvGridList, rvLinearList, tvTitle);
    }
    // The message is built from the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
