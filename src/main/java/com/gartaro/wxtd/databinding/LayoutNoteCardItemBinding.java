/*
 * Wraps the note card item layout (a FrameLayout root) and exposes three image views, an image row
 * layout, and text views for the note title, content, time and split date parts (day, year-month).
 * The inflate overloads inflate the layout and hand the root to bind. bind resolves all nine views
 * by id from the root, or throws, naming the first id not found.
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

public final class LayoutNoteCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateYearMonth;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvNoteTime;

  @NonNull
  public final TextView tvNoteTitle;

  private LayoutNoteCardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull LinearLayout llImgs,
      @NonNull TextView tvDateDay, @NonNull TextView tvDateYearMonth,
      @NonNull TextView tvNoteContent, @NonNull TextView tvNoteTime,
      @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.llImgs = llImgs;
    this.tvDateDay = tvDateDay;
    this.tvDateYearMonth = tvDateYearMonth;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteTime = tvNoteTime;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout parameters of the
    // parent's type and makes the inflater return the root, not the parent.
    View root = inflater.inflate(R.layout.layout_note_card_item, parent, false);
    // Throws a NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The nine lookups run in the order written, from iv_img_1 through tv_note_title. If several
    // views are missing, only the first reached is reported.
    missingId: {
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

      id = R.id.tv_date_day;
      TextView tvDateDay = rootView.findViewById(id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_date_year_month;
      TextView tvDateYearMonth = rootView.findViewById(id);
      if (tvDateYearMonth == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = rootView.findViewById(id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_time;
      TextView tvNoteTime = rootView.findViewById(id);
      if (tvNoteTime == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = rootView.findViewById(id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // Unlike the other card bindings, this root must be a FrameLayout; a LinearLayout root would
      // fail this cast with a ClassCastException.
      return new LayoutNoteCardItemBinding((FrameLayout) rootView, ivImg1, ivImg2, ivImg3, llImgs,
          tvDateDay, tvDateYearMonth, tvNoteContent, tvNoteTime, tvNoteTitle);
    }
    // Example: if the three images and ll_imgs are found but tv_date_day is not, id holds
    // R.id.tv_date_day. The message ends with its resource name, such as package:id/tv_date_day,
    // and the later four ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
