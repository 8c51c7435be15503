/*
 * Gives typed references to a layout with two required text views under a LinearLayout root.
 * inflate builds the tree and passes the root to bind, which looks up contentText and then
 * lookAroundText and throws if either is absent.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView lookAroundText;

  public CommonEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView lookAroundText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.lookAroundText = lookAroundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; the view is attached afterwards only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so if contentText is present but lookAroundText is not, the
    // thrown message names 2131296970.
    missingId: {
      id = 2131296939;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131296970;
      AppCompatTextView lookAroundText = ViewBindings.findChildViewById(rootView, id);
      if (lookAroundText == null) {
        break missingId;
      }

      // Runs only when both text views were found; the cast fails with ClassCastException for a
      // root of any other type.
      return new CommonEmptyLayoutBinding((LinearLayout) rootView, contentText, lookAroundText);
    }
    // Turns the failing ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
