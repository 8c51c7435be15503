/*
 * Binds the item_find_file layout: a RelativeLayout root with a checkbox, three image views and
 * two text views. The inflate overloads inflate the layout and pass the root to bind, which finds
 * the six children by id in a fixed order and throws NullPointerException naming the first one not
 * found. The constructor does no checks of its own, so bind is the path that guarantees non-null
 * fields.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class ItemFindFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  @NonNull
  public final AppCompatTextView tvSuffix;

  /**
   * Three image view arguments and two text view arguments share types, so their order must match
   * the fields; a swap compiles without error.
   */
  public ItemFindFileBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull AppCompatImageView ivMusic, @NonNull AppCompatImageView ivPicture,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull AppCompatTextView tvAudioDuration,
      @NonNull AppCompatTextView tvSuffix) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivMusic = ivMusic;
    this.ivPicture = ivPicture;
    this.ivPlayVideo = ivPlayVideo;
    this.tvAudioDuration = tvAudioDuration;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater only reads parent for layout params; addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: with ivPicture absent, checkbox and ivMusic are found, the break leaves id equal to
    // R.id.ivPicture, and the last three views are not searched for.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvSuffix;
      AppCompatTextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // Cast only after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemFindFileBinding((RelativeLayout) rootView, checkbox, ivMusic, ivPicture,
          ivPlayVideo, tvAudioDuration, tvSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
