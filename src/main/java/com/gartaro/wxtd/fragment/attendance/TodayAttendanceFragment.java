/*
 * Runs a five-page vertical pager of calendar day pages that scrolls through dates without end.
 * Indices 0 to 4 hold c2, b1, a, c1, b2, which form three date groups: the B pair, A, and the C
 * pair. Both pages of a pair are sent the same date. Each step moves the date one day, and resting
 * on an end page jumps without animation to that page's sibling in the middle. The page-change
 * listener keeps mCurrentItem and mCurrentItemDate in step and pushes a new date to the group now
 * on the far side of the landed page. A Handler sends date picks from ChoosedDateViewModel through
 * manualChooseDate and habit changes from AddOrUpdateHabitViewModel through a refresh of all five
 * pages. initListeners relies on viewPager and the callbacks that initViews assigns.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.AddOrUpdateHabitViewModel;
import com.gartaro.wxtd.ChoosedDateViewModel;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.databinding.FragmentTodayAttendanceBinding;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.fragment.IFragmentCallback;
import com.gartaro.wxtd.fragment.share.AFragment;
import com.gartaro.wxtd.fragment.share.BFragment;
import com.gartaro.wxtd.fragment.share.CFragment;
import com.gartaro.wxtd.widget.VerticalViewPager;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 今日签到Fragment类
 * 五个页面（c2、b1、a、c1、b2）循环的ViewPager，滑到首尾页时回滚到中间页，实现按日期无限滑动；
 * b1与b2互为兄弟页，c1与c2互为兄弟页，兄弟页显示相同的日期
 */
@Page(anim = CoreAnim.none)
public class TodayAttendanceFragment extends BaseFragment<FragmentTodayAttendanceBinding> {

    private VerticalViewPager viewPager;
    /**
     * When false, the next onPageSelected only records the index and sets the flag back to true;
     * resetAllFragment clears it before its own jump.
     */
    private boolean isScrollViewPager = true;

    /**
     * Pages in pager order; index i here matches mTabTitles[i] and the adapter's position i.
     */
    private  BaseFragment[] mFragmentArrays =new BaseFragment[5];
    private  String[]  mTabTitles = new String[5];
    List<WxHabitEntity> habitList=new ArrayList<>();

    /**
     * Index of the page last handled by onPageSelected; starts at 2 to match the setCurrentItem(2)
     * in initViews.
     */
    int mCurrentItem=2;//当前展示的页面
    /**
     * Taken once when the fragment object is built and never reassigned here; manualChooseDate
     * counts day offsets from it.
     */
    Date mToday=new Date();
    /**
     * Moved one day per step in onPageSelected and set to the picked date in resetAllFragment.
     */
    Date mCurrentItemDate =new Date();//当前页面锁显示的日期
    /**
     * Latest date from ChoosedDateViewModel; message 1000 carries no payload, so the handler reads
     * this field when it runs and sees the newest pick.
     */
    Date mChoosedDate = null;
    /**
     * Callbacks taken from the five pages in initViews; the date-pushing and refresh methods reach
     * the pages only through these.
     */
    IFragmentCallback iFragmentCallback_a;
    IFragmentCallback iFragmentCallback_b1;
    IFragmentCallback iFragmentCallback_b2;
    IFragmentCallback iFragmentCallback_c1;
    IFragmentCallback iFragmentCallback_c2;

