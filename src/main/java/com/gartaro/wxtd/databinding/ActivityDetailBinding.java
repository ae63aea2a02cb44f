/*
 * Binds activity_detail, whose root LinearLayout also serves as the detailLayout field, together
 * with a Toolbar looked up by id. inflate feeds the new view to bind. bind casts the root, then
 * searches for the toolbar and throws with that id's name when it is absent.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps this call from attaching; attachment happens below only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // detailLayout and the root are one object, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout detailLayout = (LinearLayout) rootView;

      // toolbar is the only id searched, so it is the only name the exception below can report.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDetailBinding((LinearLayout) rootView, detailLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
