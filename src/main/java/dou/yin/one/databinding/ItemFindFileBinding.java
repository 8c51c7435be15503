/*
 * Binds a layout rooted in a RelativeLayout that holds a check box, three images and two text
 * views. A binding is made either through inflate or by passing an existing view to bind. bind
 * resolves all six children and throws a NullPointerException naming the first one that is absent.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFindFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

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

  public ItemFindFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView ivMusic,
      @NonNull AppCompatImageView ivPicture, @NonNull AppCompatImageView ivPlayVideo,
      @NonNull AppCompatTextView tvAudioDuration, @NonNull AppCompatTextView tvSuffix) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the root take its width and height from the
    // parent's layout parameter type; attaching here would make inflate return the parent instead
    // of this root.
    View root = inflater.inflate(2131492951, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other ids, this one comes from androidx.appcompat.R, so the layout's check box
      // must use the id declared by the appcompat library rather than one of the app's own. The
      // lookup still searches only under this root.
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296573;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = 2131296575;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = 2131296577;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // If tvAudioDuration and tvSuffix are both missing, only tvAudioDuration is reported,
      // because the first break ends the block.
      id = 2131296935;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = 2131296948;
      AppCompatTextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; all six child references have been
      // checked non-null before this point.
      return new ItemFindFileBinding((RelativeLayout) rootView, checkBox, ivMusic, ivPicture,
          ivPlayVideo, tvAudioDuration, tvSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
