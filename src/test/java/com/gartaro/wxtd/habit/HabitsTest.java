/*
 * Robolectric tests for creating, editing, pausing and deleting habits. Each test first signs in
 * with a token. Most tests then open the main activity's "my habits" tab with openList, which
 * keeps the activity and the list fragment in fields. Forms are filled by clicks and typed text,
 * and each click idles afterwards. Results are read from wx_habit and its child tables through
 * Habits.column and Habits.count, and from the list and today's page titles. The seed habit is
 * always the first wx_habit row, so a fresh database counts one habit.
 */
package com.gartaro.wxtd.habit;

import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.habit.Habits.SEED;
import static com.gartaro.wxtd.habit.Habits.card;
import static com.gartaro.wxtd.habit.Habits.column;
import static com.gartaro.wxtd.habit.Habits.count;
import static com.gartaro.wxtd.habit.Habits.habit;
import static com.gartaro.wxtd.TestUtil.idle;
import static com.gartaro.wxtd.habit.Habits.menu;
import static com.gartaro.wxtd.habit.Habits.subtitle;
import static com.gartaro.wxtd.habit.Habits.titles;
import static com.gartaro.wxtd.habit.Habits.todayTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.fragment.attendance.ChooseStartDateFragment;
import com.gartaro.wxtd.fragment.attendance.CreateHabitDIalogFragment;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.share.HabitFragment;
import com.gartaro.wxtd.utils.TokenUtils;
import com.haibin.calendarview.CalendarView;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import androidx.appcompat.app.AlertDialog;

