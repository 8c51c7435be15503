/*
 * Binds the fragment_customer_service_feedback layout: a LinearLayout root and three text views.
 * The inflate overloads inflate the layout and hand the root to bind, which finds each text view
 * by id in a fixed order and throws NullPointerException naming the first absent one, so a
 * returned binding never holds a null view.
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

public final class FragmentCustomerServiceFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvOnlineCustomerService;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Stores the views as given with no checks; only bind verifies that they exist.
   */
  public FragmentCustomerServiceFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvOnlineCustomerService,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvOnlineCustomerService = tvOnlineCustomerService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes the layout params; with attachToParent true, addView
    // on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_service_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: with tv_online_customer_service absent, id still holds its id at the break, so
    // tv_version is not checked and the message names the second view.
    missingId: {
      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_online_customer_service;
      AppCompatTextView tvOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentCustomerServiceFeedbackBinding((LinearLayout) rootView, tvFeedback,
          tvOnlineCustomerService, tvVersion);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
