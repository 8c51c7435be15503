/*
 * Holds typed references to a layout whose root is a NestedScrollView, with one button, two
 * images, two RecyclerViews and a title text. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated view to bind. Both paths end in bind, which
 * looks up every child by id and only then calls the constructor. If any child is absent, no
 * object is built, and a NullPointerException names the missing id.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final AppCompatImageView ivBgHome1;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final RecyclerView rvGridList;

  @NonNull
  public final RecyclerView rvLinearList;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnScan,
      @NonNull AppCompatImageView ivBgHome1, @NonNull AppCompatImageView ivTitle,
      @NonNull RecyclerView rvGridList, @NonNull RecyclerView rvLinearList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.ivBgHome1 = ivBgHome1;
    this.ivTitle = ivTitle;
    this.rvGridList = rvGridList;
    this.rvLinearList = rvLinearList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView cast in bind rather than doing a fresh lookup; every other
    // field refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // layout_width and layout_height set on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true. The parent
    // only supplies layout parameters, and the view is added by hand afterwards, so bind receives
    // the layout's own root rather than the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(2131492931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so on a break id still holds the first
      // missing view. The order of the searches decides which id is reported when several are
      // absent.
      id = 2131296391;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = 2131296569;
      AppCompatImageView ivBgHome1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHome1 == null) {
        break missingId;
      }

      id = 2131296579;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = 2131296792;
      RecyclerView rvGridList = ViewBindings.findChildViewById(rootView, id);
      if (rvGridList == null) {
        break missingId;
      }

      id = 2131296793;
      RecyclerView rvLinearList = ViewBindings.findChildViewById(rootView, id);
      if (rvLinearList == null) {
        break missingId;
      }

      id = 2131296950;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a NestedScrollView, for
      // example when bind is handed the root of another layout.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnScan, ivBgHome1, ivTitle,
          rvGridList, rvLinearList, tvTitle);
    }
    // The label missingId and this local share a name without clashing, because Java keeps labels
    // apart from variables. getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
