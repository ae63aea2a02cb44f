/*
 * Exercises the day pages of the habits tab through MainActivity. Days helpers seed habits and
 * check-ins, tap cards and find the day fragment at a pager position. As the tests assert,
 * position 2 is today, 1 is yesterday and 3 is tomorrow, and picking a date relabels the pages
 * around the current one. Some tests swap the default time zone for a SimpleTimeZone with summer
 * time and restore it in finally. Checks cover check-in counts, the log sheet, undo, which habits
 * a day lists, date moves, card bars, the countdown and the mood face.
 */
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.AddOrUpdateHabitViewModel;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.HabitDao;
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
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Issue 6: the day pages of the habits tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // room for every card of a day
public class DayPagesTest {

    /**
     * Formats in the default zone and locale, matching the label of a day page that is not today,
     * yesterday or tomorrow.
     */
    private static String monthDay(Date date) {
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /** Picks a date in the date sheet that a day page's header opens. */
    private static void pick(Fragment page, Date date) {
        // The header opens ChooseDateFragment under the tag "BottomSheetDialog".
        page.getView().findViewById(R.id.fl_choose_date).performClick();
        idle();
        ChooseDateFragment sheet = (ChooseDateFragment) page.getParentFragmentManager().findFragmentByTag("BottomSheetDialog");
        Calendar picked = Calendar.getInstance();
        picked.setTime(date);
        com.haibin.calendarview.Calendar cal = new com.haibin.calendarview.Calendar();
        cal.setYear(picked.get(Calendar.YEAR));
        // The calendar widget counts months from 1, while java.util.Calendar counts from 0, so
        // October (9) becomes 10.
        cal.setMonth(picked.get(Calendar.MONTH) + 1);
        cal.setDay(picked.get(Calendar.DAY_OF_MONTH));
        // Selects the date first, then submits, the same two steps a user takes in the sheet.
        sheet.onCalendarSelect(cal, true);
        sheet.getView().findViewById(R.id.iv_submite_date).performClick();
        idle();
    }

    @Test
    public void checkInOnceADayOrUpToTheCountWithSoundAndVibration() {
        // Turns sound and vibration on and picks sound1 before the main screen starts.
        app().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("isSound", "yes").putString("isVibrator", "yes").putString("soundName", "sound1").commit();
        int run = habit("跑步", 1, 2, 0, "1,2,3,4,5,6,7", day(0), 1, 0);
        MainActivity main = TestUtil.startMain();
        Fragment a = page(Days.today(main), 2);

        // One tap checks the seeded habit in once, plays sound1, vibrates for 30 ms and opens the
        // log sheet. A second tap after dismissing the sheet leaves the count at 1.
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

        // The run habit needs two check-ins: the first adds one without a sheet, and the second
        // meets the count, opens the sheet and shows "2·目标2".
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

        // A long click opens a dialog; its item with the undo text removes today's check-in and
        // makes the check mark invisible rather than gone.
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
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). (d + 5) % 7 + 1 maps Monday (2) to "1"
        // and Sunday (1) to (1 + 5) % 7 + 1 = 7.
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

        // Only the seeded habit, the weekly one checked in today and the monthly one still short
        // of its days are listed. The habit for tomorrow's weekday, the one starting tomorrow, 已暂停
        // and the weekly one already met are left out.
        assertEquals(java.util.Arrays.asList(SEED, "每周一天今天打了", "每月两天"), titles(a));
    }

    @Test
    public void swipeAndPickADateMoveThePages() {
        MainActivity main = TestUtil.startMain();
        TodayAttendanceFragment today = Days.today(main);
        ViewPager pager = today.getView().findViewById(R.id.today_viewpager);
        assertEquals("今天", dateLabel(page(today, 2)));
        assertEquals("昨天", dateLabel(page(today, 1)));

        // Moves to tomorrow without animation, then checks that page 4 holds the day after
        // tomorrow.
        pager.setCurrentItem(3, false);
        idle();
        assertEquals("明天", dateLabel(page(today, 3)));
        assertEquals("the next page down is the day after", monthDay(day(2)), dateLabel(page(today, 4)));

        // pick a date from the header of the shown page: today + 4 falls on the shown group
        pick(page(today, 3), day(4));

        // Picking keeps the current item at 3, relabels it to the picked date and gives its
        // neighbours the days on either side.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(monthDay(day(4)), dateLabel(page(today, 3)));
        assertEquals(monthDay(day(3)), dateLabel(page(today, 2)));
        assertEquals(monthDay(day(5)), dateLabel(page(today, 4)));

        // the next swipe up moves on from the picked date
        pager.setCurrentItem(2, false);
        idle();
        // Page 1 is labelled with day(2), one day before page 2's day(3), so the next page is
        // counted from the picked date.
        assertEquals(monthDay(day(2)), dateLabel(page(today, 1)));
    }

