// Stand-in for XUI (not served here): locks a button for a number of seconds and shows the
// seconds left on it.
package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

    private final TextView button;
    private final int countDownSeconds;
    private CharSequence originalText;
    private CountDownTimer timer;

    public CountDownButtonHelper(TextView button, int countDownSeconds) {
        this.button = button;
        this.countDownSeconds = countDownSeconds;
    }

    public void start() {
        originalText = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(countDownSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(originalText);
            }
        };
        timer.start();
    }

    public void recycle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
