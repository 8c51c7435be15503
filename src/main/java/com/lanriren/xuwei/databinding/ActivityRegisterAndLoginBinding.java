/*
 * Binds the activity_register_and_login layout, holding a RelativeLayout root and ten children: a
 * checkbox, three text inputs, a background image, a TitleBar and four text views. inflate creates
 * the tree from the layout resource and hands it to bind. bind resolves each child by id and
 * constructs the binding only when all ten are found. The fields are final and set once in the
 * constructor, so a binding stays tied to one view tree. A failed lookup ends in a
 * NullPointerException that names only the first absent id.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import dou.yin.one.R;

public final class ActivityRegisterAndLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final AppCompatEditText confirmPasswordInput;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final AppCompatEditText phoneNumberInput;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView accountStateText;

    @NonNull
    public final AppCompatTextView confirmPasswordText;

    @NonNull
    public final AppCompatTextView registerAndLoginText;

    @NonNull
    public final AppCompatTextView touristModelText;

    public ActivityRegisterAndLoginBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatEditText confirmPasswordInput,
            @NonNull AppCompatEditText passwordInput, @NonNull AppCompatEditText phoneNumberInput,
            @NonNull AppCompatImageView backgroundImage, @NonNull TitleBar titleBar,
            @NonNull AppCompatTextView accountStateText,
            @NonNull AppCompatTextView confirmPasswordText,
            @NonNull AppCompatTextView registerAndLoginText,
            @NonNull AppCompatTextView touristModelText) {
        this.root = root;
        this.checkbox = checkbox;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.phoneNumberInput = phoneNumberInput;
        this.backgroundImage = backgroundImage;
        this.titleBar = titleBar;
        this.accountStateText = accountStateText;
        this.confirmPasswordText = confirmPasswordText;
        this.registerAndLoginText = registerAndLoginText;
        this.touristModelText = touristModelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied as LayoutParams at
        // inflation time; the container that receives the root later decides its params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterAndLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the layout root,
        // which bind casts to RelativeLayout. Attaching, when wanted, happens separately below.
        View root = inflater.inflate(R.layout.activity_register_and_login, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws before any
            // binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterAndLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // The order of lookups decides the message. If both checkbox and etConfirmPassword are
            // absent, the block is left while id is still R.id.checkbox, so only checkbox is
            // named.
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            AppCompatEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.etInputPassword;
            AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.etInputPhoneNumber;
            AppCompatEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // This layout must declare its TitleBar under the id title_bar; a TitleBar under any
            // other id is not found and ends the lookup here.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAccountState;
            AppCompatTextView accountStateText = ViewBindings.findChildViewById(rootView, id);
            if (accountStateText == null) {
                break missingId;
            }

            id = R.id.tvConfirmPassword;
            AppCompatTextView confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordText == null) {
                break missingId;
            }

            id = R.id.tvRegisterAndLogin;
            AppCompatTextView registerAndLoginText = ViewBindings.findChildViewById(rootView, id);
            if (registerAndLoginText == null) {
                break missingId;
            }

            id = R.id.tvTouristModel;
            AppCompatTextView touristModelText = ViewBindings.findChildViewById(rootView, id);
            if (touristModelText == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast requires the layout root to be
            // a RelativeLayout, or ClassCastException is thrown.
            return new ActivityRegisterAndLoginBinding((RelativeLayout) rootView, checkbox,
                    confirmPasswordInput, passwordInput, phoneNumberInput, backgroundImage,
                    titleBar, accountStateText, confirmPasswordText, registerAndLoginText,
                    touristModelText);
        }
        // getResourceName turns the numeric id left from the failed step into its qualified
        // resource name, so the exception text shows a readable id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
