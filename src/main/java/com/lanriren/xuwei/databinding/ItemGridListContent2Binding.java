/*
 * Gives typed access to a layout whose LinearLayoutCompat root holds a RecyclerView and a text
 * view. inflate creates the tree and passes it to bind, which resolves the two children in a fixed
 * order: rvChildGridList first, then tvType. The binding is built only when both are found.
 * Otherwise a NullPointerException names the first failed id, so if both are missing the message
 * names rvChildGridList.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class ItemGridListContent2Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvChildGridList;

  @NonNull
  public final AppCompatTextView tvType;

  public ItemGridListContent2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvChildGridList, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.rvChildGridList = rvChildGridList;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridListContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridListContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params, and the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.item_grid_list_content_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridListContent2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id of the lookup that
      // failed.
      id = R.id.rvChildGridList;
      RecyclerView rvChildGridList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildGridList == null) {
        break missingId;
      }

      // Reached only when rvChildGridList was found, so a failure here reports tvType.
      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, and a root of another type throws
      // ClassCastException.
      return new ItemGridListContent2Binding((LinearLayoutCompat) rootView, rvChildGridList,
          tvType);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
