package com.gartaro.wxtd.day;

import static com.gartaro.wxtd.day.Days.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.entity.WxAttLogEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ShotHab2Test {
    static void shot(View root, String name) throws Exception {
        idle();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/hab2shot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test
    public void shots() throws Exception {
        int run = habit("跑步", 1, 3, 0, "1,2,3,4,5,6,7", day(0), 0, 0);
        checkIn(run, day(0));
        checkIn(seedId(), day(-2));
        WxAttLogEntity log = new WxAttLogEntity(); log.setHabitId(seedId()); log.setContent("两天前的感悟"); log.setAttDate(day(-2)); new LogDao(app()).add(log);
        MainActivity main = startMain();
        shot(main.getWindow().getDecorView(), "main");
        Fragment a = page(today(main), 2);
        tap(a, SEED);
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "write");
        ShadowDialog.getLatestDialog().dismiss(); idle();
        card(a, SEED).performLongClick(); idle();
        TestUtil.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "习惯详情").performClick(); idle();
        FragmentActivity d = TestUtil.startNext(main);
        shot(d.getWindow().getDecorView(), "detail");
    }
}
