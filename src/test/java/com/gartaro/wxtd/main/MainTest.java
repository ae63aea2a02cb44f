package com.gartaro.wxtd.main;

import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.TestUtil.openedPage;
import static com.gartaro.wxtd.TestUtil.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.widget.GuideTipsDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private static String title(MainActivity main) {
        // Reads the toolbar title, which changes with the current page.
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void bottomBarAndPagesFollowEachOther() {
        MainActivity main = startMain();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        ViewPager pager = main.findViewById(R.id.view_pager);
        bar.setSelectedItemId(R.id.item_todo);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("待办", title(main));
        pager.setCurrentItem(3);
        assertTrue(bar.getMenu().getItem(4).isChecked());
        assertEquals("我的", title(main));
    }

    @Test
    public void fabNeedsLoginThenRespectsTheFreeLimit() {
        MainActivity main = startMain();
        main.findViewById(R.id.fab).performClick();
        assertEquals("请先登陆", lastToast());
        // The token is set only after this, so the first click is the not-logged-in case.
        assertEquals(LoginActivity.class.getName(), openedPage(main));

        TokenUtils.setToken("10001");
        main.findViewById(R.id.fab).performClick();
        assertEquals(CreateHabitFragment.class.getName(), openedPage(main));

        HabitDao habits = new HabitDao(main);
        // Duplicates the first stored habit until three exist, which is enough to hit the free
        // limit; at least one habit must already be stored for get(0) to work.
        while (habits.getAll().size() < 3) {
            habits.add(habits.getAll().get(0));
        }
        main.findViewById(R.id.fab).performClick();
        assertEquals("请开通VIP获得无限习惯权限", lastToast());
        assertEquals(BuyFragment.class.getName(), openedPage(main));
    }

    @Test
    public void toolbarItemShowsTheTips() {
        MainActivity main = startMain();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_privacy, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideTipsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void badgeCountsOpenTodos() {
        MainActivity main = startMain();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        BadgeView badge = (BadgeView) ((android.view.ViewGroup) bar.getParent()).getChildAt(1);
        assertEquals("1", badge.getBadgeText());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = startMain();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        // A second back press while the first one's toast stands finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherKeysKeepTheirDefaultHandling() {
        MainActivity main = startMain();
        // False means MainActivity left the key to default handling.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
