/*
 * Binds adapter_done_title, exposing its FrameLayout root and a TextView found by id tv_done.
 * inflate hands the new view to bind. bind throws with the tv_done resource name when that view is
 * absent and otherwise builds the binding.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class AdapterDoneTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDone;

  private AdapterDoneTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoneTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; attaching follows when asked, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_done_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoneTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_done is the single lookup, so it is the only id the missing-view message can name.
      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after tv_done is found, so a wrong root class throws
      // ClassCastException here.
      return new AdapterDoneTitleBinding((FrameLayout) rootView, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
