/*
 * Binds a layout rooted in a RelativeLayout with a check box, one image and a duration text view.
 * inflate creates the tree and forwards it to bind, which finds the three children in that order.
 * The binding is built only when all three exist; otherwise bind throws a NullPointerException
 * with the resource name of the first missing id.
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

public final class ItemMineContentAudioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivBgAudio;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  public ItemMineContentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView ivBgAudio,
      @NonNull AppCompatTextView tvAudioDuration) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
    // The view is inflated unattached and added to the parent only when attachToParent is true, so
    // bind always works on the RelativeLayout root; that path requires a non-null parent.
    View root = inflater.inflate(2131492956, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContentAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box id comes from androidx.appcompat.R, as in ItemFindFileBinding, so both
      // layouts give their check box the library's id.
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296582;
      AppCompatImageView ivBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAudio == null) {
        break missingId;
      }

      // This is the same text id as ItemFindFileBinding's tvAudioDuration. Each search is limited
      // to its own root.
      id = 2131296935;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new ItemMineContentAudioBinding((RelativeLayout) rootView, checkBox, ivBgAudio,
          tvAudioDuration);
    }
    // id here is whichever lookup broke out of the block, and getResourceName maps it back to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
