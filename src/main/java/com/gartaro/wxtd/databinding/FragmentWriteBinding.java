/*
 * Binds the fragment_write layout, holding typed references to an EditText, three FrameLayout
 * containers, eight ImageViews and two TextViews under a LinearLayout root. inflate creates the
 * hierarchy from the layout resource and hands it to bind, which looks up all fourteen children in
 * a fixed order and refuses to build a binding if any is missing. The first absent id is turned
 * into its resource name and thrown in a NullPointerException, so construction either yields every
 * field non-null or fails.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class FragmentWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLogContent;

  /**
   * Looked up under fl_img_1. The numbered ids do not share one pattern, since the delete icons
   * use iv_delete_img1 with no underscore before the digit, so each id must match the layout
   * exactly.
   */
  @NonNull
  public final FrameLayout flImg1;

  @NonNull
  public final FrameLayout flImg2;

  @NonNull
  public final FrameLayout flImg3;

  @NonNull
  public final ImageView ivChoosePic;

  @NonNull
  public final ImageView ivDeleteImg1;

  @NonNull
  public final ImageView ivDeleteImg2;

  @NonNull
  public final ImageView ivDeleteImg3;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivSubmiteLog;

  @NonNull
  public final TextView tvAttDate;

  @NonNull
  public final TextView tvHabitName;

  /**
   * Private; bind is the only caller and passes the views in field order after each has been
   * found.
   */
  private FragmentWriteBinding(@NonNull LinearLayout rootView, @NonNull EditText etLogContent,
      @NonNull FrameLayout flImg1, @NonNull FrameLayout flImg2, @NonNull FrameLayout flImg3,
      @NonNull ImageView ivChoosePic, @NonNull ImageView ivDeleteImg1,
      @NonNull ImageView ivDeleteImg2, @NonNull ImageView ivDeleteImg3, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivSubmiteLog,
      @NonNull TextView tvAttDate, @NonNull TextView tvHabitName) {
    this.rootView = rootView;
    this.etLogContent = etLogContent;
    this.flImg1 = flImg1;
    this.flImg2 = flImg2;
    this.flImg3 = flImg3;
    this.ivChoosePic = ivChoosePic;
    this.ivDeleteImg1 = ivDeleteImg1;
    this.ivDeleteImg2 = ivDeleteImg2;
    this.ivDeleteImg3 = ivDeleteImg3;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivSubmiteLog = ivSubmiteLog;
    this.tvAttDate = tvAttDate;
    this.tvHabitName = tvHabitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent for layout parameters, so the caller must add the root to
   * a container itself.
   */
  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView, since the inflater call itself is
    // told not to attach.
    View root = inflater.inflate(R.layout.fragment_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds all fourteen ids; the root alone must also be a
   * LinearLayout, which the cast at the end checks.
   */
  @NonNull
  public static FragmentWriteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names only the
      // earliest, for example et_log_content before tv_habit_name.
      id = R.id.et_log_content;
      // A view found under this id that is not an EditText makes this assignment throw
      // ClassCastException instead of breaking out.
      EditText etLogContent = rootView.findViewById(id);
      if (etLogContent == null) {
        break missingId;
      }

      id = R.id.fl_img_1;
      FrameLayout flImg1 = rootView.findViewById(id);
      if (flImg1 == null) {
        break missingId;
      }

      id = R.id.fl_img_2;
      FrameLayout flImg2 = rootView.findViewById(id);
      if (flImg2 == null) {
        break missingId;
      }

      id = R.id.fl_img_3;
      FrameLayout flImg3 = rootView.findViewById(id);
      if (flImg3 == null) {
        break missingId;
      }

      id = R.id.iv_choose_pic;
      ImageView ivChoosePic = rootView.findViewById(id);
      if (ivChoosePic == null) {
        break missingId;
      }

      id = R.id.iv_delete_img1;
      ImageView ivDeleteImg1 = rootView.findViewById(id);
      if (ivDeleteImg1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_img2;
      ImageView ivDeleteImg2 = rootView.findViewById(id);
      if (ivDeleteImg2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_img3;
      ImageView ivDeleteImg3 = rootView.findViewById(id);
      if (ivDeleteImg3 == null) {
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

      id = R.id.iv_submite_log;
      ImageView ivSubmiteLog = rootView.findViewById(id);
      if (ivSubmiteLog == null) {
        break missingId;
      }

      id = R.id.tv_att_date;
      TextView tvAttDate = rootView.findViewById(id);
      if (tvAttDate == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = rootView.findViewById(id);
      if (tvHabitName == null) {
        break missingId;
      }

      // All fourteen children are non-null here. The root cast comes last, so a missing child is
      // reported ahead of a root type mismatch.
      return new FragmentWriteBinding((LinearLayout) rootView, etLogContent, flImg1, flImg2,
          flImg3, ivChoosePic, ivDeleteImg1, ivDeleteImg2, ivDeleteImg3, ivImg1, ivImg2, ivImg3,
          ivSubmiteLog, tvAttDate, tvHabitName);
    }
    // Produces a name such as "com.gartaro.wxtd:id/tv_habit_name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
