/*
 * Application subclass that publishes itself through a static field and owns a ViewModelStore, so
 * ViewModels obtained through it outlive any single screen. onCreate sets sApplication, replaces
 * authAndConfigVo and then initialises XUtil. getApplication returns null if it is called before
 * onCreate has run.
 */
package com.gartaro.wxtd;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.gartaro.wxtd.vo.AuthAndConfigVo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xuexiang.xutil.XUtil;

/**
 * 应用：全局状态和应用级 ViewModel 的持有者
 */
public class MyApp extends Application implements ViewModelStoreOwner {

    public static MyApp sApplication;
    /**
     * 微信接口，隐私同意后由启动页注册
     */
    public static IWXAPI api;
    /**
     * 习惯列表的筛选状态：0 进行中，1 已暂停
     */
    public static int sAttendanceStatus;
    /**
     * 授权和产品配置，未付费开始
     */
    public static AuthAndConfigVo authAndConfigVo = new AuthAndConfigVo();

    /**
     * Not cleared anywhere in this class, so ViewModels kept here live for the whole process.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        authAndConfigVo = new AuthAndConfigVo();
        XUtil.init(this);
    }

    public static Context getApplication() {
        return sApplication;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
