/*
 * Gives typed access to a layout whose LinearLayoutCompat root holds one text view, tvType. The
 * inflate overloads build the view tree and pass its root to bind, and callers that already have a
 * root can call bind directly. bind looks up the child by id and throws if it is absent, so a
 * returned binding always has non-null fields.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class ItemGridListContent1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvType;

  public ItemGridListContent1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridListContent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridListContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is never done here. With a null parent the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.item_grid_list_content_1, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because a null one makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridListContent1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvType;
      // findChildViewById returns null instead of throwing when no view carries the id, which the
      // check below relies on.
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat, and any other root type throws
      // ClassCastException.
      return new ItemGridListContent1Binding((LinearLayoutCompat) rootView, tvType);
    }
    // Turns the numeric id into its full resource name, such as "…:id/tvType", so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
