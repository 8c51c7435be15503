/*
 * Gives typed access to a layout whose RelativeLayout root holds a check box, an image view and a
 * duration text view. The view tree comes from inflate or from an existing root passed to bind.
 * bind resolves checkbox, iv_bg_audio and tvAudioDuration in that order and stops at the first one
 * not found. The name of that id goes into a NullPointerException and later ids are not checked,
 * so every binding that is built has all four fields non-null.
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

public final class ItemMineContentAudioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivBgAudio;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  public ItemMineContentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatImageView ivBgAudio,
      @NonNull AppCompatTextView tvAudioDuration) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivBgAudio = ivBgAudio;
    this.tvAudioDuration = tvAudioDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens in the step
    // after.
    View root = inflater.inflate(R.layout.item_mine_content_audio, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContentAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The result is cast to AppCompatCheckBox when assigned, so a view of another type under
      // this id throws ClassCastException.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Runs only after checkbox was found. If this lookup fails, the message names iv_bg_audio.
      id = R.id.iv_bg_audio;
      AppCompatImageView ivBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAudio == null) {
        break missingId;
      }

      // Ids here mix styles such as iv_bg_audio and tvAudioDuration, and each must match the
      // layout's id exactly.
      id = R.id.tvAudioDuration;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, and any other root type throws ClassCastException.
      return new ItemMineContentAudioBinding((RelativeLayout) rootView, checkbox, ivBgAudio,
          tvAudioDuration);
    }
    // For example, a missing duration view leaves id at R.id.tvAudioDuration, and the message ends
    // in ":id/tvAudioDuration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
