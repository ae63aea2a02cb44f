/*
 * Binds the fragment_create_habit layout, a form made of four EditText fields, two TabControlView
 * selectors, a SwitchButton, eight XUIFrameLayout views and several text, image and linear-layout
 * views. inflate creates the tree from the layout resource, adds it to a parent only on request,
 * and passes the root to bind. bind finds twenty-two children by ID in a fixed order and only then
 * calls the private constructor. The root must be a LinearLayout and also serves as llBg, so the
 * binding holds twenty-four references, one object appearing twice.
 */
package com.gartaro.wxtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartaro.wxtd.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.tabbar.TabControlView;

public final class FragmentCreateHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDays;

  @NonNull
  public final EditText etHabitName;

  @NonNull
  public final EditText etHabitTimes;

  @NonNull
  public final EditText etSubtitle;

  /**
   * Typed as XUIFrameLayout, so the element with ID fl_choose_color must be that class or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final XUIFrameLayout flChooseColor;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCreate;

  /**
   * Filled from the root, not from a child lookup, so it refers to the same LinearLayout as
   * rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llFreqFix;

  @NonNull
  public final LinearLayout llFreqWeekormonth;

  @NonNull
  public final LinearLayout llHabitAttendanceTimes;

  @NonNull
  public final SwitchButton sbShowLog;

  @NonNull
  public final TabControlView tcvSelectFreq;

  @NonNull
  public final TabControlView tcvSelectType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvWeekOrMonth;

  /**
   * The seven xuifl fields are looked up in alphabetical order of their IDs (five, four, one,
   * seven, six, three, two), not numeric order. That order decides which one an error names when
   * several are missing.
   */
  @NonNull
  public final XUIFrameLayout xuiflFive;

  @NonNull
  public final XUIFrameLayout xuiflFour;

  @NonNull
  public final XUIFrameLayout xuiflOne;

  @NonNull
  public final XUIFrameLayout xuiflSeven;

  @NonNull
  public final XUIFrameLayout xuiflSix;

  @NonNull
  public final XUIFrameLayout xuiflThree;

  @NonNull
  public final XUIFrameLayout xuiflTwo;

  /**
   * Called only from bind, once every lookup has succeeded; rootView and llBg arrive as the same
   * object.
   */
  private FragmentCreateHabitBinding(@NonNull LinearLayout rootView, @NonNull EditText etDays,
      @NonNull EditText etHabitName, @NonNull EditText etHabitTimes, @NonNull EditText etSubtitle,
      @NonNull XUIFrameLayout flChooseColor, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCreate, @NonNull LinearLayout llBg, @NonNull LinearLayout llFreqFix,
      @NonNull LinearLayout llFreqWeekormonth, @NonNull LinearLayout llHabitAttendanceTimes,
      @NonNull SwitchButton sbShowLog, @NonNull TabControlView tcvSelectFreq,
      @NonNull TabControlView tcvSelectType, @NonNull TextView tvStartDate,
      @NonNull TextView tvWeekOrMonth, @NonNull XUIFrameLayout xuiflFive,
      @NonNull XUIFrameLayout xuiflFour, @NonNull XUIFrameLayout xuiflOne,
      @NonNull XUIFrameLayout xuiflSeven, @NonNull XUIFrameLayout xuiflSix,
      @NonNull XUIFrameLayout xuiflThree, @NonNull XUIFrameLayout xuiflTwo) {
    this.rootView = rootView;
    this.etDays = etDays;
    this.etHabitName = etHabitName;
    this.etHabitTimes = etHabitTimes;
    this.etSubtitle = etSubtitle;
    this.flChooseColor = flChooseColor;
    this.ivCancel = ivCancel;
    this.ivCreate = ivCreate;
    this.llBg = llBg;
    this.llFreqFix = llFreqFix;
    this.llFreqWeekormonth = llFreqWeekormonth;
    this.llHabitAttendanceTimes = llHabitAttendanceTimes;
    this.sbShowLog = sbShowLog;
    this.tcvSelectFreq = tcvSelectFreq;
    this.tcvSelectType = tcvSelectType;
    this.tvStartDate = tvStartDate;
    this.tvWeekOrMonth = tvWeekOrMonth;
    this.xuiflFive = xuiflFive;
    this.xuiflFour = xuiflFour;
    this.xuiflOne = xuiflOne;
    this.xuiflSeven = xuiflSeven;
    this.xuiflSix = xuiflSix;
    this.xuiflThree = xuiflThree;
    this.xuiflTwo = xuiflTwo;
  }

  /**
   * Returns the LinearLayout that also backs llBg.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and container-dependent attributes on the root
    // element are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the inflater produce suitable layout params; the view is attached below only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_create_habit, parent, false);
    // A true value requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing child. Views that are
   * found but are of the wrong class throw ClassCastException at their assignment.
   */
  @NonNull
  public static FragmentCreateHabitBinding bind(@NonNull View rootView) {
    int id;
    // A break exits to the exception after this block; getting through every lookup reaches the
    // return instead.
    missingId: {
      id = R.id.et_days;
      EditText etDays = rootView.findViewById(id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_habit_name;
      EditText etHabitName = rootView.findViewById(id);
      if (etHabitName == null) {
        break missingId;
      }

      id = R.id.et_habit_times;
      EditText etHabitTimes = rootView.findViewById(id);
      if (etHabitTimes == null) {
        break missingId;
      }

      id = R.id.et_subtitle;
      EditText etSubtitle = rootView.findViewById(id);
      if (etSubtitle == null) {
        break missingId;
      }

      id = R.id.fl_choose_color;
      XUIFrameLayout flChooseColor = rootView.findViewById(id);
      if (flChooseColor == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      // Cast of the root. It sits between ivCreate and llFreqFix in the order but cannot take the
      // missing-view path.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_freq_fix;
      LinearLayout llFreqFix = rootView.findViewById(id);
      if (llFreqFix == null) {
        break missingId;
      }

      id = R.id.ll_freq_weekormonth;
      LinearLayout llFreqWeekormonth = rootView.findViewById(id);
      if (llFreqWeekormonth == null) {
        break missingId;
      }

      id = R.id.ll_habit_attendance_times;
      LinearLayout llHabitAttendanceTimes = rootView.findViewById(id);
      if (llHabitAttendanceTimes == null) {
        break missingId;
      }

      // SwitchButton is the xui library's class, as the import shows, not a framework widget.
      id = R.id.sb_show_log;
      SwitchButton sbShowLog = rootView.findViewById(id);
      if (sbShowLog == null) {
        break missingId;
      }

      // Both TabControlView lookups are required: tcv_select_freq first, then tcv_select_type.
      id = R.id.tcv_select_freq;
      TabControlView tcvSelectFreq = rootView.findViewById(id);
      if (tcvSelectFreq == null) {
        break missingId;
      }

      id = R.id.tcv_select_type;
      TabControlView tcvSelectType = rootView.findViewById(id);
      if (tcvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_week_or_month;
      TextView tvWeekOrMonth = rootView.findViewById(id);
      if (tvWeekOrMonth == null) {
        break missingId;
      }

      id = R.id.xuifl_five;
      XUIFrameLayout xuiflFive = rootView.findViewById(id);
      if (xuiflFive == null) {
        break missingId;
      }

      id = R.id.xuifl_four;
      XUIFrameLayout xuiflFour = rootView.findViewById(id);
      if (xuiflFour == null) {
        break missingId;
      }

      id = R.id.xuifl_one;
      XUIFrameLayout xuiflOne = rootView.findViewById(id);
      if (xuiflOne == null) {
        break missingId;
      }

      id = R.id.xuifl_seven;
      XUIFrameLayout xuiflSeven = rootView.findViewById(id);
      if (xuiflSeven == null) {
        break missingId;
      }

      id = R.id.xuifl_six;
      XUIFrameLayout xuiflSix = rootView.findViewById(id);
      if (xuiflSix == null) {
        break missingId;
      }

      id = R.id.xuifl_three;
      XUIFrameLayout xuiflThree = rootView.findViewById(id);
      if (xuiflThree == null) {
        break missingId;
      }

      id = R.id.xuifl_two;
      XUIFrameLayout xuiflTwo = rootView.findViewById(id);
      if (xuiflTwo == null) {
        break missingId;
      }

      // rootView is cast again for the root field while llBg holds the earlier cast of the same
      // object.
      return new FragmentCreateHabitBinding((LinearLayout) rootView, etDays, etHabitName,
          etHabitTimes, etSubtitle, flChooseColor, ivCancel, ivCreate, llBg, llFreqFix,
          llFreqWeekormonth, llHabitAttendanceTimes, sbShowLog, tcvSelectFreq, tcvSelectType,
          tvStartDate, tvWeekOrMonth, xuiflFive, xuiflFour, xuiflOne, xuiflSeven, xuiflSix,
          xuiflThree, xuiflTwo);
    }
    // For example, a layout without tv_week_or_month leaves id at R.id.tv_week_or_month, and the
    // message ends with id/tv_week_or_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
