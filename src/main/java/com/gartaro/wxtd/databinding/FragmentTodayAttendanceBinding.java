/*
 * Wraps the fragment_today_attendance layout in a holder of typed view references. The inflate
 * overloads build the tree and hand its root to bind. bind finds the VerticalViewPager by id and
 * stores it with the FrameLayout root. If that view is missing, binding fails with an exception
 * that names the resource.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.widget.VerticalViewPager;

public final class FragmentTodayAttendanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalViewPager todayViewpager;

  private FragmentTodayAttendanceBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalViewPager todayViewpager) {
    this.rootView = rootView;
    this.todayViewpager = todayViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. A true attachToParent with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_today_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayAttendanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // today_viewpager is the only id looked up; if it is missing, control breaks to the error path
    // with id still set to it.
    missingId: {
      id = R.id.today_viewpager;
      VerticalViewPager todayViewpager = rootView.findViewById(id);
      if (todayViewpager == null) {
        break missingId;
      }

      // The root is cast only after the pager is found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentTodayAttendanceBinding((FrameLayout) rootView, todayViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
