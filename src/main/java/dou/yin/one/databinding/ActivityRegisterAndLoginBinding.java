/*
 * Gives typed, ready-to-use references to the views of a register-and-login layout, so screen code
 * does not look them up one by one. There are two ways to get an instance: inflate builds the view
 * tree and hands its root to bind, or bind is called directly on a tree that already exists. bind
 * looks up ten required children in a fixed order and either returns the finished object or throws
 * an exception that names the first child it could not find. Every field is final and is set once
 * in the constructor.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

public final class ActivityRegisterAndLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the object getRoot returns; bind gets it by casting the view it
   * receives, so the tree's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatEditText confirmPasswordInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatEditText phoneNumberInput;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView accountStateText;

  @NonNull
  public final AppCompatTextView confirmPasswordText;

  @NonNull
  public final AppCompatTextView registerAndLoginText;

  @NonNull
  public final AppCompatTextView touristModelText;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that guarantees
   * each one is non-null, so any other caller of this constructor takes on that duty.
   */
  public ActivityRegisterAndLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatEditText confirmPasswordInput,
      @NonNull AppCompatEditText passwordInput, @NonNull AppCompatEditText phoneNumberInput,
      @NonNull AppCompatImageView backgroundImage, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView accountStateText,
      @NonNull AppCompatTextView confirmPasswordText,
      @NonNull AppCompatTextView registerAndLoginText,
      @NonNull AppCompatTextView touristModelText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.phoneNumberInput = phoneNumberInput;
    this.backgroundImage = backgroundImage;
    this.titleBar = titleBar;
    this.accountStateText = accountStateText;
    this.confirmPasswordText = confirmPasswordText;
    this.registerAndLoginText = registerAndLoginText;
    this.touristModelText = touristModelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached, and the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while
    // attachToRoot stays false so that attaching is decided below. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAndLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it searches, so breaking out of this labeled block leaves id
    // holding the first view that was not found. For example, if checkbox and confirmPasswordInput
    // are found but passwordInput is not, id is 2131296495 when control reaches the throw.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById returns null when no child carries the ID, and that null is the only
      // thing that ends the lookups early.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296494;
      AppCompatEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = 2131296495;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131296496;
      AppCompatEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = 2131296568;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131296915;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131296934;
      AppCompatTextView accountStateText = ViewBindings.findChildViewById(rootView, id);
      if (accountStateText == null) {
        break missingId;
      }

      id = 2131296938;
      AppCompatTextView confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordText == null) {
        break missingId;
      }

      id = 2131296945;
      AppCompatTextView registerAndLoginText = ViewBindings.findChildViewById(rootView, id);
      if (registerAndLoginText == null) {
        break missingId;
      }

      id = 2131296951;
      AppCompatTextView touristModelText = ViewBindings.findChildViewById(rootView, id);
      if (touristModelText == null) {
        break missingId;
      }

      // The cast runs only after all ten children were found, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityRegisterAndLoginBinding((RelativeLayout) rootView, checkbox,
          confirmPasswordInput, passwordInput, phoneNumberInput, backgroundImage, titleBar,
          accountStateText, confirmPasswordText, registerAndLoginText, touristModelText);
    }
    // getResourceName turns the numeric ID into its resource name for the message; if the ID
    // cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
