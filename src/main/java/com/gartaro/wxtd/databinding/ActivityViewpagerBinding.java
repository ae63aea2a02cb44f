/*
 * Binds activity_viewpager: a bottom bar LinearLayout, delete and share ImageViews, and a
 * NoScrollViewPager. inflate hands the new root to bind, which resolves the four ids in a fixed
 * order and stops at the first absent one. So at most one missing view is reported even if several
 * are gone.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.widget.NoScrollViewPager;

public final class ActivityViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout previewBottomBar;

  @NonNull
  public final ImageView previewIvDelete;

  @NonNull
  public final ImageView previewIvShare;

  @NonNull
  public final NoScrollViewPager vpViewpager;

  private ActivityViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout previewBottomBar, @NonNull ImageView previewIvDelete,
      @NonNull ImageView previewIvShare, @NonNull NoScrollViewPager vpViewpager) {
    this.rootView = rootView;
    this.previewBottomBar = previewBottomBar;
    this.previewIvDelete = previewIvDelete;
    this.previewIvShare = previewIvShare;
    this.vpViewpager = vpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attachment follows only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on break it names the failing view. For example, if
    // preview_bottom_bar and preview_iv_delete exist but preview_iv_share does not, the message
    // names preview_iv_share and vp_viewpager is never searched.
    missingId: {
      id = R.id.preview_bottom_bar;
      LinearLayout previewBottomBar = rootView.findViewById(id);
      if (previewBottomBar == null) {
        break missingId;
      }

      id = R.id.preview_iv_delete;
      ImageView previewIvDelete = rootView.findViewById(id);
      if (previewIvDelete == null) {
        break missingId;
      }

      id = R.id.preview_iv_share;
      ImageView previewIvShare = rootView.findViewById(id);
      if (previewIvShare == null) {
        break missingId;
      }

      id = R.id.vp_viewpager;
      // The field has the NoScrollViewPager type, so a view with this id of any other class throws
      // ClassCastException at this assignment.
      NoScrollViewPager vpViewpager = rootView.findViewById(id);
      if (vpViewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed.
      return new ActivityViewpagerBinding((LinearLayout) rootView, previewBottomBar,
          previewIvDelete, previewIvShare, vpViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
