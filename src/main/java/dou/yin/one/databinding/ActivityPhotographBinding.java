package dou.yin.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for a RelativeLayout root holding a CameraView and three image buttons: ivBack, ivPhoto
 * and ivTakePicture.
 */
public final class ActivityPhotographBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivTakePicture;

  public ActivityPhotographBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivTakePicture) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivTakePicture = ivTakePicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params and the returned
    // view is the layout root.
    View root = inflater.inflate(2131492897, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view being looked up, reported if it is missing
    int id;
    // Lookups run in field order: camera view first, then ivBack, ivPhoto and ivTakePicture.
    // The first missing one ends the block, and its id is reported.
    missingId: {
      id = 2131296404;
      // A view with this id that is not a CameraView throws ClassCastException on assignment
      // instead of the missing-view exception.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = 2131296580;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131296586;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = 2131296592;
      AppCompatImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      return new ActivityPhotographBinding((RelativeLayout) rootView, cameraView, ivBack,
          ivPhoto, ivTakePicture);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
