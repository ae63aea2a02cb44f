/*
 * Wraps one Integer LiveData handed out directly; it holds no value until the first set, so new
 * observers are not called before then.
 */
package com.gartaro.wxtd;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 备忘录保存后的通知：写备忘录页设置一个值，备忘录列表收到后刷新
 */
public class NotifyNoteViewModel extends ViewModel {
    private final MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<Integer> getCount() {
        return count;
    }
}
