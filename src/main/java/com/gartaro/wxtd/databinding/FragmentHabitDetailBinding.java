/*
 * Holds typed references to the required views of the fragment_habit_detail layout, so callers can
 * reach each view without searching for it again. Each inflate overload builds the view tree from
 * that layout resource and passes the root to bind. bind looks up every required id under the root
 * in a fixed order and hands the results to the private constructor, which stores each one once in
 * a final field. If an id is not found, no binding is created and bind throws a
 * NullPointerException that names the id. The root must be a LinearLayout, because bind casts it
 * twice.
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
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.tabbar.TabControlView;

public final class FragmentHabitDetailBinding implements ViewBinding {
  /**
   * The same object as llBg. bind casts one root view into both, so getRoot() and llBg are
   * interchangeable references.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the calendar library's CalendarLayout and filled from R.id.calendarLayout. It is
   * found on its own, with no link to calendarView, so each is checked separately for null.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final XUIFrameLayout cardView;

  @NonNull
  public final FrameLayout flAnnex;

  @NonNull
  public final FrameLayout flCurrent;

  /**
   * Uses the XUI library's XUIFrameLayout type, as cardView does, rather than a platform
   * FrameLayout. Swapping the layout element for a plain FrameLayout would make the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final XUIFrameLayout flHabitItemPersonalBg;

  @NonNull
  public final FrameLayout flLineOne;

  @NonNull
  public final FrameLayout flLineThree;

  @NonNull
  public final FrameLayout flLineTwo;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHabitStatus;

  /**
   * The fields ending in One, Two and Three come from ids ending in _one, _two and _three. In each
   * trio, bind looks them up in the order one, three, two, following the alphabetical order of the
   * field names.
   */
  @NonNull
  public final ImageView ivImg1One;

  @NonNull
  public final ImageView ivImg1Three;

  @NonNull
  public final ImageView ivImg1Two;

  @NonNull
  public final ImageView ivImg2One;

  @NonNull
  public final ImageView ivImg2Three;

  @NonNull
  public final ImageView ivImg2Two;

  @NonNull
  public final ImageView ivImg3One;

  @NonNull
  public final ImageView ivImg3Three;

  @NonNull
  public final ImageView ivImg3Two;

  /**
   * Not found by id. bind fills it by casting the root view itself, so a change made through llBg
   * applies to the whole inflated layout.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llImgsOne;

  @NonNull
  public final LinearLayout llImgsThree;

  @NonNull
  public final LinearLayout llImgsTwo;

  @NonNull
  public final LinearLayout llItemOne;

  @NonNull
  public final LinearLayout llItemThree;

  @NonNull
  public final LinearLayout llItemTwo;

  @NonNull
  public final LinearLayout llMonthStatistics;

  @NonNull
  public final LinearLayout llThreeItem;

  @NonNull
  public final RelativeLayout rlTool;

  /**
   * Typed as the XUI TabControlView. The layout element with id tcv_statistics_type must be that
   * class, or an instance of it, for bind to succeed.
   */
  @NonNull
  public final TabControlView tcvStatisticsType;

  @NonNull
  public final TextView tvAttDateOne;

  @NonNull
  public final TextView tvAttDateThree;

  @NonNull
  public final TextView tvAttDateTwo;

  @NonNull
  public final TextView tvAttDays;

  @NonNull
  public final TextView tvAttDaysTitle;

  @NonNull
  public final TextView tvAttFreq;

  @NonNull
  public final TextView tvAttPercentage;

  @NonNull
  public final TextView tvAttPercentageTitle;

  @NonNull
  public final TextView tvAttTimeOne;

  @NonNull
  public final TextView tvAttTimeThree;

  @NonNull
  public final TextView tvAttTimeTwo;

  @NonNull
  public final TextView tvAttTimes;

  @NonNull
  public final TextView tvAttTimesTitle;

  @NonNull
  public final TextView tvAttType;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvDotOne;

  @NonNull
  public final TextView tvDotThree;

  @NonNull
  public final TextView tvDotTwo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvFromstartDays;

  @NonNull
  public final TextView tvHabitAttDays;

  @NonNull
  public final TextView tvHabitStartDate;

  @NonNull
  public final TextView tvHabitSubtitle;

  @NonNull
  public final TextView tvHabitTitle;

  @NonNull
  public final TextView tvLogContentOne;

  @NonNull
  public final TextView tvLogContentThree;

  @NonNull
  public final TextView tvLogContentTwo;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvShowAllLog;

  @NonNull
  public final TextView tvTotalAttDays;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  private FragmentHabitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull XUIFrameLayout cardView, @NonNull FrameLayout flAnnex,
      @NonNull FrameLayout flCurrent, @NonNull XUIFrameLayout flHabitItemPersonalBg,
      @NonNull FrameLayout flLineOne, @NonNull FrameLayout flLineThree,
      @NonNull FrameLayout flLineTwo, @NonNull ImageView ibCalendar, @NonNull ImageView ivClose,
      @NonNull ImageView ivEdit, @NonNull ImageView ivHabitStatus, @NonNull ImageView ivImg1One,
      @NonNull ImageView ivImg1Three, @NonNull ImageView ivImg1Two, @NonNull ImageView ivImg2One,
      @NonNull ImageView ivImg2Three, @NonNull ImageView ivImg2Two, @NonNull ImageView ivImg3One,
      @NonNull ImageView ivImg3Three, @NonNull ImageView ivImg3Two, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llImgsOne, @NonNull LinearLayout llImgsThree,
      @NonNull LinearLayout llImgsTwo, @NonNull LinearLayout llItemOne,
      @NonNull LinearLayout llItemThree, @NonNull LinearLayout llItemTwo,
      @NonNull LinearLayout llMonthStatistics, @NonNull LinearLayout llThreeItem,
      @NonNull RelativeLayout rlTool, @NonNull TabControlView tcvStatisticsType,
      @NonNull TextView tvAttDateOne, @NonNull TextView tvAttDateThree,
      @NonNull TextView tvAttDateTwo, @NonNull TextView tvAttDays, @NonNull TextView tvAttDaysTitle,
      @NonNull TextView tvAttFreq, @NonNull TextView tvAttPercentage,
      @NonNull TextView tvAttPercentageTitle, @NonNull TextView tvAttTimeOne,
      @NonNull TextView tvAttTimeThree, @NonNull TextView tvAttTimeTwo, @NonNull TextView tvAttTimes,
      @NonNull TextView tvAttTimesTitle, @NonNull TextView tvAttType,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvDotOne, @NonNull TextView tvDotThree,
      @NonNull TextView tvDotTwo, @NonNull TextView tvEmpty, @NonNull TextView tvFreq,
      @NonNull TextView tvFromstartDays, @NonNull TextView tvHabitAttDays,
      @NonNull TextView tvHabitStartDate, @NonNull TextView tvHabitSubtitle,
      @NonNull TextView tvHabitTitle, @NonNull TextView tvLogContentOne,
      @NonNull TextView tvLogContentThree, @NonNull TextView tvLogContentTwo,
      @NonNull TextView tvLunar, @NonNull TextView tvMonthDay, @NonNull TextView tvShowAllLog,
      @NonNull TextView tvTotalAttDays, @NonNull TextView tvType, @NonNull TextView tvYear) {
    // Each assignment copies the parameter of the same name. Because the order of the arguments in
    // bind must match this list, swapping two arguments of the same type would still compile but
    // would bind the wrong view.
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cardView = cardView;
    this.flAnnex = flAnnex;
    this.flCurrent = flCurrent;
    this.flHabitItemPersonalBg = flHabitItemPersonalBg;
    this.flLineOne = flLineOne;
    this.flLineThree = flLineThree;
    this.flLineTwo = flLineTwo;
    this.ibCalendar = ibCalendar;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivHabitStatus = ivHabitStatus;
    this.ivImg1One = ivImg1One;
    this.ivImg1Three = ivImg1Three;
    this.ivImg1Two = ivImg1Two;
    this.ivImg2One = ivImg2One;
    this.ivImg2Three = ivImg2Three;
    this.ivImg2Two = ivImg2Two;
    this.ivImg3One = ivImg3One;
    this.ivImg3Three = ivImg3Three;
    this.ivImg3Two = ivImg3Two;
    this.llBg = llBg;
    this.llImgsOne = llImgsOne;
    this.llImgsThree = llImgsThree;
    this.llImgsTwo = llImgsTwo;
    this.llItemOne = llItemOne;
    this.llItemThree = llItemThree;
    this.llItemTwo = llItemTwo;
    this.llMonthStatistics = llMonthStatistics;
    this.llThreeItem = llThreeItem;
    this.rlTool = rlTool;
    this.tcvStatisticsType = tcvStatisticsType;
    this.tvAttDateOne = tvAttDateOne;
    this.tvAttDateThree = tvAttDateThree;
    this.tvAttDateTwo = tvAttDateTwo;
    this.tvAttDays = tvAttDays;
    this.tvAttDaysTitle = tvAttDaysTitle;
    this.tvAttFreq = tvAttFreq;
    this.tvAttPercentage = tvAttPercentage;
    this.tvAttPercentageTitle = tvAttPercentageTitle;
    this.tvAttTimeOne = tvAttTimeOne;
    this.tvAttTimeThree = tvAttTimeThree;
    this.tvAttTimeTwo = tvAttTimeTwo;
    this.tvAttTimes = tvAttTimes;
    this.tvAttTimesTitle = tvAttTimesTitle;
    this.tvAttType = tvAttType;
    this.tvCurrentDay = tvCurrentDay;
    this.tvDotOne = tvDotOne;
    this.tvDotThree = tvDotThree;
    this.tvDotTwo = tvDotTwo;
    this.tvEmpty = tvEmpty;
    this.tvFreq = tvFreq;
    this.tvFromstartDays = tvFromstartDays;
    this.tvHabitAttDays = tvHabitAttDays;
    this.tvHabitStartDate = tvHabitStartDate;
    this.tvHabitSubtitle = tvHabitSubtitle;
    this.tvHabitTitle = tvHabitTitle;
    this.tvLogContentOne = tvLogContentOne;
    this.tvLogContentThree = tvLogContentThree;
    this.tvLogContentTwo = tvLogContentTwo;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvShowAllLog = tvShowAllLog;
    this.tvTotalAttDays = tvTotalAttDays;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root LinearLayout, which is also llBg. It is the view a fragment returns from its
   * view-creation callback after inflating through this class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout's root therefore gets no layout params
   * generated from a container, and the caller must add the returned root to a parent itself if
   * needed.
   */
  @NonNull
  public static FragmentHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on purpose. The inflater uses parent only to build layout params for the root,
    // and attaching is done by hand on the next line. The result is the same tree whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_habit_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, but that does not change its lookups. It searches downward
    // from root, so views outside this layout can never satisfy a required id.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, not only one made by inflate. It fails
   * fast on the first missing id in its fixed order, so when several ids are missing, only one is
   * reported. It either returns a fully filled binding or throws; it never returns a partial
   * result.
   */
  @NonNull
  public static FragmentHabitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block rather than a loop or helper. Every successful path ends in the return
    // inside the block, so the code after the block runs only when a lookup failed. Example: if
    // R.id.iv_edit were absent, the first eleven lookups succeed, id is set to R.id.iv_edit, the
    // break fires, and the error message names that id.
    missingId: {
      // The id is assigned before each lookup, not after, so at any break it always holds the id
      // that just failed. This variable is what the code after the block reports.
      id = R.id.calendarLayout;
      // findViewById searches rootView and all of its descendants and returns the first match. The
      // returned view is cast to the local variable's type at assignment, so a view of the wrong
      // class under this id throws ClassCastException here instead of reaching the null check.
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Both XUIFrameLayout lookups depend on the layout declaring that exact widget class. A null
      // result breaks out with R.id.card_view as the reported id.
      XUIFrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_annex;
      FrameLayout flAnnex = rootView.findViewById(id);
      if (flAnnex == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = rootView.findViewById(id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.fl_habit_item_personal_bg;
      XUIFrameLayout flHabitItemPersonalBg = rootView.findViewById(id);
      if (flHabitItemPersonalBg == null) {
        break missingId;
      }

      id = R.id.fl_line_one;
      FrameLayout flLineOne = rootView.findViewById(id);
      if (flLineOne == null) {
        break missingId;
      }

      id = R.id.fl_line_three;
      FrameLayout flLineThree = rootView.findViewById(id);
      if (flLineThree == null) {
        break missingId;
      }

      id = R.id.fl_line_two;
      FrameLayout flLineTwo = rootView.findViewById(id);
      if (flLineTwo == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageView ibCalendar = rootView.findViewById(id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_habit_status;
      ImageView ivHabitStatus = rootView.findViewById(id);
      if (ivHabitStatus == null) {
        break missingId;
      }

      // The nine image lookups run in the order of the field names. Image 1 comes before 2 before
      // 3, and within each the suffixes go one, three, two. A missing image id is therefore
      // reported by this order, not by where it sits on screen.
      id = R.id.iv_img_1_one;
      ImageView ivImg1One = rootView.findViewById(id);
      if (ivImg1One == null) {
        break missingId;
      }

      id = R.id.iv_img_1_three;
      ImageView ivImg1Three = rootView.findViewById(id);
      if (ivImg1Three == null) {
        break missingId;
      }

      id = R.id.iv_img_1_two;
      ImageView ivImg1Two = rootView.findViewById(id);
      if (ivImg1Two == null) {
        break missingId;
      }

      id = R.id.iv_img_2_one;
      ImageView ivImg2One = rootView.findViewById(id);
      if (ivImg2One == null) {
        break missingId;
      }

      id = R.id.iv_img_2_three;
      ImageView ivImg2Three = rootView.findViewById(id);
      if (ivImg2Three == null) {
        break missingId;
      }

      id = R.id.iv_img_2_two;
      ImageView ivImg2Two = rootView.findViewById(id);
      if (ivImg2Two == null) {
        break missingId;
      }

      id = R.id.iv_img_3_one;
      ImageView ivImg3One = rootView.findViewById(id);
      if (ivImg3One == null) {
        break missingId;
      }

      id = R.id.iv_img_3_three;
      ImageView ivImg3Three = rootView.findViewById(id);
      if (ivImg3Three == null) {
        break missingId;
      }

      id = R.id.iv_img_3_two;
      ImageView ivImg3Two = rootView.findViewById(id);
      if (ivImg3Two == null) {
        break missingId;
      }

      // Reuses the root instead of searching for an id. The cast throws ClassCastException when
      // the layout's root is not a LinearLayout. Because it sits after the first 22 lookups, a
      // missing id among those is reported before a wrong root type would be.
      LinearLayout llBg = (LinearLayout) rootView;

      // The lookups resume after the root cast. Every id from here on is checked only if the root
      // is a LinearLayout.
      id = R.id.ll_imgs_one;
      LinearLayout llImgsOne = rootView.findViewById(id);
      if (llImgsOne == null) {
        break missingId;
      }

      id = R.id.ll_imgs_three;
      LinearLayout llImgsThree = rootView.findViewById(id);
      if (llImgsThree == null) {
        break missingId;
      }

      id = R.id.ll_imgs_two;
      LinearLayout llImgsTwo = rootView.findViewById(id);
      if (llImgsTwo == null) {
        break missingId;
      }

      id = R.id.ll_item_one;
      LinearLayout llItemOne = rootView.findViewById(id);
      if (llItemOne == null) {
        break missingId;
      }

      id = R.id.ll_item_three;
      LinearLayout llItemThree = rootView.findViewById(id);
      if (llItemThree == null) {
        break missingId;
      }

      id = R.id.ll_item_two;
      LinearLayout llItemTwo = rootView.findViewById(id);
      if (llItemTwo == null) {
        break missingId;
      }

      id = R.id.ll_month_statistics;
      LinearLayout llMonthStatistics = rootView.findViewById(id);
      if (llMonthStatistics == null) {
        break missingId;
      }

      id = R.id.ll_three_item;
      LinearLayout llThreeItem = rootView.findViewById(id);
      if (llThreeItem == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      // A null TabControlView ends the search with R.id.tcv_statistics_type. Every later TextView
      // lookup is then skipped, so a second missing TextView stays unreported until this one is
      // fixed.
      id = R.id.tcv_statistics_type;
      TabControlView tcvStatisticsType = rootView.findViewById(id);
      if (tcvStatisticsType == null) {
        break missingId;
      }

      // From here, every remaining lookup is typed as TextView, so any TextView subclass in the
      // layout also passes the assignment. A view that is not a TextView under one of these ids
      // fails with ClassCastException, not the missing-view exception.
      id = R.id.tv_att_date_one;
      TextView tvAttDateOne = rootView.findViewById(id);
      if (tvAttDateOne == null) {
        break missingId;
      }

      id = R.id.tv_att_date_three;
      TextView tvAttDateThree = rootView.findViewById(id);
      if (tvAttDateThree == null) {
        break missingId;
      }

      id = R.id.tv_att_date_two;
      TextView tvAttDateTwo = rootView.findViewById(id);
      if (tvAttDateTwo == null) {
        break missingId;
      }

      id = R.id.tv_att_days;
      TextView tvAttDays = rootView.findViewById(id);
      if (tvAttDays == null) {
        break missingId;
      }

      id = R.id.tv_att_days_title;
      TextView tvAttDaysTitle = rootView.findViewById(id);
      if (tvAttDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_att_freq;
      TextView tvAttFreq = rootView.findViewById(id);
      if (tvAttFreq == null) {
        break missingId;
      }

      id = R.id.tv_att_percentage;
      TextView tvAttPercentage = rootView.findViewById(id);
      if (tvAttPercentage == null) {
        break missingId;
      }

      id = R.id.tv_att_percentage_title;
      TextView tvAttPercentageTitle = rootView.findViewById(id);
      if (tvAttPercentageTitle == null) {
        break missingId;
      }

      id = R.id.tv_att_time_one;
      TextView tvAttTimeOne = rootView.findViewById(id);
      if (tvAttTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_att_time_three;
      TextView tvAttTimeThree = rootView.findViewById(id);
      if (tvAttTimeThree == null) {
        break missingId;
      }

      id = R.id.tv_att_time_two;
      TextView tvAttTimeTwo = rootView.findViewById(id);
      if (tvAttTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_att_times;
      TextView tvAttTimes = rootView.findViewById(id);
      if (tvAttTimes == null) {
        break missingId;
      }

      id = R.id.tv_att_times_title;
      TextView tvAttTimesTitle = rootView.findViewById(id);
      if (tvAttTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_att_type;
      TextView tvAttType = rootView.findViewById(id);
      if (tvAttType == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = rootView.findViewById(id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_dot_one;
      TextView tvDotOne = rootView.findViewById(id);
      if (tvDotOne == null) {
        break missingId;
      }

      id = R.id.tv_dot_three;
      TextView tvDotThree = rootView.findViewById(id);
      if (tvDotThree == null) {
        break missingId;
      }

      id = R.id.tv_dot_two;
      TextView tvDotTwo = rootView.findViewById(id);
      if (tvDotTwo == null) {
        break missingId;
      }

      // Looked up like every other view, so it must exist in the layout even if it is not shown.
      // An empty or hidden element still counts as present, and only a missing id fails.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_freq;
      TextView tvFreq = rootView.findViewById(id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tv_fromstart_days;
      TextView tvFromstartDays = rootView.findViewById(id);
      if (tvFromstartDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_att_days;
      TextView tvHabitAttDays = rootView.findViewById(id);
      if (tvHabitAttDays == null) {
        break missingId;
      }

      id = R.id.tv_habit_start_date;
      TextView tvHabitStartDate = rootView.findViewById(id);
      if (tvHabitStartDate == null) {
        break missingId;
      }

      id = R.id.tv_habit_subtitle;
      TextView tvHabitSubtitle = rootView.findViewById(id);
      if (tvHabitSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_habit_title;
      TextView tvHabitTitle = rootView.findViewById(id);
      if (tvHabitTitle == null) {
        break missingId;
      }

      id = R.id.tv_log_content_one;
      TextView tvLogContentOne = rootView.findViewById(id);
      if (tvLogContentOne == null) {
        break missingId;
      }

      id = R.id.tv_log_content_three;
      TextView tvLogContentThree = rootView.findViewById(id);
      if (tvLogContentThree == null) {
        break missingId;
      }

      id = R.id.tv_log_content_two;
      TextView tvLogContentTwo = rootView.findViewById(id);
      if (tvLogContentTwo == null) {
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

      id = R.id.tv_show_all_log;
      TextView tvShowAllLog = rootView.findViewById(id);
      if (tvShowAllLog == null) {
        break missingId;
      }

      id = R.id.tv_total_att_days;
      TextView tvTotalAttDays = rootView.findViewById(id);
      if (tvTotalAttDays == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The last of the 67 lookups. Passing this check means every required view was found, and
      // control moves on to build the binding.
      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast a second time, here for the rootView field. It cannot fail at this point,
      // because the same cast succeeded earlier. llBg and the root are passed as two separate
      // arguments that point to the same view.
      return new FragmentHabitDetailBinding((LinearLayout) rootView, calendarLayout, calendarView,
          cardView, flAnnex, flCurrent, flHabitItemPersonalBg, flLineOne, flLineThree, flLineTwo,
          ibCalendar, ivClose, ivEdit, ivHabitStatus, ivImg1One, ivImg1Three, ivImg1Two, ivImg2One,
          ivImg2Three, ivImg2Two, ivImg3One, ivImg3Three, ivImg3Two, llBg, llImgsOne, llImgsThree,
          llImgsTwo, llItemOne, llItemThree, llItemTwo, llMonthStatistics, llThreeItem, rlTool,
          tcvStatisticsType, tvAttDateOne, tvAttDateThree, tvAttDateTwo, tvAttDays, tvAttDaysTitle,
          tvAttFreq, tvAttPercentage, tvAttPercentageTitle, tvAttTimeOne, tvAttTimeThree,
          tvAttTimeTwo, tvAttTimes, tvAttTimesTitle, tvAttType, tvCurrentDay, tvDotOne, tvDotThree,
          tvDotTwo, tvEmpty, tvFreq, tvFromstartDays, tvHabitAttDays, tvHabitStartDate,
          tvHabitSubtitle, tvHabitTitle, tvLogContentOne, tvLogContentThree, tvLogContentTwo,
          tvLunar, tvMonthDay, tvShowAllLog, tvTotalAttDays, tvType, tvYear);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the error
    // reads as a layout name rather than an int. The id always comes from R, so it names a
    // resource that exists.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the resolved name. A caller that inflates a
    // layout missing any required view gets this exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
