/*
 * Binds a layout with a button, two PhotoView instances and a title bar, wrapping them with the
 * LinearLayout root. bind looks them up in a fixed order inside a labeled block and stops at the
 * first missing view; the thrown NullPointerException carries that view's resource name. Both
 * inflate overloads end in bind, so they fail in the same way.
 */
package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;

/**
 * Binding for a LinearLayout root with a button, two PhotoView instances (photoView and
 * currentPhotoView) and a title bar.
 */
public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btScan;

  @NonNull
  public final PhotoView currentPhotoView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * currentPhotoView comes before photoView here and in bind's call. Swapping those two arguments
   * would still compile, but each field would then hold the other view.
   */
  public ActivityPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btScan, @NonNull PhotoView currentPhotoView,
      @NonNull PhotoView photoView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.currentPhotoView = currentPhotoView;
    this.photoView = photoView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped, as LayoutInflater does
    // when no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492898, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view being looked up, reported if it is missing
    int id;
    missingId: {
      id = 2131296388;
      AppCompatButton btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      // currentPhotoView is looked up before photoView. If both are missing, currentPhotoView's id
      // is the one reported.
      id = 2131296443;
      PhotoView currentPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (currentPhotoView == null) {
        break missingId;
      }

      id = 2131296743;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // This title bar id differs from the one used for titleBar in ActivityFeedbackBinding and
      // ActivityMoreFunctionBinding, so this layout's title bar carries a different id.
      id = 2131296915;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPicturePreviewBinding((LinearLayout) rootView, btScan, currentPhotoView,
          photoView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
