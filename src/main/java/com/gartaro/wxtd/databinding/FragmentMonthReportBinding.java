/*
 * Wraps the fragment_month_report tree, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes it to bind, or callers can bind a tree
 * they already hold. bind looks up both ids in order and returns an instance only when both exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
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

public final class FragmentMonthReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMonthReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is manual, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthReportBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. If recyclerView is absent, the break happens with id at
    // R.id.recyclerView, and refreshLayout is never checked.
    int id;
    missingId: {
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

      // Reached only after both lookups succeeded. The root must still be a LinearLayout for this
      // cast.
      return new FragmentMonthReportBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // getResourceName converts the id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
