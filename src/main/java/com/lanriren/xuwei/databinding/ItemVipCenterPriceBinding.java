/*
 * Gives typed access to a price-item layout whose RelativeLayout root holds an image view, a
 * LinearLayoutCompat container and four text views. inflate creates the tree and hands its root to
 * bind. bind resolves the six children in a fixed order: iv_label, ll_bg, tv_activities,
 * tv_current_price, tv_origin_price, tv_use_time. It builds the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class ItemVipCenterPriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  /**
   * A layout container rather than a single widget, so callers can reach the group itself through
   * this field.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatTextView tvActivities;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvUseTime;

  public ItemVipCenterPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLabel, @NonNull LinearLayoutCompat llBg,
      @NonNull AppCompatTextView tvActivities, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvOriginPrice, @NonNull AppCompatTextView tvUseTime) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llBg = llBg;
    this.tvActivities = tvActivities;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and the root is attached separately.
    View root = inflater.inflate(R.layout.item_vip_center_price, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after any break it names exactly the view
      // that failed.
      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // The result is cast to LinearLayoutCompat when assigned, so a plain LinearLayout or another
      // view under ll_bg throws ClassCastException.
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      AppCompatTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      // Example: if tv_current_price is missing, the three earlier lookups have succeeded, the
      // break leaves id at R.id.tv_current_price, and tv_origin_price and tv_use_time are never
      // checked.
      id = R.id.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      AppCompatTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      // The last of the six lookups, so reaching the constructor means all six views exist.
      id = R.id.tv_use_time;
      AppCompatTextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, and the root is cast to RelativeLayout,
      // which throws ClassCastException for any other root type.
      return new ItemVipCenterPriceBinding((RelativeLayout) rootView, ivLabel, llBg, tvActivities,
          tvCurrentPrice, tvOriginPrice, tvUseTime);
    }
    // Resolves the failed id to a resource name such as "…:id/tv_current_price" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