    @Override
    protected FragmentTodayAttendanceBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentTodayAttendanceBinding.inflate(inflater, container, false);
    }

    /**
     * Replaces habitList with the habits HabitDao returns, using the host activity as its context.
     */
    private void getData() {
        HabitDao habitDao = new HabitDao(getActivity());
        //从数据库获取所有习惯
        habitList = habitDao.getAll();
    }
    @Override
    protected void initViews() {
        // The habit-change ViewModel comes from the application-wide store, while the date
        // ViewModel below is scoped to the activity.
        ViewModelStoreOwner applicationScope = MyApp.sApplication;
        AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = new ViewModelProvider(applicationScope).get(AddOrUpdateHabitViewModel.class);
        //接收习惯新增或者更新有变化的通知
        addOrUpdateHabitViewModel.getFlag().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String flagStr) {
                Log.e("TAG","`TodayAttendanceFragment``````````flag="+flagStr);
                // The refresh is deferred to the handler as message 2000 rather than run inside
                // the observer.
                handler.sendEmptyMessage(2000);
            }
        });
        ChoosedDateViewModel choosedDateViewModel = new ViewModelProvider(getActivity()).get(ChoosedDateViewModel.class);
        //所有日历界面都会监听到日期变化
        choosedDateViewModel.getDate().observe(getViewLifecycleOwner(), new Observer<Date>() {
            @Override
            public void onChanged(Date changedDate) {
                SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dayStr = sdfTime.format(changedDate);
                Log.e("TAG","监控到用户选择的日期变化了!dayStr="+dayStr);
                // Stored in the field and then signalled as message 1000, which makes the handler
                // call manualChooseDate.
                mChoosedDate=changedDate;
                handler.sendEmptyMessage(1000);
            }
        });
        getData();
        viewPager = binding.todayViewpager;

        // Moving toward higher indices the groups run C, B, A, C, B. Each step goes A to C to B
        // and back to A, one day later each time.
        mTabTitles[0] = "c2";
        mTabTitles[1] = "b1";
        mTabTitles[2] = "a";
        mTabTitles[3] = "c1";
        mTabTitles[4] = "b2";

        AFragment aFragment=new AFragment();
        BFragment b1Fragment=new BFragment();
        BFragment b2Fragment=new BFragment();
        CFragment c1Fragment=new CFragment();
        CFragment c2Fragment=new CFragment();
        mFragmentArrays[0]=c2Fragment;
        mFragmentArrays[1]=b1Fragment;
        mFragmentArrays[2]=aFragment;
        mFragmentArrays[3]=c1Fragment;
        mFragmentArrays[4]=b2Fragment;
        // Each page's callback is read right after construction and kept, so dates can be pushed
        // to the pages by group.
        iFragmentCallback_a=aFragment.getiFragmentCallback();
        iFragmentCallback_b1=b1Fragment.getiFragmentCallback();
        iFragmentCallback_c1=c1Fragment.getiFragmentCallback();
        iFragmentCallback_b2=b2Fragment.getiFragmentCallback();
        iFragmentCallback_c2=c2Fragment.getiFragmentCallback();
        //配置两对兄弟页面
        b1Fragment.setBrotherIFragmentCallback(iFragmentCallback_b2);
        b2Fragment.setBrotherIFragmentCallback(iFragmentCallback_b1);
        c1Fragment.setBrotherIFragmentCallback(iFragmentCallback_c2);
        c2Fragment.setBrotherIFragmentCallback(iFragmentCallback_c1);
        //嵌套fragment记得使用：getChildFragmentManager()
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        //设置Viewpager的预加载页面,不滑也能看到
        viewPager.setOffscreenPageLimit(mTabTitles.length -1);
        // The offscreen limit of four set above keeps every page within reach of any current page.
        // With five pages, all of them stay alive and can receive the dates pushed to their group.
        viewPager.setAdapter(myViewPagerAdapter);
        // manualChooseDate counts offsets from mToday on the assumption that today sits on the a
        // group at this index.
        viewPager.setCurrentItem(2);


    }

    /**
     * 通知所有界面刷新
     */
    private void notifyAllRefresh() {
        //因为已经初始化过日期了，所以只需要调用fragment的刷新方法就Ok了！
        iFragmentCallback_a.onlyRefreshDate();
        iFragmentCallback_b1.onlyRefreshDate();
        iFragmentCallback_b2.onlyRefreshDate();
        iFragmentCallback_c1.onlyRefreshDate();
        iFragmentCallback_c2.onlyRefreshDate();
    }

    //处理日期选择（1000）和习惯变化（2000）的消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000 comes from a date pick and 2000 from a habit add or update.
            if (msg.what==1000) {
                manualChooseDate(mChoosedDate);
            }
            if (msg.what==2000) {
                notifyAllRefresh();
            }
        }
    };

    /**
     * 手动编辑日历上的任意日期,逻辑肯定是不同的！
     * @param date 用户选择的日期
     */
    private void manualChooseDate(Date date) {
        // Finds how many whole days the pick lies from mToday. By that count modulo 3, it chooses
        // which group shows the date, taking today to be on a at index 2.
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd");

        //格式化时间，只保留日期
        Date today = null;
        Date chooseDate = null;
        // Formatting then parsing drops the time of day, so both dates sit at local midnight and
        // their difference is whole days, give or take the hour of a daylight-saving change.
        try {
            today = sdfTime.parse(sdfTime.format(mToday));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            chooseDate = sdfTime.parse(sdfTime.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //相差时间（毫秒）
        Long num = chooseDate.getTime() - today.getTime();
        //毫秒转天数
        num = Math.round(num / (24 * 60 * 60 * 1000.0));
        // Rounded, so a day made 23 or 25 hours long by a clock change still counts as one; for
        // example, 169,200,000 ms gives 2.
        Log.e("TAG","相差天数为num="+num);

        //按相差天数对3取余，决定以哪一页为基准重置日期
        int i = (int) (num % 3);
        // Java's % keeps the sign of num, so dates before today give -1 or -2. Here -1 pairs with
        // 2 and -2 with 1, since each pair names the same group. For example, 4 days ahead gives i
        // = 1, so c1 at index 3 takes the date. Two days back gives -2, also index 3. One day back
        // gives -1, so b1 at index 1 takes it.
        switch (i) {
            case 0:
                resetAllFragment(2, date);
                break;
            case -1:
                resetAllFragment(1,date);
                break;
            case -2:
                resetAllFragment(3,date);
                break;
            case 1:
                resetAllFragment(3,date);
                break;
            case 2:
                resetAllFragment(1,date);
                break;
            default:
        }
    }

    /**
     * 以指定页为基准日期重置其他日历页，并跳转到该页
     */
    private void resetAllFragment(int position, Date date) {
        // Gives the chosen page's group the date and its two pager neighbours the days around it.
        // At index 1, c2 on the left gets date - 1 and a on the right gets date + 1. At 2, b1 gets
        // date - 1 and c1 gets date + 1. At 3, a gets date - 1 and b2 gets date + 1.
        switch (position) {
            case 1:
                notifyModify(1,date);
                notifyModify(2,calNewDate(date, 1));
                notifyModify(3,calNewDate(date, -1));
                break;
            case 2:
                notifyModify(1,calNewDate(date, -1));
                notifyModify(2,date);
                notifyModify(3,calNewDate(date, 1));
                break;
            case 3:
                notifyModify(1,calNewDate(date, 1));
                notifyModify(2,calNewDate(date, -1));
                notifyModify(3,date);
                break;
        }
        // Clearing the flag makes the onPageSelected caused by this jump only record the new
        // index, so the dates just sent are not shifted a second time. Staying on the same page
        // fires no onPageSelected, so the flag is then left set.
        isScrollViewPager = viewPager.getCurrentItem() == position;
        viewPager.setCurrentItem(position);
        // Set here, not in the listener, because the cleared flag keeps the listener from changing
        // the date.
        mCurrentItemDate =date;
    }

    /**
     *
     * @param oldDate 指定的日期
     * @param num 距离指定日期的天数
     * @return 新日期
     */
    public Date calNewDate(Date oldDate,int num) {
        // Calendar steps calendar days, so a 23- or 25-hour day at a clock change does not move
        // the result off midnight onto the wrong date.
        Calendar instance = Calendar.getInstance();
        // Keeps the time of day of oldDate, and a negative num steps backward; num = -1 gives the
        // day before at the same clock time.
        instance.setTime(oldDate);
        instance.add(Calendar.DATE, num);
        Date newDate=instance.getTime();
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd");
        Log.e("TAG","传入旧日期="+sdfTime.format(oldDate)+";相差天数="+num);
        Log.e("TAG","得到新日期="+sdfTime.format(newDate));
        return newDate;
    }
    /**
     * @param num 本页与上页的位置差
     * @param position 当前显示的是哪一页：0 1 2 3 4
     * @param type 需要重置日期的页面组：1为b1和b2，2为a，3为c1和c2
     * @param positionDate 当前页显示的日期
     */
    private void calc(int num, int position, int type, Date positionDate) {
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd");
        Log.e("TAG","当前显示的是"+position+";它的日期是:"+sdfTime.format(positionDate));
        Calendar instance = Calendar.getInstance();
        instance.setTime(positionDate);
        // Shifts positionDate one day toward where group type sits relative to the landed page,
        // then sends the result to that group. Landing on b1 (1) from a gives type 3, so c2 on its
        // left gets positionDate - 1. Landing on c1 (3) by the jump from c2 gives type 2, so a on
        // its left gets positionDate - 1. Combinations not listed send positionDate unchanged.
        switch (position) {
            case 1:
                switch (type) {
                    case 2://b1后一天
                        instance.add(Calendar.DATE, 1);
                        break;
                    case 3://b1前一天
                        instance.add(Calendar.DATE, -1);
                        break;
                }
                break;
            case 2:
                switch (type) {
                    case 0://两者相邻，不用操作
                        return;
                    case 1://a准备滑到b1
                        instance.add(Calendar.DATE, -1);
                        break;
                    case 3://a准备滑到c1
                        instance.add(Calendar.DATE, 1);
                        break;
                }
                break;
            case 3:
                switch (type) {
                    case 1://c1准备滑到b1
                        instance.add(Calendar.DATE, 1);
                        break;
                    case 2://c1准备滑到a
                        instance.add(Calendar.DATE, -1);
                        break;
                }
                break;
        }
        notifyModify(type,instance.getTime());
    }

    /**
     * 把日期发给指定页面组：1为b1和b2，2为a，3为c1和c2
     */
    private void notifyModify(int index, Date dateShow) {
        // Both members of a pair get the same date, so an end-page jump lands on a page showing
        // the date its sibling was sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(dateShow);
        switch (index) {
            case 1:
                iFragmentCallback_b1.receiveMsg("你好，我是BFragment-1",dateShow);
                iFragmentCallback_b2.receiveMsg("你好，我是BFragment-2",dateShow);
                break;
            case 2:
                iFragmentCallback_a.receiveMsg("你好，我是AFragment",dateShow);
                break;
            case 3:
                iFragmentCallback_c1.receiveMsg("你好，我是CFragment-1",dateShow);
                iFragmentCallback_c2.receiveMsg("你好，我是CFragment-2",dateShow);
                break;
        }
    }

    /**以下为Fragment数据的架构**/
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in initViews for this index rather than creating a new
            // one.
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

    @Override
    protected void initListeners() {
        super.initListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            /**
             * 记录滑动过程中的第一页、中间页、后一页
             * @param position 选中的页面
             */
            @Override
            public void onPageSelected(int position) {
                Log.e("TAG","~~~~~~~~~~~~~~~~onPageSelected="+position);
                // Only the index is taken, so the dates resetAllFragment just sent are kept. The
                // flag is re-armed so the next swipe or end-page jump is handled in full.
                if (!isScrollViewPager) {
                    isScrollViewPager = true;
                    mCurrentItem = position;
                    return;
                }
                // type names the group that now sits on the far side of the landed page and needs
                // a new date. It stays 0 when landing on 0 or 4, which are left to the idle jump.
                int type = 0;
                Calendar instance = Calendar.getInstance();
                // Going from a at 2 to b1 at 1 makes c2 at 0 the far neighbour, so type is 3. The
                // jump from b2 at 4 to b1 makes a at 2 the far neighbour, so type is 2.
                switch (position) {
                    case 1:
                        if (mCurrentItem == 2) {//2左滑1
                            type = 3;
                        }
                        if (mCurrentItem == 4) {//4左滑1
                            type = 2;
                        }
                        break;
                    case 2:
                        if (mCurrentItem == 2) { // 2位置未变
                            type = 2;
                        }
                        if (mCurrentItem == 1) {//1右滑2
                            type = 3;
                        }
                        if (mCurrentItem == 3) {//3左滑2
                            type = 1;
                        }
                        break;
                    case 3:
                        if (mCurrentItem == 2) {//2右滑3
                            type=1;
                        }
                        if (mCurrentItem == 0) {//0左滑3
                            type = 2;
                        }
                        break;
                    default:

                }
                // 三个页面设置不同的日期: 有一个页面日期需要变化就+1或者-1
                int num = position - mCurrentItem;
                //position是当前本页，mCurrentItem是上页，可能的值都是0 1 2 3 4
                switch (num) {
                    // num is -3 for the jump from b2 at 4 to b1 at 1, and 3 for the jump from c2
                    // at 0 to c1 at 3. Arriving at 4 or 0 left the date unchanged, so these jumps
                    // apply that step's day. Going 3 to 4 and then 4 to 1 adds one day in total.
                    case -3:
                        instance.setTime(mCurrentItemDate);
                        instance.add(Calendar.DATE, 1);
                        mCurrentItemDate =instance.getTime();
                        break;
                    case -1:
                        // The step from b1 onto c2 at 0 keeps the date here; the jump to c1 that
                        // follows subtracts the day.
                        if (position==0) {//第一页不用操作
                        }else {
                            instance.setTime(mCurrentItemDate);
                            instance.add(Calendar.DATE, -1);
                            mCurrentItemDate =instance.getTime();
                        }
                        break;
                    case 1:
                        // The same holds for b2 at 4, where the later jump to b1 adds the day.
                        if (position==4) {//最后一页不用操作
                        }else {
                            instance.setTime(mCurrentItemDate);
                            instance.add(Calendar.DATE, 1);
                            mCurrentItemDate =instance.getTime();
                        }
                        break;
                    case 3:
                        instance.setTime(mCurrentItemDate);
                        instance.add(Calendar.DATE, -1);
                        mCurrentItemDate =instance.getTime();
                        break;
                }
                // A zero type sends no date. On 0 or 4, the group there was already sent its date
                // while the pager stood one page away.
                if (type !=0){
                    calc(num, position, type, mCurrentItemDate);
                }
                // Recorded last, so the next selection measures its step from this page.
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //滑到首尾页后静止时，无动画地回滚到对应的中间页
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Index length - 2 is c1 at 3, and index 1 is b1; these are the siblings of c2
                    // and b2, which were sent the same dates. The jump still fires onPageSelected
                    // with the flag set.
                    if (mCurrentItem == 0) {
                        viewPager.setCurrentItem(mTabTitles.length - 2, false);
                    } else if (mCurrentItem == mTabTitles.length - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });

    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }
}
