/*
 * Binds the activity_splash layout, which exposes only its LinearLayout root. inflate builds the
 * tree and passes it to bind, and bind only checks and casts the root.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dou.yin.one.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ActivitySplashBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. Casting null would succeed and
        // produce a binding with a null root, so this check is the only guard.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires the layout root to be a LinearLayout; any other view type throws
        // ClassCastException.
        return new ActivitySplashBinding((LinearLayout) rootView);
    }
}
