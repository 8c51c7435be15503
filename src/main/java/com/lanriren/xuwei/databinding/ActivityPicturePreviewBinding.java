/*
 * Wraps the activity_picture_preview layout: a LinearLayout root, an AppCompatButton under
 * bt_scan, two PhotoView instances under current_photo_view and photo_view, and a TitleBar under
 * title_bar. Both inflate overloads end in bind, which resolves the four children by ID and passes
 * them to the constructor. A caller gets either a complete binding or an exception naming the
 * first missing ID.
 */
package com.lanriren.xuwei.databinding;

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

import dou.yin.one.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * currentPhotoView and photoView share a type, so swapping their arguments would still
     * compile. bind passes them in current_photo_view, then photo_view, order.
     */
    public ActivityPicturePreviewBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatButton
            btScan, @NonNull PhotoView currentPhotoView, @NonNull PhotoView photoView, @NonNull
                                                  TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.btScan = btScan;
        this.currentPhotoView = currentPhotoView;
        this.photoView = photoView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned. addView attaches it only
        // when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so after a break getResourceName reports the first
        // missing ID. For example, it reports photo_view when current_photo_view exists but
        // photo_view does not.
        missingId:
        {
            id = R.id.bt_scan;
            AppCompatButton btScan = ViewBindings.findChildViewById(rootView, id);
            if (btScan == null) {
                break missingId;
            }

            id = R.id.current_photo_view;
            PhotoView currentPhotoView = ViewBindings.findChildViewById(rootView, id);
            if (currentPhotoView == null) {
                break missingId;
            }

            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // This layout uses title_bar, unlike the tv_title_bar ID the feedback, web view and
            // more-function bindings look up for their TitleBar.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityPicturePreviewBinding((LinearLayout) rootView, btScan,
                    currentPhotoView, photoView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final AppCompatButton btScan;

    @NonNull
    public final PhotoView currentPhotoView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final TitleBar titleBar;
}
