/*
 * Binds a layout rooted in a LinearLayout that holds two text views, giving callers direct fields
 * instead of repeated findViewById calls. inflate builds the view tree and passes it to bind,
 * which requires both text views to be present before the constructor runs.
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

public final class FragmentMoreFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFunction1;

  @NonNull
  public final AppCompatTextView tvFunction2;

  public FragmentMoreFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFunction1, @NonNull AppCompatTextView tvFunction2) {
    this.rootView = rootView;
    this.tvFunction1 = tvFunction1;
    this.tvFunction2 = tvFunction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens on the next lines, so the
    // returned binding wraps the inflated LinearLayout, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(2131492932, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvFunction1 is searched first, so if both text views are missing the error names this id.
      id = 2131296968;
      AppCompatTextView tvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction1 == null) {
        break missingId;
      }

      id = 2131296969;
      AppCompatTextView tvFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction2 == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null; the cast requires the given view
      // to be a LinearLayout.
      return new FragmentMoreFunctionBinding((LinearLayout) rootView, tvFunction1, tvFunction2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
