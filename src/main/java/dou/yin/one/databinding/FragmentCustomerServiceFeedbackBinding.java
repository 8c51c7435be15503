/*
 * Gives typed references to the three required text views of a LinearLayout-rooted layout. inflate
 * builds the tree and hands its root to bind. bind looks up the text views in a fixed order and
 * either returns the binding or throws, naming the first one that is missing.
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

public final class FragmentCustomerServiceFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvOnlineCustomerService;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Stores the three text views and the root as given; none is checked here, since that is bind's
   * job.
   */
  public FragmentCustomerServiceFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvOnlineCustomerService,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvOnlineCustomerService = tvOnlineCustomerService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching follows the flag, and
    // a true flag requires a non-null parent.
    View root = inflater.inflate(2131492930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a failure leaves id on the missing view. For example,
    // if tvFeedback exists but the lookup for 2131296974 returns null, that ID is reported and
    // tvVersion is not searched for.
    missingId: {
      id = 2131296966;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = 2131296974;
      AppCompatTextView tvOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCustomerService == null) {
        break missingId;
      }

      id = 2131296992;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only after all three text views were found; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FragmentCustomerServiceFeedbackBinding((LinearLayout) rootView, tvFeedback,
          tvOnlineCustomerService, tvVersion);
    }
    // Gives the exception a readable resource name instead of the bare number; getResourceName
    // throws if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
