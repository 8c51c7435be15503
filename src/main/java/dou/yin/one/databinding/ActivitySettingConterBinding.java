/*
 * Gives typed references to the seven required views of a settings layout: six text views and a
 * title bar. inflate builds the tree and passes its root to bind, and bind can also be called on
 * an existing tree. bind finds each child in a fixed order and either builds the binding or throws
 * an exception naming the first absent view. The root must be a LinearLayout, because bind casts
 * it to that type.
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

import com.hjq.bar.TitleBar;

public final class ActivitySettingConterBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, after the cast; getRoot hands it back so the caller can
   * set it as content or attach it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accountCenterText;

  @NonNull
  public final AppCompatTextView customerFeedbackText;

  @NonNull
  public final AppCompatTextView moreSettingsText;

  @NonNull
  public final AppCompatTextView privacyAgreementText;

  @NonNull
  public final AppCompatTextView rightsManagementText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView userAgreementText;

  /**
   * Assigns the views without checking them; only bind confirms that none is missing.
   */
  public ActivitySettingConterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accountCenterText, @NonNull AppCompatTextView customerFeedbackText,
      @NonNull AppCompatTextView moreSettingsText, @NonNull AppCompatTextView privacyAgreementText,
      @NonNull AppCompatTextView rightsManagementText, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView userAgreementText) {
    this.rootView = rootView;
    this.accountCenterText = accountCenterText;
    this.customerFeedbackText = customerFeedbackText;
    this.moreSettingsText = moreSettingsText;
    this.privacyAgreementText = privacyAgreementText;
    this.rightsManagementText = rightsManagementText;
    this.titleBar = titleBar;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingConterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingConterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to shape layout params during inflation; attaching is
    // left to the flag. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(2131492900, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingConterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the ID of the view that was
    // not found. For example, if the first four lookups succeed but the one for 2131296981 fails,
    // the error names that resource.
    missingId: {
      id = 2131296953;
      AppCompatTextView accountCenterText = ViewBindings.findChildViewById(rootView, id);
      if (accountCenterText == null) {
        break missingId;
      }

      id = 2131296961;
      AppCompatTextView customerFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (customerFeedbackText == null) {
        break missingId;
      }

      id = 2131296973;
      AppCompatTextView moreSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsText == null) {
        break missingId;
      }

      id = 2131296978;
      AppCompatTextView privacyAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementText == null) {
        break missingId;
      }

      id = 2131296981;
      AppCompatTextView rightsManagementText = ViewBindings.findChildViewById(rootView, id);
      if (rightsManagementText == null) {
        break missingId;
      }

      id = 2131296986;
      // Found the same way as the text views; a missing title bar stops the lookup before
      // userAgreementText is checked, so only the first missing view is ever reported.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131296990;
      AppCompatTextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is some other layout type.
      return new ActivitySettingConterBinding((LinearLayout) rootView, accountCenterText,
          customerFeedbackText, moreSettingsText, privacyAgreementText, rightsManagementText,
          titleBar, userAgreementText);
    }
    // Resolves the failing ID to its resource name for a readable message; an ID with no resource
    // behind it makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
