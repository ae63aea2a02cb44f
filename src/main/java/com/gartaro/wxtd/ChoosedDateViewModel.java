/*
 * Exposes one mutable Date LiveData with no checks; it holds no value until the first write, so
 * observers are not called before then.
 */
package com.gartaro.wxtd;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * 日期页选中的日期：ChooseDateFragment 确认后写入，TodayAttendanceFragment 监听后重排各日期页
 */
public class ChoosedDateViewModel extends ViewModel {

    private final MutableLiveData<Date> date = new MutableLiveData<>();

    public MutableLiveData<Date> getDate() {
        return date;
    }
}
