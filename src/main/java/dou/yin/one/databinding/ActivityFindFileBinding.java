/*
 * Binds a file-list layout: inflate or bind resolves sixteen child views by id and stores them in
 * public final fields. The constructor receives them in the same order as the bind lookups. The
 * lookups share one id variable inside a labeled block. The first null result breaks out, and the
 * id left in that variable names the missing view in the thrown NullPointerException. Once built,
 * the object only exposes these references and the root, and does no further work.
 */
package dou.yin.one.databinding;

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

/**
 * Binding for a layout whose RelativeLayout root holds a title block (back button, title, loading
 * and scan icons, count texts), a bottom toolbar of share, export and delete buttons with a rescan
 * text, and a file list.
 */
public final class ActivityFindFileBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout only after every lookup succeeds, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayoutCompat llButton;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvContent3;

  /**
   * Declared as an AppCompatImageView, as is tvShare, so text setters are not available on it.
   */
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

  /**
   * Assigns the sixteen views without lookups or null checks. Code that calls it directly must
   * pass views it has already found, while bind reaches it only after every lookup has succeeded.
   */
  public ActivityFindFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLoading, @NonNull AppCompatImageView ivOpt,
      @NonNull AppCompatImageView ivScan, @NonNull LinearLayoutCompat llButton,
      @NonNull LinearLayoutCompat llTitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvContent1,
      @NonNull AppCompatTextView tvContent2,
      @NonNull AppCompatTextView tvContent3,
      @NonNull AppCompatImageView tvDeleteFile,
      @NonNull AppCompatTextView tvFileCount,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvScanFile,
      @NonNull AppCompatImageView tvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLoading = ivLoading;
    this.ivOpt = ivOpt;
    this.ivScan = ivScan;
    this.llButton = llButton;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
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
    return rootView;
  }

  @NonNull
  public static ActivityFindFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied, and the
    // returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout
    // parameters, and the explicit addView below attaches the root. That addView throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFileBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view being looked up, reported if it is missing
    int id;
    // The labeled block acts as a jump target. Each failed lookup breaks to the error path below
    // instead of nesting sixteen if statements. The return at the end of the block is the only way
    // out without an exception.
    missingId: {
      id = 2131296567;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131296568;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131296572;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = 2131296574;
      AppCompatImageView ivOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivOpt == null) {
        break missingId;
      }

      id = 2131296578;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = 2131296609;
      LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = 2131296610;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = 2131296777;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296940;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = 2131296941;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = 2131296942;
      AppCompatTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      // The lookup order follows the field and constructor order, not the numeric order of the
      // ids. Here an id out of sequence sits between tvContent3 and tvFileCount.
      id = 2131296963;
      AppCompatImageView tvDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFile == null) {
        break missingId;
      }

      id = 2131296943;
      AppCompatTextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = 2131296944;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131296946;
      AppCompatTextView tvScanFile = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFile == null) {
        break missingId;
      }

      id = 2131296947;
      AppCompatImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new ActivityFindFileBinding((RelativeLayout) rootView, ivBack, ivBg,
          ivLoading, ivOpt, ivScan, llButton, llTitle, recyclerView,
          tvContent1, tvContent2, tvContent3, tvDeleteFile,
          tvFileCount, tvName, tvScanFile, tvShare);
    }
    // Example: if ivBack is found but ivBg is not, id still holds ivBg's id when the break fires,
    // so the message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
