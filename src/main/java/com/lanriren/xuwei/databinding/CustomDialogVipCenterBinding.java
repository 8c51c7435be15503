/*
 * Binds the custom_dialog_vip_center layout to a LinearLayout root, a Button and two ImageViews
 * held in final fields. inflate builds the tree from the layout resource and passes it to bind.
 * bind resolves the three children by id and creates the binding only when all three are found. A
 * lookup that fails ends in a NullPointerException naming that id.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class CustomDialogVipCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button openVipButton;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeImage;

    /**
     * Stores the references without checks. bind is the path that ensures none is null.
     */
    public CustomDialogVipCenterBinding(@NonNull LinearLayout root, @NonNull Button openVipButton,
            @NonNull ImageView backgroundImage, @NonNull ImageView closeImage) {
        this.root = root;
        this.openVipButton = openVipButton;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomDialogVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogVipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value equal to the layout root, which bind casts.
        View root = inflater.inflate(R.layout.custom_dialog_vip_center, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogVipCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            // Order matters for the message. With btn_open_vip present and both iv_bg and iv_close
            // absent, the block is left at iv_bg, so iv_bg is reported.
            id = R.id.btn_open_vip;
            Button openVipButton = ViewBindings.findChildViewById(rootView, id);
            if (openVipButton == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // Created only after all three lookups pass. The layout root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new CustomDialogVipCenterBinding((LinearLayout) rootView, openVipButton,
                    backgroundImage, closeImage);
        }
        // id is the one set just before the failed lookup, resolved here to its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
