/*
 * Hosts a two-tab attendance screen: a TabLayout bound to a NoScrollViewPager that shows today's
 * check-in page and the habit page, with a badge on the second tab that is hidden once that page
 * is selected. initViews builds the pages, the adapter, the tab styling and the badge, and the
 * page listener added in initListeners uses that badge. Each page change writes the selected index
 * into the shared MyApp.sAttendanceStatus, and each resume picks the background from
 * MainActivity.styleNum.
 */
package com.gartaro.wxtd.fragment.share;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentAttendanceBinding;
import com.gartaro.wxtd.fragment.attendance.TodayAttendanceFragment;
import com.gartaro.wxtd.widget.NoScrollViewPager;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.badge.Badge;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

import java.lang.reflect.Field;

@Page(anim = CoreAnim.none)
public class AttendanceFragment extends BaseFragment<FragmentAttendanceBinding> {
    private TabLayout tabLayout = null;
    private NoScrollViewPager viewPager;
    /**
     * These are parallel arrays indexed by pager position: slot 0 is today's check-in page and
     * slot 1 is the habit page. The adapter serves both by that index, so the two arrays must keep
     * the same length.
     */
    private BaseFragment[] mFragmentArrays = new BaseFragment[2];
    private String[] mTabTitles = new String[2];
    private Badge badge;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//相当于Fragment的onResume
            StatusBarUtils.setStatusBarLightMode(getActivity());
        }
    }

    @Override
    protected FragmentAttendanceBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentAttendanceBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is reapplied on every resume, so a style number changed while this page
        // was away shows up on return.
        setBg(MainActivity.styleNum);
    }

    @Override
    protected void initViews() {
        tabLayout = binding.tablayout;
        viewPager = binding.tabViewpager;
        mTabTitles[0] = "今日打卡";
        mTabTitles[1] = "我的习惯";
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mFragmentArrays[0] = new TodayAttendanceFragment();
        mFragmentArrays[1] = new HabitFragment();
        Log.e("TAG", "sharefragment-initViews");

        StatusBarUtils.setStatusBarLightMode(getActivity());
        MyViewPagerAdapter tabPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setUsedByWho("AttendanceFragment");
        // With two titles the limit is 2 − 1 = 1, so the page that is off screen stays alive and
        // both pages keep their state.
        viewPager.setOffscreenPageLimit(mTabTitles.length - 1);//缓存两个
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The top padding is the status bar height plus 40, passed as raw pixels, and the bottom
        // padding is 20 pixels. The side margins of 20 are dp values that setIndicator converts.
        setIndicator(getContext(), tabLayout, StatusBarUtils.getStatusBarHeight(getContext()) + 40, 20, 20, 20);
        // Finds the second tab's label by position in the view tree: child 0 of the TabLayout is
        // the tab strip, its child 1 is the second tab, and that tab's child 1 is taken as the
        // label. This needs the tabs that setupWithViewPager created above.
        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
        View tab = mTabStrip.getChildAt(1);
        TextView textView = (TextView) ((LinearLayout) tab).getChildAt(1);
        badge = new BadgeView(getContext()).bindTarget(textView).setBadgeText("");
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setGravityOffset(0, 0, true);
        badge.setBadgePadding(2, true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so the shared status always equals the selected
                // page index.
                if (position == 0) {
                    MyApp.sAttendanceStatus = 0;
                } else if (position == 1) {
                    MyApp.sAttendanceStatus = 1;
                }
                // The badge is hidden when the habit page is chosen, and nothing in this class
                // shows it again.
                if (position == 1) {
                    badge.hide(true);//选中第二页
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 通过反射调整tablayout indicator下划线长度的适配问题
     */
    public static void setIndicator(Context context, TabLayout tabLayout, int margin_top, int line_height, int margin_left, int margin_right) {
        // Reads TabLayout's private tab strip field and each tab view's private label field by
        // name, so it depends on those field names existing in the Material library in use.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Side margins are converted from dp with the display density; for 20 dp at density 3.0,
        // each margin becomes 60 px.
        int px_left = (int) (margin_left * (getDisplayMetrics(context).density));
        int px_right = (int) (margin_right * (getDisplayMetrics(context).density));
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            Field textViewField = null;
            try {
                textViewField = child.getClass().getDeclaredField("textView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            textViewField.setAccessible(true);
            TextView textView = null;
            try {
                textView = (TextView) textViewField.get(child);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            child.setPadding(0,margin_top,0,line_height);//设置文本和tab之间的padding
            // Before the first layout pass getWidth returns 0, so the label is measured with
            // unspecified specs (0, 0) to get its natural width instead.
            int width = textView.getWidth();
            if (width == 0) {
                textView.measure(0, 0);
                width = textView.getMeasuredWidth();
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            // Shrinking each tab to its label's width makes the indicator drawn under the tab as
            // long as the text.
            params.width = width;
            params.leftMargin = px_left;
            params.rightMargin = px_right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        // The context must be an Activity, because the metrics are read from its window manager's
        // default display; any other Context fails the cast.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;

    }

    public static float getPXfromDP(float value, Context context) {
        // Converts dp to pixels with the resources' display metrics; for example, 20 dp at density
        // 2.0 gives 40.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
    }

    private void setBg(int styleNum) {
        // Styles 1 to 9 each map to one background drawable; any other value leaves the current
        // background unchanged.
        switch (styleNum) {
            case 1:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.lswg));
                break;

            case 2:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qlwg));
                break;
            case 3:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.hswg));
                break;
            case 4:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.nb));
                break;
            case 5:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.jf));
                break;
            case 6:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qz));
                break;
            case 7:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.mjst));
                break;
            case 8:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qkby));
                break;
            case 9:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.xkyt));
                break;
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * Serves the fragments already created in mFragmentArrays by position, and the labels in
     * mTabTitles, which setupWithViewPager uses to name the tabs.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }
}
