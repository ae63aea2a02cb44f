/*
 * Builds the "mine" profile screen: a ScaleScrollView holding a banner/profile block, a tab strip
 * (tab1) and an AutoHeightViewPager of three child list fragments, with a second tab strip (tab2)
 * and a title bar overlaid on top. Scrolling fades the title bar and the status strip from
 * transparent to the primary color, and shows tab2 once tab1 reaches the title bar. A
 * global-layout listener recomputes limitHeight and the visible pager height, and remembers each
 * page's scroll offset. After onPageSelected flags a switch, that listener restores the saved
 * offset, and when the scroll view hits bottom it tells the current child fragment to load more.
 * The avatar is downloaded on a worker thread and set on the UI thread.
 */
package com.gartaro.wxtd.fragment.mine;

import android.animation.ArgbEvaluator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentMineBinding;
import com.gartaro.wxtd.tiktok.AutoHeightViewPager;
import com.gartaro.wxtd.tiktok.ScaleScrollView;
import com.gartaro.wxtd.tiktok.TabAdapter;
import com.gartaro.wxtd.tiktok.TabItemModel;
import com.gartaro.wxtd.tiktok.TitleLayout;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.XUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment<FragmentMineBinding>{

    /**
     * Sized to the system status bar height in initViews so the title sits below it; its
     * background turns colorPrimary only while tab2 is shown.
     */
    private View statusView;//状态栏view

    private DrawerLayout drawerLayout;

    private AutoHeightViewPager viewPager;
    private ScaleScrollView scrollView;
    private TabLayout tab1;
    private TabLayout tab2;

    /**
     * getFragment(index) is cast to a concrete fragment type by index in the bottom-reached
     * branch, so the page order must match getTabs.
     */
    private TabAdapter tabAdapter;

    private TitleLayout titleLayout;

    /**
     * Resolved once in initViews and used as the end color of the background fade.
     */
    private int colorPrimary;
    /**
     * Created lazily on the first scroll event and reused for every later one.
     */
    private ArgbEvaluator evaluator;
    private String TAG="MineFragment";
    private RadiusImageView avatar;

    /**
     * 吸顶临界值
     */
    private int limitHeight = 0;

    /**
     * 吸顶时候tab1的滚动距离（这个值的变化在[0, limitHeight]）
     */
    private int tab1_in_limit_height = 0;

    /**
     * ViewPager初始可见高度
     * init_viewpager_showing_height = scrollview高度 - minetablayout1高度 - banner_profile高度
     */
    private int initViewpagerVisibleHeight = 0;

    /**
     * 用来记录上一个页面的滚动位置
     * 索引为:0、1、2
     */
    private int[] scrollHeightRecord = {0,0,0};

    /**
     * ViewPager正在切换
     */
    private boolean isBetweenViewpagerSwitch = false;

    /**
     * Only the visible case touches the status bar; nothing is undone when the page is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            //当前碎片显示时把状态栏文字颜色(黑色)换成黑色
            StatusBarUtils.setStatusBarDarkMode(getActivity());
        }
    }

    @Override
    protected FragmentMineBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initViews() {
        colorPrimary = ContextCompat.getColor(getContext(), R.color.colorPrimary);

        statusView = findViewById(R.id.statusView);

        avatar = binding.ftRivAvatar;
        // If the literal fails to parse, url stays null and is still passed to requestImg.
        URL url = null;
        try {
            url = new URL("https://img.example/avatar/tx5.png");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Returns at once; the bitmap is applied later through showImg.
        requestImg(url);

        // Height is the status bar height in pixels, or 0 when the framework dimen is not found.
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());

        statusView.setLayoutParams(lp);
        statusView.setBackgroundColor(Color.TRANSPARENT);

        AppCompatImageView banner = findViewById(R.id.banner);
        scrollView = findViewById(R.id.scrollView);
        scrollView.setTargetView(banner);
        scrollView.setNestedScrollingEnabled(true);
        // The listener is registered before tab1, tab2 and titleLayout are looked up below, hence
        // the null guard at the top of the callback.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Drops scroll events that arrive before initViews has assigned these views.
                if (tab1 == null || tab2 == null || titleLayout == null || statusView == null) {
                    return;
                }

                //把滚动位置scrollY赋值给tab1_in_limit_height
                if(scrollY >= limitHeight){
                    // Caps the stored value at limitHeight. With limitHeight 520, scrollY 300
                    // stores 300 and scrollY 800 stores 520.
                    tab1_in_limit_height = limitHeight;
                }else{
                    tab1_in_limit_height = scrollY;
                }

                // threshold is the scroll distance at which tab1's top meets the bottom of the
                // title bar plus status strip.
                int threshold = tab1.getTop() - titleLayout.getHeight() - statusView.getHeight();
                // scale is the fraction of that distance already scrolled: threshold 400 and
                // scrollY 100 give 0.25; it is forced to 1 below once the threshold is reached.
                float scale = v.getScrollY() * 1.0f / threshold;
                if (threshold <= v.getScrollY()) {//tabLayout1涉及临界点以后，把tabLayout2显示出来，同事tabLayout1变透明
                    scale = 1f;
                    // The visibility checks make the swap and the status color change happen only
                    // when the threshold is crossed, not on every scroll event.
                    if (tab2.getVisibility() != View.VISIBLE) {
                        tab2.setVisibility(View.VISIBLE);
                        statusView.setBackgroundColor(colorPrimary);
                    }
                } else {
                    if (tab2.getVisibility() == View.VISIBLE) {
                        tab2.setVisibility(View.INVISIBLE);
                        statusView.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                if (evaluator == null) {
                    evaluator = new ArgbEvaluator();
                }
                // All three fades share scale: the background goes transparent→colorPrimary, the
                // title transparent→white and the money text white→transparent, so at 0.25 each is
                // a quarter of the way.
                int color = (int) evaluator.evaluate(scale, Color.TRANSPARENT, colorPrimary);
                titleLayout.setBackgroundColor(color);
                color = (int) evaluator.evaluate(scale, Color.TRANSPARENT, Color.WHITE);
                titleLayout.setTitleColor(color);
                color = (int) evaluator.evaluate(scale, Color.WHITE, Color.TRANSPARENT);
                titleLayout.setMoneyColor(color);
            }
        });

        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        titleLayout = findViewById(R.id.title_layout);
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        //使用自定义的AutoHeightViewPager
        viewPager = findViewById(R.id.viewpager);
        // The adapter and the offscreen limit each get their own list from getTabs.
        tabAdapter = new TabAdapter(getContext(), getChildFragmentManager(), getTabs(), viewPager);
        // With three tabs this is 2, so the pager keeps every page alive instead of recreating
        // any.
        viewPager.setOffscreenPageLimit(getTabs().size() - 1);//ScrollView嵌套ViewPager的情况,必须设置OffscreenPageLimit,和数量有点关系,适当增大可以过关一些弯路
        viewPager.setAdapter(tabAdapter);
        // Both strips follow the same pager, so a tap on either selects the same page and both
        // highlight it.
        tab1.setupWithViewPager(viewPager);
        tab2.setupWithViewPager(viewPager);

        //布局完成后计算
        // 1、可见区域高度
        // 2、吸顶临界值
        // 3、各个页面的滚动位置
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs after every layout pass, not just once, so limitHeight, the visible height and
            // the scroll record are refreshed whenever heights change.
            @Override
            public void onGlobalLayout() {
                //获取AutoHeightViewPager初始可见区域高度
                initViewpagerVisibleHeight = scrollView.getHeight()
                        - binding.flBannerProfile.getHeight()
                        - binding.tab1.getHeight();

                //获取吸顶临界值limitHeight
                limitHeight = binding.flBannerProfile.getHeight() - (titleLayout.getHeight() + statusView.getHeight());


                //切换页面后，恢复该页面之前记录的ScrollView滚动位置
                if(isBetweenViewpagerSwitch){
                    // Offset saved for the page just selected; currentIndex must be 0 to 2, the
                    // three slots of scrollHeightRecord.
                    int beforeHeight = scrollHeightRecord[viewPager.currentIndex];
                    //只有当前ScrollView滚动过顶部临界值的情况才执行以下操作
                    if(scrollView.getScrollY() > limitHeight){
                        // The saved offset is used only if it also keeps the tab pinned; otherwise
                        // the view stops at limitHeight. With limitHeight 520, a saved 900 scrolls
                        // to 900 and a saved 200 scrolls to 520.
                        if(beforeHeight > limitHeight){
                            scrollView.scrollTo(0,beforeHeight);
                        }
                        else{
                            scrollView.scrollTo(0,limitHeight);
                        }

                    }
                }

                //切换viewpager界面之间不记录各个界面滚动位置
                if(!isBetweenViewpagerSwitch){
                    //记录当前界面的滚动位置
                    scrollHeightRecord[viewPager.currentIndex] = scrollView.getScrollY();
                }
                // Cleared after one pass, so only the first layout after onPageSelected restores;
                // later passes record the offset again.
                isBetweenViewpagerSwitch = false;

                //判断ScrollView是否已经滚动到了底部
                if(scrollView.getScrollY() == (scrollView.getChildAt(0).getMeasuredHeight()-scrollView.getHeight())){
                    // Bottom means scrollY equals the content height minus the viewport: content
                    // 3000 and viewport 1800 give 1200. Each case casts the page at that index and
                    // sends Msg(100).
                    switch (viewPager.currentIndex){
                        case 0:
                            Log.e(TAG,"scrollview触底了，给MinePublishFragment发100消息，让它的viewpager加载新数据");
                            ((MinePublishFragment)tabAdapter.getFragment(viewPager.currentIndex)).Msg(100);
                            break;
                        case 1:
                            Log.e(TAG,"scrollview触底了，给MineDzFragment发100消息，让它的viewpager加载新数据");
                            ((MineDzFragment)tabAdapter.getFragment(viewPager.currentIndex)).Msg(100);
                            break;
                        case 2:
                            Log.e(TAG,"scrollview触底了，给MineScFragment发100消息，让它的viewpager加载新数据");
                            ((MineScFragment)tabAdapter.getFragment(viewPager.currentIndex)).Msg(100);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // These lookups use titleLayout and drawerLayout, so initViews must have run before this
        // method.
        titleLayout.findViewById(R.id.iv_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XToastUtils.toast("点击了iv_money");
            }
        });
        titleLayout.findViewById(R.id.tv_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XToastUtils.toast("点击了tv_money");
            }
        });
        // Opens the drawer from the right edge of the activity's drawer_layout, which must exist
        // in the host activity.
        titleLayout.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XToastUtils.toast("点击了menu");
                //打开抽屉布局
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The flag set here is read by the next onGlobalLayout, which then restores this
            // page's offset rather than overwriting its record.
            @Override
            public void onPageSelected(int i) {
                Log.e(TAG, "--onPageSelected--position:"+i);

                //限制Scrollview和各个碎片RecyclerView的滚动范围
                //传递参数：
                // 1. 当前viewpager页面id
                // 2. initViewpagerVisibleHeight 给AutoHeightViewPager重设的最小区域
                // 3. 吸顶时候tab1的滚动距离
                viewPager.resetHeight(i, initViewpagerVisibleHeight, tab1_in_limit_height);

                //在碎片切换之间，AutoHeightViewPager布局的高度会重新进行设置，
                //所以使用当前这个变量选择所要恢复的滚动位置
                isBetweenViewpagerSwitch = true;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

    }

    // 获取状态栏高度
    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimen by name; an id of 0 means not found, so the result stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //构建一个HTab菜单项数据
    private List<TabItemModel> getTabs() {
        // Builds a new list on each call; the list order fixes the page indexes used by
        // scrollHeightRecord and by the bottom-reached casts.
        List<TabItemModel> tabs = new ArrayList<>();
        tabs.add(new TabItemModel("发布30", MinePublishFragment.class.getName(), null));//使用反射机制把所有的Item和Class关联起来
        tabs.add(new TabItemModel("点赞28", MineDzFragment.class.getName(), null));
        tabs.add(new TabItemModel("收藏12", MineScFragment.class.getName(), null));
        return tabs;
    }

    private void requestImg(URL imgUrl) {
        // The download runs off the main thread because network I/O cannot run there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The stream is closed by try-with-resources; on IOException bitmap stays null and
                // showImg still runs, and decodeStream also returns null for data it cannot
                // decode.
                try (InputStream in = imgUrl.openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showImg(bitmap);
            }
        }).start();
    }
    private void showImg(final Bitmap bitmap) {
        // Posts to the UI thread because views may only be changed there.
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                avatar.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected TitleBar initTitle() {
        // Returns null, so no TitleBar is supplied; the header comes from titleLayout in the
        // layout.
        return null;
    }
}
