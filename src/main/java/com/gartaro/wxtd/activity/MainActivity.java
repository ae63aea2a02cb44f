package com.gartaro.wxtd.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.NotifyBageViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.dao.NoteDao;
import com.gartaro.wxtd.dao.TodoDao;
import com.gartaro.wxtd.databinding.ActivityMainBinding;
import com.gartaro.wxtd.fragment.NoteFragmentCallback;
import com.gartaro.wxtd.fragment.TodoFragmentCallback;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.fragment.my.MyFragment;
import com.gartaro.wxtd.fragment.note.NoteFragment;
import com.gartaro.wxtd.fragment.other.SettingsFragment;
import com.gartaro.wxtd.fragment.share.AttendanceFragment;
import com.gartaro.wxtd.fragment.todo.TodoFragment;
import com.gartaro.wxtd.utils.DBHelper;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.Utils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.widget.GuideTipsDialog;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.badge.Badge;
import com.xuexiang.xui.widget.textview.badge.BadgeView;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.CollectionUtils;

/**
 * 主页框架
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, ClickUtils.OnClick2ExitListener, Toolbar.OnMenuItemClickListener {
    /**
     * Preference values copied from the "data" SharedPreferences in onCreate; being static, they
     * are shared with any code that reads them, and the strings hold empty values until the first
     * onCreate.
     */
    public static String isVibrator,isSound,soundName="",fontName="",styleName = "";
    /**
     * styleNum is 0 when the key is unset; soundID is the id returned by the last SoundPool load,
     * or 0 before any load.
     */
    public static int styleNum,soundID;
    /**
     * One pool for the whole process, replaced by initSound each time this activity is created.
     */
    public static SoundPool soundPool;
    /**
     * Page titles from R.array.home_titles; index i is both ViewPager page i and the text matched
     * against menu item titles to find that page.
     */
    private String[] mTitles;
    /**
     * 首页菜单位置
     */
    private int mBottomMenuPosition = 0;
    private SharedPreferences sp;
    private String strAlarm = "";
    private TodoFragmentCallback todoFragmentCallback;
    private NoteFragmentCallback noteFragmentCallback;
    /**
     * Created after initViews and initListeners; onClick reads their getAll sizes for the
     * three-item limit.
     */
    private HabitDao habitDao;
    private NoteDao noteDao;
    private TodoDao todoDao;
    private NotifyBageViewModel notifyBageViewModel=null;
    private MutableLiveData<Integer> notifyBageLiveData=null;
    /**
     * Assigned in initViews, which runs before the LiveData observer is attached in onCreate, so
     * onChanged finds it set.
     */
    private Badge badge;
    @Override
    protected ActivityMainBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    /**
     * Releases the previous pool, builds a new one and loads the clip named by soundName, so
     * soundName must be read before this runs. For any other name, including empty, nothing is loaded and soundID keeps its
     * previous value (0 before any load).
     */
    private void initSound() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().build();
        switch (soundName) {
            case "sound1":
                soundID=soundPool.load(this, R.raw.sound1, 1);
                break;
            case "sound2":
                soundID=soundPool.load(this, R.raw.sound2, 1);
                break;
            case "sound3":
                soundID=soundPool.load(this, R.raw.sound3, 1);
                break;
            case "sound4":
                soundID=soundPool.load(this, R.raw.sound4, 1);
                break;
            case "sound5":
                soundID=soundPool.load(this, R.raw.sound5, 1);
                break;
            case "sound6":
                soundID=soundPool.load(this, R.raw.sound6, 1);
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "data" file that SplashActivity fills with defaults, so on a normal start
        // these keys already hold values.
        sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        isVibrator = sp.getString("isVibrator", "");
        isSound= sp.getString("isSound", "");
        soundName = sp.getString("soundName", "");
        fontName = sp.getString("fontName", "");
        initSound();
        styleName = sp.getString("styleName", "");
        styleNum = sp.getInt("styleNum", 0);
        strAlarm = getIntent().getStringExtra("alarm");
        Log.e("TAG", "strAlarm=====" + strAlarm);
        //透明状态栏
        StatusBarUtils.translucent(this);
        // The order matters: initViews creates the badge and the fragment callbacks that the
        // observer below and onClick depend on.
        initDatabase();
        initViews();
        initData();
        initListeners();

        habitDao=new HabitDao(this);
        noteDao=new NoteDao(this);
        todoDao=new TodoDao(this);

        //获取待办未完成数统计
        notifyBageViewModel = new ViewModelProvider(this).get(NotifyBageViewModel.class);
        notifyBageLiveData=notifyBageViewModel.getCount();
        // With this activity as owner, counts are delivered only while it is at least started, and
        // the observer is removed when it is destroyed.
        notifyBageLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Log.e("TAG","未完成待办事项="+integer);
                badge.setBadgeNumber(integer);
            }
        });
    }

    /*打开空数据库*/
    private void initDatabase() {
        // Opens a writable database through DBHelper and closes it at once; the handle is not
        // kept, and the finally block closes it even if a later step throws.
        SQLiteDatabase database=null;
        try {
            database = new DBHelper(this).getWritableDatabase();
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
    /**
     * 初始化控件
     */
    private void initViews() {
        WidgetUtils.clearActivityBackground(this);
        mTitles = ResUtils.getStringArray(R.array.home_titles);
        // mTitles[0] belongs to the habits page, which the pager shows first.
        binding.includeMain.toolbar.setTitle(mTitles[0]);
        binding.includeMain.toolbar.inflateMenu(R.menu.menu_main);
        binding.includeMain.toolbar.setOnMenuItemClickListener(this);

        binding.includeMain.fab.setOnClickListener(this);

        initHeader();

        //初始化Fragment
        //习惯
        AttendanceFragment attendanceFragment=new AttendanceFragment();
        //笔记
        NoteFragment noteFragment=new NoteFragment();
        noteFragmentCallback=noteFragment.getNoteFragmentCallback();
        //待办事项
        TodoFragment todoFragment=new TodoFragment();
        todoFragmentCallback=todoFragment.getTodoFragmentCallback();
        //我的
        MyFragment myFragment = new MyFragment();

        // 添加Fragment
        BaseFragment[] fragments = {attendanceFragment, noteFragment, todoFragment, myFragment};
        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);

        // 缓存所有页面
        binding.includeMain.viewPager.setOffscreenPageLimit(mTitles.length - 1);
        binding.includeMain.viewPager.setAdapter(adapter);
        if (strAlarm != null && strAlarm.equals("alarm")) {
            binding.includeMain.viewPager.setCurrentItem(2);//跳转到待办
            mBottomMenuPosition = 2;
            MenuItem item = binding.includeMain.bottomNavigation.getMenu().getItem(3);
            binding.includeMain.toolbar.setTitle(item.getTitle());
            item.setChecked(true);
            updateSideNavStatus(item);
        }
        /*禁止页面滑动*/
        binding.includeMain.viewPager.setNoScroll(true);
        //设置未完成待办事项
        badge=new BadgeView(this)
                .bindTarget(binding.includeMain.bottomNavigation)
                .setBadgeNumber(0);
        badge.setGravityOffset(85, 0, true);
        badge.setBadgePadding(2,true);

    }

    private void initHeader() {
        // A null tint list keeps the drawer icons in their own colors.
        binding.navView.setItemIconTintList(null);
        View headerView = binding.navView.getHeaderView(0);
        LinearLayout navHeader = headerView.findViewById(R.id.nav_header);//顶部区域
        RadiusImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);//头像
        TextView tvAvatar = headerView.findViewById(R.id.tv_avatar);//昵称
        TextView tvSign = headerView.findViewById(R.id.tv_sign);//签名
        // Picks the text colors and avatar tint by accent brightness: white on a dark accent, and
        // the theme title and explain colors otherwise.
        if (Utils.isColorDark(ThemeUtils.resolveColor(this, R.attr.colorAccent))) {
            tvAvatar.setTextColor(Color.WHITE);
            tvSign.setTextColor(Color.WHITE);
            // setImageTintList needs API 21, so older devices keep the avatar untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivAvatar.setImageTintList(ResUtils.getColors(R.color.xui_config_color_white));
            }
        } else {
            tvAvatar.setTextColor(ThemeUtils.resolveColor(this, R.attr.xui_config_color_title_text));
            tvSign.setTextColor(ThemeUtils.resolveColor(this, R.attr.xui_config_color_explain_text));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivAvatar.setImageTintList(ResUtils.getColors(R.color.xui_config_color_gray_3));
            }
        }
        ivAvatar.setImageResource(R.drawable.ic_default_head);
        tvAvatar.setText(R.string.app_name);
        tvSign.setText("这个家伙很懒，什么也没有留下～～");
        navHeader.setOnClickListener(this);
    }

    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    /**
     * 初始化view的各种事件
     */
    protected void initListeners() {
        //锁定左侧菜单栏
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //左侧菜单栏滑动时平移主界面
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Shifts the content left by the drawer width times slideOffset, since 1 - (1 - x)
                // is x; for example, a 300 px drawer half open moves it by -150 px.
                binding.drawerLayout.getChildAt(0).setTranslationX(-drawerView.getMeasuredWidth() * (1 - (1 - slideOffset)));
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        //菜单索引选中
        binding.navView.setNavigationItemSelectedListener(menuItem -> {
            // Checkable items close the drawer and switch to the page whose title matches. Other
            // items never change the page: settings opens SettingsFragment, about does nothing,
            // and anything else shows a toast with its title.
            if (menuItem.isCheckable()) {
                binding.drawerLayout.closeDrawers();
                return handleNavigationItemSelected(menuItem);
            } else {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.nav_settings) {
                    openNewPage(SettingsFragment.class);
                } else if (itemId != R.id.nav_about) {
                    XToastUtils.toast("点击了:" + menuItem.getTitle());
                }
            }
            // Non-checkable clicks are always reported as handled.
            return true;
        });
        binding.includeMain.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page index for onClick before it is shifted below.
                mBottomMenuPosition = position;
                if (position >= 2 && position < 4) {
                    position = position + 1;
                }
                MenuItem item = binding.includeMain.bottomNavigation.getMenu().getItem(position);
                binding.includeMain.toolbar.setTitle(item.getTitle());
                item.setChecked(true);
                updateSideNavStatus(item);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.includeMain.bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    private boolean handleNavigationItemSelected(MenuItem menuItem) {
        // A drawer item opens a page only if its title exactly matches an entry in mTitles; -1
        // means no page, and the click is reported unhandled.
        int index = CollectionUtils.arrayIndexOf(mTitles, menuItem.getTitle());
        if (index != -1) {
            binding.includeMain.toolbar.setTitle(menuItem.getTitle());
            binding.includeMain.viewPager.setCurrentItem(index, false);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_privacy) {
            GuideTipsDialog.showTipsForce(this);
        }
        // Always returns false; the privacy item shows the guide tips dialog, and any other item
        // does nothing here.
        return false;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.nav_header) {
            XToastUtils.toast("点击头部！");
        }
        if(viewId==R.id.fab){
            // mBottomMenuPosition is the page index set by onPageSelected or the alarm jump, not
            // the bottom menu index.
            switch (mBottomMenuPosition){
                case 0:
                    // Each create path first requires a token; without one it opens LoginActivity
                    // and creates nothing.
                    if(!TokenUtils.hasToken()){
                        XToastUtils.toast("请先登陆");
                        ActivityUtils.startActivity(LoginActivity.class);
                    }else{
                        int all=habitDao.getAll().size();
                        //如果为非free用户
                        if(!MyApp.authAndConfigVo.isFree&&!MyApp.authAndConfigVo.isAuthed&&all>=3){
                            XToastUtils.toast("请开通VIP获得无限习惯权限");
                            openNewPage(BuyFragment.class);
                        }else {
                            openNewPage(CreateHabitFragment.class);
                        }
                    }
                    break;
                case 1:
                    if(!TokenUtils.hasToken()){
                        XToastUtils.toast("请先登陆");
                        ActivityUtils.startActivity(LoginActivity.class);
                    }else {
                        int all=noteDao.getAll().size();
                        //如果为非free用户
                        if(!MyApp.authAndConfigVo.isFree&&!MyApp.authAndConfigVo.isAuthed&&all>=3){
                            XToastUtils.toast("请开通VIP获得无限笔记权限");
                            openNewPage(BuyFragment.class);
                        }else {
                            noteFragmentCallback.showCreateDialog();
                        }
                    }
                    break;
                case 2:
                    if(!TokenUtils.hasToken()){
                        XToastUtils.toast("请先登陆");
                        ActivityUtils.startActivity(LoginActivity.class);
                    }else{
                        int all=todoDao.getAll().size();
                        //如果为非free用户
                        if(!MyApp.authAndConfigVo.isFree&&!MyApp.authAndConfigVo.isAuthed&&all>=3){
                            XToastUtils.toast("请开通VIP获得无限待办事项权限");
                            openNewPage(BuyFragment.class);
                        }else {
                            todoFragmentCallback.showCreateDialog();
                        }
                    }
                    break;
                case 3:
                    // The my page has no floating button action.
                    break;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Finds the page by title rather than by menu position, so this path needs no offset,
        // unlike onPageSelected; an item whose title is not in mTitles returns false.
        int index = CollectionUtils.arrayIndexOf(mTitles, item.getTitle());
        if (index != -1) {
            binding.includeMain.toolbar.setTitle(item.getTitle());
            binding.includeMain.viewPager.setCurrentItem(index, false);
            updateSideNavStatus(item);
            return true;
        }
        return false;
    }

    /**
     * 更改侧边栏的选择状态
     *
     * @param item
     */
    private void updateSideNavStatus(MenuItem item) {
        // Matches the drawer item by id; when no drawer item has the same id, the drawer stays
        // unchanged.
        MenuItem sideItem = binding.navView.getMenu().findItem(item.getItemId());
        if (sideItem != null) {
            sideItem.setChecked(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms: the first press calls onRetry and the second
        // calls onExit.
        // Other keys, such as volume, keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickUtils.exitBy2Click(2000, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRetry() {
        XToastUtils.toast("再按一次退出程序");
    }

    @Override
    public void onExit() {
        XUtil.exitApp();
    }

    private void initData() {
    }

}
