/*
 * Gives a typed reference to the single required text view of a dialog layout, plus its
 * LinearLayout root. inflate builds the tree and passes it to bind, which either finds that view
 * or throws naming its ID.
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

public final class CustomPrivacyAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView serviceDescriptionText;

  public CustomPrivacyAgreementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView serviceDescriptionText) {
    this.rootView = rootView;
    this.serviceDescriptionText = serviceDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching. With attachToParent true, the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(2131492911, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPrivacyAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the failure path can report is 2131296983.
    missingId: {
      id = 2131296983;
      AppCompatTextView serviceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescriptionText == null) {
        break missingId;
      }

      // Reached only after the text view was found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new CustomPrivacyAgreementDialogBinding((LinearLayout) rootView,
          serviceDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