    @Test
    public void pickingTomorrowOnTheDayTheClocksGoForward() {
        TimeZone zone = TimeZone.getDefault();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // clocks go forward an hour today at 02:00 and back half a year later
        TimeZone.setDefault(new SimpleTimeZone(0, "DST", now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 7200000,
                (now.get(Calendar.MONTH) + 6) % 12, 1, 0, 7200000));
        try {
            TodayAttendanceFragment today = Days.today(TestUtil.startMain());
            ViewPager pager = today.getView().findViewById(R.id.today_viewpager);

            pick(page(today, 2), day(1));

            // Compares the four values as one list, so a failure shows the whole pager state at
            // once.
            assertEquals(java.util.Arrays.asList("3", monthDay(day(2)), "今天", "明天"), java.util.Arrays.asList(
                    pager.getCurrentItem() + "", dateLabel(page(today, 1)), dateLabel(page(today, 2)), dateLabel(page(today, 3))));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aWeekWithALongerThursdayStillCountsItsSunday() {
        TimeZone zone = TimeZone.getDefault();
        // summer time ends on Thursday 10 October, as it does on a Thursday in Egypt
        TimeZone.setDefault(new SimpleTimeZone(0, "DST", Calendar.MARCH, 1, 0, 7200000, Calendar.OCTOBER, 10, 0, 7200000));
        try {
            Calendar c = Calendar.getInstance();
            // clear resets every field, so the habit starts at midnight on 1 October.
            c.clear();
            c.set(2024, Calendar.OCTOBER, 1);
            int weekly = habit("每周一天", 0, 1, 1, "1", c.getTime(), 0, 0);
            // Checks in at noon on Sunday 13 October, the last day of the week being picked.
            c.set(2024, Calendar.OCTOBER, 13, 12, 0);
            checkIn(weekly, c.getTime());
            TodayAttendanceFragment today = Days.today(TestUtil.startMain());

            c.set(2024, Calendar.OCTOBER, 11, 0, 0);
            // Picks Friday 11 October from today's page.
            pick(page(today, 2), c.getTime());

            // pages 1 to 3 show Thursday to Saturday of that week, whose one day the Sunday met
            java.util.List<String> listed = new java.util.ArrayList<>();
            for (int position = 1; position <= 3; position++) {
                listed.addAll(titles(page(today, position)));
            }
            // The Sunday check-in meets the weekly habit, so none of the three days lists it.
            assertEquals(java.util.Collections.emptyList(), listed);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aCardBoundAgainShowsTheFullBarOfAHabitOverItsTarget() {
        // 半完成 needs two check-ins and has one tomorrow; 超目标 needs one and has two. Page 3,
        // tomorrow, shows both.
        int half = habit("半完成", 1, 2, 0, "1,2,3,4,5,6,7", day(0), 0, 0);
        checkIn(half, day(1));
        int over = habit("超目标", 1, 1, 0, "1,2,3,4,5,6,7", day(0), 0, 0);
        checkIn(over, day(1));
        checkIn(over, day(1));
        Fragment c = page(Days.today(TestUtil.startMain()), 3);

        // deleting a habit moves the cards below it up
        new HabitDao(app()).deleteById(half);
        // Setting "delete" on the flag of the view model scoped to the application makes the pages
        // reload. The cast requires MyApp.sApplication to be a ViewModelStoreOwner.
        new ViewModelProvider((ViewModelStoreOwner) MyApp.sApplication).get(AddOrUpdateHabitViewModel.class).getFlag().setValue("delete");
        idle();

        // After rebinding, the card for 超目标, which is over its target, shows its bar at full width
        // (MATCH_PARENT).
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, Days.card(c, "超目标").findViewById(R.id.fl_att_item_personal_bg).getLayoutParams().width);
    }

    @Test
    public void todayKeepsItsCountdownWhenItsViewIsMadeAgain() {
        TodayAttendanceFragment today = Days.today(TestUtil.startMain());
        Fragment a = page(today, 2);

        // Detaching and attaching again with commitNow destroys and recreates the page's view at
        // once.
        today.getChildFragmentManager().beginTransaction().detach(a).commitNow();
        today.getChildFragmentManager().beginTransaction().attach(a).commitNow();

        // Runs the looper for up to 10 s until the countdown text starts again with "剩".
        TestUtil.waitFor(() -> ((TextView) a.getView().findViewById(R.id.tv_leave_time)).getText().toString().startsWith("剩"));
    }

    @Test
    public void aHabitWithTargetZeroIsDoneOnlyOnceCheckedIn() {
        // A habit with a target of 0 that started yesterday leaves all three pages on emotion_one
        // while it has no check-in.
        habit("喝水", 1, 0, 0, "1,2,3,4,5,6,7", day(-1), 0, 0);
        TodayAttendanceFragment today = Days.today(TestUtil.startMain());

        java.util.List<Integer> moods = new java.util.ArrayList<>();
        for (int position = 1; position <= 3; position++) {
            ImageView mood = page(today, position).getView().findViewById(R.id.iv_emotion);
            moods.add(shadowOf(mood.getDrawable()).getCreatedFromResId());
        }
        assertEquals(java.util.Arrays.asList(R.drawable.emotion_one, R.drawable.emotion_one, R.drawable.emotion_one), moods);
    }

    @Test
    public void moodFollowsTheShareOfHabitsDone() {
        habit("读书", 0, 1, 0, "1,2,3,4,5,6,7", day(0), 0, 0);
        Fragment a = page(Days.today(TestUtil.startMain()), 2);
        ImageView mood = a.getView().findViewById(R.id.iv_emotion);
        // With the seeded habit and 读书 both due and neither done, the face is emotion_one. After
        // one of the two is done it is emotion_three, and after both it is emotion_five.
        assertEquals(R.drawable.emotion_one, shadowOf(mood.getDrawable()).getCreatedFromResId());

        tap(a, "读书");
        assertEquals(R.drawable.emotion_three, shadowOf(mood.getDrawable()).getCreatedFromResId());

        tap(a, SEED);
        assertEquals(R.drawable.emotion_five, shadowOf(mood.getDrawable()).getCreatedFromResId());
    }
}
