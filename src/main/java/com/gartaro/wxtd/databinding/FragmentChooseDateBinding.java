/*
 * Binds the fragment_choose_date layout, which holds a CalendarLayout and a CalendarView from the
 * haibin calendarview library plus toolbar, date text and image views. inflate builds the tree,
 * optionally attaches it to a parent, and passes its root to bind. bind resolves twelve children
 * by ID in a fixed order and calls the private constructor only when all of them are present;
 * otherwise it throws, naming the first one missing.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.gartaro.wxtd.R;

public final class FragmentChooseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flCurrent;

  /**
   * Typed as ImageView, so whatever element carries ID ib_calendar in the layout must be an
   * ImageView or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSubmiteDate;

  @NonNull
  public final RelativeLayout rlButtonBottom;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYear;

  /**
   * Takes the root plus the twelve views bind has already checked, and assigns them without
   * checks.
   */
  private FragmentChooseDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSubmiteDate, @NonNull RelativeLayout rlButtonBottom,
      @NonNull RelativeLayout rlTool, @NonNull TextView tvCurrentDay, @NonNull TextView tvLunar,
      @NonNull TextView tvMonthDay, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.ivCancel = ivCancel;
    this.ivSubmiteDate = ivSubmiteDate;
    this.rlButtonBottom = rlButtonBottom;
    this.rlTool = rlTool;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are separate steps, so the parent can still shape the layout params
    // while the addView on the next line stays conditional.
    View root = inflater.inflate(R.layout.fragment_choose_date, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; there is never a partially bound result.
   */
  @NonNull
  public static FragmentChooseDateBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // calendarLayout is checked first, so if the whole calendar section is absent the error
      // names calendarLayout rather than calendarView.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = rootView.findViewById(id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageView ibCalendar = rootView.findViewById(id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_submite_date;
      ImageView ivSubmiteDate = rootView.findViewById(id);
      if (ivSubmiteDate == null) {
        break missingId;
      }

      id = R.id.rl_button_bottom;
      RelativeLayout rlButtonBottom = rootView.findViewById(id);
      if (rlButtonBottom == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = rootView.findViewById(id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve lookups, so a wrong root type shows up
      // as ClassCastException only when every child is present.
      return new FragmentChooseDateBinding((LinearLayout) rootView, calendarLayout, calendarView,
          flCurrent, ibCalendar, ivCancel, ivSubmiteDate, rlButtonBottom, rlTool, tvCurrentDay,
          tvLunar, tvMonthDay, tvYear);
    }
    // Example: if rl_tool is absent, id still equals R.id.rl_tool, and the message ends with the
    // resource name of rl_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
