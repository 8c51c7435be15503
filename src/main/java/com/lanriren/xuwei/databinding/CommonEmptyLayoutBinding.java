/*
 * Binds the common_empty_layout layout, holding a LinearLayout root and two text views in final
 * fields. inflate builds the tree and forwards it to bind. bind finds both text views by id and
 * constructs the binding only if both exist, otherwise it throws with the missing id's name.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class CommonEmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView lookAroundText;

    public CommonEmptyLayoutBinding(@NonNull LinearLayout root,
            @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView lookAroundText) {
        this.root = root;
        this.contentText = contentText;
        this.lookAroundText = lookAroundText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller is responsible for adding
        // the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attaching is handled
        // separately below, and there parent must not be null.
        View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // tvContent is checked first, so a tree missing both children reports tvContent and
            // never reaches tv_go_and_have_a_look.
            id = R.id.tvContent;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_go_and_have_a_look;
            AppCompatTextView lookAroundText = ViewBindings.findChildViewById(rootView, id);
            if (lookAroundText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new CommonEmptyLayoutBinding((LinearLayout) rootView, contentText,
                    lookAroundText);
        }
        // getResourceName converts the id left by the failing step into its qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
