/*
 * Wraps an inflated feedback layout and holds typed references to its edit box, two text views and
 * title bar. Callers get an instance in one of two ways: through an inflate overload, which ends
 * in bind, or by calling bind on a view tree inflated elsewhere. bind resolves each child by id
 * once, so later code reads the fields instead of searching the tree again. If any child is not
 * found, no instance is built and a NullPointerException names that child.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

/**
 * 反馈页面布局的ViewBinding类
 */
public final class ActivityFeedbackBinding implements ViewBinding {

  /**
   * 根视图，对应布局文件的根元素LinearLayout
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editFeedback;

  @NonNull
  public final AppCompatTextView tvStrCount;

  @NonNull
  public final AppCompatTextView tvSubmission;

  @NonNull
  public final TitleBar titleBar;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editFeedback, @NonNull AppCompatTextView tvStrCount,
      @NonNull AppCompatTextView tvSubmission, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.tvStrCount = tvStrCount;
    this.tvSubmission = tvSubmission;
    this.titleBar = titleBar;
  }

  /**
   * 获取根视图
   * @return 根LinearLayout视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own, and its XML layout parameters are not
    // applied, as LayoutInflater does for a null root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build matching layout parameters, but attachToRoot is false
    // so that the addView below decides attachment. If attachToParent is true while parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(2131492892, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view being looked up, reported if it is missing
    int id;
    missingId: {
      id = 2131296487;
      AppCompatEditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = 2131296984;
      AppCompatTextView tvStrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStrCount == null) {
        break missingId;
      }

      id = 2131296985;
      AppCompatTextView tvSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmission == null) {
        break missingId;
      }

      id = 2131296986;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, editFeedback, tvStrCount,
          tvSubmission, titleBar);
    }
    // Reached only through a break. id then holds the id of the first view not found, and
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
