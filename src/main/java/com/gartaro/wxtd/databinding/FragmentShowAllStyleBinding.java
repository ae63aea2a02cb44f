/*
 * Wraps the fragment_show_all_style layout in a holder of typed view references. The holder
 * exposes nine XUIFrameLayout tiles, a close ImageView and the root as llBg. The inflate overloads
 * build the tree and call bind. bind looks up the ten child views one by one by id and builds the
 * holder only when all are present. getRoot and llBg return the same LinearLayout object.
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
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class FragmentShowAllStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XUIFrameLayout flCs1;

  @NonNull
  public final XUIFrameLayout flCs2;

  @NonNull
  public final XUIFrameLayout flCs3;

  @NonNull
  public final XUIFrameLayout flMt1;

  @NonNull
  public final XUIFrameLayout flMt2;

  @NonNull
  public final XUIFrameLayout flMt3;

  @NonNull
  public final XUIFrameLayout flWg1;

  @NonNull
  public final XUIFrameLayout flWg2;

  @NonNull
  public final XUIFrameLayout flWg3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Private, with twelve positional parameters. Nine of them are XUIFrameLayout, so swapping two
   * arguments compiles but binds a field to the wrong tile. The order of the call in bind must
   * match this list.
   */
  private FragmentShowAllStyleBinding(@NonNull LinearLayout rootView,
      @NonNull XUIFrameLayout flCs1, @NonNull XUIFrameLayout flCs2,
      @NonNull XUIFrameLayout flCs3, @NonNull XUIFrameLayout flMt1,
      @NonNull XUIFrameLayout flMt2, @NonNull XUIFrameLayout flMt3,
      @NonNull XUIFrameLayout flWg1, @NonNull XUIFrameLayout flWg2,
      @NonNull XUIFrameLayout flWg3, @NonNull ImageView ivClose, @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.flCs1 = flCs1;
    this.flCs2 = flCs2;
    this.flCs3 = flCs3;
    this.flMt1 = flMt1;
    this.flMt2 = flMt2;
    this.flMt3 = flMt3;
    this.flWg1 = flWg1;
    this.flWg2 = flWg2;
    this.flWg3 = flWg3;
    this.ivClose = ivClose;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowAllStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowAllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the flag alone decides attachment, and a true flag with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_show_all_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowAllStyleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ten lookups run in this order: fl_cs1 to fl_cs3, fl_mt1 to fl_mt3, fl_wg1 to fl_wg3, then
    // iv_close. The first null result breaks out with id set to that view. For example, if fl_mt2
    // is missing, the exception names fl_mt2 and the five later ids are never searched. A layout
    // that lacks several of these views must therefore be fixed one reported id at a time.
    missingId: {
      id = R.id.fl_cs1;
      XUIFrameLayout flCs1 = rootView.findViewById(id);
      if (flCs1 == null) {
        break missingId;
      }

      id = R.id.fl_cs2;
      XUIFrameLayout flCs2 = rootView.findViewById(id);
      if (flCs2 == null) {
        break missingId;
      }

      id = R.id.fl_cs3;
      XUIFrameLayout flCs3 = rootView.findViewById(id);
      if (flCs3 == null) {
        break missingId;
      }

      id = R.id.fl_mt1;
      XUIFrameLayout flMt1 = rootView.findViewById(id);
      if (flMt1 == null) {
        break missingId;
      }

      id = R.id.fl_mt2;
      XUIFrameLayout flMt2 = rootView.findViewById(id);
      if (flMt2 == null) {
        break missingId;
      }

      id = R.id.fl_mt3;
      XUIFrameLayout flMt3 = rootView.findViewById(id);
      if (flMt3 == null) {
        break missingId;
      }

      id = R.id.fl_wg1;
      XUIFrameLayout flWg1 = rootView.findViewById(id);
      if (flWg1 == null) {
        break missingId;
      }

      id = R.id.fl_wg2;
      XUIFrameLayout flWg2 = rootView.findViewById(id);
      if (flWg2 == null) {
        break missingId;
      }

      id = R.id.fl_wg3;
      XUIFrameLayout flWg3 = rootView.findViewById(id);
      if (flWg3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llBg is the root itself and is cast only after all ten lookups succeed. A root that is not
      // a LinearLayout throws ClassCastException here instead of reporting an id.
      LinearLayout llBg = (LinearLayout) rootView;

      // The root appears twice in this call, as the typed root and as llBg.
      return new FragmentShowAllStyleBinding((LinearLayout) rootView, flCs1, flCs2, flCs3, flMt1,
          flMt2, flMt3, flWg1, flWg2, flWg3, ivClose, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
