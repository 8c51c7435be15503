/*
 * Binds the activity_setting_conter layout: a LinearLayout root, a TitleBar and six text views,
 * all kept in final fields. inflate produces the view tree and forwards it to bind. bind looks up
 * the seven children one by one and builds the binding only if none is missing. Because
 * construction happens only at the end of the lookup chain, any returned binding has all eight
 * references filled.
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

import com.hjq.bar.TitleBar;

import dou.yin.one.R;

/**
 * 设置页面 */
public final class ActivitySettingConterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView accountCenterText;

    @NonNull
    public final AppCompatTextView customerFeedbackText;

    @NonNull
    public final AppCompatTextView moreSettingsText;

    @NonNull
    public final AppCompatTextView privacyAgreementText;

    @NonNull
    public final AppCompatTextView rightsManagementText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView userAgreementText;

    /**
     * The constructor only stores references. Non-null children are ensured by bind, which calls
     * it after every lookup has passed.
     */
    public ActivitySettingConterBinding(@NonNull LinearLayout root,
            @NonNull AppCompatTextView accountCenterText,
            @NonNull AppCompatTextView customerFeedbackText,
            @NonNull AppCompatTextView moreSettingsText,
            @NonNull AppCompatTextView privacyAgreementText,
            @NonNull AppCompatTextView rightsManagementText, @NonNull TitleBar titleBar,
            @NonNull AppCompatTextView userAgreementText) {
        this.root = root;
        this.accountCenterText = accountCenterText;
        this.customerFeedbackText = customerFeedbackText;
        this.moreSettingsText = moreSettingsText;
        this.privacyAgreementText = privacyAgreementText;
        this.rightsManagementText = rightsManagementText;
        this.titleBar = titleBar;
        this.userAgreementText = userAgreementText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingConterBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attaching; the caller places the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingConterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false means inflate returns the layout root, not the parent, which
        // is what bind receives and casts.
        View root = inflater.inflate(R.layout.activity_setting_conter, parent, false);
        if (attachToParent) {
            // addView runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingConterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // Lookups run in this fixed order. For example, a tree lacking both tv_account_center
            // and tv_user_agreement reports tv_account_center, because the block is left at the
            // first null.
            id = R.id.tv_account_center;
            AppCompatTextView accountCenterText = ViewBindings.findChildViewById(rootView, id);
            if (accountCenterText == null) {
                break missingId;
            }

            id = R.id.tv_customer_feedback;
            AppCompatTextView customerFeedbackText = ViewBindings.findChildViewById(rootView, id);
            if (customerFeedbackText == null) {
                break missingId;
            }

            id = R.id.tv_more_settings;
            AppCompatTextView moreSettingsText = ViewBindings.findChildViewById(rootView, id);
            if (moreSettingsText == null) {
                break missingId;
            }

            id = R.id.tv_privacy_agreement;
            AppCompatTextView privacyAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreementText == null) {
                break missingId;
            }

            id = R.id.tv_rights_management;
            AppCompatTextView rightsManagementText = ViewBindings.findChildViewById(rootView, id);
            if (rightsManagementText == null) {
                break missingId;
            }

            // The TitleBar is looked up under tv_title_bar and stored in the titleBar field; a
            // layout that uses a different id for it fails here.
            id = R.id.tv_title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement;
            AppCompatTextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementText == null) {
                break missingId;
            }

            // Built only once all seven children are found. The cast needs the layout root to be a
            // LinearLayout, or ClassCastException is thrown.
            return new ActivitySettingConterBinding((LinearLayout) rootView, accountCenterText,
                    customerFeedbackText, moreSettingsText, privacyAgreementText,
                    rightsManagementText, titleBar, userAgreementText);
        }
        // id holds the value set by the step that broke out, so the message names exactly the
        // child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
