package com.gartaro.wxtd.habit;

import static com.gartaro.wxtd.TestUtil.idle;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.fragment.attendance.TodayAttendanceFragment;
import com.gartaro.wxtd.fragment.share.HabitFragment;
import com.gartaro.wxtd.utils.DBHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Steps shared by the habit tests: rows in wx_habit, the main screen's "my habits" list and its cards.
 */
final class Habits {

    /** The habit the app creates on first start: running, asks for a log after check-in. */
    static final String SEED = "每天打卡微笑日常";

    private Habits() {
    }


    static SQLiteDatabase db() {
        return new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** A daily habit stored as the create page stores one; returns its id. */
    static int habit(String name, int needMark, int status) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("subtitle", name + "的鼓励语");
        values.put("background_color", 0xFF4CAF50);
        values.put("type", 0);
        values.put("times", 1);
        values.put("frequency", 0);
        values.put("days", "1,2,3,4,5,6,7");
        values.put("start_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        values.put("remind_date", "");
        values.put("remind_time", "");
        values.put("need_mark", needMark);
        values.put("status", status);
        return (int) db().insert("wx_habit", null, values);
    }

    /** One column of a wx_habit row, as text; null when the row is gone. */
    static String column(int id, String column) {
        try (Cursor c = db().query("wx_habit", new String[]{column}, "id=?", new String[]{String.valueOf(id)}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static int count(String table, String where, String... args) {
        try (Cursor c = db().query(table, null, where, args, null, null, null)) {
            return c.getCount();
        }
    }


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

    /** The "my habits" list, the second tab of the habits page. */
    static HabitFragment list(MainActivity main) {
        return find(main.getSupportFragmentManager(), HabitFragment.class);
    }

    /** The titles the "my habits" list shows. */
    static List<String> titles(Fragment list) {
        return TestUtil.rowTexts(list.getView().findViewById(R.id.recyclerView), R.id.tv_habit_title);
    }

    static View card(Fragment list, String title) {
        return TestUtil.row(list.getView().findViewById(R.id.recyclerView), R.id.tv_habit_title, title);
    }

    static String subtitle(Fragment list, String title) {
        return ((TextView) card(list, title).findViewById(R.id.tv_habit_subtitle)).getText().toString();
    }

    /** Long-presses a card and picks an entry of its menu. */
    static void menu(Fragment list, String title, String entry) {
        card(list, title).performLongClick();
        idle();
        TestUtil.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
        idle();
    }

    /** The habit titles today's day page lists. */
    static List<String> todayTitles(MainActivity main) {
        TodayAttendanceFragment today = find(main.getSupportFragmentManager(), TodayAttendanceFragment.class);
        Fragment page = today.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.today_viewpager + ":2");
        List<String> titles = new ArrayList<>();
        RecyclerView recycler = page.getView().findViewById(R.id.recyclerView);
        if (recycler.getVisibility() != View.VISIBLE) {
            return titles;
        }
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }
}
