/*
 * Binds the fragment_my layout: a RelativeLayout root holding two image views, a nested
 * RelativeLayout, a RecyclerView and five text views. Both inflate overloads end in bind, which
 * searches for the nine children by id in a fixed order, stops at the first null result and throws
 * NullPointerException naming that id. A returned binding therefore has all ten fields non-null,
 * and getRoot returns the same view bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Typed as RelativeLayout, so a view of another class under ll_vip_layout throws
   * ClassCastException at the lookup in bind rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llVipLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvOpenNow;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvUserAccount;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVipDescription;

  /**
   * Argument order must match the field order; seven arguments are image or text views of repeated
   * types, so swapped arguments compile without error.
   */
  public FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivSetting, @NonNull RelativeLayout llVipLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvOpenNow,
      @NonNull AppCompatTextView tvOpenVip, @NonNull AppCompatTextView tvUserAccount,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvVipDescription) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.llVipLayout = llVipLayout;
    this.recyclerView = recyclerView;
    this.tvOpenNow = tvOpenNow;
    this.tvOpenVip = tvOpenVip;
    this.tvUserAccount = tvUserAccount;
    this.tvUserName = tvUserName;
    this.tvVipDescription = tvVipDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the addView below attaches it when
    // asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if tv_user_account is absent, the first six lookups succeed, the break leaves id
    // equal to R.id.tv_user_account, and tv_user_name and tv_vip_description are never searched
    // for.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_vip_layout;
      RelativeLayout llVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVipLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_open_now;
      AppCompatTextView tvOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNow == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      AppCompatTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      AppCompatTextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_description;
      AppCompatTextView tvVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescription == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentMyBinding((RelativeLayout) rootView, ivHead, ivSetting, llVipLayout,
          recyclerView, tvOpenNow, tvOpenVip, tvUserAccount, tvUserName, tvVipDescription);
    }
    // getResourceName turns the numeric id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
