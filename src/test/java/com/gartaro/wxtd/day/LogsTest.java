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
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.dao.LogImgDao;
import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.attendance.HabitDetailFragment;
import com.gartaro.wxtd.fragment.attendance.ShowAllLogFragment;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Issue 7: habit logs with photos, the habit detail page and all its logs.
 */
@RunWith(RobolectricTestRunner.class)
public class LogsTest {

    private static String photo(String name) throws Exception {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A stored log for the seed habit on a day, with photos. */
    private static int log(Date day, String content, String... urls) {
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
        Fragment a = page(Days.today(main), 2);
        Days.card(a, SEED).performLongClick();
        idle();
        TestUtil.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
        idle();
        return a;
    }

    @Test
    public void writeALogAfterCheckingIn() {
        MainActivity main = TestUtil.startMain();
        Fragment a = page(Days.today(main), 2);
        Days.tap(a, SEED);
        View sheet = a.getParentFragmentManager().findFragmentByTag("BottomSheetDialog").getView();

        sheet.findViewById(R.id.iv_submite_log).performClick();
        assertEquals("请写点什么吧", lastToast());
        assertTrue(new LogDao(main).getByHabitIdAndDate(seedId(), ymd(day(0))).isEmpty());

        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("请先登陆", lastToast());
        assertEquals(LoginActivity.class.getName(), openedPage(main));
        TokenUtils.setToken("10001");
        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("请开通VIP获得图片上传功能", lastToast());
        assertEquals(BuyFragment.class.getName(), openedPage(main));

        ((EditText) sheet.findViewById(R.id.et_log_content)).setText("今天很开心");
        sheet.findViewById(R.id.iv_submite_log).performClick();
        idle();
        assertEquals("打卡日记已保存", lastToast());
        List<WxAttLogEntity> logs = new LogDao(main).getByHabitIdAndDate(seedId(), ymd(day(0)));
        assertEquals(1, logs.size());
        assertEquals("今天很开心", logs.get(0).getContent());
    }

    @Test
    public void editALogKeepsAtMostThreePhotosAndRemovesDeletedOnes() throws Exception {
        checkIn(seedId(), day(0));
        int logId = log(day(0), "旧的感悟", photo("1.png"), photo("2.png"), photo("3.png"));
        TokenUtils.setToken("10001");
        MyApp.authAndConfigVo.isAuthed = true;
        MainActivity main = TestUtil.startMain();
        View sheet = menu(main, "写下感悟").getParentFragmentManager().findFragmentByTag("BottomSheetDialog").getView();
        assertEquals("旧的感悟", ((EditText) sheet.findViewById(R.id.et_log_content)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fl_img_3).getVisibility());

        sheet.findViewById(R.id.iv_choose_pic).performClick();
        assertEquals("最多只能上传3张照片", lastToast());

        sheet.findViewById(R.id.iv_delete_img1).performClick();
        assertEquals(View.GONE, sheet.findViewById(R.id.fl_img_3).getVisibility());
        ((EditText) sheet.findViewById(R.id.et_log_content)).setText("新的感悟");
        sheet.findViewById(R.id.iv_submite_log).performClick();
        idle();

        List<WxAttLogImgEntity> imgs = new LogImgDao(main).getByLogId(logId);
        assertEquals(2, imgs.size());
        assertTrue(imgs.get(0).getUrl().endsWith("2.png"));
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
        assertEquals("1", text(v, R.id.tv_att_days));
        assertEquals("1", text(v, R.id.tv_att_times));
        Calendar c = Calendar.getInstance();
        int daysLeft = c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH) + 1;
        assertEquals(100 / daysLeft + "%", text(v, R.id.tv_att_percentage));
        assertEquals(ymd(day(0)), text(v, R.id.tv_habit_start_date));
        assertEquals("1天", text(v, R.id.tv_fromstart_days));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(day(0)), text(v, R.id.tv_att_date_one));
        assertEquals("好", text(v, R.id.tv_log_content_one));
        assertEquals(View.GONE, v.findViewById(R.id.ll_item_two).getVisibility());

        v.findViewById(R.id.iv_img_1_one).performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();

        v.findViewById(R.id.iv_edit).performClick();
        assertEquals(CreateHabitFragment.class.getName(), openedPage(page));
    }

    @Test
    public void allLogsListsEveryDayNewestFirst() throws Exception {
        checkIn(seedId(), day(-3));
        checkIn(seedId(), day(0));
        log(day(-3), "三天前", photo("1.png"), photo("2.png"));
        MainActivity main = TestUtil.startMain();
        menu(main, "习惯详情");
        FragmentActivity detail = TestUtil.startNext(main);
        detail.findViewById(R.id.tv_show_all_log).performClick();
        FragmentActivity all = TestUtil.startNext(detail);
        assertTrue(all.getSupportFragmentManager().getFragments().get(0) instanceof ShowAllLogFragment);

        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        SimpleDateFormat cn = new SimpleDateFormat("yyyy年MM月dd日");
        assertEquals(cn.format(day(0)), text(list.getChildAt(0), R.id.tv_att_date));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_log_content).getVisibility());
        View older = list.getChildAt(1);
        assertEquals(cn.format(day(-3)), text(older, R.id.tv_att_date));
        assertEquals("三天前", text(older, R.id.tv_log_content));
        assertEquals(View.GONE, older.findViewById(R.id.iv_img_3).getVisibility());

        older.findViewById(R.id.iv_img_2).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
