/*
 * Reuses the start-date picker sheet and changes only what the confirm icon does: the most
 * recently picked day is published through the activity-scoped ChoosedDateViewModel, and the sheet
 * closes. Every other click goes to the parent's handler.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gartaro.wxtd.ChoosedDateViewModel;
import com.gartaro.wxtd.R;
import com.haibin.calendarview.Calendar;

import java.util.Date;

/**
 * 日期页的日期选择底部弹窗：与 ChooseStartDateFragment 相同，确认后把选中的日期写入 activity 范围的
 * ChoosedDateViewModel，TodayAttendanceFragment 监听它并重排各日期页。
 */
public class ChooseDateFragment extends ChooseStartDateFragment {

    /**
     * 用户选中的日期，未选中时确认只关闭弹窗
     */
    private Calendar chooseCal = null;

    /**
     * Stores ydate in the fragment arguments under "mydate", where it survives recreation of the
     * fragment.
     */
    public static ChooseDateFragment newInstance(String ydate) {
        Bundle args = new Bundle();
        args.putString("mydate", ydate);
        ChooseDateFragment fragment = new ChooseDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The parent's selection handling runs first, then the latest pick is remembered so a
        // later confirm uses it.
        super.onCalendarSelect(calendar, isClick);
        chooseCal = calendar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_submite_date) {
            if (chooseCal != null) {
                // Turns the calendar library's day into a java.util.Date through its millis;
                // onClick runs on the main thread, as setValue requires.
                new ViewModelProvider(requireActivity()).get(ChoosedDateViewModel.class)
                        .getDate().setValue(new Date(chooseCal.getTimeInMillis()));
            }
            // Closes the sheet whether or not a date was picked.
            dismiss();
        } else {
            super.onClick(v);
        }
    }
}
