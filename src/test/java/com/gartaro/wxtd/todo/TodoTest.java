package com.gartaro.wxtd.todo;

import static com.gartaro.wxtd.TestUtil.findByText;
import static com.gartaro.wxtd.TestUtil.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.NotifyBageViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.alarm.AlarmUtils;
import com.gartaro.wxtd.dao.TodoDao;
import com.gartaro.wxtd.entity.WxTodoEntity;
import com.gartaro.wxtd.utils.TokenUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * To-do tab: add with a reminder, complete, reopen, delete, and the reminder opening the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    /** A reminder time 30 days ahead, on a whole minute (the picker has no seconds). */
    private static final Date FUTURE;

    static {
        // The calendar starts at the current moment, so the date moves with each run; only the
        // time of day is pinned.
        Calendar c = new GregorianCalendar();
        c.add(Calendar.DAY_OF_MONTH, 30);
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 5);
        c.set(Calendar.SECOND, 0);
        // Zeroed seconds and milliseconds matter because alarmAt matches alarms by exact trigger
        // millis.
        c.set(Calendar.MILLISECOND, 0);
        FUTURE = c.getTime();
    }

    private Application app;
    private TodoDao todoDao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TokenUtils.setToken("10001");
        todoDao = new TodoDao(app);
    }

    @Test
    public void addTodoWithReminderSetsAlarmAndBadge() {
        MainActivity main = openTodos();
        main.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fab opens an AlertDialog. Pressing finish with no content only raises a toast and
        // leaves the dialog open.
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        create.findViewById(R.id.tv_finish).performClick();
        assertEquals("请输入待办事项", lastToast());
        assertTrue(create.isShowing());

        ((EditText) create.findViewById(R.id.et_todo_content)).setText("交房租");
        // The remind row opens a second dialog with date and time pickers, set here to FUTURE's
        // date and its fixed 09:05.
        create.findViewById(R.id.fl_set_remind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar c = new GregorianCalendar();
        c.setTime(FUTURE);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.time_picker)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.time_picker)).setMinute(5);
        picker.findViewById(R.id.btn_confirmTime).performClick();
        // Confirming writes the chosen time into the create dialog in the yyyy年MM月dd日 HH:mm
        // format, so it must equal FUTURE formatted the same way.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(FUTURE),
                ((TextView) create.findViewById(R.id.tv_remind_time)).getText().toString());
        create.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WxTodoEntity added = todoByContent("交房租");
        // The new row is open, wants a reminder and keeps exactly the picked time, so an alarm is
        // scheduled at that moment.
        assertEquals("0", added.getIsdone());
        assertEquals("1", added.getIsneedremind());
        assertEquals(FUTURE, added.getRemindtime());
        assertTrue(hasAlarmAt(FUTURE));
        // Both the badge and the pending header count two open to-dos: the one already in the
        // database and the one just added.
        assertEquals(Integer.valueOf(2), new ViewModelProvider(main).get(NotifyBageViewModel.class).getCount().getValue());
        assertNotNull(findByText(list(main), "待完成(2)"));
    }

    @Test
    public void completeTodoStrikesItAndCancelsAlarm() {
        // Seeding an open to-do with a future reminder and opening the tab is enough for its alarm
        // to exist.
        int id = addTodo("交房租", "0", "1", FUTURE);
        MainActivity main = openTodos();
        assertTrue(hasAlarmAt(FUTURE));

        // Tapping the row marks it done. The change is checked after 1.1 s of idle time, then
        // compared on the row, on the cancelled alarm and on the done header.
        row(main, "交房租").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("1", todoById(id).getIsdone());
        assertFalse(hasAlarmAt(FUTURE));
        assertTrue(((CheckBox) row(main, "交房租").findViewById(R.id.cb_isdone)).isChecked());
        assertNotNull(findByText(list(main), "已完成(1)"));
    }

    @Test
    public void reopenTodoSetsAlarmAgain() {
        int id = addTodo("交房租", "1", "1", FUTURE);
        MainActivity main = openTodos();
        // A done to-do gets no alarm when the tab opens, even with a future reminder.
        assertFalse(hasAlarmAt(FUTURE));

        // Unticking the checkbox reopens the to-do: isdone returns to "0", the alarm is set again,
        // and the pending header counts two.
        row(main, "交房租").findViewById(R.id.cb_isdone).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("0", todoById(id).getIsdone());
        assertTrue(hasAlarmAt(FUTURE));
        assertFalse(((CheckBox) row(main, "交房租").findViewById(R.id.cb_isdone)).isChecked());
        assertNotNull(findByText(list(main), "待完成(2)"));
    }

    @Test
    public void deleteTodoRemovesRow() {
        // With isneedremind "0" no alarm is involved, whatever the remind date.
        addTodo("作废", "0", "0", new Date());
        MainActivity main = openTodos();

        row(main, "作废").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除待办").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the to-do that was in the database before the test remains.
        assertEquals(1, todoDao.getAll().size());
        assertFalse(TestUtil.visibleTexts(list(main)).contains("作废"));
    }

    @Test
    public void reminderOpensMainOnTodoTab() {
        addTodo("交房租", "0", "1", FUTURE);
        // The activity is built directly, so firing the alarm starts a fresh MainActivity that
        // must land on the to-do page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Firing the alarm scheduled at FUTURE sends its PendingIntent. The started MainActivity
        // shows pager page 2, with the to-do item checked in the bottom navigation.
        alarmManager().fireAlarm(alarmAt(FUTURE));
        MainActivity reopened = TestUtil.startNext(main);
        assertEquals(2, ((ViewPager) reopened.findViewById(R.id.view_pager)).getCurrentItem());
        BottomNavigationView nav = reopened.findViewById(R.id.bottom_navigation);
        assertTrue(nav.getMenu().findItem(R.id.item_todo).isChecked());
    }

    @Test
    public void alarmsOnlyForOpenTodosWithFutureReminder() {
        Date past = new Date(new Date().getTime() - 3600_000L);
        // Four cases, of which only the first is open, wants a reminder and is due ahead. The
        // others are done, need no reminder, or were due an hour ago.
        List<WxTodoEntity> todos = Arrays.asList(
                new WxTodoEntity(1, "open, remind", "0", "1", FUTURE),
                new WxTodoEntity(2, "done", "1", "1", FUTURE),
                new WxTodoEntity(3, "no reminder", "0", "0", FUTURE),
                new WxTodoEntity(4, "reminder passed", "0", "1", past));
        AlarmUtils alarmUtils = new AlarmUtils(app);
        alarmUtils.startAlarms(todos);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarmManager().getScheduledAlarms();
        // Only to-do 1 is scheduled. Its PendingIntent uses the to-do id as request code and
        // carries the extra "alarm" with the value "alarm".
        assertEquals(1, alarms.size());
        assertEquals(1, shadowOf(alarms.get(0).operation).getRequestCode());
        assertEquals("alarm", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("alarm"));

        // Cancelling with the same list removes the one scheduled alarm.
        alarmUtils.cancelAlarms(todos);
        assertTrue(alarmManager().getScheduledAlarms().isEmpty());
    }

    private int addTodo(String content, String isdone, String isneedremind, Date remindtime) {
        // Id 0 lets the DAO assign one, returned as the new row's id.
        return todoDao.add(new WxTodoEntity(0, content, isdone, isneedremind, remindtime)).intValue();
    }

    private WxTodoEntity todoById(int id) {
        // Returns the row with this id; when none is found, the test fails with AssertionError.
        for (WxTodoEntity todo : todoDao.getAll()) {
            if (todo.getId() == id) {
                return todo;
            }
        }
        throw new AssertionError("no to-do " + id);
    }

    private WxTodoEntity todoByContent(String content) {
        // Returns the first row with exactly equal content, or fails the test.
        for (WxTodoEntity todo : todoDao.getAll()) {
            if (content.equals(todo.getContent())) {
                return todo;
            }
        }
        throw new AssertionError("no to-do " + content);
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowAlarmManager.ScheduledAlarm alarmAt(Date time) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
            // Matching is by exact millisecond, so a reminder stored even a few seconds off would
            // not be found.
            if (alarm.triggerAtTime == time.getTime()) {
                return alarm;
            }
        }
        // Null when no alarm is due at that moment, which hasAlarmAt turns into false.
        return null;
    }

    private boolean hasAlarmAt(Date time) {
        return alarmAt(time) != null;
    }

    private static MainActivity openTodos() {
        MainActivity main = TestUtil.startMain();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Selecting the item switches MainActivity to the to-do page; TestUtil.idle lets the list
        // load before rows are read.
        nav.setSelectedItemId(R.id.item_todo);
        TestUtil.idle();
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // Every row lookup reads the to-do RecyclerView through TestUtil.laidOut.
        return TestUtil.laidOut(main.findViewById(R.id.recyclerView_todo));
    }

    private static View row(MainActivity main, String content) {
        return TestUtil.row(list(main), R.id.tv_content, content);
    }
}
