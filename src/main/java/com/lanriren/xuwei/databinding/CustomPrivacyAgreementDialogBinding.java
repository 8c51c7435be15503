/*
 * Binds the custom_privacy_agreement_dialog layout, holding a LinearLayout root, a checkbox and a
 * text view in final fields. inflate creates the tree and passes it to bind. bind finds both
 * children by id and constructs the binding only when neither is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class CustomPrivacyAgreementDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final AppCompatTextView serviceDescriptionText;

    /**
     * The constructor accepts the views without checking them. Non-null fields come from bind,
     * which calls it only after both lookups succeed.
     */
    public CustomPrivacyAgreementDialogBinding(@NonNull LinearLayout root,
            @NonNull AppCompatCheckBox checkbox,
            @NonNull AppCompatTextView serviceDescriptionText) {
        this.root = root;
        this.checkbox = checkbox;
        this.serviceDescriptionText = serviceDescriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attaching is used, so the caller adds the returned root to its
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPrivacyAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root rather than the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.custom_privacy_agreement_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPrivacyAgreementDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // The checkbox is looked up first. If both it and tv_service_description are absent,
            // only checkbox appears in the message.
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.tv_service_description;
            AppCompatTextView serviceDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (serviceDescriptionText == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout for the cast.
            return new CustomPrivacyAgreementDialogBinding((LinearLayout) rootView, checkbox,
                    serviceDescriptionText);
        }
        // id still holds the value from the failing lookup, and getResourceName gives its
        // qualified name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
