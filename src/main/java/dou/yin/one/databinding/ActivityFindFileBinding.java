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
 * Binding for a layout whose RelativeLayout root holds a back button, a bottom toolbar of image
 * buttons, a details view with its text fields and icon, a file list, a hint text and an icon
 * view.
 */
public final class ActivityFindFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView bottomClose;

  @NonNull
  public final AppCompatImageView bottomMore;

  @NonNull
  public final AppCompatImageView bottomRefresh;

  @NonNull
  public final AppCompatImageView bottomSearch;

  @NonNull
  public final LinearLayoutCompat bottomToolbar;

  @NonNull
  public final LinearLayoutCompat detailsView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final AppCompatTextView detailsViewTextDate;

  @NonNull
  public final AppCompatTextView detailsViewTextPath;

  @NonNull
  public final AppCompatTextView detailsViewTextSize;

  @NonNull
  public final AppCompatImageView detailsViewIcon;

  @NonNull
  public final AppCompatTextView detailsViewTextTitle;

  @NonNull
  public final AppCompatTextView detailsViewTextType;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView iconView;

  public ActivityFindFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView bottomClose,
      @NonNull AppCompatImageView bottomMore, @NonNull AppCompatImageView bottomRefresh,
      @NonNull AppCompatImageView bottomSearch, @NonNull LinearLayoutCompat bottomToolbar,
      @NonNull LinearLayoutCompat detailsView, @NonNull RecyclerView fileList,
      @NonNull AppCompatTextView detailsViewTextDate,
      @NonNull AppCompatTextView detailsViewTextPath,
      @NonNull AppCompatTextView detailsViewTextSize,
      @NonNull AppCompatImageView detailsViewIcon,
      @NonNull AppCompatTextView detailsViewTextTitle,
      @NonNull AppCompatTextView detailsViewTextType, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomClose = bottomClose;
    this.bottomMore = bottomMore;
    this.bottomRefresh = bottomRefresh;
    this.bottomSearch = bottomSearch;
    this.bottomToolbar = bottomToolbar;
    this.detailsView = detailsView;
    this.fileList = fileList;
    this.detailsViewTextDate = detailsViewTextDate;
    this.detailsViewTextPath = detailsViewTextPath;
    this.detailsViewTextSize = detailsViewTextSize;
    this.detailsViewIcon = detailsViewIcon;
    this.detailsViewTextTitle = detailsViewTextTitle;
    this.detailsViewTextType = detailsViewTextType;
    this.hintText = hintText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the inflater returns the layout
    // root itself and parent only contributes layout params.
    View root = inflater.inflate(2131492893, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFileBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view being looked up, reported if it is missing
    int id;
    // Views are looked up in field order, and the block is left at the first null. If several
    // views are missing, only the first one reached is reported.
    missingId: {
      id = 2131296567;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than the missing-view exception.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131296568;
      AppCompatImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = 2131296572;
      AppCompatImageView bottomMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = 2131296574;
      AppCompatImageView bottomRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bottomRefresh == null) {
        break missingId;
      }

      id = 2131296578;
      AppCompatImageView bottomSearch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearch == null) {
        break missingId;
      }

      id = 2131296609;
      LinearLayoutCompat bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = 2131296610;
      LinearLayoutCompat detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = 2131296777;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = 2131296940;
      AppCompatTextView detailsViewTextDate = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewTextDate == null) {
        break missingId;
      }

      id = 2131296941;
      AppCompatTextView detailsViewTextPath = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewTextPath == null) {
        break missingId;
      }

      id = 2131296942;
      AppCompatTextView detailsViewTextSize = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewTextSize == null) {
        break missingId;
      }

      // The lookup order follows the field and constructor order, not the numeric order of the
      // ids. Here an id out of sequence sits between detailsViewTextSize and detailsViewTextTitle.
      id = 2131296963;
      AppCompatImageView detailsViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewIcon == null) {
        break missingId;
      }

      id = 2131296943;
      AppCompatTextView detailsViewTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewTextTitle == null) {
        break missingId;
      }

      id = 2131296944;
      AppCompatTextView detailsViewTextType = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewTextType == null) {
        break missingId;
      }

      id = 2131296946;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131296947;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityFindFileBinding((RelativeLayout) rootView, backButton, bottomClose,
          bottomMore, bottomRefresh, bottomSearch, bottomToolbar, detailsView, fileList,
          detailsViewTextDate, detailsViewTextPath, detailsViewTextSize, detailsViewIcon,
          detailsViewTextTitle, detailsViewTextType, hintText, iconView);
    }
    // id still holds the id of the missing view. getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
