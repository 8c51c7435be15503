/*
 * Binds the activity_vip_center layout: a LinearLayout root with a button, a RadioGroup, two
 * RadioButtons, a RecyclerView, a TitleBar, a text view and a plain View, all in final fields.
 * inflate creates the tree from the layout resource and passes it to bind. bind resolves the eight
 * children by id and constructs the binding only when each is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import dou.yin.one.R;

/**
 * 会员中心 */
public final class ActivityVipCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatButton openMembershipButton;

    @NonNull
    public final RadioGroup paymentGroup;

    @NonNull
    public final RadioButton aliPayButton;

    @NonNull
    public final RadioButton wechatPayButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView renewalAgreementText;

    @NonNull
    public final View verticalLine;

    /**
     * The constructor stores the views as given. Only bind guarantees they are non-null, by
     * calling it after all lookups succeed.
     */
    public ActivityVipCenterBinding(@NonNull LinearLayout root,
            @NonNull AppCompatButton openMembershipButton, @NonNull RadioGroup paymentGroup,
            @NonNull RadioButton aliPayButton, @NonNull RadioButton wechatPayButton,
            @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
            @NonNull AppCompatTextView renewalAgreementText, @NonNull View verticalLine) {
        this.root = root;
        this.openMembershipButton = openMembershipButton;
        this.paymentGroup = paymentGroup;
        this.aliPayButton = aliPayButton;
        this.wechatPayButton = wechatPayButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.renewalAgreementText = renewalAgreementText;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind can cast to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
        if (attachToParent) {
            // parent must be non-null here; otherwise addView throws before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.btn_open_membership;
            AppCompatButton openMembershipButton = ViewBindings.findChildViewById(rootView, id);
            if (openMembershipButton == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup paymentGroup = ViewBindings.findChildViewById(rootView, id);
            if (paymentGroup == null) {
                break missingId;
            }

            // Both RadioButtons are searched from rootView, not from paymentGroup. They are found
            // wherever they sit under the root, and nothing here checks that they belong to that
            // group.
            id = R.id.rb_ali_pay;
            RadioButton aliPayButton = ViewBindings.findChildViewById(rootView, id);
            if (aliPayButton == null) {
                break missingId;
            }

            id = R.id.rb_wechat_pay;
            RadioButton wechatPayButton = ViewBindings.findChildViewById(rootView, id);
            if (wechatPayButton == null) {
                break missingId;
            }

            // The RecyclerView uses the id rcv in this layout. A layout naming it recyclerView, as
            // another layout does, would fail at this step.
            id = R.id.rcv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_renewal_agreement;
            AppCompatTextView renewalAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (renewalAgreementText == null) {
                break missingId;
            }

            id = R.id.view_vertical_line;
            // Typed as plain View, so any widget with this id is accepted and no narrower type is
            // assumed.
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            // Reached only after all eight lookups pass. The cast requires a LinearLayout root.
            return new ActivityVipCenterBinding((LinearLayout) rootView, openMembershipButton,
                    paymentGroup, aliPayButton, wechatPayButton, recyclerView, titleBar,
                    renewalAgreementText, verticalLine);
        }
        // For example, if everything up to rb_ali_pay is found but rb_wechat_pay is absent, id is
        // R.id.rb_wechat_pay and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
