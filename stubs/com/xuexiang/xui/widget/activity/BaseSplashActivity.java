// Stand-in for XUI (com.github.xuexiangjys:XUI, not served here): a splash screen that shows one
// image for getSplashDurationMillis() and then calls onSplashFinished().
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView splashView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashView = new ImageView(this);
        splashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(splashView);
        onCreateActivity();
    }

    protected abstract void onCreateActivity();

    protected abstract void onSplashFinished();

    protected long getSplashDurationMillis() {
        return 1500;
    }

    protected void initSplashView(@DrawableRes int splashImgResId) {
        splashView.setImageResource(splashImgResId);
    }

    /**
     * @param enableAlphaAnim whether the image fades in
     */
    protected void startSplash(boolean enableAlphaAnim) {
        if (enableAlphaAnim) {
            splashView.setAlpha(0.3f);
            splashView.animate().alpha(1f).setDuration(getSplashDurationMillis()).start();
        }
        handler.postDelayed(this::onSplashFinished, getSplashDurationMillis());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
