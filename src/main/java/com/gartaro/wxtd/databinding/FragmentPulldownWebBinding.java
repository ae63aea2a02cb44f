/*
 * Wraps the fragment_pulldown_web layout, whose root is itself the SmartRefreshLayout. The inflate
 * overloads build the tree and pass the root to bind. bind reuses that root as refreshLayout and
 * looks up only the LollipopFixedWebView by id. getRoot and refreshLayout therefore return the
 * same object.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.webview.LollipopFixedWebView;

public final class FragmentPulldownWebBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * rootView and refreshLayout receive the same instance from bind.
   */
  private FragmentPulldownWebBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPulldownWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPulldownWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params from parent without attaching it; only the addView below
    // attaches, and it throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_pulldown_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a SmartRefreshLayout throws
   * ClassCastException before the webView check.
   */
  @NonNull
  public static FragmentPulldownWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    // webView is the only id looked up; if findViewById returns null, control breaks to the error
    // path with id still set to R.id.webView.
    missingId: {
      id = R.id.webView;
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as the typed root and once as refreshLayout.
      return new FragmentPulldownWebBinding((SmartRefreshLayout) rootView, refreshLayout, webView);
    }
    // getResourceName gives the package:type/entry form, for example "com.gartaro.wxtd:id/webView",
    // which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
