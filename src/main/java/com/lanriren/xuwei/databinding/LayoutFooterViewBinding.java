/*
 * Inflates or binds the footer layout, a LinearLayout root holding one TextView, and keeps both
 * views as fields. Both inflate overloads end in bind, which looks the text view up by ID and
 * throws if it is absent.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class LayoutFooterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFooterView;

  public LayoutFooterViewBinding(@NonNull LinearLayout root, @NonNull TextView tvFooterView) {
    this.root = root;
    this.tvFooterView = tvFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout parameters; attaching happens in
    // the branch below only when requested.
    View root = inflater.inflate(R.layout.layout_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block's only exit without a return is the break on a missing view, which falls
    // through to the error below.
    missingId: {
      id = R.id.tv_footer_view;
      TextView tvFooterView = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFooterViewBinding((LinearLayout) rootView, tvFooterView);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
