/*
 * Wraps the activity_photograph layout: a RelativeLayout root, a CameraView from the cameraview
 * library, and three AppCompatImageViews under iv_back, iv_photo and iv_take_picture. Both inflate
 * overloads end in bind, which resolves the four children by ID in a fixed order and passes them
 * to the constructor. Fields are final, so a binding keeps referring to the views found at bind
 * time.
 */
package com.lanriren.xuwei.databinding;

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

import dou.yin.one.R;

public final class ActivityPhotographBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Performs no lookup or null check. The four views must already be descendants of rootLayout,
     * which bind ensures.
     */
    public ActivityPhotographBinding(@NonNull RelativeLayout rootLayout, @NonNull CameraView
            cameraView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPhoto, @NonNull
                                              AppCompatImageView ivTakePicture) {
        this.rootLayout = rootLayout;
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.ivTakePicture = ivTakePicture;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotographBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the RelativeLayout root itself is returned. parent only
        // provides layout params unless attachToParent is true, and then parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.activity_photograph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotographBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing view. For
        // example, if camera_view is absent, the other three are never searched and the message
        // names camera_view.
        missingId:
        {
            id = R.id.camera_view;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_take_picture;
            AppCompatImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePicture == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new ActivityPhotographBinding((RelativeLayout) rootView, cameraView, ivBack,
                    ivPhoto, ivTakePicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final AppCompatImageView ivTakePicture;
}
