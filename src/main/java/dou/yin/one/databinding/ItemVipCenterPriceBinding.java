/*
 * Binds a price card item: a RelativeLayout that holds a label image, a background
 * LinearLayoutCompat and four text views. Both inflate overloads load the layout resource and pass
 * its root to bind. Bind finds all six children in declaration order and only then builds the
 * binding. Any absent child aborts with a NullPointerException naming that child's resource, so
 * callers get either a fully filled binding or an exception, never a partial one.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVipCenterPriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatTextView tvActivities;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvUseTime;

  public ItemVipCenterPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLabel, @NonNull LinearLayoutCompat llBg,
      @NonNull AppCompatTextView tvActivities, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvOriginPrice, @NonNull AppCompatTextView tvUseTime) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llBg = llBg;
    this.tvActivities = tvActivities;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the inflated layout itself; it is added
    // to parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(2131492961, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in this order and stop at the first null: if the first three are found
    // but the current price text view is absent, id holds that view's ID when the block exits, and
    // the last two lookups never run.
    missingId: {
      id = 2131296585;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = 2131296612;
      // The helper's result type is taken from the variable it is assigned to, so a view of
      // another class at this ID fails here with a ClassCastException rather than returning null.
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = 2131296954;
      AppCompatTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      id = 2131296959;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = 2131296977;
      AppCompatTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = 2131296988;
      AppCompatTextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; four of them share the
      // AppCompatTextView type, so a swapped pair would still compile and bind the wrong views.
      return new ItemVipCenterPriceBinding((RelativeLayout) rootView, ivLabel, llBg, tvActivities,
          tvCurrentPrice, tvOriginPrice, tvUseTime);
    }
    // Runs only when a lookup broke out of the block; the ID is resolved to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
