/*
 * Wraps the activity_more_function layout: a LinearLayout root, a FrameLayout found under
 * container, and a TitleBar found under tv_title_bar. Both inflate overloads end in bind, which
 * resolves the two children by ID and either returns a complete binding or throws an exception
 * naming the first missing ID.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import dou.yin.one.R;

public final class ActivityMoreFunctionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityMoreFunctionBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout
            container, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent.
        // addView attaches it only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_more_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreFunctionBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so after a break it names the missing view. When
        // container is absent, the title bar is never looked up.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityMoreFunctionBinding((LinearLayout) rootView, container, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar titleBar;
}
