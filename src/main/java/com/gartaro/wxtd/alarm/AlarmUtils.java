/*
 * Schedules and cancels one wake-up alarm per to-do through AlarmManager. Both operations build
 * their PendingIntent with the same helper, so a cancel matches the earlier set whenever the id,
 * target activity and flags agree. Extras are not part of that match.
 */
package com.gartaro.wxtd.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.entity.WxTodoEntity;

import java.util.List;

/**
 * 待办事项的提醒闹钟：每个未完成且需要提醒的待办在提醒时间打开主页（extra alarm="alarm"，主页据此切到待办页）。
 * 每个待办的 PendingIntent 以它的 id 作为 requestCode，取消时按同样的 id 找回。
 */
public class AlarmUtils {
    private static final String EXTRA_ALARM = "alarm";

    private final Context context;
    private final AlarmManager alarmManager;

    public AlarmUtils(Context context) {
        this.context = context.getApplicationContext();
        // The system service comes from the passed context; intents are built with the application
        // context kept above.
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * 为未完成（isdone "0"）且需要提醒（isneedremind "1"）的待办设定闹钟。
     * 提醒时间已过的不再设定：AlarmManager 会立刻触发过去的时间，每次刷新列表都会重新打开主页。
     */
    public void startAlarms(List<WxTodoEntity> list) {
        long now = System.currentTimeMillis();
        for (WxTodoEntity todo : list) {
            if (!"0".equals(todo.getIsdone()) || !"1".equals(todo.getIsneedremind())
                    || todo.getRemindtime() == null || todo.getRemindtime().getTime() <= now) {
                continue;
            }
            // set is inexact on newer Android versions, so the system may defer it to batch
            // alarms. A second set with an equal PendingIntent replaces the earlier alarm for the
            // same to-do.
            alarmManager.set(AlarmManager.RTC_WAKEUP, todo.getRemindtime().getTime(), getPendingIntent(todo));
        }
    }

    /**
     * 取消这些待办的闹钟（没有设定过的取消也无妨）
     */
    public void cancelAlarms(List<WxTodoEntity> list) {
        for (WxTodoEntity todo : list) {
            alarmManager.cancel(getPendingIntent(todo));
        }
    }

    private PendingIntent getPendingIntent(WxTodoEntity todo) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_ALARM, "alarm");
        // 从闹钟启动需要新任务；清掉旧的主页，让新主页的 onCreate 读到 extra
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per id and refreshes its extras.
        // FLAG_IMMUTABLE exists from API 23, and later versions require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, todo.getId(), intent, flags);
    }
}
