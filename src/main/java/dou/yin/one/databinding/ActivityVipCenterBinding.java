/*
 * Gives typed references to a layout holding a payment choice, a list, a title bar, an action
 * button and an agreement text. inflate builds the view tree and sends its root to bind. bind
 * finds seven required children in a fixed order and either returns the binding or throws, naming
 * the first one it could not find. The root must be a LinearLayout.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton openMembershipButton;

  /**
   * Held next to the two RadioButton fields below, which are looked up on their own from rootView
   * rather than read from this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton aliPayButton;

  @NonNull
  public final RadioButton wechatPayButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView renewalAgreementText;

  /**
   * Keeps the given views as they are, with no checks; bind is the path that ensures each one is
   * present.
   */
  public ActivityVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton openMembershipButton, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton aliPayButton, @NonNull RadioButton wechatPayButton,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView renewalAgreementText) {
    this.rootView = rootView;
    this.openMembershipButton = openMembershipButton;
    this.radioGroup = radioGroup;
    this.aliPayButton = aliPayButton;
    this.wechatPayButton = wechatPayButton;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.renewalAgreementText = renewalAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. Attaching
    // happens only when the flag is set, and then parent must be non-null.
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so after a break id names the first view that was not
    // found. For example, if radioGroup exists but the lookup for 2131296772 returns null, that ID
    // goes into the message.
    missingId: {
      id = 2131296394;
      AppCompatButton openMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (openMembershipButton == null) {
        break missingId;
      }

      id = 2131296770;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131296772;
      // The button is searched from rootView, so it is found whether or not it sits inside
      // radioGroup in the layout.
      RadioButton aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = 2131296773;
      RadioButton wechatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayButton == null) {
        break missingId;
      }

      id = 2131296774;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296915;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131296980;
      AppCompatTextView renewalAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (renewalAgreementText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVipCenterBinding((LinearLayout) rootView, openMembershipButton,
          radioGroup, aliPayButton, wechatPayButton, recyclerView, titleBar,
          renewalAgreementText);
    }
    // The numeric ID becomes a resource name for the exception message; getResourceName throws its
    // own exception if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
