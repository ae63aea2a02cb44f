/*
 * Shows the habits due on one selected day (yesterday by default), lets the user record attendance
 * by tapping their cards, and sets a mood icon from the share of habits completed that day.
 * refreshHabitAttendanceList asks getHabitAttendanceVoByDate to build view objects from HabitDao
 * and AttendanceDao, filtered by each habit's frequency, and hands them to the card adapter. A
 * card tap goes through attendanceLogic to doAttendance, which stores a record, fires a confetti
 * burst and posts a value to the LiveData of the application-scoped AddOrUpdateHabitViewModel. The
 * selected day lives in mMyDay, which almost every method reads. It is replaced through
 * iFragmentCallback.receiveMsg, which then reloads the list. The DAOs and the adapter are created
 * in initViews and must exist before any refresh runs.
 */
package com.gartaro.wxtd.fragment.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.AddOrUpdateHabitViewModel;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.AttendanceDao;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.databinding.FragmentBBinding;
import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.fragment.IFragmentCallback;
import com.gartaro.wxtd.fragment.attendance.ChooseDateFragment;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.attendance.HabitDetailFragment;
import com.gartaro.wxtd.fragment.attendance.WriteFragment;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.gartaro.wxtd.vo.HabitAttendanceVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import me.samlss.broccoli.Broccoli;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

@Page(anim = CoreAnim.none)
public class BFragment extends BaseFragment<FragmentBBinding> implements View.OnClickListener {
    /**
     * Static counter used by attendanceAnimation. It cycles 1, 2, 3 and then back to 0, and
     * because it is static it is shared by every instance of this fragment.
     */
    public static int flag = 0;
    private IFragmentCallback brotherIFragmentCallback;//兄弟Fragment回调
    /**
     * Obtained in initViews from a ViewModelProvider scoped to MyApp.sApplication, so every
     * component using that provider gets the same ViewModel instance.
     */
    private AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = null;
    /**
     * Receives "attendanceOrCancelAttendance" after each record is added in doAttendance or
     * deleted from the item dialog. This fragment never calls refresh directly after those writes.
     */
    private MutableLiveData<String> addOrUpdateLiveData = null;
    private HabitDao habitDao;
    private AttendanceDao attendanceDao;
    /**
     * Created in initViews and given new data only by refreshHabitAttendanceList.
     */
    private SimpleDelegateAdapter<HabitAttendanceVo> mAttendanceAdapter;//卡片列表适配器
    /**
     * Target of the explode, parade and rain effects, taken from the binding in initViews.
     */
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;//漂浮物素材
    /**
     * Assigned once when the fragment object is created and never updated afterwards. receiveMsg
     * measures day offsets from this moment.
     */
    private Date mToday = new Date();//当天
    /**
     * The day the list shows. initViews sets it to yesterday and receiveMsg replaces it. It is
     * used for the DAO queries, for the week and month bounds, and as the time stamp of new
     * attendance records.
     */
    private Date mMyDay = new Date();//我定义的日期
    //振动器Service
    Vibrator vibrator;

