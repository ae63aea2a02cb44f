/*
 * Wraps the fragment_mine_publish tree, a LinearLayout root exposed both through getRoot and as
 * llMinepublish, together with a RecyclerView and a SmartRefreshLayout. inflate builds the tree
 * and passes it to bind. bind takes the root, then looks up the two child ids in order, and throws
 * a NullPointerException naming the first missing id.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartaro.wxtd.R;

public final class FragmentMinePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout llMinepublish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMinePublishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMinepublish, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llMinepublish = llMinepublish;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent throws at
    // the add below.
    View root = inflater.inflate(R.layout.fragment_mine_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePublishBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup so the message can name it. The root assignment below
    // sets no id, so it can never be reported here.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException. llMinepublish and rootView then hold the same object.
      LinearLayout llMinepublish = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new FragmentMinePublishBinding((LinearLayout) rootView, llMinepublish, recyclerView,
          refreshLayout);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
