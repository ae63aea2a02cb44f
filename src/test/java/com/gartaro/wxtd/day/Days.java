/*
 * Static steps for the Robolectric day-page tests. The data helpers write habits and check-ins
 * through the app's own DAOs on the Robolectric application context, so the screens read them from
 * the same database. The view helpers walk from a running MainActivity down to the today fragment,
 * then to one pager page by its tag, then to that page's recycler rows. The view helpers need the
 * activity started and idle first, because they read live views.
 */
package com.gartaro.wxtd.day;

import static com.gartaro.wxtd.TestUtil.idle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.AttendanceDao;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.fragment.attendance.TodayAttendanceFragment;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Steps shared by the day-page and log tests: habits in the database, the main screen's day pages
 * and their cards.
 */
final class Days {

    /** The habit the app creates on first start: once a day, every day, asks for a log. */
    static final String SEED = "每天打卡微笑日常";

    /**
     * Only static members, so the class is never instantiated.
     */
    private Days() {
    }

    /**
     * Every DAO below is built on this context, so they all share the database of the current
     * test.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }


    /**
     * Adds whole calendar days to the current moment and keeps the time of day, so day(-3) is
     * three days ago at this same time and day(0) is now.
     */
    static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c.getTime();
    }

    /**
     * Uses the default time zone and locale, so the string follows any TimeZone.setDefault a test
     * has made before calling it.
     */
    static String ymd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Stores the habit through HabitDao.add and narrows the returned id to int. Subtitle and
     * colour are fixed; every other field is passed through as given.
     */
    static int habit(String name, int type, int times, int frequency, String days, Date start, int needMark, int status) {
        WxHabitEntity habit = new WxHabitEntity();
        habit.setName(name);
        habit.setSubtitle("");
        habit.setBackgroundColor(0xFF4CAF50);
        habit.setType(type);
        habit.setTimes(times);
        habit.setFrequency(frequency);
        habit.setDays(days);
        habit.setStartDate(start);
        habit.setNeedMark(needMark);
        habit.setStatus(status);
        return new HabitDao(app()).add(habit).intValue();
    }

    /**
     * Returns the first habit whose name matches SEED. It fails the test with an AssertionError
     * when no such row exists.
     */
    static int seedId() {
        for (WxHabitEntity habit : new HabitDao(app()).getAll()) {
            if (SEED.equals(habit.getName())) {
                return habit.getId();
            }
        }
        throw new AssertionError("no seed habit");
    }

    /**
     * Stores one attendance row at the exact instant given; calling it twice for the same day
     * stores two rows.
     */
    static void checkIn(int habitId, Date time) {
        WxAttendanceEntity entity = new WxAttendanceEntity();
        entity.setHabitId(habitId);
        entity.setAttendanceTime(time);
        new AttendanceDao(app()).add(entity);
    }

    /**
     * Counts whatever rows AttendanceDao returns for that habit and day, so several check-ins on
     * one day count separately.
     */
    static int checkIns(int habitId, Date day) {
        return new AttendanceDao(app()).getByHabitIdAndDate(habitId, day).size();
    }


    /**
     * Searches from the activity's fragment manager, because the today fragment may sit inside
     * another fragment.
     */
    static TodayAttendanceFragment today(MainActivity main) {
        return find(main.getSupportFragmentManager(), TodayAttendanceFragment.class);
    }

    /**
     * Depth-first search: each fragment's children are searched before its next sibling, and the
     * first match in getFragments order wins. Returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> clazz) {
        for (Fragment f : fm.getFragments()) {
            if (clazz.isInstance(f)) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager(), clazz);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The day page at a position of the vertical pager: 0 c2, 1 b1, 2 a (today), 3 c1, 4 b2. */
    static Fragment page(TodayAttendanceFragment today, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Only pages
        // the adapter has already created are found; any other position gives null.
        return today.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.today_viewpager + ":" + position);
    }

    static String dateLabel(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.tv_date)).getText().toString();
    }

    /** The habit titles the day page lists. */
    static List<String> titles(Fragment page) {
        return TestUtil.rowTexts(page.getView().findViewById(R.id.recyclerView), R.id.tv_title);
    }

    /** The card of a habit on a day page. */
    static View card(Fragment page, String title) {
        return TestUtil.row(page.getView().findViewById(R.id.recyclerView), R.id.tv_title, title);
    }

    /**
     * Idles after the click so posted work, such as the sheet the card opens, has run before the
     * caller looks for it.
     */
    static void tap(Fragment page, String title) {
        card(page, title).performClick();
        idle();
    }
}
