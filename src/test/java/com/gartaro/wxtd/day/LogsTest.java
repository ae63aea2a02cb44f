/*
 * Robolectric tests for habit logs: the write-log bottom sheet, the habit detail page and its
 * monthly percentage, and the list of all logs. The helpers store check-ins, logs and real PNG
 * photo files through the DAOs. They reach the UI by long-pressing the seed card on today's page
 * (menu) and following the activity that opens (TestUtil.startNext). Assertions read toasts,
 * opened page names, view texts and visibilities, and LogDao/LogImgDao rows. Tests that change the
 * default time zone restore it in finally, so later tests keep the original zone.
 */
package com.gartaro.wxtd.day;

import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.TestUtil.openedPage;
import static com.gartaro.wxtd.day.Days.SEED;
import static com.gartaro.wxtd.day.Days.app;
import static com.gartaro.wxtd.day.Days.checkIn;
import static com.gartaro.wxtd.day.Days.day;
import static com.gartaro.wxtd.TestUtil.idle;
import static com.gartaro.wxtd.day.Days.page;
import static com.gartaro.wxtd.day.Days.seedId;
import static com.gartaro.wxtd.day.Days.ymd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.dao.LogImgDao;
import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.attendance.HabitDetailFragment;
import com.gartaro.wxtd.fragment.attendance.ShowAllLogFragment;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.TokenUtils;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Issue 7: habit logs with photos, the habit detail page and all its logs.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {

    /**
     * Writes an actual 8x8 PNG into the app's files dir, so the image views and the picker path
     * have a readable file. Returns the absolute path, which callers store as a photo url.
     */
    private static String photo(String name) throws Exception {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A stored log for the seed habit on a day, with photos. */
    private static int log(Date day, String content, String... urls) {
        // Stores the log first and links each photo row to the new log id. With no urls, only the
        // log is stored.
        WxAttLogEntity log = new WxAttLogEntity();
        log.setHabitId(seedId());
        log.setContent(content);
        log.setAttDate(day);
        int id = new LogDao(app()).add(log).intValue();
        for (String url : urls) {
            WxAttLogImgEntity img = new WxAttLogImgEntity();
            img.setHabitId(seedId());
            img.setLogId(id);
            img.setUrl(url);
            new LogImgDao(app()).add(img);
        }
        return id;
    }

    /** Long-presses the seed habit's card on today's page and picks a menu entry. */
    private static Fragment menu(MainActivity main, String entry) {
        // Each step idles so the dialog exists before it is searched and the entry's action has
        // run before returning. The day page is returned because the write-log sheet hangs off its
        // parent fragment manager.
        Fragment a = page(Days.today(main), 2);
        Days.card(a, SEED).performLongClick();
        idle();
        TestUtil.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
        idle();
        return a;
    }

    /**
     * clear() zeroes every field first, so no current seconds or milliseconds leak in. The month
     * argument is 1-based and Calendar months are 0-based, hence month - 1. Noon sits far from
     * midnight, so an hour's clock shift cannot move the instant onto another day.
     */
    private static Date at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTime();
    }

    /**
     * Gives the seed habit another schedule and start day, opens its detail page and selects a day,
     * whose month the statistics then cover; returns the page's view.
     */
    private static View detailOn(int frequency, String days, Date start, Date selected) {
        // Rewrites every row named SEED and keeps its other fields, so only schedule and start
        // change.
        for (WxHabitEntity habit : new HabitDao(app()).getAll()) {
            if (SEED.equals(habit.getName())) {
                habit.setFrequency(frequency);
                habit.setDays(days);
                habit.setStartDate(start);
                new HabitDao(app()).update(habit);
            }
        }
        checkIn(seedId(), day(0)); // the card's menu needs a check-in today
        MainActivity main = TestUtil.startMain();
        menu(main, "习惯详情");
        // The detail page opens as its own activity; its first fragment is the detail fragment.
        FragmentActivity page = TestUtil.startNext(main);
        View v = page.getSupportFragmentManager().getFragments().get(0).getView();
        Calendar c = Calendar.getInstance();
        c.setTime(selected);
        ((CalendarView) v.findViewById(R.id.calendarView)).scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Idle lets the page recompute its statistics for the month of the newly selected day
        // before the caller reads them.
        idle();
        return v;
    }

    @Test
    public void writeALogAfterCheckingIn() {
        MainActivity main = TestUtil.startMain();
        // No check-in is stored first here; tapping the card alone opens the write-log sheet.
        Fragment a = page(Days.today(main), 2);
        Days.tap(a, SEED);
        View sheet = a.getParentFragmentManager().findFragmentByTag("BottomSheetDialog").getView();

        // Empty content only toasts; the query below proves no row was written.
        sheet.findViewById(R.id.iv_submite_log).performClick();
        assertEquals("请写点什么吧", lastToast());
        assertTrue(new LogDao(main).getByHabitIdAndDate(seedId(), ymd(day(0))).isEmpty());

        // Without a token, picking photos leads to the login page. With a token but no auth flag
        // set, it leads to the buy page instead. Both are checked through openedPage.
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("请先登陆", lastToast());
        assertEquals(LoginActivity.class.getName(), openedPage(main));
        TokenUtils.setToken("10001");
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("请开通VIP获得图片上传功能", lastToast());
        assertEquals(BuyFragment.class.getName(), openedPage(main));

        ((EditText) sheet.findViewById(R.id.et_log_content)).setText("今天很开心");
        sheet.findViewById(R.id.iv_submite_log).performClick();
        // Saving is not complete until queued work has run, so idle comes before the toast and row
        // checks.
        idle();
        assertEquals("打卡日记已保存", lastToast());
        // Logs are looked up by the day's yyyy-MM-dd string, so exactly one log must exist for
        // today.
        List<WxAttLogEntity> logs = new LogDao(main).getByHabitIdAndDate(seedId(), ymd(day(0)));
        assertEquals(1, logs.size());
        assertEquals("今天很开心", logs.get(0).getContent());
    }

    @Test
    public void editALogKeepsAtMostThreePhotosAndRemovesDeletedOnes() throws Exception {
        checkIn(seedId(), day(0));
        // Three stored photos fill every photo slot of the sheet, which the fl_img_3 visibility
        // then confirms.
        int logId = log(day(0), "旧的感悟", photo("1.png"), photo("2.png"), photo("3.png"));
        TokenUtils.setToken("10001");
        MyApp.authAndConfigVo.isAuthed = true;
        MainActivity main = TestUtil.startMain();
        View sheet = menu(main, "写下感悟").getParentFragmentManager().findFragmentByTag("BottomSheetDialog").getView();
        assertEquals("旧的感悟", ((EditText) sheet.findViewById(R.id.et_log_content)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fl_img_3).getVisibility());

        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("最多只能上传3张照片", lastToast());

        // Deleting the first photo shifts the rest up, so the third slot hides.
        sheet.findViewById(R.id.iv_delete_img1).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.fl_img_3).getVisibility());
        // a photo whose compression failed comes back with only its own path
        TestUtil.resetPickerClickGuard();
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        LocalMedia uncompressed = new LocalMedia();
        uncompressed.setRealPath(photo("4.png"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(uncompressed);
        // The picker result is fed straight into the selector's result listener, as if the picker
        // had returned that one photo.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
        ((EditText) sheet.findViewById(R.id.et_log_content)).setText("新的感悟");
        sheet.findViewById(R.id.iv_submite_log).performClick();
        idle();

        // Order shows the outcome: 1.png is gone, 2.png leads, and the new 4.png is appended last,
        // giving 2, 3, 4.
        List<WxAttLogImgEntity> imgs = new LogImgDao(main).getByLogId(logId);
        assertEquals(3, imgs.size());
        assertTrue(imgs.get(0).getUrl().endsWith("2.png"));
        assertTrue(imgs.get(2).getUrl().endsWith("4.png"));
        assertEquals("新的感悟", new LogDao(main).getByHabitIdAndDate(seedId(), ymd(day(0))).get(0).getContent());
    }

    @Test
    public void detailPageShowsTheMonthAndTheLastDaysWithTheirLogs() throws Exception {
        checkIn(seedId(), day(0));
        log(day(0), "好", photo("1.png"));
        MainActivity main = TestUtil.startMain();
        menu(main, "习惯详情");
        FragmentActivity page = TestUtil.startNext(main);
        HabitDetailFragment detail = (HabitDetailFragment) page.getSupportFragmentManager().getFragments().get(0);
        View v = detail.getView();

        assertEquals(SEED, text(v, R.id.tv_habit_title));
        // One check-in today gives one day and one time.
        assertEquals("1", text(v, R.id.tv_att_days));
        assertEquals("1", text(v, R.id.tv_att_times));
        Calendar c = Calendar.getInstance();
        // The target counts days from today to month end inclusive, and the percentage is integer
        // division. On the 20th of a 30-day month, daysLeft is 11 and 100/11 gives "9%".
        int daysLeft = c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH) + 1;
        assertEquals(100 / daysLeft + "%", text(v, R.id.tv_att_percentage));
        assertEquals(ymd(day(0)), text(v, R.id.tv_habit_start_date));
        // The day-count includes the start day, so a habit started today shows one day.
        assertEquals("1天", text(v, R.id.tv_fromstart_days));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(day(0)), text(v, R.id.tv_att_date_one));
        assertEquals("好", text(v, R.id.tv_log_content_one));
        // With a single log, only the first log item is filled and the second stays hidden.
        assertEquals(View.GONE, v.findViewById(R.id.ll_item_two).getVisibility());

        // Tapping a log photo opens a preview dialog, which is closed again so it does not stay as
        // the latest dialog.
        v.findViewById(R.id.iv_img_1_one).performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();

        v.findViewById(R.id.iv_edit).performClick();
        assertEquals(CreateHabitFragment.class.getName(), openedPage(page));
    }

    @Test
    public void aMonthWithAClockChangeCountsAllItsDays() {
        TimeZone zone = TimeZone.getDefault();
        // Berlin moves its clocks forward in March, so March has a 23-hour day that the day count
        // must still include.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // clocks go forward on 31 March 2024, which is still one of the month's 31 days
            for (int day = 5; day <= 7; day++) {
                checkIn(seedId(), at(2024, 3, day));
            }
            // Frequency 0 with all seven weekdays and a February start makes every March day a
            // target. 3 × 100 / 31 = 9.67 truncates to 9%.
            View v = detailOn(0, "1,2,3,4,5,6,7", at(2024, 2, 1), at(2024, 3, 15));
            assertEquals("3", text(v, R.id.tv_att_days));
            assertEquals("3 of 31 days", "9%", text(v, R.id.tv_att_percentage));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aWeeklyHabitAimsAtFourWeeksInAFourWeekMonth() {
        checkIn(seedId(), at(2023, 2, 10));
        // Frequency 1 with "2" aims at two days a week. February 2023 is exactly four weeks, so
        // the target is 8, and 100 / 8 = 12.5 truncates to 12%.
        View v = detailOn(1, "2", at(2023, 1, 1), at(2023, 2, 15));
        assertEquals("1", text(v, R.id.tv_att_days));
        assertEquals("1 of 2 days in each of 4 weeks", "12%", text(v, R.id.tv_att_percentage));
    }

    @Test
    public void aHabitAimingAtNoDaysShowsNoPercentage() {
        checkIn(seedId(), at(2023, 2, 10));
        // Frequency 2 with "0" gives a target of zero days; the page shows 0% even with a
        // check-in, rather than dividing by zero.
        View v = detailOn(2, "0", at(2023, 1, 1), at(2023, 2, 15));
        assertEquals("0%", text(v, R.id.tv_att_percentage));
    }

    @Test
    public void allLogsListsEveryDayNewestFirst() throws Exception {
        // Two checked-in days, and only the older one has a log with two photos.
        checkIn(seedId(), day(-3));
        checkIn(seedId(), day(0));
        log(day(-3), "三天前", photo("1.png"), photo("2.png"));
        MainActivity main = TestUtil.startMain();
        menu(main, "习惯详情");
        FragmentActivity detail = TestUtil.startNext(main);
        detail.findViewById(R.id.tv_show_all_log).performClick();
        FragmentActivity all = TestUtil.startNext(detail);
        assertTrue(all.getSupportFragmentManager().getFragments().get(0) instanceof ShowAllLogFragment);

        // Two rows, newest first: today has no log, so its content view hides.
        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        SimpleDateFormat cn = new SimpleDateFormat("yyyy年MM月dd日");
        assertEquals(cn.format(day(0)), text(list.getChildAt(0), R.id.tv_att_date));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_log_content).getVisibility());
        View older = list.getChildAt(1);
        assertEquals(cn.format(day(-3)), text(older, R.id.tv_att_date));
        assertEquals("三天前", text(older, R.id.tv_log_content));
        // Two photos fill two slots and leave the third hidden.
        assertEquals(View.GONE, older.findViewById(R.id.iv_img_3).getVisibility());

        older.findViewById(R.id.iv_img_2).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
