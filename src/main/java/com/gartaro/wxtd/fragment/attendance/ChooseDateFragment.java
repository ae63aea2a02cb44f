package com.gartaro.wxtd.fragment.attendance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.gartaro.wxtd.ChoosedDateViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.databinding.FragmentChooseDateBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.LunarCalendar;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.Date;

/**
 * 日期页的日期选择底部弹窗，与 ChooseStartDateFragment 共用 fragment_choose_date 布局。
 * 从 newInstance 传入的 yyyy-MM-dd 日期打开，确认后把选中的日期写入 activity 范围的 ChoosedDateViewModel，
 * TodayAttendanceFragment 监听它并重排各日期页。
 */
public class ChooseDateFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    private static final String TAG = "ChooseDateFragment";

    private FragmentChooseDateBinding binding;
    private int mYear;
    /**
     * 用户选中的日期，未选中时确认只关闭弹窗
     */
    private Calendar chooseCal = null;
    /**
     * 传入的 yyyy-MM-dd 日期
     */
    private String mYdate;

    public static ChooseDateFragment newInstance(String ydate) {
        Bundle args = new Bundle();
        args.putString("mydate", ydate);
        ChooseDateFragment fragment = new ChooseDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mYdate = getArguments().getString("mydate");
        }
        binding = FragmentChooseDateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.XUITheme_BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        WidgetUtils.transparentBottomSheetDialogBackground((BottomSheetDialog) getDialog());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvMonthDay.setOnClickListener(this);
        binding.flCurrent.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        binding.ivSubmiteDate.setOnClickListener(this);

        String[] splitString = mYdate.split("-");
        int intYear = Integer.parseInt(splitString[0]);
        int intMonth = Integer.parseInt(splitString[1]);
        int intDate = Integer.parseInt(splitString[2]);
        mYear = intYear;
        binding.tvYear.setText(String.valueOf(intYear));
        binding.tvMonthDay.setText(intMonth + "月" + intDate + "日");
        Calendar calendar = new Calendar();
        calendar.setYear(intYear);
        calendar.setMonth(intMonth);
        calendar.setDay(intDate);
        LunarCalendar.setupLunarCalendar(calendar);
        binding.tvLunar.setText(calendar.getLunar());
        binding.tvCurrentDay.setText(String.valueOf(binding.calendarView.getCurDay()));

        binding.calendarView.scrollToCalendar(intYear, intMonth, intDate);
        binding.calendarView.setFixMode();
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
    }

    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        binding.tvLunar.setVisibility(View.VISIBLE);
        binding.tvYear.setVisibility(View.VISIBLE);
        binding.tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        binding.tvYear.setText(String.valueOf(calendar.getYear()));
        binding.tvLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        chooseCal = calendar;
    }

    @Override
    public void onYearChange(int year) {
        binding.tvMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_current) {
            binding.calendarView.scrollToCurrent();
        } else if (id == R.id.tv_month_day) {
            if (!binding.calendarLayout.isExpand()) {
                binding.calendarLayout.expand();
                return;
            }
            binding.calendarView.showYearSelectLayout(mYear);
            binding.tvLunar.setVisibility(View.GONE);
            binding.tvYear.setVisibility(View.GONE);
            binding.tvMonthDay.setText(String.valueOf(mYear));
        } else if (id == R.id.iv_cancel) {
            dismiss();
        } else if (id == R.id.iv_submite_date) {
            if (chooseCal != null) {
                new ViewModelProvider(requireActivity()).get(ChoosedDateViewModel.class)
                        .getDate().setValue(new Date(chooseCal.getTimeInMillis()));
            }
            dismiss();
        }
    }
}
