/*
 * Wraps the views of the activity_feedback layout in typed, non-null final fields: a LinearLayout
 * root, an AppCompatEditText, two AppCompatTextViews and a TitleBar. Both inflate overloads funnel
 * into bind, which resolves each child by ID and passes them to the constructor, so a caller gets
 * either a complete binding or an exception.
 */
package com.lanriren.xuwei.databinding;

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

import dou.yin.one.R;

public final class ActivityFeedbackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFeedbackBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatEditText
            editFeedback, @NonNull AppCompatTextView tvStrCount, @NonNull AppCompatTextView tvSubmission,
                                    @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.editFeedback = editFeedback;
        this.tvStrCount = tvStrCount;
        this.tvSubmission = tvSubmission;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's own root. parent only supplies
        // layout params, and the addView below does any attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing view's ID.
        // For example, if tv_str_count is absent, edit_feedback was already found and the message
        // names tv_str_count.
        missingId:
        {
            id = R.id.edit_feedback;
            AppCompatEditText editFeedback = ViewBindings.findChildViewById(rootView, id);
            if (editFeedback == null) {
                break missingId;
            }

            id = R.id.tv_str_count;
            AppCompatTextView tvStrCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStrCount == null) {
                break missingId;
            }

            id = R.id.tv_submission;
            AppCompatTextView tvSubmission = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmission == null) {
                break missingId;
            }

            id = R.id.tv_title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all four children exist. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityFeedbackBinding((LinearLayout) rootView, editFeedback, tvStrCount,
                    tvSubmission, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final AppCompatEditText editFeedback;

    @NonNull
    public final AppCompatTextView tvStrCount;

    @NonNull
    public final AppCompatTextView tvSubmission;

    @NonNull
    public final TitleBar titleBar;
}
