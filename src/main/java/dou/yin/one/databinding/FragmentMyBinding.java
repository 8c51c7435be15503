/*
 * Binds a layout rooted in a RelativeLayout that holds two images, a nested RelativeLayout, a
 * RecyclerView and five text views. inflate creates the tree and forwards it to bind, which checks
 * nine children in a fixed order and constructs the binding only when all are present. A single
 * missing child aborts the whole bind with a NullPointerException carrying that child's resource
 * name, so callers never get a partly filled object.
 */
package dou.yin.one.databinding;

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

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as its concrete RelativeLayout type; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Because this field is typed as RelativeLayout, the generic lookup in bind is checked against
   * that type; if the view under this id is some other class, the assignment fails with
   * ClassCastException.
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
    // The parent is given to the inflater for layout parameters only. The root is attached by
    // addView below when asked, and bind always receives the inflated RelativeLayout itself.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, each storing its id first. For example, with ivHead present
      // but ivSetting missing, the break leaves id at ivSetting's value, and the message names
      // that view.
      id = 2131296584;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131296591;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = 2131296615;
      RelativeLayout llVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVipLayout == null) {
        break missingId;
      }

      id = 2131296777;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296975;
      AppCompatTextView tvOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNow == null) {
        break missingId;
      }

      id = 2131296976;
      AppCompatTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = 2131296989;
      AppCompatTextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = 2131296991;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = 2131296993;
      AppCompatTextView tvVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescription == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the constructor stores the references as
      // given, without further checks.
      return new FragmentMyBinding((RelativeLayout) rootView, ivHead, ivSetting, llVipLayout,
          recyclerView, tvOpenNow, tvOpenVip, tvUserAccount, tvUserName, tvVipDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
