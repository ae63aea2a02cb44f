/*
 * Binds layout_log_card_item to a FrameLayout root and nine child views: a line frame, three
 * images with their LinearLayout container, and four labels. The inflate overloads inflate the
 * layout, optionally add it to a parent, and finish in bind. bind finds every child by id and
 * returns the binding only when all are present. On the first missing id it throws a
 * NullPointerException with that id's resource name.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class LayoutLogCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLine;

  /**
   * ivImg1 to ivImg3 come from iv_img_1 to iv_img_3 and are all required; bind fails if any one of
   * them is missing, not only when all are.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final TextView tvAttDate;

  @NonNull
  public final TextView tvAttTime;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvLogContent;

  /**
   * Private, and called from bind only once all nine children are found, so no field is null.
   */
  private LayoutLogCardItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLine,
      @NonNull ImageView ivImg1, @NonNull ImageView ivImg2, @NonNull ImageView ivImg3,
      @NonNull LinearLayout llImgs, @NonNull TextView tvAttDate, @NonNull TextView tvAttTime,
      @NonNull TextView tvDot, @NonNull TextView tvLogContent) {
    this.rootView = rootView;
    this.flLine = flLine;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.llImgs = llImgs;
    this.tvAttDate = tvAttDate;
    this.tvAttTime = tvAttTime;
    this.tvDot = tvDot;
    this.tvLogContent = tvLogContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the inflated root as the return value; the optional attach
    // below adds it to the parent afterwards.
    View root = inflater.inflate(R.layout.layout_log_card_item, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogCardItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it holds the missing one.
    int id;
    // Labeled block whose breaks lead to the exception; only falling off its end through the
    // return avoids it.
    missingId: {
      // Lookups stop at the first null. With only tv_dot and tv_log_content absent, the message
      // names tv_dot, because it is checked before tv_log_content.
      id = R.id.fl_line;
      FrameLayout flLine = rootView.findViewById(id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      ImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      ImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = rootView.findViewById(id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.tv_att_date;
      TextView tvAttDate = rootView.findViewById(id);
      if (tvAttDate == null) {
        break missingId;
      }

      id = R.id.tv_att_time;
      TextView tvAttTime = rootView.findViewById(id);
      if (tvAttTime == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_log_content;
      TextView tvLogContent = rootView.findViewById(id);
      if (tvLogContent == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the root has another
      // type.
      return new LayoutLogCardItemBinding((FrameLayout) rootView, flLine, ivImg1, ivImg2, ivImg3,
          llImgs, tvAttDate, tvAttTime, tvDot, tvLogContent);
    }
    // Builds the message from the resource name of the missing id, in package:type/entry form,
    // rather than from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
