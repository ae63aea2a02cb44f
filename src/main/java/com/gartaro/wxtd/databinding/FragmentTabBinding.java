/*
 * Wraps the fragment_tab layout, whose root is itself the RecyclerView. The inflate overloads
 * build the tree and call bind. bind casts the root without any id lookup and stores it in both
 * getRoot and recyclerView.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTabBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent; only the explicit addView attaches, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // With no child lookup, there is no missing-id path. The only checks are this null test, which
    // throws a NullPointerException with the message "rootView", and the cast below, which throws
    // ClassCastException when the root is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    // The same object fills both fields.
    return new FragmentTabBinding((RecyclerView) rootView, recyclerView);
  }
}
