/*
 * Shows the detail page for one habit, passed in as a serialized HabitAttendanceVo under the
 * "params" argument. The page has a header, up to three of the newest check-in days with their log
 * text and images, a calendar that marks each day's completion, and statistics for one month.
 * initViews copies the habit into fields that initAttParam, initAttLog and initAttStatisticInfo
 * then read. mMyDay is the day whose month is counted; it starts as today, and onCalendarSelect
 * replaces it and reruns initAttParam. A tab control and the month label switch the calendar
 * between month and year views, and thumbnail taps open openPicPreview with the day record kept
 * for that row.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.AttendanceDao;
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.dao.LogImgDao;
import com.gartaro.wxtd.databinding.FragmentHabitDetailBinding;
import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.fragment.imageview.preview.ImageViewInfo;
import com.gartaro.wxtd.vo.HabitAttLogVo;
import com.gartaro.wxtd.vo.HabitAttendanceVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * 习惯详情
 */
@Page(anim = CoreAnim.slide)
public class HabitDetailFragment extends BaseFragment<FragmentHabitDetailBinding> implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * Calendar header views, taken from the binding in initViews; onCalendarSelect, onClick and
     * the tab listener later change their text and visibility.
     */
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    FrameLayout mFlCurrent;
    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    /**
     * The day whose month initAttParam counts. getNowYear and getNowMonth read it, so "now" there
     * means this selected day. It starts as the present moment.
     */
    private Date mMyDay = new Date();
    /**
     * Year handed to showYearSelectLayout and shown in the month label when the year view opens.
     * It starts as the calendar's current year and follows the selected day.
     */
    private int mYear;

    private AttendanceDao attendanceDao;
    /**
     * Habit id used by initAttParam to query this habit's attendance entries for the month.
     */
    private int mHabitId;
    private SimpleDelegateAdapter<HabitAttLogVo> mHabitsAdapter;
    /**
     * Days with attendance: the raw entry count for type 0, or the number of distinct days
     * otherwise. Filled in initViews and shown by initAttStatisticInfo.
     */
    private int mAttTotalDays;
    private HabitAttendanceVo mHabitAttendanceVo;
    private int mHabitBgColor;
    /**
     * Frequency mode read by initAttParam: 0 is a list of weekdays, 1 is a number of days per
     * week, 2 is a number of days per month.
     */
    private int mFrequency = 0;
    /**
     * Entries needed for a day to count as complete in initAttParam.
     */
    private int mTimes = 0;
    /**
     * Meaning depends on mFrequency: a comma list of weekday numbers 1 to 7 for mode 0, or a whole
     * number of days for modes 1 and 2.
     */
    private String mDays = "";
    /**
     * Habit start date. initAttParam compares it with the month range and steps from it, so it
     * must be non-null once a habit is loaded.
     */
    private Date mStartDate = null;
    private String mFreqWeekDays = "";
    /**
     * Day records for the three timeline rows, set by initAttLog. onClick passes the one for the
     * tapped row to openPicPreview; a row that was not filled keeps its earlier value or null.
     */
    private HabitAttLogVo mHabitAttLogVo_1;
    private HabitAttLogVo mHabitAttLogVo_2;
    private HabitAttLogVo mHabitAttLogVo_3;

    @Override
    protected FragmentHabitDetailBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container; the base fragment is left to add the root
        // view.
        return FragmentHabitDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a style number changed on another page takes effect when the
        // user returns here.
        setBg(MainActivity.styleNum);
    }

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is supplied; the page uses its own close and edit icons, which are wired in
        // initViews.
        return null;
    }

    @Override
    protected void initViews() {
        // The DAO is created first because initAttParam, called further down, queries it.
        attendanceDao = new AttendanceDao(getActivity());
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // The argument is a string that deserializeObject turns back into the habit. When that
        // gives null, the whole habit block below is skipped.
        HabitAttendanceVo dto = deserializeObject((String) getArguments().get("params"), HabitAttendanceVo.class);
        if (dto != null) {
            mHabitAttendanceVo = dto;
            mHabitId = dto.getId();
            mHabitBgColor = dto.getBackgroundColor();
            mFrequency = dto.getFrequency();
            mTimes = dto.getTimes();
            mDays = dto.getDays();
            mStartDate = dto.getStartDate();
            // Type 0 counts every attendance entry as a day, so mAttTotalDays equals the entry
            // count.
            if (dto.getType() == 0) {
                binding.tvHabitAttDays.setText(dto.getAttendanceEntities().size() + "");
                binding.tvType.setText("单次打卡");
                mAttTotalDays = dto.getAttendanceEntities().size();
            } else {
                binding.tvType.setText("统计" + dto.getTimes() + "次");
                // For other types, several entries on one day count once: entries are reduced to
                // yyyy-MM-dd strings and deduplicated, so three entries on one day plus one on
                // another give 2.
                List<String> dateList = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for (WxAttendanceEntity entity : dto.getAttendanceEntities()) {
                    dateList.add(sdf.format(entity.getAttendanceTime()));
                }
                List<String> distinctDateList = dateList.stream().distinct().collect(Collectors.toList());
                binding.tvHabitAttDays.setText(distinctDateList.size() + "");
                mAttTotalDays = distinctDateList.size();
            }
            // Builds the weekday label in Monday-to-Sunday order, whatever order mDays lists them
            // in. Each loop breaks on its first match, so a repeated number adds its character
            // only once; for example "5,1,1" gives 一五.
            if (dto.getFrequency() == 0) {
                String[] daysStr = dto.getDays().split(",");
                String freqStr = "";
                // One loop per weekday number 1 to 7, so the output order is fixed by the order of
                // these loops, not by the input.
                for (String day : daysStr) {
                    if (day.equals("1")) {
                        freqStr = freqStr + "一";
                        break;
                    }
                }
                for (String day : daysStr) {
                    if (day.equals("2")) {
                        freqStr = freqStr + "二";
                        break;
                    }
                }
                for (String day : daysStr) {
                    if (day.equals("3")) {
                        freqStr = freqStr + "三";
                        break;
                    }
                }
                for (String day : daysStr) {
                    if (day.equals("4")) {
                        freqStr = freqStr + "四";
                        break;
                    }
                }
                for (String day : daysStr) {
                    if (day.equals("5")) {
                        freqStr = freqStr + "五";
                        break;
                    }
                }
                for (String day : daysStr) {
                    if (day.equals("6")) {
                        freqStr = freqStr + "六";
                        break;
                    }
                }
                for (String day : daysStr) {
                    if (day.equals("7")) {
                        freqStr = freqStr + "日";
                        break;
                    }
                }
                binding.tvFreq.setText(freqStr);
                // Kept for initAttStatisticInfo, which runs later and reads this label instead of
                // rebuilding it.
                mFreqWeekDays = freqStr;
            } else if (dto.getFrequency() == 1) {
                // Modes 1 and 2 show mDays as written inside the fixed text. Any other frequency
                // value leaves tvFreq unchanged.
                binding.tvFreq.setText("每周" + dto.getDays() + "天");
            } else if (dto.getFrequency() == 2) {
                binding.tvFreq.setText("每月" + dto.getDays() + "天");
            }
            binding.tvHabitTitle.setText(dto.getName());
            // Tints the existing background drawable of flAnnex in place, so the shape from the
            // layout is kept and only its colour changes.
            binding.flAnnex.getBackground().setTint(dto.getBackgroundColor());
            //设置下习惯可用状态
            if (dto.getStatus() == 0) {
                // Status 0 shows the coming icon and the habit's subtitle. Every other status
                // shows the pause icon and replaces the subtitle with 暂停中. Both branches use the
                // habit colour as the background.
                binding.flHabitItemPersonalBg.setBackground(new ColorDrawable(dto.getBackgroundColor()));
                binding.ivHabitStatus.setBackgroundResource(R.drawable.icon_coming);
                binding.tvHabitSubtitle.setText(dto.getSubtitle());
            } else {
                binding.flHabitItemPersonalBg.setBackground(new ColorDrawable(dto.getBackgroundColor()));
                binding.ivHabitStatus.setBackgroundResource(R.drawable.icon_pause);
                binding.tvHabitSubtitle.setText("暂停中");
            }
            // Order matters here. initAttParam reads mTimes, mDays and mStartDate, which are set
            // above. initAttStatisticInfo reads mAttTotalDays and mFreqWeekDays.
            initTabControlView(dto.getBackgroundColor());
            initAttParam();
            //初始化最新的3条打卡记录
            initAttLog();
            //初始化习惯统计信息
            initAttStatisticInfo();
        }
        // The header views are taken from the binding only here, after the habit block. The tab
        // listener and the calendar callbacks read these fields, so they must be assigned before
        // the calendar starts reporting selections.
        mTextMonthDay = binding.tvMonthDay;
        mTextMonthDay.setOnClickListener(this);
        mFlCurrent = binding.flCurrent;
        mFlCurrent.setOnClickListener(this);
        mTextYear = binding.tvYear;
        mTextLunar = binding.tvLunar;
        mTextCurrentDay = binding.tvCurrentDay;
        mCalendarView = binding.calendarView;
        mCalendarLayout = binding.calendarLayout;
        // The header starts on the calendar's own current date, with 今日 in place of the lunar text
        // until a day is selected.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        // Fixed mode and a white background are set before the scheme marks are loaded by
        // initCalendarView.
        mCalendarView.setFixMode();
        mCalendarView.setBackground(0xffffff, 0xffffff, 0xffffff);
        // Loads the per-day completion marks from the same habit object that was read above.
        initCalendarView(dto);
        mCalendarView.setYearViewTextColor(Color.RED, 0xFF333333, dto.getBackgroundColor());
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.tvShowAllLog.setOnClickListener(this);

        // All nine thumbnails route to onClick. There the view id chooses the row record and the
        // tag that openPicPreview decodes.
        binding.ivImg1One.setOnClickListener(this);
        binding.ivImg2One.setOnClickListener(this);
        binding.ivImg3One.setOnClickListener(this);

        binding.ivImg1Two.setOnClickListener(this);
        binding.ivImg2Two.setOnClickListener(this);
        binding.ivImg3Two.setOnClickListener(this);

        binding.ivImg1Three.setOnClickListener(this);
        binding.ivImg2Three.setOnClickListener(this);
        binding.ivImg3Three.setOnClickListener(this);
    }

    /**
     * Fills the statistics card from mHabitAttendanceVo and mAttTotalDays. For weekday mode it
     * reuses the label built in initViews, so it must run after that step.
     */
    private void initAttStatisticInfo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        binding.tvHabitStartDate.setText(sdf.format(mHabitAttendanceVo.getStartDate()));
        // The +1 counts the start day itself. A habit that starts now gives 0 + 1 = 1 day. One
        // that started yesterday at an earlier clock time gives 1 + 1 = 2.
        int fromStartDays = getDiffDays(mHabitAttendanceVo.getStartDate(), new Date()) + 1;
        binding.tvFromstartDays.setText(fromStartDays + "天");
        binding.tvTotalAttDays.setText(mAttTotalDays + "天");
        String attTypeStr = "";
        String freqStr = "";
        // Type 0 reads 单日单次. Other types show the daily target from getTimes, for example 单日3次.
        if (mHabitAttendanceVo.getType() == 0) {
            attTypeStr = "单日单次";
        } else {
            attTypeStr = "单日" + mHabitAttendanceVo.getTimes() + "次";
        }
        binding.tvAttType.setText(attTypeStr);
        // Same frequency text as tvFreq in initViews. An unknown frequency leaves the text empty.
        if (mHabitAttendanceVo.getFrequency() == 0) {
            freqStr = mFreqWeekDays;
        } else if (mHabitAttendanceVo.getFrequency() == 1) {
            freqStr = "每周" + mHabitAttendanceVo.getDays() + "天";
        } else if (mHabitAttendanceVo.getFrequency() == 2) {
            freqStr = "每月" + mHabitAttendanceVo.getDays() + "天";
        }
        binding.tvAttFreq.setText(freqStr);
    }

    /**
     * 本月开始天
     *
     * @return
     */
    public Date getBeginDayOfMonth() {
        // Calendar.getInstance starts at the present moment, and set(year, month, day) changes
        // only those fields. So the result is the first day of mMyDay's month at the present time
        // of day, not at midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(getNowYear(), getNowMonth() - 1, 1);
        Log.e("TAG", "本月开始日期:" + calendar.getTime());
        return calendar.getTime();
    }

    /**
     * 本月结束天
     *
     * @return
     */
    public Date getEndDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // The date is set to day 1 before the actual maximum is asked for, so the maximum is the
        // length of mMyDay's month. The returned date keeps the present time of day, like
        // getBeginDayOfMonth.
        calendar.set(getNowYear(), getNowMonth() - 1, 1);
        // The actual maximum of DAY_OF_MONTH is the length of the month, 28 to 31.
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(getNowYear(), getNowMonth() - 1, day);
        Log.e("TAG", "本月结束日期:" + calendar.getTime());
        return calendar.getTime();
    }

    /**
     * 得到当前年
     *
     * @return
     */
    public Integer getNowYear() {
        // Reads the selected day, not the system clock, so after onCalendarSelect every month
        // range follows the chosen date.
        Date date = this.mMyDay;
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return Integer
                .valueOf(gc.get(Calendar.YEAR));
    }

    /**
     * 得到当前月
     *
     * @return
     */
    public int getNowMonth() {
        // Like getNowYear, this is taken from mMyDay.
        Date date = this.mMyDay;
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Calendar.MONTH is 0-based, so +1 gives 1 to 12.
        return gc.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取2个日期的天数
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public int getDiffDays(Date startDate, Date endDate) {
        // Both dates are required; a null throws instead of giving a count.
        if (startDate == null || endDate == null) {
            throw new IllegalArgumentException("getDiffDays param is null!");
        }
        // Whole days of local clock time, truncated toward zero: 47 hours gives 1, and an end
        // before the start gives a negative value. Each date's zone offset is added, so an hour
        // gained or lost to daylight saving between them does not change the count.
        TimeZone zone = TimeZone.getDefault();
        long diff = (endDate.getTime() + zone.getOffset(endDate.getTime()) - startDate.getTime() - zone.getOffset(startDate.getTime()))
                / (1000 * 60 * 60 * 24);
        return new Long(diff).intValue();
    }

    /**
     * 根据日期取得对应周几
     *
     * @param
     * @return
     */
    public String getWeekOfDateNum(Date date) {
        // The table is indexed by DAY_OF_WEEK - 1, and DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday. So Sunday gives "7", Monday "1" and Saturday "6", which matches the 1 = Monday
        // to 7 = Sunday numbering that initViews uses for the habit's day list.
        String[] weekDays = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * 绑定数据
     */
    private void initAttLog() {
        // Fills up to three timeline rows from getAttLogVo, newest day first. It also keeps each
        // row's record in mHabitAttLogVo_1 to _3 for thumbnail taps. The three size branches
        // repeat the same row code, so a change to one row's layout has to be made in each branch
        // that draws it.
        SimpleDateFormat sdfTitle = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdfParam = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfAttTime = new SimpleDateFormat("HH:mm:ss");
        List<HabitAttLogVo> list = new ArrayList<>();
        // One HabitAttLogVo per distinct attendance day, already ordered newest first.
        list = getAttLogVo();
        // With no days at all, the row container is hidden and the empty text is shown instead.
        if (list.size() > 0) {
            binding.llThreeItem.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
            // With exactly one day only row one is shown. Rows two and three are hidden, and their
            // records are not reassigned.
            if (list.size() == 1) {
                mHabitAttLogVo_1 = list.get(0);
                //显示一条
                binding.llItemOne.setVisibility(View.VISIBLE);
                binding.llItemTwo.setVisibility(View.GONE);
                binding.llItemThree.setVisibility(View.GONE);
                //line
                binding.flLineOne.setBackground(new ColorDrawable(list.get(0).getBgColor()));
                binding.tvDotOne.setTextColor(list.get(0).getBgColor());
                String dateOneStr = "";
                // The record date is yyyy-MM-dd text made by getAttLogVo, so the split always
                // gives year, month and day, and they are rejoined with 年, 月 and 日.
                String[] dateSplitOne = list.get(0).getDate().split("-");
                dateOneStr = dateSplitOne[0] + "年" + dateSplitOne[1] + "月" + dateSplitOne[2] + "日";
                binding.tvAttDateOne.setText(dateOneStr);
                // Only type 1 appends the count against the target: two entries with a target of 3
                // add "  2·目标3". Other types add nothing.
                String timesStr = list.get(0).getType() == 1 ? "  " + list.get(0).getAttList().size() + "·目标" + list.get(0).getTimes() : "";
                // Shows the HH:mm:ss time of the last entry in the day's list, and that list keeps
                // the order of getAttendanceEntities. The list is never empty, because each day in
                // getAttLogVo comes from at least one entry.
                binding.tvAttTimeOne.setText(sdfAttTime.format(list.get(0).getAttList().get(list.get(0).getAttList().size() - 1).getAttendanceTime()) + timesStr);
                // A day without a saved log carries a new WxAttLogEntity from getAttLogVo. Log
                // text and images appear only when the log id is positive.
                if (list.get(0).getWxAttLogEntity().getId() > 0) {
                    binding.tvLogContentOne.setVisibility(View.VISIBLE);
                    binding.tvLogContentOne.setText(list.get(0).getWxAttLogEntity().getContent());
                    // Shows as many thumbnails as there are images, up to three, and hides the
                    // unused slots.
                    if (list.get(0).getAttLogImgList().size() > 0) {
                        if (list.get(0).getAttLogImgList().size() == 1) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.GONE);
                            binding.ivImg3One.setVisibility(View.GONE);
                        } else if (list.get(0).getAttLogImgList().size() == 2) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2One, list.get(0).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3One.setVisibility(View.GONE);
                        } else if (list.get(0).getAttLogImgList().size() >= 3) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2One, list.get(0).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg3One, list.get(0).getAttLogImgList().get(2).getUrl());
                        }
                    } else {
                        // A log with no images hides the whole image strip.
                        binding.llImgsOne.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvLogContentOne.setVisibility(View.GONE);
                    binding.llImgsOne.setVisibility(View.GONE);
                }
            } else if (list.size() == 2) {
                // Two days fill rows one and two, and row three is hidden. Row one is drawn
                // exactly as in the single-day branch.
                mHabitAttLogVo_1 = list.get(0);
                mHabitAttLogVo_2 = list.get(1);
                //显示两条
                binding.llItemOne.setVisibility(View.VISIBLE);
                binding.llItemTwo.setVisibility(View.VISIBLE);
                binding.llItemThree.setVisibility(View.GONE);
                //line
                binding.flLineOne.setBackground(new ColorDrawable(list.get(0).getBgColor()));
                binding.tvDotOne.setTextColor(list.get(0).getBgColor());
                String dateOneStr = "";
                String[] dateSplitOne = list.get(0).getDate().split("-");
                dateOneStr = dateSplitOne[0] + "年" + dateSplitOne[1] + "月" + dateSplitOne[2] + "日";
                binding.tvAttDateOne.setText(dateOneStr);
                String timesStr = list.get(0).getType() == 1 ? "  " + list.get(0).getAttList().size() + "·目标" + list.get(0).getTimes() : "";
                binding.tvAttTimeOne.setText(sdfAttTime.format(list.get(0).getAttList().get(list.get(0).getAttList().size() - 1).getAttendanceTime()) + timesStr);
                if (list.get(0).getWxAttLogEntity().getId() > 0) {
                    binding.tvLogContentOne.setVisibility(View.VISIBLE);
                    binding.tvLogContentOne.setText(list.get(0).getWxAttLogEntity().getContent());
                    if (list.get(0).getAttLogImgList().size() > 0) {
                        if (list.get(0).getAttLogImgList().size() == 1) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.GONE);
                            binding.ivImg3One.setVisibility(View.GONE);
                        } else if (list.get(0).getAttLogImgList().size() == 2) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2One, list.get(0).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3One.setVisibility(View.GONE);
                        } else if (list.get(0).getAttLogImgList().size() >= 3) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2One, list.get(0).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg3One, list.get(0).getAttLogImgList().get(2).getUrl());
                        }
                    } else {
                        binding.llImgsOne.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvLogContentOne.setVisibility(View.GONE);
                    binding.llImgsOne.setVisibility(View.GONE);
                }
                //line
                binding.flLineTwo.setBackground(new ColorDrawable(list.get(1).getBgColor()));
                // Row two repeats the row-one logic with the second record and the Two views.
                binding.tvDotTwo.setTextColor(list.get(1).getBgColor());
                String dateTwoStr = "";
                String[] dateSplitTwo = list.get(1).getDate().split("-");
                dateTwoStr = dateSplitTwo[0] + "年" + dateSplitTwo[1] + "月" + dateSplitTwo[2] + "日";
                binding.tvAttDateTwo.setText(dateTwoStr);
                String timesStr2 = list.get(1).getType() == 1 ? "  " + list.get(1).getAttList().size() + "·目标" + list.get(1).getTimes() : "";
                binding.tvAttTimeTwo.setText(sdfAttTime.format(list.get(1).getAttList().get(list.get(1).getAttList().size() - 1).getAttendanceTime()) + timesStr2);
                if (list.get(1).getWxAttLogEntity().getId() > 0) {
                    binding.tvLogContentTwo.setVisibility(View.VISIBLE);
                    binding.tvLogContentTwo.setText(list.get(1).getWxAttLogEntity().getContent());
                    if (list.get(1).getAttLogImgList().size() > 0) {
                        if (list.get(1).getAttLogImgList().size() == 1) {
                            binding.ivImg1Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Two, list.get(1).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Two.setVisibility(View.GONE);
                            binding.ivImg3Two.setVisibility(View.GONE);
                        } else if (list.get(1).getAttLogImgList().size() == 2) {
                            binding.ivImg1Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Two, list.get(1).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2Two, list.get(1).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3Two.setVisibility(View.GONE);
                        } else if (list.get(1).getAttLogImgList().size() >= 3) {
                            binding.ivImg1Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Two, list.get(1).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2Two, list.get(1).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg3Two, list.get(1).getAttLogImgList().get(2).getUrl());
                        }
                    } else {
                        binding.llImgsTwo.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvLogContentTwo.setVisibility(View.GONE);
                    binding.llImgsTwo.setVisibility(View.GONE);
                }
            } else if (list.size() >= 3) {
                // Three or more days fill all three rows. Any further days are not shown here; the
                // ShowAllLogFragment opened from tv_show_all_log receives the whole habit.
                mHabitAttLogVo_1 = list.get(0);
                mHabitAttLogVo_2 = list.get(1);
                mHabitAttLogVo_3 = list.get(2);
                //显示三条
                binding.llItemOne.setVisibility(View.VISIBLE);
                binding.llItemTwo.setVisibility(View.VISIBLE);
                binding.llItemThree.setVisibility(View.VISIBLE);
                //line
                binding.flLineOne.setBackground(new ColorDrawable(list.get(0).getBgColor()));
                binding.tvDotOne.setTextColor(list.get(0).getBgColor());
                String dateOneStr2 = "";
                String[] dateSplitOne2 = list.get(0).getDate().split("-");
                dateOneStr2 = dateSplitOne2[0] + "年" + dateSplitOne2[1] + "月" + dateSplitOne2[2] + "日";
                binding.tvAttDateOne.setText(dateOneStr2);
                String timesStr = list.get(0).getType() == 1 ? "  " + list.get(0).getAttList().size() + "·目标" + list.get(0).getTimes() : "";
                binding.tvAttTimeOne.setText(sdfAttTime.format(list.get(0).getAttList().get(list.get(0).getAttList().size() - 1).getAttendanceTime()) + timesStr);
                if (list.get(0).getWxAttLogEntity().getId() > 0) {
                    binding.tvLogContentOne.setVisibility(View.VISIBLE);
                    binding.tvLogContentOne.setText(list.get(0).getWxAttLogEntity().getContent());
                    if (list.get(0).getAttLogImgList().size() > 0) {
                        if (list.get(0).getAttLogImgList().size() == 1) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.GONE);
                            binding.ivImg3One.setVisibility(View.GONE);
                        } else if (list.get(0).getAttLogImgList().size() == 2) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2One, list.get(0).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3One.setVisibility(View.GONE);
                        } else if (list.get(0).getAttLogImgList().size() >= 3) {
                            binding.ivImg1One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1One, list.get(0).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2One, list.get(0).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3One.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg3One, list.get(0).getAttLogImgList().get(2).getUrl());
                        }
                    } else {
                        binding.llImgsOne.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvLogContentOne.setVisibility(View.GONE);
                    binding.llImgsOne.setVisibility(View.GONE);
                }
                //line
                binding.flLineTwo.setBackground(new ColorDrawable(list.get(1).getBgColor()));
                binding.tvDotTwo.setTextColor(list.get(1).getBgColor());
                String dateTwoStr2 = "";
                String[] dateSplitTwo2 = list.get(1).getDate().split("-");
                dateTwoStr2 = dateSplitTwo2[0] + "年" + dateSplitTwo2[1] + "月" + dateSplitTwo2[2] + "日";
                binding.tvAttDateTwo.setText(dateTwoStr2);
                String timesStr2 = list.get(1).getType() == 1 ? "  " + list.get(1).getAttList().size() + "·目标" + list.get(1).getTimes() : "";
                binding.tvAttTimeTwo.setText(sdfAttTime.format(list.get(1).getAttList().get(list.get(1).getAttList().size() - 1).getAttendanceTime()) + timesStr2);
                if (list.get(1).getWxAttLogEntity().getId() > 0) {
                    binding.tvLogContentTwo.setVisibility(View.VISIBLE);
                    binding.tvLogContentTwo.setText(list.get(1).getWxAttLogEntity().getContent());
                    if (list.get(1).getAttLogImgList().size() > 0) {
                        if (list.get(1).getAttLogImgList().size() == 1) {
                            binding.ivImg1Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Two, list.get(1).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Two.setVisibility(View.GONE);
                            binding.ivImg3Two.setVisibility(View.GONE);
                        } else if (list.get(1).getAttLogImgList().size() == 2) {
                            binding.ivImg1Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Two, list.get(1).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2Two, list.get(1).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3Two.setVisibility(View.GONE);
                        } else if (list.get(1).getAttLogImgList().size() >= 3) {
                            binding.ivImg1Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Two, list.get(1).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2Two, list.get(1).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3Two.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg3Two, list.get(1).getAttLogImgList().get(2).getUrl());
                        }
                    } else {
                        binding.llImgsTwo.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvLogContentTwo.setVisibility(View.GONE);
                    binding.llImgsTwo.setVisibility(View.GONE);
                }
                //line
                binding.flLineThree.setBackground(new ColorDrawable(list.get(2).getBgColor()));
                // Row three repeats the same logic with the third record and the Three views.
                binding.tvDotThree.setTextColor(list.get(2).getBgColor());
                String dateThreeStr = "";
                String[] dateSplitThree = list.get(2).getDate().split("-");
                dateThreeStr = dateSplitThree[0] + "年" + dateSplitThree[1] + "月" + dateSplitThree[2] + "日";
                binding.tvAttDateThree.setText(dateThreeStr);
                String timesStr3 = list.get(2).getType() == 1 ? "  " + list.get(2).getAttList().size() + "·目标" + list.get(2).getTimes() : "";
                binding.tvAttTimeThree.setText(sdfAttTime.format(list.get(2).getAttList().get(list.get(2).getAttList().size() - 1).getAttendanceTime()) + timesStr3);
                if (list.get(2).getWxAttLogEntity().getId() > 0) {
                    binding.tvLogContentThree.setVisibility(View.VISIBLE);
                    binding.tvLogContentThree.setText(list.get(2).getWxAttLogEntity().getContent());
                    if (list.get(2).getAttLogImgList().size() > 0) {
                        if (list.get(2).getAttLogImgList().size() == 1) {
                            binding.ivImg1Three.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Three, list.get(2).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Three.setVisibility(View.GONE);
                            binding.ivImg3Three.setVisibility(View.GONE);
                        } else if (list.get(2).getAttLogImgList().size() == 2) {
                            binding.ivImg1Three.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Three, list.get(2).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Three.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2Three, list.get(2).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3Three.setVisibility(View.GONE);
                        } else if (list.get(2).getAttLogImgList().size() >= 3) {
                            binding.ivImg1Three.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg1Three, list.get(2).getAttLogImgList().get(0).getUrl());
                            binding.ivImg2Three.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg2Three, list.get(2).getAttLogImgList().get(1).getUrl());
                            binding.ivImg3Three.setVisibility(View.VISIBLE);
                            ImageLoader.get().loadImage(binding.ivImg3Three, list.get(2).getAttLogImgList().get(2).getUrl());
                        }
                    } else {
                        binding.llImgsThree.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvLogContentThree.setVisibility(View.GONE);
                    binding.llImgsThree.setVisibility(View.GONE);
                }
            }
        } else {
            // Empty state, reached when the habit has no attendance entries.
            binding.llThreeItem.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取按日期倒序排列的打卡信息
     *
     * @return
     */
    private List<HabitAttLogVo> getAttLogVo() {
        // Groups the habit's entries by day and returns the days in descending order. Each day
        // gets its entries, its first saved log and that log's images. The log is queried once per
        // distinct day, so the number of queries grows with the number of days.
        LogDao logDao = new LogDao(getActivity());
        LogImgDao logImgDao = new LogImgDao(getActivity());
        SimpleDateFormat sdfParam = new SimpleDateFormat("yyyy-MM-dd");
        List<HabitAttLogVo> logVoList = new ArrayList<>();
        // With no entries an empty list is returned, which initAttLog treats as the empty state.
        if (mHabitAttendanceVo.getAttendanceEntities().size() > 0) {
            List<String> dateStrings = new ArrayList<>();
            for (WxAttendanceEntity entity : mHabitAttendanceVo.getAttendanceEntities()) {
                dateStrings.add(sdfParam.format(entity.getAttendanceTime()));
            }
            // distinct keeps first-seen order, so the explicit sort below sets the final order.
            List<String> distinctDateStrings = dateStrings.stream().distinct().collect(Collectors.toList());
            //倒序
            List<Long> longList = new ArrayList<>();
            Date parseDate = null;
            // The day strings are parsed back to midnight timestamps so they can be sorted by
            // time. Formatting them again gives the same yyyy-MM-dd text.
            for (String date : distinctDateStrings) {
                try {
                    parseDate = sdfParam.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                longList.add(parseDate.getTime());
            }
            // Newest first, so index 0 is the latest day with attendance.
            List<Long> dateTimeValList = longList.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            List<String> strListSort = new ArrayList<>();
            for (Long dateLong : dateTimeValList) {
                strListSort.add(sdfParam.format(new Date(dateLong)));
            }
            // Each record copies the type, target times, colour and id from the habit, so
            // initAttLog can draw a row from the record alone.
            for (String date : strListSort) {
                HabitAttLogVo vo = new HabitAttLogVo();
                vo.setType(mHabitAttendanceVo.getType());
                vo.setTimes(mHabitAttendanceVo.getTimes());
                vo.setBgColor(mHabitAttendanceVo.getBackgroundColor());
                vo.setHabitId(mHabitAttendanceVo.getId());
                vo.setDate(date);
                // Collects the entries whose formatted day equals this date, keeping the habit
                // list's order.
                List<WxAttendanceEntity> innerList = new ArrayList<>();
                for (WxAttendanceEntity entity : mHabitAttendanceVo.getAttendanceEntities()) {
                    if (sdfParam.format(entity.getAttendanceTime()).equals(date)) {
                        innerList.add(entity);
                    }
                }
                vo.setAttList(innerList);
                WxAttLogEntity logEntity = new WxAttLogEntity();
                // When several logs exist for the same habit and date, only the first returned is
                // used.
                List<WxAttLogEntity> byHabitIdAndDate = logDao.getByHabitIdAndDate(mHabitAttendanceVo.getId(), date);
                if (byHabitIdAndDate.size() > 0) {
                    logEntity = byHabitIdAndDate.get(0);
                }
                vo.setWxAttLogEntity(logEntity);
                List<WxAttLogImgEntity> logImgEntityList = new ArrayList<>();
                // Images are only looked up for a log with a positive id; otherwise the record
                // gets an empty list.
                if (logEntity.getId() > 0) {
                    logImgEntityList = logImgDao.getByLogId(logEntity.getId());
                }
                vo.setAttLogImgList(logImgEntityList);
                logVoList.add(vo);
            }
        }
        return logVoList;
    }

    /**
     * 初始化打卡数据参数
     */
    private void initAttParam() {
        // Computes the month statistics for mMyDay's month. Both range ends carry the present time
        // of day, as noted in getBeginDayOfMonth and getEndDayOfMonth.
        Date startDay = getBeginDayOfMonth();
        Date endDay = getEndDayOfMonth();
        // attCounts is every entry returned for the range, so several entries on one day each add
        // to tvAttTimes.
        List<WxAttendanceEntity> entityList = attendanceDao.getByHabitIdAndDateScope(mHabitId, startDay, endDay);
        int attCounts = entityList.size();
        List<String> dateList = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (WxAttendanceEntity entity : entityList) {
            dateList.add(sdf.format(entity.getAttendanceTime()));
            // Counts entries per yyyy-MM-dd day. A missing key starts at 0, so three entries on
            // one day leave that key at 3.
            map.put(sdf.format(entity.getAttendanceTime()), ((map.get(sdf.format(entity.getAttendanceTime())) != null && map.get(sdf.format(entity.getAttendanceTime())) > 0) ? map.get(sdf.format(entity.getAttendanceTime())) : 0) + 1);
        }
        // attDays is the number of distinct days with any entry, whether or not the day reached
        // its target.
        List<String> distinctDateList = dateList.stream().distinct().collect(Collectors.toList());
        int attDays = distinctDateList.size();
        int counts = 0;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            Log.e("TAG", "key:" + entry.getKey() + ",vaule:" + entry.getValue());
            // A day is complete when its entry count reaches mTimes. With mTimes 3, a day with 2
            // entries is not counted; with mTimes 0 or 1, every day that has an entry counts.
            if (entry.getValue() >= mTimes) {
                counts = counts + 1;
            }
        }
        Log.e("TAG", "本习惯本月完成打卡天数为:" + counts);
        int currentMonthDays = 0;
        // The panel is made visible here, and it is also shown again from onCalendarSelect, so it
        // reappears after a year view.
        binding.llMonthStatistics.setVisibility(View.VISIBLE);
        binding.tvAttDays.setText(attDays + "");
        binding.tvAttTimes.setText(attCounts + "");
        // Active days in the month. If the start date is inside the month, they run from it to the
        // month end inclusive: a start on the 21st of a 30-day month at the same clock time gives
        // 9 + 1 = 10.
        if (mStartDate.getTime() >= startDay.getTime() && mStartDate.getTime() <= endDay.getTime()) {
            currentMonthDays = getDiffDays(mStartDate, endDay) + 1;
        } else if (mStartDate.getTime() >= startDay.getTime()) {
            currentMonthDays = 0;
        } else if (mStartDate.getTime() < startDay.getTime()) {
            currentMonthDays = getDiffDays(startDay, endDay) + 1;
        }
        int attPercent = 0;
        int targetDays = 0;
        // Weekday mode counts how many active days fall on the habit's weekdays, then compares
        // completed days with that target.
        if (mFrequency == 0) {
            //按周
            if (mStartDate.getTime() >= startDay.getTime() && mStartDate.getTime() <= endDay.getTime()) {
                // Counting starts at the start date when it falls inside the month. If it falls
                // after the month, startDay becomes null but is never read, because
                // currentMonthDays is then 0 and the loop below does not run.
                startDay = mStartDate;
            } else if (mStartDate.getTime() >= startDay.getTime()) {
                startDay = null;
            }
            if (currentMonthDays > 0) {
                for (int i = 0; i < currentMonthDays; i++) {
                    String week = getWeekOfDateNum(startDay);
                    // mDays is a comma list such as "1,3,5", and contains is a substring test on
                    // it, so weekday "3" matches that value.
                    if (mDays.contains(week)) {
                        targetDays = targetDays + 1;
                    }
                    // Steps forward one calendar day, so the time of day carried by startDay stays
                    // the same for each step, also across a 23- or 25-hour day at a clock change.
                    Calendar nextDay = Calendar.getInstance();
                    nextDay.setTime(startDay);
                    nextDay.add(Calendar.DATE, 1);
                    startDay = nextDay.getTime();
                }
                Log.e("TAG", "本月共计天数currentMonthDays=" + currentMonthDays + ";本月目标打卡天数targetDays=" + targetDays);
                // Integer percentage, truncated: 3 completed days against 8 target days gives 300
                // / 8 = 37. With no target days it stays 0, which avoids a division by zero.
                attPercent = targetDays > 0 ? counts * 100 / targetDays : 0;
            }
        } else if (mFrequency == 1) {
            //按周
            if (currentMonthDays > 0) {
                Log.e("TAG", "有效天数=" + currentMonthDays);
                // Rounds the active days up to whole weeks. For 30 days: (30 + 6) / 7 = 5 weeks.
                // For 1 day: (1 + 6) / 7 = 1 week. For 28 days: (28 + 6) / 7 = 4 weeks.
                int weekCounts = (currentMonthDays + 6) / 7;
                // Here mDays must parse as a whole number, or parseInt throws
                // NumberFormatException. For example, 3 days a week over 5 weeks gives a target of
                // 15.
                targetDays = Integer.parseInt(mDays) * weekCounts;
                Log.e("TAG", "按周，目标打卡天数=" + targetDays);
                // Same truncated percentage as weekday mode, for example 10 completed of 15 gives
                // 66.
                attPercent = targetDays > 0 ? counts * 100 / targetDays : 0;
            }
        } else if (mFrequency == 2) {
            //按月
            if (currentMonthDays > 0) {
                // The monthly target is mDays as is. It is not scaled by currentMonthDays, so a
                // habit started late in the month keeps the full target.
                targetDays = Integer.parseInt(mDays);
                attPercent = targetDays > 0 ? counts * 100 / targetDays : 0;
            }
        }
        // The percentage has no upper bound here, so more completed days than target days shows a
        // value above 100.
        binding.tvAttPercentage.setText(attPercent + "%");
    }

    /**
     * Sets up the month/year tab. The items come from two string arrays, and the value array gives
     * the position strings that the listener parses.
     */
    private void initTabControlView(int bgcolor) {
        try {
            // Setup errors are caught and only printed, so the listener below is still registered.
            binding.tcvStatisticsType.setItems(
                    ResUtils.getStringArray(R.array.habit_statistics_option),
                    ResUtils.getStringArray(R.array.habit_statistics_value));
            binding.tcvStatisticsType.setDefaultSelection(0);
            //自定义属性
            binding.tcvStatisticsType.setColors(Integer.MAX_VALUE, 0xFF222222, 0x2FF9FAF5, 0xFF444444);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //点击事件
        binding.tcvStatisticsType.setOnTabSelectionChangedListener((tabText, position) -> {
            // The value strings must be integers; only 0 (month view) and 1 (year view) have
            // effects.
            int p = Integer.parseInt(position);
            switch (p) {
                case 0:
                    // When the calendar is collapsed, the first tap only expands it and returns. A
                    // second tap is needed to switch the view.
                    if (!mCalendarLayout.isExpand()) {
                        mCalendarLayout.expand();
                        return;
                    }
                    // Month view: closes the year grid, shows the year and lunar labels again, and
                    // shows the month statistics.
                    mCalendarView.closeYearSelectLayout();
                    mTextLunar.setVisibility(View.VISIBLE);
                    mTextYear.setVisibility(View.VISIBLE);
                    //月统计
                    binding.llMonthStatistics.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    if (!mCalendarLayout.isExpand()) {
                        mCalendarLayout.expand();
                        return;
                    }
                    // Year view: opens the grid at mYear, hides the lunar and year labels, and
                    // shows the year in the month label. The month statistics are hidden because
                    // they describe a single month.
                    mCalendarView.showYearSelectLayout(mYear);
                    mTextLunar.setVisibility(View.GONE);
                    mTextYear.setVisibility(View.GONE);
                    mTextMonthDay.setText(String.valueOf(mYear));
                    //月统计
                    binding.llMonthStatistics.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Opens the image preview for one timeline row, starting at image index (0 to 2). The tag has
     * two digits: the tens digit is the thumbnail slot and the units digit is the row, so 23 is
     * the second image of row three.
     */
    public void openPicPreview(int index, int tag, HabitAttLogVo vo) {
        List<ImageViewInfo> list = new ArrayList<>();
        // One preview entry per image in the record, including images past the third that have no
        // thumbnail.
        for (WxAttLogImgEntity imgEntity : vo.getAttLogImgList()) {
            View imageView = null;
            // The tag is the same on every pass, so every entry gets the bounds of the tapped
            // thumbnail. An unknown tag leaves the bounds an empty Rect.
            switch (tag) {
                //选中的View
                case 11:
                    imageView = binding.ivImg1One;
                    break;
                case 12:
                    imageView = binding.ivImg1Two;
                    break;
                case 13:
                    imageView = binding.ivImg1Three;
                    break;
                case 21:
                    imageView = binding.ivImg2One;
                    break;
                case 22:
                    imageView = binding.ivImg2Two;
                    break;
                case 23:
                    imageView = binding.ivImg2Three;
                    break;
                case 31:
                    imageView = binding.ivImg3One;
                    break;
                case 32:
                    imageView = binding.ivImg3Two;
                    break;
                case 33:
                    imageView = binding.ivImg3Three;
                    break;
                default:
                    break;
            }
            // getGlobalVisibleRect fills bounds with the thumbnail's on-screen rectangle, which
            // the preview receives as the image's starting position.
            Rect bounds = new Rect();
            if (imageView != null) {
                imageView.getGlobalVisibleRect(bounds);
            }
            // Each entry pairs an image URL with those bounds, in the record's image order, so
            // index lines up with the thumbnail slot.
            ImageViewInfo info = new ImageViewInfo(imgEntity.getUrl(), bounds);
            list.add(info);
        }
        // The preview is started from this fragment with the list and start index built above.
        PreviewBuilder.from(HabitDetailFragment.this)
                .setImgs(list)
                .setCurrentIndex(index)  //当前预览的图像索引
                .setSingleFling(true)  //是否在黑屏区域点击返回
                .setProgressColor(R.color.xui_config_color_main_theme)  //设置图片加载进度条颜色
                .setType(PreviewBuilder.IndicatorType.Number)  //指示器样式
                .start();//启动预览
    }

    @Override
    public void onClick(View view) {
        // One listener serves the header, the action icons and all nine thumbnails, and the view
        // id chooses the branch.
        switch (view.getId()) {
            case R.id.iv_close: {
                popToBack();
                break;
            }
            case R.id.iv_edit: {
                // The editor and the full log list both receive the current habit under "params",
                // the same key initViews reads.
                openNewPage(CreateHabitFragment.class, "params", mHabitAttendanceVo);
                break;
            }
            case R.id.tv_show_all_log: {
                openNewPage(ShowAllLogFragment.class, "params", mHabitAttendanceVo);
                break;
            }
            case R.id.fl_current: {
                // Scrolls to today first, then follows the same collapsed-then-expand rule as the
                // tab before returning to the month view.
                mCalendarView.scrollToCurrent();
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.closeYearSelectLayout();
                mTextLunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.tv_month_day: {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                // Same year-view switch as tab 1. The tab is then set to "1" and the month
                // statistics are hidden so the tab and panel match the calendar.
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                //scheme年视图切换-显示切换到年视图
                binding.tcvStatisticsType.setSelection("1");
                //月统计
                binding.llMonthStatistics.setVisibility(View.GONE);
                break;
            }
            // Thumbnail taps pass the slot index, the tag that openPicPreview decodes, and the
            // record of the tapped row.
            case R.id.iv_img_1_one: {
                openPicPreview(0, 11, mHabitAttLogVo_1);
                break;
            }
            case R.id.iv_img_2_one: {
                openPicPreview(1, 21, mHabitAttLogVo_1);
                break;
            }
            case R.id.iv_img_3_one: {
                openPicPreview(2, 31, mHabitAttLogVo_1);
                break;
            }
            case R.id.iv_img_1_two: {
                openPicPreview(0, 12, mHabitAttLogVo_2);
                break;
            }
            case R.id.iv_img_2_two: {
                openPicPreview(1, 22, mHabitAttLogVo_2);
                break;
            }
            case R.id.iv_img_3_two: {
                openPicPreview(2, 32, mHabitAttLogVo_2);
                break;
            }
            case R.id.iv_img_1_three: {
                openPicPreview(0, 13, mHabitAttLogVo_3);
                break;
            }
            case R.id.iv_img_2_three: {
                openPicPreview(1, 23, mHabitAttLogVo_3);
                break;
            }
            case R.id.iv_img_3_three: {
                openPicPreview(2, 33, mHabitAttLogVo_3);
                break;
            }
        }
    }

    /**
     * Builds the calendar's scheme marks: one per attendance day, in the habit colour, with a
     * completion percent as the scheme text.
     */
    private void initCalendarView(HabitAttendanceVo dto) {
        SimpleDateFormat sdfParam = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // With no entries the map stays empty but is still passed to setSchemeDate.
        if (dto.getAttendanceEntities().size() > 0) {
            // Type 0 marks every day with any entry as 100. Several entries on one day produce
            // equal keys, so the later one replaces the earlier.
            if (dto.getType() == 0) {
                for (WxAttendanceEntity entity : dto.getAttendanceEntities()) {
                    String[] strings = sdfParam.format(entity.getAttendanceTime()).split("-");
                    // The key is the toString of a freshly built calendar equal to the value, so
                    // each day maps to one entry.
                    map.put(getSchemeCalendar(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]),
                            dto.getBackgroundColor(), "100").toString(),
                            getSchemeCalendar(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]),
                                    dto.getBackgroundColor(), "100"));
                }
            } else {
                // Other types count entries per day first, in the same way as initAttParam.
                Map<String, Integer> dateMap = new HashMap<>();
                for (WxAttendanceEntity entity : dto.getAttendanceEntities()) {
                    dateMap.put(sdfParam.format(entity.getAttendanceTime()), ((dateMap.get(sdfParam.format(entity.getAttendanceTime())) != null && dateMap.get(sdfParam.format(entity.getAttendanceTime())) > 0) ? dateMap.get(sdfParam.format(entity.getAttendanceTime())) : 0) + 1);
                }
                for (Map.Entry<String, Integer> entry : dateMap.entrySet()) {
                    Log.e("TAG", "key:" + entry.getKey() + ",vaule:" + entry.getValue());
                    String[] strings = entry.getKey().split("-");
                    int value = entry.getValue();
                    int valueProgress = 0;
                    // A day at or above its target shows 100. If getTimes is 0, every count
                    // satisfies this test, so the division below is not reached.
                    if (value >= dto.getTimes()) {
                        valueProgress = 100;
                    } else {
                        // Integer division truncates: 2 of 3 entries gives 66.
                        valueProgress = value * 100 / dto.getTimes();
                    }
                    Log.e("TAG", "progressValue=" + valueProgress);
                    map.put(getSchemeCalendar(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]),
                            dto.getBackgroundColor(), "" + valueProgress).toString(),
                            getSchemeCalendar(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]),
                                    dto.getBackgroundColor(), "" + valueProgress));
                }
            }
        }
        // The whole map is handed to the calendar in one call once all days are built.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a calendar-library day for the scheme map. month is 1-based here, because it comes
     * from the MM part of a yyyy-MM-dd string.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        // The scheme text is the completion percent as a string, such as "66" or "100".
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // A selected day returns the page to month view: labels visible, header set to that day,
        // tab set to "0" and month statistics shown.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        // mYear follows the selection so the next year view opens at the selected year.
        mYear = calendar.getYear();
        //scheme年视图切换-显示切换到月视图
        binding.tcvStatisticsType.setSelection("0");
        binding.llMonthStatistics.setVisibility(View.VISIBLE);
        Log.e("TAG", String.valueOf(calendar.getYear()) + "年"
                + calendar.getMonth() + "月" + calendar.getDay() + "日");
        // mMyDay must be updated before initAttParam, because getNowYear and getNowMonth read it
        // to choose the month to count.
        mMyDay = new Date(calendar.getTimeInMillis());
        //初始化打卡数据参数
        initAttParam();
    }

    @Override
    public void onYearChange(int year) {
        // While the year grid scrolls, the month label shows the year being viewed.
        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * Chooses the page background from the global style number. Values outside 1 to 9 leave the
     * current background in place.
     */
    private void setBg(int styleNum) {
        switch (styleNum) {
            case 1:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.lswg));
                break;
            case 2:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qlwg));
                break;
            case 3:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.hswg));
                break;
            case 4:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.nb));
                break;
            case 5:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.jf));
                break;
            case 6:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qz));
                break;
            case 7:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.mjst));
                break;
            case 8:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qkby));
                break;
            case 9:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.xkyt));
                break;
            default:
                break;
        }
    }
}
