/*
 * Wraps fragment_attendance, exposing a tab strip, a non-scrolling pager and the root itself as
 * llBg. inflate builds the tree and passes it to bind. bind finds the two child ids in order and
 * throws naming the first missing one, so the tabs and pager are both present before any caller
 * can link them.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.widget.NoScrollViewPager;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final NoScrollViewPager tabViewpager;

  @NonNull
  public final TabLayout tablayout;

  private FragmentAttendanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBg,
      @NonNull NoScrollViewPager tabViewpager, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tabViewpager = tabViewpager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // llBg is the root itself, cast without a lookup. A root of another type throws
      // ClassCastException before either child is checked.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.tab_viewpager;
      NoScrollViewPager tabViewpager = rootView.findViewById(id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      return new FragmentAttendanceBinding((LinearLayout) rootView, llBg, tabViewpager, tablayout);
    }
    // id is tab_viewpager or tablayout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
