/*
 * Wraps one MutableLiveData<String> that is handed out directly, so callers both post to it and
 * observe it through getFlag.
 */
package com.gartaro.wxtd;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 习惯新增、修改、删除的通知：取自 MyApp 的 ViewModelStore（应用范围），任何新值都让各习惯列表重新加载
 */
public class AddOrUpdateHabitViewModel extends ViewModel {

    private final MutableLiveData<String> flag = new MutableLiveData<>();

    public MutableLiveData<String> getFlag() {
        return flag;
    }
}
