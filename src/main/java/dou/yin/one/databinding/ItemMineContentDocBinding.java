/*
 * Wraps a RelativeLayout row that holds a check box, an image view and a text view, so callers can
 * reach them as typed final fields. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass a view they inflated themselves straight to bind. Bind finds every
 * child before it builds the object, so a returned binding never has a null field.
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
    // Passing false keeps the inflater from attaching anything, so root is the inflated layout
    // itself while parent only supplies layout parameters; attaching happens below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(2131492957, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContentDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in a fixed order, and the first null leaves this block with id still
    // set to that child's ID: if the check box is found but the image view is not, id holds the
    // image view's ID and the text view is never looked up.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296582;
      AppCompatImageView ivBgAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAudio == null) {
        break missingId;
      }

      id = 2131296964;
      AppCompatTextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemMineContentDocBinding((RelativeLayout) rootView, checkbox, ivBgAudio, tvDoc);
    }
    // Reached only after a failed lookup; the numeric ID is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