    public void setBrotherIFragmentCallback(IFragmentCallback brotherIFragmentCallback) {
        this.brotherIFragmentCallback = brotherIFragmentCallback;
    }
    /**
     * 初始化控件视图
     *
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected FragmentBBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container.
        return FragmentBBinding.inflate(inflater, container,false);
    }



    /**
     * Handed out through getiFragmentCallback so other components can push a new day or ask for a
     * reload. All three methods end by calling refreshHabitAttendanceList.
     */
    IFragmentCallback iFragmentCallback = new IFragmentCallback() {
        @Override
        public void receiveMsg(String msg, Date myDay) {
            // Stored before anything else because the labels below and the refresh at the end all
            // read mMyDay.
            mMyDay = myDay;
            // Formatting and then parsing with "yyyy-MM-dd" drops the time of day, so today and
            // the chosen day both become local midnight before they are subtracted.
            SimpleDateFormat formatFullDate = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatDate = new SimpleDateFormat("MM月dd日");
            String todayStr = formatFullDate.format(mToday);
            String myDayStr = formatFullDate.format(mMyDay);
            String myDayStrDate = formatDate.format(mMyDay);
            Log.e("TAG", msg+";我需要设置日期为" + myDayStr);
            Date today = null;
            Date myDayDate = null;
            try {
                today = formatFullDate.parse(todayStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                myDayDate = formatFullDate.parse(myDayStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Long todayDate = today.getTime();//获取当天的时间戳
            Long diffTime = myDayDate.getTime() - todayDate;
            // Both dates were cut to midnight by the format/parse above, so the difference is a
            // whole number of days, give or take the hour of a daylight-saving change. For
            // example, with mMyDay at yesterday 18:00 and now at 09:00, the difference is
            // -86,400,000 ms, which gives -1 and the label "昨天". Rounding absorbs the clock
            // change hour.
            Long days=Math.round(diffTime/(24*60*60*1000.0));
            // Only offsets of -1 and +1 get word labels. The current day (0) and every other
            // offset fall through to the month-day text made with "MM月dd日".
            if(days==-1L){
                binding.tvDate.setText("昨天");
            }else if(days==1L) {
                binding.tvDate.setText("明天");
            }else{
                binding.tvDate.setText(myDayStrDate);
            }
            // Week label uses the English three-letter names from getWeekOfDate.
            binding.tvWeek.setText(getWeekOfDate(mMyDay));
            // Reloads the cards for the new mMyDay.
            refreshHabitAttendanceList();
        }

        @Override
        public void needSync() {
            Log.e("BFragment", "收到来自兄弟的要求更新通知！");
            // Reloads the cards for the unchanged mMyDay, for example after a sibling fragment has
            // changed data.
            refreshHabitAttendanceList();
        }

        @Override
        public void onlyRefreshDate() {
            // Does exactly what needSync does.
            refreshHabitAttendanceList();
        }
    };

    public IFragmentCallback getiFragmentCallback() {
        return iFragmentCallback;
    }


    /**
     * 初始化控件视图
     */
    @Override
    protected void initViews() {
        //获取振动器服务
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        //获取AddOrUpdateHabitViewModel
        addOrUpdateHabitViewModel = new ViewModelProvider(MyApp.sApplication).get(AddOrUpdateHabitViewModel.class);
        //获取liveData
        addOrUpdateLiveData = addOrUpdateHabitViewModel.getFlag();

        // A tap on the date area reaches onClick, which opens the date picker through chooseDate.
        binding.flChooseDate.setOnClickListener(this);
        // Both DAOs are built here. Every query in this fragment, including the first refresh from
        // initListeners, depends on them.
        habitDao=new HabitDao(getActivity());
        attendanceDao = new AttendanceDao(getActivity());

        //我需要的日期默认为昨天
        Calendar c = Calendar.getInstance();
        // Yesterday is derived from mToday and keeps its time of day. The "昨天" text set next
        // matches the label receiveMsg gives an offset of -1, but tvWeek is not set here.
        c.setTime(mToday);
        c.add(Calendar.DATE, -1);// 今天-1天
        mMyDay = c.getTime();
        binding.tvDate.setText("昨天");

        // The heart drawable becomes the third particle shape, after squares and circles, in every
        // confetti effect below.
        Drawable drawable = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_heart);
        /*
         * 随机形状库
         * */
        drawableShape = new Shape.DrawableShape(drawable, true);
        /**
         * 获取粒子效果试图实例
         */
        konfettiView = binding.konfettiView;

        //初始化 习惯列表
        //创建VirtualLayoutManager对象,这个对象继承自LayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        //给RecyclerView设置LayoutManager
        binding.recyclerView.setLayoutManager(layoutManager);
        //设置ViewPool
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // A pool shared only by this RecyclerView.
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Allowing zero recycled views for view type 0 means scrapped holders of that type are not
        // kept in the pool for reuse.
        viewPool.setMaxRecycledViews(0, 0);
        //创建Adapter
        List<HabitAttendanceVo> mHabitAttendanceVo = DemoDataProvider.getEmptyHabitAttendanceVo();
        // onBindData fills a card from its model. onBindBroccoli registers the same views as
        // Broccoli placeholders.
        mAttendanceAdapter = new BroccoliSimpleDelegateAdapter<HabitAttendanceVo>(R.layout.adapter_attendance_card_view_list_item, new LinearLayoutHelper(), mHabitAttendanceVo) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, HabitAttendanceVo model, int position) {
                ImageView ischecked_img = holder.findViewById(R.id.iv_ischecked);
                FrameLayout fl_att_item_personal_bg = holder.findViewById(R.id.fl_att_item_personal_bg);
                FrameLayout fl_att_item_init_bg = holder.findViewById(R.id.fl_att_item_init_bg);
                ImageView iv_add = holder.findViewById(R.id.iv_add);
                TextView tv_att_times = holder.findViewById(R.id.tv_att_times);
                // Nothing is bound or made clickable for a null model.
                if (model != null) {
                    holder.text(R.id.tv_title, model.getName());
                    holder.text(R.id.tv_content, model.getSubtitle());

                    // Type 0 is a once-a-day habit: it is done as soon as there is one record on
                    // the day, and it shows no counter or add icon. Any other type has a numeric
                    // target and shows "records·目标target".
                    if(model.getType()==0){
                        iv_add.setVisibility(View.GONE);
                        tv_att_times.setVisibility(View.GONE);
                        if(model.getAttendanceEntities().size()>0){
                            ischecked_img.setVisibility(View.VISIBLE);//显示打卡标记
                            // The coloured layer keeps its current layout width here. Only the
                            // partial-progress branch below changes that width.
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                        }else{
                            ischecked_img.setVisibility(View.INVISIBLE);//隐藏打卡选中标记
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        }
                    }else {
                        int times = model.getTimes();
                        if(times==0){
                            // Treating 0 as 1 keeps the width division above and the "x·目标y" text
                            // from using a zero target. attendanceLogic applies the same rule, so
                            // both agree on when the goal is met.
                            times=1;//目标至少为打卡一次
                        }
                        // More records than the target: the counter and the check mark show and
                        // the layer is fully coloured. For example, times 3 with 4 records shows
                        // "4·目标3".
                        if (model.getAttendanceEntities().size() > times) {
                            iv_add.setVisibility(View.VISIBLE);
                            tv_att_times.setVisibility(View.VISIBLE);
                            tv_att_times.setText(model.getAttendanceEntities().size() + "·目标" + times);
                            ischecked_img.setVisibility(View.VISIBLE);//显示打卡选中标记
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                        } else if (model.getAttendanceEntities().size() <= times && model.getAttendanceEntities().size() > 0) {
                            iv_add.setVisibility(View.VISIBLE);
                            tv_att_times.setVisibility(View.VISIBLE);
                            tv_att_times.setText(model.getAttendanceEntities().size() + "·目标" + times);
                            if (model.getAttendanceEntities().size() < times) {
                                ischecked_img.setVisibility(View.INVISIBLE);//隐藏打卡选中标记
                            } else {
                                ischecked_img.setVisibility(View.VISIBLE);//显示打卡选中标记
                            }
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));

                            // Copied into a final local so the Runnable below can capture the
                            // adjusted target.
                            final int targetTimes = times;
                            // Posted so that it runs after the card has been laid out. Before
                            // layout, fl_att_item_init_bg reports a width of 0.
                            fl_att_item_personal_bg.post(new Runnable() {
                                @Override
                                public void run() {
                                    int init_width = fl_att_item_init_bg.getWidth();
                                    FrameLayout.LayoutParams personal_Layout = (FrameLayout.LayoutParams)
                                            fl_att_item_personal_bg.getLayoutParams();
                                    int myWidth = 0;
                                    //按已打卡次数占目标次数的比例设置进度背景宽度
                                    myWidth = (init_width * model.getAttendanceEntities().size() / targetTimes);
                                    personal_Layout.width = myWidth;
                                    fl_att_item_personal_bg.setLayoutParams(personal_Layout);
                                }
                            });
                        } else {
                            // No records on the day for a target habit: counter, add icon and
                            // check mark are hidden and the layer is transparent.
                            iv_add.setVisibility(View.GONE);
                            tv_att_times.setVisibility(View.GONE);
                            ischecked_img.setVisibility(View.INVISIBLE);//隐藏打卡选中标记
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        }
                    }

                    // Passes the raw times value, which may be 0, and the number of records on the
                    // day. attendanceLogic applies the 0-to-1 rule itself.
                    holder.click(R.id.card_view, v -> {
                        attendanceLogic(model, holder,model.getId(),model.getType(),model.getTimes(),model.getAttendanceEntities().size());
                    });
                    // Opens the action dialog only while the check mark is visible.
                    // clickImgIsChecked checks that visibility.
                    holder.click(R.id.iv_ischecked, v -> {
                        clickImgIsChecked(ischecked_img, model,position);
                    });

                    // The long press opens the dialog only when a record exists, because its first
                    // two actions act on the last record. It returns false, so the long press is
                    // not reported as consumed.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (model.getAttendanceEntities().size() > 0) {
                                showItemDialog(model, position);
                            }
                            return false;
                        }
                    });
                }
            }
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // These are the card views Broccoli covers with placeholders.
                broccoli.addPlaceholders(holder.findView(R.id.fl_att_item_init_bg),
                        holder.findView(R.id.fl_att_item_personal_bg),
                        holder.findView(R.id.iv_add),
                        holder.findView(R.id.tv_att_times),
                        holder.findView(R.id.tv_title),
                        holder.findView(R.id.tv_content),
                        holder.findView(R.id.iv_ischecked));
            }
        };
        // The card adapter is the only sub-adapter the DelegateAdapter holds.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mAttendanceAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
        //recyclerView一开始是不可见的
        binding.recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化监听和数据
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        // The first load of cards for mMyDay. It runs after the base class has set up its own
        // listeners.
        refreshHabitAttendanceList();
    }


    /**
     * The myDay parameter is not read: the picker is seeded with mMyDay as "yyyy-MM-dd". The
     * method always returns null, so the picked date does not come back through this return value.
     */
    public Date chooseDate(Date myDay){
        ChooseDateFragment chooseDateFragment = ChooseDateFragment.newInstance(new SimpleDateFormat("yyyy-MM-dd").format(mMyDay));
        chooseDateFragment.show(getFragmentManager());
        return null;
    }

    /**
     * 如果设置里允许震动，那么我就需要进行震动反馈
     */
    public void doVibrator(){
        // Vibrates only when the MainActivity.isVibrator setting holds exactly "yes". The vibrator
        // is obtained in initViews.
        if (MainActivity.isVibrator.equals("yes")){
            vibrator.vibrate(30);//震动30ms
        }
    }

    public void clickImgIsChecked(View view,HabitAttendanceVo model,int i) {
        // Acts only on a visible check mark, which means the habit has at least one record on the
        // day. showItemDialog relies on that to pick the last record.
        if (view.getVisibility() == View.VISIBLE) {
            showItemDialog(model,i);
        }
    }

    /**
     * 点击列表项的不同触发不同功能
     *
     * @param model
     * @param holder
     * @param id
     * @param type
     * @param times
     * @param attendanced: 已打卡次数
     */
    public void attendanceLogic(HabitAttendanceVo model, RecyclerViewHolder holder, int id, int type, int times,int attendanced) {
        // A once-a-day habit that already has a record on the day ignores further taps: there is
        // no sound, no vibration and no new record.
        if (type == 0) {//普通类型
            if (attendanced > 0) {
            } else {
                // The first tap of the day plays the sound, vibrates and stores the record. When
                // needMark is 1 it also opens the write page, stamped with mMyDay in "yyyy-MM-dd
                // HH:mm:ss" format.
                playSound();
                doVibrator();//震动
                doAttendance(holder, id);
                if (model.getNeedMark() == 1) {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    WriteFragment writeFragment = WriteFragment.newInstance(model.getName(), model.getId(), sdf2.format(mMyDay),model.getBackgroundColor());
                    writeFragment.show(getFragmentManager());
                }

            }
        } else {//目标类型
            // A target habit adds a record on every tap, even past its target. The three branches
            // below differ only in when the write page opens.
            playSound();
            doVibrator();//震动
            // Same 0-to-1 rule as onBindData, so a target of 0 is reached by a single record.
            if(times==0){
                times=1;
            }
            // The target was already met before this tap, so the extra record is stored without
            // the write page.
            if (attendanced >= times) {
                doAttendance(holder, id);
            } else if (attendanced < times && attendanced > 0) {
                doAttendance(holder, id);
                // Opens the write page on the tap that reaches the target. With times 3 and 2
                // earlier records, 3 == 2 + 1, so the third tap opens it.
                if (times==attendanced+1&&model.getNeedMark() == 1) {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    WriteFragment writeFragment = WriteFragment.newInstance(model.getName(), model.getId(), sdf2.format(mMyDay),model.getBackgroundColor());
                    writeFragment.show(getFragmentManager());
                }
            } else {
                doAttendance(holder, id);
                // The first record of the day reaches the target only when times is 1.
                if (times == 1&&model.getNeedMark()==1) {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    WriteFragment writeFragment = WriteFragment.newInstance(model.getName(), model.getId(), sdf2.format(mMyDay),model.getBackgroundColor());
                    writeFragment.show(getFragmentManager());
                }
            }
        }
    }

    /**
     * 打卡点击处理
     */
    public void doAttendance(RecyclerViewHolder holder, int id) {
        // The habit's record on the selected day is stamped with mMyDay, time of day included, not
        // with the current time.
        Long attendanceId=0L;
        WxAttendanceEntity wxAttendanceEntity=new WxAttendanceEntity();
        wxAttendanceEntity.setHabitId(id);
        wxAttendanceEntity.setAttendanceTime(mMyDay);
        // The id returned by the DAO is only logged.
        attendanceId=attendanceDao.add(wxAttendanceEntity);
        Log.e("doAttendance", "打卡成功，返回打卡id="+attendanceId);
        //打卡动画
        attendanceAnimation(holder);
        // The same value is posted for adds and deletes, so observers cannot tell the two apart
        // from the value alone.
        addOrUpdateLiveData.setValue("attendanceOrCancelAttendance");
    }

    /**
     * 打卡动画
     */
    public void attendanceAnimation(RecyclerViewHolder holder) {
        // All three cases call explode, so every tap produces one burst. Case 3 resets the counter
        // to 0, so the cycle starts again.
        flag++;
        Log.e("AFragment:" , "~~~五彩纸屑颗粒动画~~~~");
        switch (flag) {
            case 1:
                explode(holder);
                break;
            case 2:
                explode(holder);
                break;
            case 3:
                explode(holder);
                flag = 0;
                break;
        }
    }

    /**
     * 五彩纸屑颗粒动画
     */
    public void explode(RecyclerViewHolder holder) {
        Double explode_y = 0.3D;
        Double toTop=Double.valueOf(holder.findViewById(R.id.card_view).getTop());
        Double halfHeight=Double.valueOf(holder.findViewById(R.id.card_view).getHeight())/2;
        Double konfettiHeight=Double.valueOf(findViewById(R.id.konfettiView).getHeight());
        Log.e("TAG", "toTop="+toTop+";halfHeight="+halfHeight+";knofHeight="+konfettiHeight);
        // Vertical start point as a fraction of konfettiView's height: the card's top plus half
        // its height, divided by konfettiView's height. For example, a top of 400 and a height of
        // 200 give a centre of 500, and 500/2000 gives 0.25. Double division by a zero height
        // gives Infinity or NaN rather than an exception.
        explode_y=(toTop+halfHeight)/konfettiHeight;//计算出粒子起始的y轴相对于粒子容器的相对坐标
        Log.e("explode->", "explode_y=" + explode_y);
        // A single burst from the horizontal centre: up to 100 particles within 100 ms, spread
        // over all 360 degrees, at speeds from 0 to 30.
        konfettiView.start(
                new PartyFactory(new Emitter(100, TimeUnit.MILLISECONDS).max(100))
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 30f)
                        .position(new Position.Relative(0.5, explode_y))
                        .build()
        );
    }

    public void parade() {
        // A single EmitterConfig drives both parties: 30 particles per second for 5 seconds each.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(30);
        // Two streams fire from the middle of the left edge (angle -45) and the middle of the
        // right edge (angle 225), each spread over 30 degrees.
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build()
        );
    }

    public void rain() {
        // 100 particles per second for 5 seconds, released along the whole top edge, from relative
        // x 0.0 to 1.0.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * 根据日期取得星期几
     *
     * @param date
     * @return
     */
    public String getWeekOfDate(Date date) {
        String[] weekDaysName = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the array
        // index. For example, Wednesday is 4, which gives index 3 and "Wed".
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(intWeek<0){
            intWeek=0;
        }
        return weekDaysName[intWeek];
    }

    public String getWeekOfDateNum(Date date) {
        // Monday-first digits, with Sunday as "7". Sunday (1) maps to index 0 and "7", and Monday
        // (2) maps to index 1 and "1". getHabitAttendanceVoByDate matches these digits against a
        // habit's days string.
        String[] weekDaysCode = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(intWeek<0){
            intWeek=0;
        }
        return weekDaysCode[intWeek];
    }

    /*
     * 取得本周一的日期
     */
    public Date getBeginDayOfWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Returns null when no day is selected. It also returns null when the parse below fails.
        if (mMyDay == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(mMyDay);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        // Turning Sunday (1) into 8 makes Sunday count as the last day of a Monday-first week. 2 -
        // 8 = -6 steps back to the Monday before it, while Wednesday (4) gives 2 - 4 = -2.
        if (dayofweek == 1) {
            dayofweek = 8;
        }
        cal.add(Calendar.DATE, 2 - dayofweek);
        Date date = null;
        try {
            // Formatting and then parsing with "yyyy-MM-dd" resets the Monday to local midnight.
            date = sdf.parse(sdf.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "本星期开始日期:" + date);
        return date;
    }


    /*
     * 取得当前年
     */
    public Integer getNowYear() {
        // Reads the year of mMyDay, not of the current date.
        Date mDate = mMyDay;
        Integer n = 0;
        GregorianCalendar gc = null;
        gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(mDate);
        n = gc.get(Calendar.YEAR);
        return n;
    }

    /*
     * 取得当月月份
     */
    public int getNowMonth() {
        Date mDate = mMyDay;
        int n = 0;
        GregorianCalendar gc = null;
        gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(mDate);
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12 for mMyDay's month.
        n = gc.get(Calendar.MONTH) + 1;
        return n;
    }

    /*
     * 取得当月第一天
     */
    public Date getBeginDayOfMonth() {
        /*日历*/
        Calendar ca = Calendar.getInstance();
        // The month value is turned back into a zero-based month. set() leaves the hour, minute
        // and second of the moment of the call in place, so the result is day 1 at that clock
        // time, not midnight.
        ca.set(getNowYear(), getNowMonth() - 1, 1);
        Log.e("TAG", "本月开始日期:" + ca.getTime());
        return ca.getTime();
    }

    /*
     * 取得当月最后一天
     */
    public Date getEndDayOfMonth() {
        /*日历*/
        Calendar ca = Calendar.getInstance();
        ca.set(getNowYear(), getNowMonth() - 1, 1);
        // getActualMaximum gives the real length of mMyDay's month, for example 29 for February in
        // a leap year. Like the start of the month, the result keeps the current time of day.
        int days = ca.getActualMaximum(Calendar.DATE);
        ca.set(getNowYear(), getNowMonth() - 1, days);
        Log.e("TAG", "本月结束日期:" + ca.getTime());
        return ca.getTime();
    }

    /**
     * 获得两个日期之间的天数
     */
    public int getDiffDays(Date fDate, Date oDate) {
        if (fDate == null || oDate == null) {
            throw new IllegalArgumentException("getDiffDays param is null!");
        }
        // Integer division truncates partial days toward zero, so a gap of 36 hours gives 1 and a
        // gap of -36 hours gives -1.
        long diff = (oDate.getTime() - fDate.getTime()) / (1000 * 60 * 60 * 24);
        return new Long(diff).intValue();
    }

    /**
     * 根据传入的日期，获得截至该日期，所有列表视图相关内容
     *
     * @param myDay
     * @return
     */
    public List<HabitAttendanceVo> getHabitAttendanceVoByDate(Date myDay) {
        List<HabitAttendanceVo> listHabitAttendanceVo = new ArrayList<>();
        // Starts from the habits HabitDao returns for myDay. The switch below then drops weekly
        // and monthly habits that need no more attendance.
        List<WxHabitEntity> listHabitEntity = habitDao.getByDate(myDay);
        for (WxHabitEntity item : listHabitEntity) {
            HabitAttendanceVo iHabitAttendanceVo =new HabitAttendanceVo();
            iHabitAttendanceVo.setId(item.getId());
            iHabitAttendanceVo.setName(item.getName());
            iHabitAttendanceVo.setSubtitle(item.getSubtitle());
            iHabitAttendanceVo.setBackgroundColor(item.getBackgroundColor());
            iHabitAttendanceVo.setType(item.getType());
            iHabitAttendanceVo.setTimes(item.getTimes());
            iHabitAttendanceVo.setFrequency(item.getFrequency());
            iHabitAttendanceVo.setDays(item.getDays());
            iHabitAttendanceVo.setStartDate(item.getStartDate());
            iHabitAttendanceVo.setRemindDate(item.getRemindDate());
            iHabitAttendanceVo.setRemindTime(item.getRemindTime());
            iHabitAttendanceVo.setNeedMark(item.getNeedMark());
            iHabitAttendanceVo.setStatus(item.getStatus());
            // Each card carries only the records of myDay. These records drive the check mark, the
            // counter and the "done" count in refreshHabitAttendanceList.
            List<WxAttendanceEntity> tempWxAttendanceEntity = attendanceDao.getByHabitIdAndDate(item.getId(), myDay);
            iHabitAttendanceVo.setAttendanceEntities(tempWxAttendanceEntity);
            // Frequency 0 means fixed weekdays. The test reads mMyDay rather than myDay, and
            // refreshHabitAttendanceList passes mMyDay, so the two agree there. contains() is a
            // substring test on the days string.
            if(item.getFrequency()==0){
                String week= getWeekOfDateNum(mMyDay);
                if(item.getDays().contains(week)){
                    listHabitAttendanceVo.add(iHabitAttendanceVo);
                }else{}
            }else if(item.getFrequency()==1){//周频率习惯
                // Frequency 1 means a number of days per week. days must hold a plain integer
                // here, otherwise the parseInt calls below throw NumberFormatException.
                Date weekBegin=getBeginDayOfWeek();
                // Monday midnight plus 6 calendar days is Sunday 00:00, even in a week with a
                // 25-hour day. This relies on weekBegin being non-null, which holds while mMyDay
                // is set.
                Calendar weekEndCal=Calendar.getInstance();
                weekEndCal.setTime(weekBegin);
                weekEndCal.add(Calendar.DATE, 6);
                Date weekEnd=weekEndCal.getTime();
                List<WxAttendanceEntity> tempWxAttendanceEntityScope = attendanceDao.getByHabitIdAndDateScope(item.getId(), weekBegin,weekEnd);
                List<String> tempAttendanceTimes=new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for(WxAttendanceEntity xItem:tempWxAttendanceEntityScope){
                    tempAttendanceTimes.add(sdf.format(xItem.getAttendanceTime()));
                }
                // Several records on the same date count as one day, so the count below is the
                // number of distinct days with records.
                List<String> newList = tempAttendanceTimes.stream().distinct().collect(Collectors.toList()); //按日期去重
                Log.e("TAG", "习惯名:"+item.getName()+"，是按周打卡习惯;设定每周需要打卡天数为:" + Integer.parseInt(item.getDays())+"本周已有打卡记录的天数有"+newList.size()+"天");
                //当天未打卡且本周已达标的习惯不显示
                if(attendanceDao.getByHabitIdAndDate(item.getId(), myDay).size()==0&&newList.size() >= Integer.parseInt(item.getDays())){
                }else{
                    listHabitAttendanceVo.add(iHabitAttendanceVo);
                }
            }else if(item.getFrequency()==2){//月频率习惯
                // Frequency 2 counts distinct days with records between the month bounds, using
                // the same hide rule as the weekly case.
                List<WxAttendanceEntity> tempWxAttendanceEntityScope = attendanceDao.getByHabitIdAndDateScope(item.getId(), getBeginDayOfMonth(),getEndDayOfMonth());
                List<String> tempAttendanceTimes=new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for(WxAttendanceEntity xItem:tempWxAttendanceEntityScope){
                    tempAttendanceTimes.add(sdf.format(xItem.getAttendanceTime()));
                }
                List<String> newList = tempAttendanceTimes.stream().distinct().collect(Collectors.toList()); //按日期去重
                Log.e("tag", "本习惯名为:"+item.getName()+";是按月打卡频率，设定每月打卡天数为:" +item.getDays()+";本月已有打卡记录的天数为:"+newList.size());
                if(attendanceDao.getByHabitIdAndDate(item.getId(), myDay).size()==0&&newList.size() >= Integer.parseInt(item.getDays())){
                }else{
                    listHabitAttendanceVo.add(iHabitAttendanceVo);
                }
            } else{
                // Any other frequency value is always shown.
                listHabitAttendanceVo.add(iHabitAttendanceVo);
            }
        }
        return listHabitAttendanceVo;
    }

    /**
     * 刷新所有习惯打卡列表项的布局内容
     */
    public void refreshHabitAttendanceList() {
        Log.e("A", "----refreshHabitAttendanceList----");
        //先取出习惯数据
        List<HabitAttendanceVo> habitAttendanceVo = getHabitAttendanceVoByDate(mMyDay);
        // An empty result leaves the adapter's old rows in place and only hides the list.
        if (habitAttendanceVo.size() > 0) {
            mAttendanceAdapter.refresh(habitAttendanceVo);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);

            int checked = 0, sum = 0;
            for (HabitAttendanceVo item : habitAttendanceVo) {
                // A habit counts as done once its records on the day reach its times value, with
                // 0 taken as 1 as in onBindData and attendanceLogic.
                if (Math.max(1, item.getTimes()) <= item.getAttendanceEntities().size()) {
                    checked++;
                }
            }
            sum = habitAttendanceVo.size();

            Log.e("TAG", "当天完成打卡"+checked+"项;总习惯数为"+sum+"项");
            // Truncated tenths of completion, 0 to 10. For example, 3 of 7 gives 4.28, which
            // becomes 4 and shows emotion_three. Only 7 of 7 reaches 10 and shows emotion_five.
            // sum is at least 1 in this branch.
            int level=(int)(10*((float)checked/sum));
            Log.e("TAG", "level="+level);
            switch (level) {
                case 0:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_one);
                    break;
                case 1:
                case 2:
                case 3:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_two);
                    break;
                case 4:
                case 5:
                case 6:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_three);
                    break;
                case 7:
                case 8:
                case 9:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_four);
                    break;
                case 10:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_five);
                    break;
            }

        } else {
            // A day with no habits to show uses the same icon as a day with none done.
            binding.ivEmotion.setImageResource(R.drawable.emotion_one);
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 用来显示图片项弹框
     *
     * @param
     */
    private void showItemDialog(HabitAttendanceVo habitAttendanceVo, int i) {
        //初始化数据
        List<MaterialSimpleListItem> items = new ArrayList<>();
        // The order of these adds defines the indexes handled in the switch below: write, cancel,
        // detail, edit.
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_writelog)
                .icon(R.drawable.icon_write)
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_cancleattendance)
                .icon(R.drawable.icon_cancleattendance)
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_habitdetail)
                .icon(R.drawable.icon_detail)
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_edithabit)
                .icon(R.drawable.icon_edit_habit)
                .build());

        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items)
                .setOnItemClickListener((dialog, index, item) -> {
                    switch (index) {
                        case 0://写下感悟
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // Takes the last element of the day's records, so the list must not be
                            // empty. The callers open this dialog only after checking that it has
                            // at least one record.
                            WxAttendanceEntity lastAttendanceEntity=habitAttendanceVo.getAttendanceEntities().get(habitAttendanceVo.getAttendanceEntities().size()-1);
                            WriteFragment writeFragment = WriteFragment.newInstance(habitAttendanceVo.getName(), habitAttendanceVo.getId(), sdf2.format(lastAttendanceEntity.getAttendanceTime()),habitAttendanceVo.getBackgroundColor());
                            writeFragment.show(getFragmentManager());
                            break;
                        case 1://打错一次取消打卡
                            // Deletes a single record, the last in the list, then posts the same
                            // value that doAttendance posts.
                            attendanceDao.deleteById(habitAttendanceVo.getAttendanceEntities().get(habitAttendanceVo.getAttendanceEntities().size()-1).getId());
                            addOrUpdateLiveData.setValue("attendanceOrCancelAttendance");
                            break;
                        case 2://习惯详情
                            openHabitDetail(habitAttendanceVo.getId());
                            break;
                        case 3:
                            // The view object is passed under "params" to CreateHabitFragment.
                            openNewPage(CreateHabitFragment.class, "params", habitAttendanceVo);
                            break;
                        default:
                            break;
                    }
                });

        new MaterialDialog.Builder(getContext())
                .adapter(adapter, null)
                .show();
    }

    /**
     * 跳入习惯详情
     *
     * @param id
     */
    private void openHabitDetail(int id) {
        // Rebuilds every habit with its full record history instead of reusing the one-day list,
        // so the detail page receives all of the habit's attendance.
        List<HabitAttendanceVo> listHabitEntity = getHabitAttendanceVo();
        for (HabitAttendanceVo temp : listHabitEntity) {
            if (id == temp.getId()) {
                // Opens a page for each habit whose id matches.
                openNewPage(HabitDetailFragment.class, "params", temp);
            }
        }
    }

    /**
     * 获取习惯列表
     *
     * @return
     */
    public List<HabitAttendanceVo> getHabitAttendanceVo() {
        List<HabitAttendanceVo> listHabitAttendanceVo = new ArrayList<>();
        // Unlike getHabitAttendanceVoByDate, this applies no date or frequency filter.
        List<WxHabitEntity> listHabitEntity = habitDao.getAll();

        for (WxHabitEntity item : listHabitEntity) {
            HabitAttendanceVo iHabitAttendanceVo =new HabitAttendanceVo();
            iHabitAttendanceVo.setId(item.getId());
            iHabitAttendanceVo.setName(item.getName());
            iHabitAttendanceVo.setSubtitle(item.getSubtitle());
            iHabitAttendanceVo.setBackgroundColor(item.getBackgroundColor());
            iHabitAttendanceVo.setType(item.getType());
            iHabitAttendanceVo.setTimes(item.getTimes());
            iHabitAttendanceVo.setFrequency(item.getFrequency());
            iHabitAttendanceVo.setDays(item.getDays());
            iHabitAttendanceVo.setStartDate(item.getStartDate());
            iHabitAttendanceVo.setRemindDate(item.getRemindDate());
            iHabitAttendanceVo.setRemindTime(item.getRemindTime());
            iHabitAttendanceVo.setNeedMark(item.getNeedMark());
            iHabitAttendanceVo.setStatus(item.getStatus());
            // Records are fetched by habit id alone, so all days are included.
            List<WxAttendanceEntity> tempattendancesList = attendanceDao.getByHabitId(item.getId());
            iHabitAttendanceVo.setAttendanceEntities(tempattendancesList);

            listHabitAttendanceVo.add(iHabitAttendanceVo);
        }
        return listHabitAttendanceVo;
    }


    @Override
    public void onClick(View view) {
        // fl_choose_date is the only view this fragment registers itself as click listener for.
        if (view.getId() == R.id.fl_choose_date) {
            chooseDate(mMyDay);
        }
    }


    /**
     * 播放声音
     */
    private void playSound() {
        // Plays only when the MainActivity.isSound setting holds exactly "yes". The arguments give
        // half volume on both channels, priority 0, no loop and normal playback rate.
        if (MainActivity.isSound.equals("yes")) {
            MainActivity.soundPool.play(MainActivity.soundID, 0.5f, 0.5f, 0, 0, 1);
        }
    }

    /**
     * 初始化标题栏，可重写
     *
     * @return
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }
}
