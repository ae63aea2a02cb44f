/*
 * Holds a single Integer LiveData that starts with no value, so observers are called only after
 * the first count is set.
 */
package com.gartaro.wxtd;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 未完成待办事项的数量：待办页设置，主页的角标显示
 */
public class NotifyBageViewModel extends ViewModel {
    private final MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<Integer> getCount() {
        return count;
    }
}
