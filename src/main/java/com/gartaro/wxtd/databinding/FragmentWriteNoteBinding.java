/*
 * Binds the fragment_write_note layout: two EditTexts, three FrameLayouts and eight ImageViews
 * beneath a LinearLayout root. inflate builds the hierarchy and passes it to bind, which fetches
 * the thirteen children one by one and stops at the first id it cannot find. That id's resource
 * name goes into a NullPointerException, so callers either get a binding whose every field is
 * non-null or no binding at all.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class FragmentWriteNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared before etNoteTitle and also looked up first, so a layout missing both is reported by
   * et_note_content.
   */
  @NonNull
  public final EditText etNoteContent;

  @NonNull
  public final EditText etNoteTitle;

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
  public final ImageView ivSubmiteNote;

  /**
   * Private; bind supplies all thirteen views, already checked for null, in the order the fields
   * are declared.
   */
  private FragmentWriteNoteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNoteContent, @NonNull EditText etNoteTitle, @NonNull FrameLayout flImg1,
      @NonNull FrameLayout flImg2, @NonNull FrameLayout flImg3, @NonNull ImageView ivChoosePic,
      @NonNull ImageView ivDeleteImg1, @NonNull ImageView ivDeleteImg2,
      @NonNull ImageView ivDeleteImg3, @NonNull ImageView ivImg1, @NonNull ImageView ivImg2,
      @NonNull ImageView ivImg3, @NonNull ImageView ivSubmiteNote) {
    this.rootView = rootView;
    this.etNoteContent = etNoteContent;
    this.etNoteTitle = etNoteTitle;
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
    this.ivSubmiteNote = ivSubmiteNote;
  }

  /**
   * Returns the root as its concrete LinearLayout type, the same object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without container layout parameters, since no parent is passed
   * to the inflater.
   */
  @NonNull
  public static FragmentWriteNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_write_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteNoteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before calling findViewById, so at every break id names the view just
    // found missing. For example, if only iv_img_2 is absent, id equals R.id.iv_img_2 when control
    // reaches the name lookup.
    missingId: {
      id = R.id.et_note_content;
      EditText etNoteContent = rootView.findViewById(id);
      if (etNoteContent == null) {
        break missingId;
      }

      id = R.id.et_note_title;
      EditText etNoteTitle = rootView.findViewById(id);
      if (etNoteTitle == null) {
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

      // The delete icons below use ids like iv_delete_img1, while the image views use iv_img_1;
      // each string must match the layout's id exactly.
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

      id = R.id.iv_submite_note;
      ImageView ivSubmiteNote = rootView.findViewById(id);
      if (ivSubmiteNote == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups pass, so a missing child is reported
      // before a root that is not a LinearLayout fails the cast.
      return new FragmentWriteNoteBinding((LinearLayout) rootView, etNoteContent, etNoteTitle,
          flImg1, flImg2, flImg3, ivChoosePic, ivDeleteImg1, ivDeleteImg2, ivDeleteImg3, ivImg1,
          ivImg2, ivImg3, ivSubmiteNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
