/*
 * Exposes one mutable Date LiveData that callers both write and observe through getDate; until the
 * first write it holds no value and observers are not called.
 */
package com.gartaro.wxtd;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * 习惯的开始日期：ChooseStartDateFragment 确认后写入，CreateHabitFragment 监听后更新开始日期
 */
public class ChoosedStartDateViewModel extends ViewModel {

    private final MutableLiveData<Date> date = new MutableLiveData<>();

    public MutableLiveData<Date> getDate() {
        return date;
    }
}
