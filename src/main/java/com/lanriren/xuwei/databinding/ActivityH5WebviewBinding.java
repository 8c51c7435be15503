/*
 * Wraps the activity_h5_webview layout: a LinearLayout root, a LinearLayout found under ll_layout,
 * and a TitleBar. Both inflate overloads end in bind, which resolves the two children by ID and
 * either returns a complete binding or throws an exception naming the first missing ID.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import dou.yin.one.R;

public final class ActivityH5WebviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityH5WebviewBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout
            llLayout, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.llLayout = llLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityH5WebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout's own root comes back. addView attaches it only
        // when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_h5_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityH5WebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so a break leaves it on the missing view. llLayout is
            // always a different view from rootLayout, because findChildViewById searches only
            // descendants and never matches rootView itself.
            id = R.id.ll_layout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.tv_title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityH5WebviewBinding((LinearLayout) rootView, llLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final TitleBar titleBar;
}
