/*
 * Gives typed access to a layout whose RelativeLayout root holds a check box, an image view and a
 * text view, tvDoc. inflate creates the tree and hands the root to bind. bind looks up checkbox,
 * iv_bg_audio and tv_doc in that order and builds the binding only when all three exist. The first
 * lookup that returns null stops the search, and its id is reported in a NullPointerException.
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

public final class ItemMineContentDocBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivBgAudio;

  @NonNull
  public final AppCompatTextView tvDoc;

  public ItemMineContentDocBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatImageView ivBgAudio,
      @NonNull AppCompatTextView tvDoc) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivBgAudio = ivBgAudio;
    this.tvDoc = tvDoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineContentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineContentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to derive layout params, and attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_mine_content_doc, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContentDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The image view is found under R.id.iv_bg_audio and kept in the field ivBgAudio, so
      // renaming either the field or the id must keep this lookup in step with the layout.
      id = R.id.iv_bg_audio;
      AppCompatImageView ivBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAudio == null) {
        break missingId;
      }

      // Checked last: if checkbox or iv_bg_audio was missing, this lookup never runs.
      id = R.id.tv_doc;
      AppCompatTextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other root type throws
      // ClassCastException.
      return new ItemMineContentDocBinding((RelativeLayout) rootView, checkbox, ivBgAudio,
          tvDoc);
    }
    // Example: with tv_doc absent, id still holds R.id.tv_doc, so the message ends in
    // ":id/tv_doc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
