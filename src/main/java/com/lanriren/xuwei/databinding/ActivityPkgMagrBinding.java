/*
 * Binds the activity_pkg_magr layout to a LinearLayout root, a RecyclerView and a TitleBar, held
 * in final fields. inflate builds the view tree from the layout resource and passes it to bind.
 * Callers can also call bind directly on a tree that is already inflated. bind either fills every
 * field or throws, so a returned binding never holds a null child.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import dou.yin.one.R;

public final class ActivityPkgMagrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public ActivityPkgMagrBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPkgMagrBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to turn the root's layout_ attributes
        // into LayoutParams, so whoever adds the root later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPkgMagrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams. The return
        // value is therefore the inflated root itself and not the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_pkg_magr, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView fails. The view
            // is attached before bind runs, so a missing child still leaves it in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPkgMagrBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPkgMagrBinding((LinearLayout) rootView, recyclerView, titleBar);
        }
        // id still holds the lookup that failed. For example, if recyclerView is found but
        // tv_title_bar is absent, id is R.id.tv_title_bar and getResourceName gives its qualified
        // package:id/tv_title_bar form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
