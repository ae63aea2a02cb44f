/*
 * Shows the splash image for 500 ms, then sends the user on to the next screen. Before the splash
 * starts, onCreateActivity reads the channel name from manifest meta-data into the static QU_DAO.
 * It also writes defaults for any unset vibration, sound, font and style preference in the "data"
 * file that MainActivity reads later. When the splash ends, privacy consent decides the path:
 * without it, a dialog leads to the user guide; with it, a stored token or temp-login flag chooses
 * the main or login screen. WeChat registration happens on both paths once consent exists.
 */
package com.gartaro.wxtd.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.SettingUtils;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.Utils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 启动页
 */
public class SplashActivity extends BaseSplashActivity implements CancelAdapt {
    /**
     * Channel name set in onCreateActivity; it stays "undefined" if the package lookup throws.
     */
    public static  String QU_DAO = "undefined";
    //微信开放平台的appId
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //权限相关
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Used before Android Q; needPermissions1 is used from Q on.
     */
    protected String[] needPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS};
    protected String[] needPermissions1 = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS};

    @Override
    protected long getSplashDurationMillis() {
        return 500;//启动图停留时间
    }

    @Override
    protected void onCreateActivity() {

        //获取渠道号
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // A missing QU_DAO meta-data entry returns null and falls back to a fixed string.
            String channel = appInfo.metaData.getString("QU_DAO");
            if (channel == null) {
                channel = "undefinde";
            }
            QU_DAO = channel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("SplashActivity","qu_dao="+QU_DAO);
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Each default is written only when its key is empty, so a value the user chose is kept.
        // commit writes synchronously, so the values are stored before MainActivity reads them.
        if (sp.getString("isVibrator", "").equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("isVibrator", "yes");
            editor.commit();
        }
        if (sp.getString("isSound", "").equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("isSound", "yes");
            editor.commit();
        }
        String soundName = sp.getString("soundName", "");
        if (soundName.equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("soundName", "sound1");
            editor.commit();
        }
        // The soundName variable is reused here to hold the fontName value.
        soundName = sp.getString("fontName", "");
        if (soundName.equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("fontName", "手写体");
            editor.commit();
        }
        if (sp.getString("styleName", "").equals("")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("styleName", "蓝色网格");
            editor.commit();
        }

        // A styleNum of 0 counts as unset and becomes 1, so MainActivity reads at least 1 after
        // this screen.
        if (sp.getInt("styleNum", 0) == 0) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("styleNum", 1);
            editor.commit();
        }
        StatusBarUtils.translucent(this);
        StatusBarUtils.fullScreen(this);
        initSplashView(R.drawable.bg_splash_layout); //R.drawable.bg_splash_layout为splash图片布局资源
        startSplash(true);
    }

    @Override
    protected void onSplashFinished() {
        // WeChat is registered on both paths, but only after privacy consent. Before consent,
        // accepting stores the agreement and opens the user guide instead of login or main.
        // Either way the splash finishes, so back does not return to it.
        if (SettingUtils.isAgreePrivacy()) {
            regToWx(); // 注册微信
            loginOrGoMainPage();
        } else {

            Utils.showPrivacyDialog(this, (dialog, tag) -> {
                    regToWx(); // 注册微信
                    dialog.dismiss();
                    SettingUtils.setIsAgreePrivacy(true);
                    ActivityUtils.startActivity(UserGuideActivity.class);
                    finish();
            });
        }
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        List<String> needRequestPermissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (String permission : needPermissions1) {
                // A permission is added if it is not granted or if the system says a rationale
                // should be shown.
                if (ContextCompat.checkSelfPermission(this,
                        permission) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permission)) {
                    needRequestPermissionList.add(permission);
                }
            }
        }else {
            for (String permission : needPermissions) {
                if (ContextCompat.checkSelfPermission(this,
                        permission) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                        this, permission)) {
                    needRequestPermissionList.add(permission);
                }
            }
        }

        // No request is made when every permission passed the check.
        if (needRequestPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissionList
                    .toArray(new String[needRequestPermissionList.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 跳转至登录页面/主页面
     */
    private void loginOrGoMainPage() {
        // A token, or the MMKV flag "templogin" set to "yes", leads to MainActivity; anything else
        // leads to LoginActivity.
        if (TokenUtils.hasToken() || MMKVUtils.get("templogin", "").equals("yes")) {
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        // Finishing on both routes keeps the splash out of the back stack.
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // && short-circuits: when onDisableBackKeyDown returns false, the super handler is not
        // called and false is returned.
        return KeyboardUtils.onDisableBackKeyDown(keyCode) && super.onKeyDown(keyCode, event);
    }

    //注册微信
    private void regToWx() {
        // Stores the API object in the static MyApp.api before registering the app id; the
        // receiver below repeats the registration each time the refresh broadcast arrives.
        MyApp.api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        MyApp.api.registerApp(WX_APP_ID);
        //将应用的appId注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //建议动态监听微信启动广播进行注册到微信
                MyApp.api.registerApp(WX_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
