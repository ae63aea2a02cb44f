/*
 * A bottom-sheet date picker that opens on a given yyyy-MM-dd date and hands the day the user
 * picks back through an activity-scoped ChoosedStartDateViewModel. newInstance stores the date
 * string in the arguments, onCreateView reads it and fetches the shared LiveData, and initView
 * parses the date to fill the year, month/day and lunar headers and scroll the calendar there.
 * Selection callbacks refresh those headers and remember the picked Calendar in chooseCal. The
 * submit button converts chooseCal to a Date and sets it on the LiveData before dismissing, so
 * whoever observes that LiveData gets the date; cancel only dismisses.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.LunarCalendar;
import com.gartaro.wxtd.ChoosedStartDateViewModel;
import com.gartaro.wxtd.R;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChooseStartDateFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    /**
     * Header and calendar widgets, all looked up in initView, so they are null until onViewCreated
     * has run.
     */
    TextView mTextMonthDay; // TextView显示年月日
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    CalendarView mCalendarView;// 日历视图（控件最主要的类 ）
    CalendarLayout mCalendarLayout;
    FrameLayout mFlCurrent;
    ImageView mImageViewCancel;
    ImageView mImageViewSubmitDate;


    /**
     * Year shown in the header; it starts from the passed date, follows each selection, and is the
     * year the year selector opens on when the month/day text is tapped a second time.
     */
    private int mYear;

    /**
     * Both are taken from the activity's ViewModelStore, so the LiveData set on submit is the same
     * instance the hosting activity can observe after this dialog is gone.
     */
    private ChoosedStartDateViewModel choosedStartDateViewModel = null;
    private MutableLiveData<Date> liveData = null;
    /**
     * Last day reported by onCalendarSelect; while it is still null, submit posts nothing and only
     * dismisses.
     */
    private Calendar chooseCal = null;

    private static final String TAG = "BottomSheetDialog";

    /**
     * Must be three dash-separated integers, because initView splits and parses it without checks.
     */
    private String mYdate;//接受传入的yyyy-MM-dd日期

    //建立静态工厂方法便于传参
    public static ChooseStartDateFragment newInstance(String ydate) {
        // The key "mydate" must match the one read back in onCreateView.
        Bundle args = new Bundle();
        args.putString("mydate", ydate);
        ChooseStartDateFragment fragment = new ChooseStartDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        choosedStartDateViewModel = new ViewModelProvider(getActivity()).get(ChoosedStartDateViewModel.class);
        liveData = choosedStartDateViewModel.getDate();

        // Without arguments mYdate stays null and the split in initView throws, so the fragment
        // must be created through newInstance.
        if (getArguments() != null) {
            //获取传入的日期
            mYdate = getArguments().getString("mydate");
        }

        return inflater.inflate(R.layout.fragment_choose_date, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back press and a touch outside both close the sheet; neither path posts a date.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.XUITheme_BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, when getDialog() already returns the BottomSheetDialog built in
        // onCreateDialog, so the XUI helper can clear the sheet's own background.
        WidgetUtils.transparentBottomSheetDialogBackground((BottomSheetDialog) getDialog());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first because it assigns mCalendarView, which the next two lines use.
        initView(view);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

    }

    private void initView(View view) {

        mTextMonthDay = view.findViewById(R.id.tv_month_day);
        mTextMonthDay.setOnClickListener(this);
        mFlCurrent = view.findViewById(R.id.fl_current);
        mFlCurrent.setOnClickListener(this);

        mTextYear = view.findViewById(R.id.tv_year);
        mTextLunar = view.findViewById(R.id.tv_lunar);
        mTextCurrentDay = view.findViewById(R.id.tv_current_day);
        mCalendarView = view.findViewById(R.id.calendarView);
        mCalendarLayout = view.findViewById(R.id.calendarLayout);
        mImageViewCancel = view.findViewById(R.id.iv_cancel);
        mImageViewCancel.setOnClickListener(this);
        mImageViewSubmitDate = view.findViewById(R.id.iv_submite_date);
        mImageViewSubmitDate.setOnClickListener(this);
        //实现根据类的头标题传入的数值显示日历上面显示的详细日期
        String[] splitString = mYdate.split("-");
        // Fewer than three parts throws ArrayIndexOutOfBoundsException and a non-numeric part
        // throws NumberFormatException; parseInt drops leading zeros, so a month part "05" shows
        // as 5.
        int intYear = Integer.parseInt(splitString[0]);
        int intMonth = Integer.parseInt(splitString[1]);
        int intDate = Integer.parseInt(splitString[2]);
        mTextYear.setText(String.valueOf(intYear));
        mYear = intYear;   // 当前年份
        /*显示当月日 */
        mTextMonthDay.setText(intMonth + "月" + intDate + "日");
        // A throwaway Calendar built only so LunarCalendar can compute the lunar text for the
        // passed date; the view's selection is set separately below.
        Calendar calendar = new Calendar();
        //年月日要根据这个来设置
        calendar.setYear(intYear);
        calendar.setMonth(intMonth);
        calendar.setDay(intDate);
        LunarCalendar.setupLunarCalendar(calendar);
        mTextLunar.setText(calendar.getLunar());
        // This badge shows today's day from the calendar view, not the day that was passed in.
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        // Moves the calendar to the passed date so it opens on that day instead of today.
        mCalendarView.scrollToCalendar(intYear,intMonth,intDate);
        mCalendarView.setFixMode();
    }

    private void initCalendarView() {


        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();

        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFF40db25, "假").toString(), getSchemeCalendar(year, month, 3, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(year, month, 6, 0xFFe69138, "事").toString(), getSchemeCalendar(year, month, 6, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFdf1356, "议").toString(), getSchemeCalendar(year, month, 9, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 13, 0xFFedc56d, "记").toString(), getSchemeCalendar(year, month, 13, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFedc56d, "记").toString(), getSchemeCalendar(year, month, 14, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 15, 0xFFaacc44, "假").toString(), getSchemeCalendar(year, month, 15, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记").toString(), getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13acf0, "假").toString(), getSchemeCalendar(year, month, 25, 0xFF13acf0, "假"));
        map.put(getSchemeCalendar(year, month, 27, 0xFF13acf0, "多").toString(), getSchemeCalendar(year, month, 27, 0xFF13acf0, "多"));

        mCalendarView.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    //用来显示
    public void show(FragmentManager manager) {
        // Shown under the fixed TAG, so every instance shares one fragment tag.
        super.show(manager, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Reverses the GONE set when the year selector was opened from the month/day text.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        Log.e("TAG", String.valueOf(calendar.getYear()) + "年" + calendar.getMonth() + "月" + calendar.getDay()+"日");
        // Kept until submit, where its time in millis becomes the Date posted to the LiveData.
        chooseCal = calendar;
    }

    @Override
    public void onYearChange(int year) {
        // While the year selector is scrolling, the month/day text shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.tv_month_day:
                // The first tap on a collapsed calendar only expands it and returns; a tap on an
                // expanded one opens the year selector at mYear and shrinks the header to the year
                // alone.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.iv_submite_date:
                if (chooseCal != null){

                    // onClick runs on the main thread, which setValue requires; a background
                    // caller would have to use postValue.
                    Date date = new Date(chooseCal.getTimeInMillis());
                    liveData.setValue(date);
                }
                // Dismisses whether or not a day was selected.
                dismiss();
                break;
        }
    }
}
