package com.gartaro.wxtd.day;

import static com.gartaro.wxtd.day.Days.SEED;
import static com.gartaro.wxtd.day.Days.app;
import static com.gartaro.wxtd.day.Days.checkIn;
import static com.gartaro.wxtd.day.Days.checkIns;
import static com.gartaro.wxtd.day.Days.dateLabel;
import static com.gartaro.wxtd.day.Days.day;
import static com.gartaro.wxtd.day.Days.habit;
import static com.gartaro.wxtd.TestUtil.idle;
import static com.gartaro.wxtd.day.Days.page;
import static com.gartaro.wxtd.day.Days.seedId;
import static com.gartaro.wxtd.day.Days.tap;
import static com.gartaro.wxtd.day.Days.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.fragment.attendance.ChooseDateFragment;
import com.gartaro.wxtd.fragment.attendance.TodayAttendanceFragment;
import com.gartaro.wxtd.fragment.attendance.WriteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Issue 6: the day pages of the habits tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // room for every card of a day
public class DayPagesTest {

    private static String monthDay(Date date) {
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    @Test
    public void checkInOnceADayOrUpToTheCountWithSoundAndVibration() {
        app().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("isSound", "yes").putString("isVibrator", "yes").putString("soundName", "sound1").commit();
        int run = habit("跑步", 1, 2, 0, "1,2,3,4,5,6,7", day(0), 1, 0);
        MainActivity main = TestUtil.startMain();
        Fragment a = page(Days.today(main), 2);

        tap(a, SEED);
        assertEquals(1, checkIns(seedId(), day(0)));
        assertTrue(shadowOf(MainActivity.soundPool).wasResourcePlayed(R.raw.sound1));
        assertEquals(30, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        WriteFragment sheet = (WriteFragment) a.getParentFragmentManager().findFragmentByTag("BottomSheetDialog");
        assertNotNull("a habit that asks for a log opens the log sheet", sheet);
        sheet.dismiss();
        idle();
        tap(a, SEED);
        assertEquals("once a day", 1, checkIns(seedId(), day(0)));

        tap(a, "跑步");
        assertEquals(1, checkIns(run, day(0)));
        assertNull("the log waits for the check-in that meets the count", a.getParentFragmentManager().findFragmentByTag("BottomSheetDialog"));
        tap(a, "跑步");
        assertEquals(2, checkIns(run, day(0)));
        assertNotNull(a.getParentFragmentManager().findFragmentByTag("BottomSheetDialog"));
        assertEquals("2·目标2", ((TextView) Days.card(a, "跑步").findViewById(R.id.tv_att_times)).getText().toString());
        assertEquals(View.VISIBLE, Days.card(a, SEED).findViewById(R.id.iv_ischecked).getVisibility());
    }

    @Test
    public void undoRemovesTheLastCheckIn() {
        checkIn(seedId(), day(0));
        MainActivity main = TestUtil.startMain();
        Fragment a = page(Days.today(main), 2);

        Days.card(a, SEED).performLongClick();
        idle();
        TestUtil.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消打卡").performClick();
        idle();

        assertEquals(0, checkIns(seedId(), day(0)));
        assertEquals(View.INVISIBLE, Days.card(a, SEED).findViewById(R.id.iv_ischecked).getVisibility());
    }

    @Test
    public void aDayShowsTheHabitsDueThatDay() {
        Calendar c = Calendar.getInstance();
        // weekday codes run from "1" Monday to "7" Sunday
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String tomorrowCode = String.valueOf((tomorrow.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
        // another day of this week and of this month
        Date otherDayOfWeek = day(c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1 : -1);
        Date otherDayOfMonth = day(c.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);

        habit("只在明天的星期", 0, 1, 0, tomorrowCode, day(0), 0, 0);
        habit("明天开始", 0, 1, 0, "1,2,3,4,5,6,7", day(1), 0, 0);
        habit("已暂停", 0, 1, 0, "1,2,3,4,5,6,7", day(0), 0, 1);
        checkIn(habit("每周一天已完成", 0, 1, 1, "1", day(0), 0, 0), otherDayOfWeek);
        int weeklyToday = habit("每周一天今天打了", 0, 1, 1, "1", day(0), 0, 0);
        checkIn(weeklyToday, otherDayOfWeek);
        checkIn(weeklyToday, day(0));
        checkIn(habit("每月两天", 0, 1, 2, "2", day(0), 0, 0), otherDayOfMonth);

        Fragment a = page(Days.today(TestUtil.startMain()), 2);

        assertEquals(java.util.Arrays.asList(SEED, "每周一天今天打了", "每月两天"), titles(a));
    }

    @Test
    public void swipeAndPickADateMoveThePages() {
        MainActivity main = TestUtil.startMain();
        TodayAttendanceFragment today = Days.today(main);
        ViewPager pager = today.getView().findViewById(R.id.today_viewpager);
        assertEquals("今天", dateLabel(page(today, 2)));
        assertEquals("昨天", dateLabel(page(today, 1)));

        pager.setCurrentItem(3, false);
        idle();
        assertEquals("明天", dateLabel(page(today, 3)));
        assertEquals("the next page down is the day after", monthDay(day(2)), dateLabel(page(today, 4)));

        // pick a date from the header of the shown page: today + 4 falls on the shown group
        page(today, 3).getView().findViewById(R.id.fl_choose_date).performClick();
        idle();
        ChooseDateFragment sheet = (ChooseDateFragment) page(today, 3).getParentFragmentManager().findFragmentByTag("BottomSheetDialog");
        Calendar picked = Calendar.getInstance();
        picked.setTime(day(4));
        com.haibin.calendarview.Calendar cal = new com.haibin.calendarview.Calendar();
        cal.setYear(picked.get(Calendar.YEAR));
        cal.setMonth(picked.get(Calendar.MONTH) + 1);
        cal.setDay(picked.get(Calendar.DAY_OF_MONTH));
        sheet.onCalendarSelect(cal, true);
        sheet.getView().findViewById(R.id.iv_submite_date).performClick();
        idle();

        assertEquals(3, pager.getCurrentItem());
        assertEquals(monthDay(day(4)), dateLabel(page(today, 3)));
        assertEquals(monthDay(day(3)), dateLabel(page(today, 2)));
        assertEquals(monthDay(day(5)), dateLabel(page(today, 4)));

        // the next swipe up moves on from the picked date
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(monthDay(day(2)), dateLabel(page(today, 1)));
    }

    @Test
    public void moodFollowsTheShareOfHabitsDone() {
        habit("读书", 0, 1, 0, "1,2,3,4,5,6,7", day(0), 0, 0);
        Fragment a = page(Days.today(TestUtil.startMain()), 2);
        ImageView mood = a.getView().findViewById(R.id.iv_emotion);
        assertEquals(R.drawable.emotion_one, shadowOf(mood.getDrawable()).getCreatedFromResId());

        tap(a, "读书");
        assertEquals(R.drawable.emotion_three, shadowOf(mood.getDrawable()).getCreatedFromResId());

        tap(a, SEED);
        assertEquals(R.drawable.emotion_five, shadowOf(mood.getDrawable()).getCreatedFromResId());
    }
}
