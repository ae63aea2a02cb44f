/*
 * Wraps the fragment_show_all_log layout in a holder of typed view references. The inflate
 * overloads build the tree and call bind. bind finds the close ImageView, the RecyclerView and the
 * empty-state TextView by id, and uses the root itself as llBg. A missing view ends binding with a
 * NullPointerException that names the resource.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class FragmentShowAllLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; rootView and llBg get the same object from bind.
   */
  private FragmentShowAllLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBg = llBg;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowAllLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowAllLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only through addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_show_all_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowAllLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // iv_close is checked before the root is cast. A layout missing iv_close therefore reports the
    // missing id even when its root is not a LinearLayout.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llBg is the root, not a child view. If the root is not a LinearLayout, this cast throws
      // ClassCastException, and recyclerView and tv_empty are not searched.
      LinearLayout llBg = (LinearLayout) rootView;

      // If recyclerView is missing, the message names it and tv_empty is not checked; if only
      // tv_empty is missing, id holds R.id.tv_empty when the block is left.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast again here as the typed root, so it is stored twice as the same instance.
      return new FragmentShowAllLogBinding((LinearLayout) rootView, ivClose, llBg, recyclerView,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
