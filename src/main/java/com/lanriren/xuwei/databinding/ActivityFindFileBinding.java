/*
 * Wraps the activity_find_file layout: a RelativeLayout root, several image and text views, two
 * LinearLayoutCompat rows, a RecyclerView and a nested LayoutFooterViewBinding for the footer.
 * Both inflate overloads end in bind, which looks the children up one by one in a fixed order and
 * passes them all to the constructor. The nested footer binding is built from the view found under
 * layout_footer, so that class resolves the footer's own children, not this one. The same root
 * object is exposed twice, as rootLayout and relativeLayout. Fields are final and set once, so an
 * instance never changes which views it points to.
 */
package com.lanriren.xuwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dou.yin.one.R;

public final class ActivityFindFileBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Argument order must match the call in bind exactly. Several parameters share a type, so
     * swapping, say, tvContent1 and tvContent2 would still compile.
     */
    public ActivityFindFileBinding(@NonNull RelativeLayout rootLayout, @NonNull
            AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView
            ivLoading, @NonNull AppCompatImageView ivOpt, @NonNull AppCompatImageView ivScan, @NonNull
    LayoutFooterViewBinding layoutFooter, @NonNull LinearLayoutCompat llButton, @NonNull
    LinearLayoutCompat llTitle, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout
            relativeLayout, @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView
    tvContent2, @NonNull AppCompatTextView tvContent3, @NonNull AppCompatImageView tvDeleteFile,
                                    @NonNull AppCompatTextView tvFileCount, @NonNull AppCompatTextView
                                            tvName, @NonNull AppCompatTextView tvScanFile, @NonNull
                                    AppCompatImageView tvShare) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivLoading = ivLoading;
        this.ivOpt = ivOpt;
        this.ivScan = ivScan;
        this.layoutFooter = layoutFooter;
        this.llButton = llButton;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvDeleteFile = tvDeleteFile;
        this.tvFileCount = tvFileCount;
        this.tvName = tvName;
        this.tvScanFile = tvScanFile;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFindFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindFileBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns this layout's RelativeLayout root. parent
        // only lends layout params, and addView does the attaching, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_find_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindFileBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before searching, so a break out of this labeled block
        // leaves id naming the first absent view. Lookups run in the order written: if both ivScan
        // and tvShare were missing, the exception would name ivScan.
        missingId:
        {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ivOpt;
            AppCompatImageView ivOpt = ViewBindings.findChildViewById(rootView, id);
            if (ivOpt == null) {
                break missingId;
            }

            id = R.id.ivScan;
            AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            View layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }
            // Runs only after layout_footer was found, so the footer binding is never built from
            // null. Any failure inside it comes from LayoutFooterViewBinding, not from the
            // missingId path here.
            LayoutFooterViewBinding binding_layoutFooter = LayoutFooterViewBinding.bind(layoutFooter);

            id = R.id.llButton;
            LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is used directly rather than searched for, because findChildViewById only
            // searches the descendants of rootView. id is not updated here, and this cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.tvContent1;
            AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tvContent2;
            AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvContent3;
            AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            // Despite the tv prefix, tv_delete_file and tvShare are resolved as
            // AppCompatImageView, so the layout must declare image views under these IDs.
            id = R.id.tv_delete_file;
            AppCompatImageView tvDeleteFile = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteFile == null) {
                break missingId;
            }

            id = R.id.tvFileCount;
            AppCompatTextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFileCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvScanFile;
            AppCompatTextView tvScanFile = ViewBindings.findChildViewById(rootView, id);
            if (tvScanFile == null) {
                break missingId;
            }

            id = R.id.tvShare;
            AppCompatImageView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Passes rootView for both rootLayout and relativeLayout, so the two fields always
            // hold the same object.
            return new ActivityFindFileBinding((RelativeLayout) rootView, ivBack, ivBg, ivLoading
                    , ivOpt, ivScan, binding_layoutFooter, llButton, llTitle, recyclerView,
                    relativeLayout, tvContent1, tvContent2, tvContent3, tvDeleteFile, tvFileCount,
                    tvName, tvScanFile, tvShare);
        }
        // getResourceName turns the stored integer ID into its package:type/entry name for the
        // message. The exception is a NullPointerException even though no null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivLoading;

    @NonNull
    public final AppCompatImageView ivOpt;

    @NonNull
    public final AppCompatImageView ivScan;

    /**
     * Nested binding built from the view found under layout_footer, not a View itself.
     */
    @NonNull
    public final LayoutFooterViewBinding layoutFooter;

    @NonNull
    public final LinearLayoutCompat llButton;

    @NonNull
    public final LinearLayoutCompat llTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootLayout; both are set from the cast root view.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatTextView tvContent1;

    @NonNull
    public final AppCompatTextView tvContent2;

    @NonNull
    public final AppCompatTextView tvContent3;

    @NonNull
    public final AppCompatImageView tvDeleteFile;

    @NonNull
    public final AppCompatTextView tvFileCount;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvScanFile;

    @NonNull
    public final AppCompatImageView tvShare;
}