/**
 * Issue 5: habits are created, edited, paused and deleted from the habits tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HabitsTest {

    /**
     * The seven weekday toggles in order. Clicking toggles one and three stores days "1,3", so a
     * toggle's index + 1 is the number stored.
     */
    private static final int[] WEEKDAYS = {R.id.xuifl_one, R.id.xuifl_two, R.id.xuifl_three, R.id.xuifl_four, R.id.xuifl_five, R.id.xuifl_six, R.id.xuifl_seven};

    /**
     * Set only by openList; a test that starts the activity itself leaves list null.
     */
    private MainActivity main;
    private HabitFragment list;

    @Before
    public void signedIn() {
        // Runs before every test, so flows that need a login never redirect.
        TokenUtils.setToken("1");
    }

    private void openList() {
        main = TestUtil.startMain();
        // The tab label's parent view is the clickable tab, so the click goes there. Idle lets the
        // tab switch before the list fragment is searched.
        View tab = TestUtil.findByText(main.getWindow().getDecorView(), "我的习惯");
        ((View) tab.getParent()).performClick();
        idle();
        list = Habits.list(main);
    }

    private static CreateHabitFragment createPage(XPageActivity activity) {
        // The create page is registered under its class name as tag, so looking it up needs no
        // position.
        return (CreateHabitFragment) activity.getSupportFragmentManager().findFragmentByTag(CreateHabitFragment.class.getName());
    }

    /**
     * Idles after every click so toasts, sheets, dialogs and new activities exist before the next
     * assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void tab(View root, String text) {
        TestUtil.findByText(root, text).performClick();
        idle();
    }

    /**
     * Does not idle: setText runs the field's listeners at once, and the next click idles anyway.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Throws ClassCastException if the view's background is not a ColorDrawable.
     */
    private static int background(View root, int id) {
        return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    /** Picks a start day in the date sheet that the form's start date opens, and confirms it. */
    private static void pickStart(XPageActivity page, View form, Calendar day) {
        // The date sheet opens in the page activity's fragment manager under the tag
        // "BottomSheetDialog".
        click(form, R.id.tv_start_date);
        View sheet = page.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog").getView();
        ((CalendarView) sheet.findViewById(R.id.calendarView)).scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        click(sheet, R.id.iv_submite_date);
    }

    /** A quick swipe to the left across a view. */
    private static void swipeLeft(View view) {
        // All four events share the down time t. They move from x 600 to 100 within 30 ms at a
        // fixed y, a short fast swipe.
        long t = SystemClock.uptimeMillis();
        float y = 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y, 0));
        idle();
    }

    @Test
    public void createAHabitAfterItsChecks() {
        openList();
        click(main.getWindow().getDecorView(), R.id.fab);
        XPageActivity page = TestUtil.startNext(main);
        View form = createPage(page).getView();

        // The checks run in order: name, weekly count over 7, monthly count over 31, empty count,
        // then no weekday chosen. Each failure only shows a toast.
        click(form, R.id.iv_create);
        assertEquals("请给习惯起个名字！", lastToast());
        type(form, R.id.et_habit_name, "读书");
        tab(form, "每周几天");
        type(form, R.id.et_days, "8");
        click(form, R.id.iv_create);
        assertEquals("每周打卡天数不能大于7天，请修改！", lastToast());
        tab(form, "每月几天");
        type(form, R.id.et_days, "32");
        click(form, R.id.iv_create);
        assertEquals("每月打卡天数不能大于31天，请修改！", lastToast());
        type(form, R.id.et_days, "");
        click(form, R.id.iv_create);
        assertEquals("请填写打卡天数！", lastToast());
        tab(form, "固定星期");
        // Clicking every toggle leaves all seven unselected, as the background check then shows.
        for (int day : WEEKDAYS) {
            click(form, day);
        }
        assertEquals("an unselected day is light grey", 0xFFF7F9F8, background(form, R.id.xuifl_one));
        click(form, R.id.iv_create);
        assertEquals("请至少选中一星期中的一天！", lastToast());
        assertEquals("nothing is stored while a check fails", 1, count("wx_habit", null));

        click(form, R.id.xuifl_one);
        click(form, R.id.xuifl_three);
        tab(form, "计次打卡");
        type(form, R.id.et_habit_times, "3");
        // This switch turns need_mark off, as the stored "0" later shows.
        click(form, R.id.sb_show_log);
        // the start date: swipe the calendar one month on and confirm
        click(form, R.id.tv_start_date);
        ChooseStartDateFragment sheet = (ChooseStartDateFragment) page.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog");
        // The left swipe moves the calendar one month on, so the expected start below is today
        // plus one month.
        swipeLeft(sheet.getView().findViewById(R.id.calendarView));
        click(sheet.getView(), R.id.iv_submite_date);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, 1);
        click(form, R.id.iv_create);

        // A successful save finishes the page activity.
        assertTrue(page.isFinishing());
        // The seed habit is row 0, so the new habit is row 1.
        int id = new HabitDao(RuntimeEnvironment.getApplication()).getAll().get(1).getId();
        assertEquals("读书", column(id, "name"));
        assertEquals("1", column(id, "type"));
        assertEquals("3", column(id, "times"));
        assertEquals("0", column(id, "frequency"));
        assertEquals("1,3", column(id, "days"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()), column(id, "start_date"));
        assertEquals("0", column(id, "need_mark"));
        assertEquals("0", column(id, "status"));
        // No subtitle was typed, so the stored subtitle is the default encouragement text.
        assertEquals("努力，然后持之以恒，是一切美好的开始!", column(id, "subtitle"));
        assertTrue("the list reloads", titles(list).contains("读书"));
    }

    @Test
    public void theCreateSheetStoresTheDaysPickedAfterClearingAll() {
        main = TestUtil.startMain();
        // The same form shown as a sheet, built with an empty argument and shown directly without
        // the list.
        CreateHabitDIalogFragment sheet = CreateHabitDIalogFragment.newInstance("");
        sheet.show(main.getSupportFragmentManager());
        idle();
        View form = sheet.getView();
        type(form, R.id.et_habit_name, "冥想");
        tab(form, "每周几天");
        type(form, R.id.et_days, "");
        click(form, R.id.iv_create);
        assertEquals("请填写打卡天数！", lastToast());
        assertEquals("nothing is stored", 1, count("wx_habit", null));
        tab(form, "固定星期");
        for (int day : WEEKDAYS) {
            click(form, day);
        }
        assertEquals("an unselected day is light grey", 0xFFF7F9F8, background(form, R.id.xuifl_one));
        click(form, R.id.xuifl_three);
        click(form, R.id.iv_create);

        // Only toggle three was left on after clearing all, so days is "3".
        int id = new HabitDao(RuntimeEnvironment.getApplication()).getAll().get(1).getId();
        assertEquals("冥想", column(id, "name"));
        assertEquals("3", column(id, "days"));
    }

    @Test
    public void aStartTomorrowReadsTomorrowAcrossAClockChange() {
        // clocks go forward an hour at noon today, so tomorrow starts 23 hours after today
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 2);
        TimeZone zone = TimeZone.getDefault();
        // SimpleTimeZone with offset 0 starts daylight time today at 12:00 and ends it at 12:00
        // two days later. A day-of-week of 0 means the exact day of month. The Calendar values
        // were taken before the zone change.
        TimeZone.setDefault(new SimpleTimeZone(0, "forward", today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 12 * 3600000,
                later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH), 0, 12 * 3600000));
        try {
            openList();
            click(main.getWindow().getDecorView(), R.id.fab);
            XPageActivity page = TestUtil.startNext(main);
            View form = createPage(page).getView();
            pickStart(page, form, tomorrow);
            // The label must read as tomorrow, not today, even though tomorrow's midnight is only
            // 23 hours after today's.
            assertEquals("  明天  ", ((TextView) form.findViewById(R.id.tv_start_date)).getText().toString());

            CreateHabitDIalogFragment sheet = CreateHabitDIalogFragment.newInstance("");
            sheet.show(page.getSupportFragmentManager());
            idle();
            // The sheet form runs the same date pick and must show the same label.
            pickStart(page, sheet.getView(), tomorrow);
            assertEquals("  明天  ", ((TextView) sheet.getView().findViewById(R.id.tv_start_date)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void editingFromTheListKeepsTheStatus() {
        // The habit is stored paused (status 1) and without a log prompt.
        int id = habit("晨跑", 0, 1);
        openList();

        menu(list, "晨跑", "编辑习惯");
        XPageActivity page = TestUtil.startNext(main);
        View form = createPage(page).getView();
        assertEquals("晨跑", ((EditText) form.findViewById(R.id.et_habit_name)).getText().toString());
        type(form, R.id.et_habit_name, "晨跑五公里");
        click(form, R.id.iv_create);

        assertEquals("晨跑五公里", column(id, "name"));
        assertEquals("still paused", "1", column(id, "status"));
        assertEquals("0", column(id, "need_mark"));
        // The count stays at two, so the edit updated the row instead of inserting a new one.
        assertEquals(2, count("wx_habit", null));
        assertTrue(titles(list).contains("晨跑五公里"));
    }

    @Test
    public void theStatusIconPausesAndResumes() {
        openList();
        assertTrue(todayTitles(main).contains(SEED));

        // The icon toggles status between 0 (running) and 1 (paused). Each click idles, so the
        // list and today's page have reloaded before the checks.
        click(card(list, SEED), R.id.iv_habit_status);
        int seed = new HabitDao(RuntimeEnvironment.getApplication()).getAll().get(0).getId();
        assertEquals("1", column(seed, "status"));
        assertEquals("暂停中", subtitle(list, SEED));
        assertFalse("a paused habit leaves the day pages", todayTitles(main).contains(SEED));

        click(card(list, SEED), R.id.iv_habit_status);
        assertEquals("0", column(seed, "status"));
        assertEquals("使用微笑日常，微笑每一天！", subtitle(list, SEED));
        assertTrue(todayTitles(main).contains(SEED));
    }

    @Test
    public void deletingAfterConfirmingRemovesTheHabitAndItsRows() {
        int id = habit("背单词", 1, 0);
        int seed = new HabitDao(RuntimeEnvironment.getApplication()).getAll().get(0).getId();
        // Each habit gets one attendance row, one log and one log image; the image points at the
        // log's id from insert.
        for (int habit : new int[]{id, seed}) {
            ContentValues values = new ContentValues();
            values.put("habit_id", habit);
            values.put("attendance_time", "2024-05-01 08:00:00");
            Habits.db().insert("wx_attendance", null, values);
            values = new ContentValues();
            values.put("habit_id", habit);
            values.put("content", "记一笔");
            values.put("date", "2024-05-01 08:00:00");
            long log = Habits.db().insert("wx_log", null, values);
            values = new ContentValues();
            values.put("habit_id", habit);
            values.put("log_id", log);
            values.put("url", "a.png");
            Habits.db().insert("wx_log_img", null, values);
        }
        openList();

        menu(list, "背单词", "删除习惯");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("cancelling keeps it", "背单词", column(id, "name"));

        menu(list, "背单词", "删除习惯");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // column returns null once the row is gone.
        assertEquals(null, column(id, "name"));
        // Every child table loses only the deleted habit's rows; the seed's row in each table
        // stays.
        for (String table : new String[]{"wx_attendance", "wx_log", "wx_log_img"}) {
            assertEquals(table, 0, count(table, "habit_id=?", String.valueOf(id)));
            assertEquals("other habits keep their " + table, 1, count(table, "habit_id=?", String.valueOf(seed)));
        }
        assertFalse(titles(list).contains("背单词"));
    }

    @Test
    public void habitsAreReadWithTheirOwnColumns() {
        // the seed habit: remind_date 11, remind_time 08:30, need_mark 1, status 0
        WxHabitEntity seed = new HabitDao(RuntimeEnvironment.getApplication()).getAll().get(0);
        // The seed row is read back through HabitDao, so each getter must map to its own column.
        assertEquals(1, seed.getNeedMark());
        assertEquals(0, seed.getStatus());
        assertEquals(11, seed.getRemindDate());
        assertEquals("08:30", new SimpleDateFormat("HH:mm").format(seed.getRemindTime()));
        // A paused habit without a log prompt, stored before the list opens so it appears on the
        // page.
        habit("已暂停不写日志", 0, 1);

        openList();
        // The subtitle follows status only: the running seed keeps its text, and the paused habit
        // shows the paused text.
        assertEquals("a running habit that asks for a log is not shown as paused", "使用微笑日常，微笑每一天！", subtitle(list, SEED));
        assertEquals("暂停中", subtitle(list, "已暂停不写日志"));
    }
}
