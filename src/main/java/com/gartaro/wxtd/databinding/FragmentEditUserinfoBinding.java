/*
 * View binding for the edit-userinfo layout. inflate creates the layout detached, adds it to a
 * parent only if asked, and hands it to bind. bind looks up each required child by id in a fixed
 * order and stops at the first missing one, reporting its resource name in a NullPointerException.
 * The root must be a LinearLayout, because it is cast to that type for both rootView and llBg.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

/**
 * Holds the views of R.layout.fragment_edit_userinfo, where the nickname or introduction is
 * edited. The root is llBg.
 */
public final class FragmentEditUserinfoBinding implements ViewBinding {
  /**
   * The same object as llBg; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNameOrIntroduction;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvEditTitle;

  private FragmentEditUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNameOrIntroduction, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSave, @NonNull LinearLayout llBg, @NonNull TextView tvEditTitle) {
    this.rootView = rootView;
    this.etNameOrIntroduction = etNameOrIntroduction;
    this.ivCancel = ivCancel;
    this.ivSave = ivSave;
    this.llBg = llBg;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_edit_userinfo, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. Only a break leaves the block without returning a binding.
    missingId: {
      id = R.id.et_name_or_introduction;
      EditText etNameOrIntroduction = rootView.findViewById(id);
      if (etNameOrIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      // llBg is the root view itself, so no lookup is made.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tv_edit_title;
      TextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and llBg end up as the same view.
      return new FragmentEditUserinfoBinding((LinearLayout) rootView, etNameOrIntroduction,
          ivCancel, ivSave, llBg, tvEditTitle);
    }
    // Turns the numeric id into its resource name for a readable message; a layout without iv_save
    // gives a message ending in id/iv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
