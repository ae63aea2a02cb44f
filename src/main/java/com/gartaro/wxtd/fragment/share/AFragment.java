/*
 * Shows the habits due on a chosen day as a card list, records a check-in when a card is tapped,
 * and reports progress with a face icon, a confetti burst and a countdown to the end of the day.
 * initViews sets up the adapter, the shared LiveData and a one-minute timer whose messages reach
 * setLeaveTime through the handler; initListeners then loads the list. The day on screen lives in
 * mMyDay, which the date picker changes through iFragmentCallback, and every query, new record and
 * week or month range is worked out from it. Check-ins and cancellations are written through
 * attendanceDao and then announced by setting the LiveData value to
 * "attendanceOrCancelAttendance"; in this class the list is reloaded from receiveMsg,
 * onlyRefreshDate and initListeners.
 */
package com.gartaro.wxtd.fragment.share;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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
import com.gartaro.wxtd.databinding.FragmentABinding;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import me.samlss.broccoli.Broccoli;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Registered as a page with no transition animation; it is its own click listener, and onClick
 * handles only the date header.
 */
@Page(anim = CoreAnim.none)
public class AFragment extends BaseFragment<FragmentABinding> implements View.OnClickListener {

    /**
     * Both DAOs are built from the activity in initViews, so every method that reads or writes
     * habits or records needs initViews to have run first.
     */
    private HabitDao habitDao;
    private AttendanceDao attendanceDao;
    public boolean mRecyclerNeedScroll = false;
    /**
     * Static, so the animation counter in attendanceAnimation is shared by every instance of this
     * fragment and survives a new view.
     */
    public static int flag;
    private SimpleDelegateAdapter<HabitAttendanceVo> mAttendanceAdapter;
    /**
     * Taken from a ViewModelProvider scoped to MyApp.sApplication, not to this fragment, so every
     * screen that asks the same owner gets this same instance.
     */
    private AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = null;
    /**
     * Written by doAttendance and by the cancel item in showItemDialog; setValue is the only way
     * this class tells other screens that records changed.
     */
    private MutableLiveData<String> addOrUpdateLiveData = null;

    /**
     * Both are set in initViews; the confetti methods use them and fail with a null pointer if
     * called before it.
     */
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;
    /**
     * Set once when the fragment object is created; nothing in this class moves it forward
     * afterwards.
     */
    private Date mToday = new Date();
    /**
     * The day on screen; it picks the habits to list, stamps new records in doAttendance and
     * anchors the week and month ranges.
     */
    private Date mMyDay = new Date();

    private int itemY = 0;//条目距离屏幕顶端的距离
    Vibrator vibrator;

    /**
     * The timer thread may not touch views, so it sends what = 1 messages here and setLeaveTime
     * runs on this handler's looper thread.
     */
    private Handler handler = new Handler() {
        // Messages with any other what value are ignored.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //要做的事情
                    setLeaveTime();
                    break;
            }
        }
    };

    /**
     * Handed out by getiFragmentCallback; receiveMsg switches the screen to another day, and
     * onlyRefreshDate reloads the same day.
     */
    IFragmentCallback iFragmentCallback = new IFragmentCallback() {
        @Override
        public void receiveMsg(String tag, Date date) {
            // Stored before anything else, because the weekday label and
            // refreshHabitAttendanceList both read mMyDay.
            mMyDay = date;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfCN = new SimpleDateFormat("MM月dd日");
            // Formatting to yyyy-MM-dd drops the time of day; parsing the text back below gives
            // midnight of each day in the default zone.
            String today = sdf.format(mToday);
            String myday = sdf.format(mMyDay);
            String mydayCN = sdfCN.format(mMyDay);
            Log.e("TAG", tag + ";我需要设置日期为" + myday);
            Date today_date = null;
            Date myday_date = null;
            try {
                today_date = sdf.parse(today);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                myday_date = sdf.parse(myday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both dates were cut to midnight by the format/parse round trip, so the difference is
            // a whole number of days, give or take the hour of a daylight-saving change, which the
            // rounding absorbs. Example: tomorrow gives 86,400,000 ms / 86,400,000 = 1.
            Long difftime = Long.valueOf(myday_date.getTime()) - Long.valueOf(today_date.getTime());
            Long day_diff = Math.round(difftime / (24 * 60 * 60 * 1000.0));
            // 0 days gives the today label and shows the remaining-time row; -1 and +1 give
            // yesterday and tomorrow; any other gap shows the month and day, and the row is hidden
            // for every day but today.
            if (day_diff == 0) {
                binding.tvDate.setText("今天");
                binding.llLeave.setVisibility(View.VISIBLE);
            } else if (day_diff == -1) {
                binding.tvDate.setText("昨天");
                binding.llLeave.setVisibility(View.INVISIBLE);
            } else if (day_diff == 1) {
                binding.tvDate.setText("明天");
                binding.llLeave.setVisibility(View.INVISIBLE);
            } else {
                binding.tvDate.setText(mydayCN);
                binding.llLeave.setVisibility(View.INVISIBLE);
            }
            binding.tvWeek.setText(getWeekOfDate(mMyDay));
            // Reloads the cards for the new mMyDay after the labels are set.
            refreshHabitAttendanceList();
        }

        @Override
        public void onlyRefreshDate() {
            // Reloads with mMyDay unchanged.
            refreshHabitAttendanceList();
        }

        // needSync does nothing here.
        @Override
        public void needSync() {
        }
    };

    public IFragmentCallback getiFragmentCallback() {
        return iFragmentCallback;
    }

    @Override
    protected FragmentABinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // The false flag leaves adding the inflated root to the container to the caller.
        return FragmentABinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        // Set up before the list, because taps on cards go through doVibrator, which uses this
        // field.
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
        //LiveData负责通信
        addOrUpdateHabitViewModel = new ViewModelProvider(MyApp.sApplication).get(AddOrUpdateHabitViewModel.class);
        // Kept so that later check-ins and cancellations can set the shared value without going
        // through the view model again.
        addOrUpdateLiveData = addOrUpdateHabitViewModel.getFlag();
        //默认选中的就是今天
        mMyDay = mToday;

        // Clicks on the date header reach onClick, which opens the date picker.
        binding.flChooseDate.setOnClickListener(this);
        habitDao = new HabitDao(getActivity());
        attendanceDao = new AttendanceDao(getActivity());
        //更新剩余时间
        timer = new Timer(true);
        // Runs at once, then every 60,000 ms on the Timer's daemon thread; it only posts message
        // 1, so the label is first filled without waiting a minute.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 1000 * 60);

        // The header starts on today, matching mMyDay set just above.
        binding.tvDate.setText("今天");
        binding.tvWeek.setText(getWeekOfDate(mToday));
        // The heart drawable becomes a third confetti shape next to squares and circles in
        // explode, parade and rain.
        Drawable drawable = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_heart);
        drawableShape = new Shape.DrawableShape(drawable, true);
        konfettiView = binding.konfettiView;

        // vlayout's manager works with the DelegateAdapter built below, which places each
        // sub-adapter with its own layout helper, here a single linear one.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // With a limit of 0, the pool keeps no views of view type 0, so holders of that type are
        // inflated fresh instead of being reused.
        viewPool.setMaxRecycledViews(0, 0);

        // Starts with the empty rows from DemoDataProvider; the Broccoli base shows grey
        // placeholders over the views listed in onBindBroccoli until refresh supplies real habits.
        mAttendanceAdapter = new BroccoliSimpleDelegateAdapter<HabitAttendanceVo>(R.layout.adapter_attendance_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyHabitAttendanceVo()) {
            // Draws a card in one of three ways: a type 0 habit is done after one record; any
            // other type shows a count against its target and a color bar whose width grows with
            // the count.
            @Override
            protected void onBindData(RecyclerViewHolder holder, HabitAttendanceVo model, int position) {
//            获取控件
                ImageView ivChecked = holder.findViewById(R.id.iv_ischecked);
                FrameLayout fl_att_item_personal_bg = holder.findViewById(R.id.fl_att_item_personal_bg);

                FrameLayout fl_att_item_init_bg = holder.findViewById(R.id.fl_att_item_init_bg);

                ImageView ivAdd = holder.findViewById(R.id.iv_add);
                TextView tvTimes = holder.findViewById(R.id.tv_att_times);
                // Placeholder rows may carry no model; those rows bind nothing and get no click
                // handlers.
                if (model != null) {
                    holder.text(R.id.tv_title, model.getName());
                    holder.text(R.id.tv_content, model.getSubtitle());
                    // Type 0 hides the counter and the add icon; any record at all shows the check
                    // mark and fills the background with the habit's color.
                    if (model.getType() == 0) {
                        ivAdd.setVisibility(View.GONE);
                        tvTimes.setVisibility(View.GONE);
                        if (model.getAttendanceEntities().size() > 0) {
                            ivChecked.setVisibility(View.VISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                        } else {
                            ivChecked.setVisibility(View.INVISIBLE);
                            // A ColorDrawable of 0 has zero alpha, so the color bar becomes
                            // transparent.
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(0));
                        }
                    } else {
                        // A target of 0 counts as 1, so the text never shows a zero target and the
                        // width division below never divides by zero.
                        int todayHabitTimes = model.getTimes();
                        if (todayHabitTimes == 0) {
                            todayHabitTimes = 1;
                        }
                        // A final copy of the target, for use inside the posted Runnable.
                        final int targetTimes = todayHabitTimes;
                        // More records than the target: shows a counter such as 4·目标3, the check
                        // mark and the color background, and leaves the bar width as it is.
                        if (model.getAttendanceEntities().size() > todayHabitTimes) {
                            ivAdd.setVisibility(View.VISIBLE);
                            tvTimes.setVisibility(View.VISIBLE);
                            tvTimes.setText(model.getAttendanceEntities().size() + "·目标" + todayHabitTimes);
                            ivChecked.setVisibility(View.VISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                        } else if (model.getAttendanceEntities().size() <= todayHabitTimes && model.getAttendanceEntities().size() > 0) {
                            ivAdd.setVisibility(View.VISIBLE);
                            tvTimes.setVisibility(View.VISIBLE);
                            tvTimes.setText(model.getAttendanceEntities().size() + "·目标" + todayHabitTimes);
                            if (model.getAttendanceEntities().size() < todayHabitTimes) {//未达到目标
                                ivChecked.setVisibility(View.INVISIBLE);
                            } else {//已达到目标
                                ivChecked.setVisibility(View.VISIBLE);
                            }
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                            // Posted to the view's queue because getWidth returns 0 until layout
                            // has run; by the time the Runnable runs the full-width frame has been
                            // measured.
                            fl_att_item_personal_bg.post(new Runnable() {
                                @Override
                                public void run() {
                                    int target_width = fl_att_item_init_bg.getWidth();
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_att_item_personal_bg.getLayoutParams();
                                    // Multiplying before dividing keeps integer precision: a 600
                                    // px frame with 2 of 3 records gives 600 * 2 / 3 = 400 px,
                                    // whereas 2 / 3 first would give 0.
                                    params.width = target_width * model.getAttendanceEntities().size() / targetTimes;
                                    fl_att_item_personal_bg.setLayoutParams(params);
                                }
                            });
                        } else {
                            // No records: counter, add icon and check mark are hidden, and the bar
                            // becomes transparent.
                            ivAdd.setVisibility(View.GONE);
                            tvTimes.setVisibility(View.GONE);
                            ivChecked.setVisibility(View.INVISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(0));
                        }
                    }
                    // The counts are read from the model at tap time, so the choice in
                    // attendanceLogic depends on the records loaded by the last refresh.
                    holder.click(R.id.card_view, view -> {//打卡功能（按钮点击事件）
                        attendanceLogic(model, holder, model.getId(), model.getType(), model.getTimes(), model.getAttendanceEntities().size());
                    });
                    // clickImgIsChecked opens the menu only while the check mark is visible.
                    holder.click(R.id.iv_ischecked, view -> {
                        clickImgIsChecked(ivChecked, model, position);
                    });
                    // The menu opens only when there is at least one record, since its write and
                    // cancel items read the last record; returning false leaves the long press
                    // unconsumed.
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


            // Lists the seven views that Broccoli covers with placeholders while a row has no real
            // data.
            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.fl_att_item_init_bg)
                        , holder.findView(R.id.fl_att_item_personal_bg)
                        , holder.findView(R.id.iv_add)
                        , holder.findView(R.id.tv_att_times)
                        , holder.findView(R.id.tv_title)
                        , holder.findView(R.id.tv_content)
                        , holder.findView(R.id.iv_ischecked));
            }
        };

        // The DelegateAdapter holds this single sub-adapter and is what the RecyclerView sees.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mAttendanceAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
        // Hidden until refreshHabitAttendanceList finds at least one habit for the day.
        binding.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListeners() {
        // Loads the list for mMyDay; this needs mAttendanceAdapter and the DAOs, which initViews
        // creates.
        super.initListeners();

        refreshHabitAttendanceList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the remaining-time updates with the view they write to; initViews starts them
        // again for a new view.
        timer.cancel();
        // Also drops a message that is already queued, so setLeaveTime does not run after the view
        // has gone.
        handler.removeMessages(1);
    }

    /**
     * The myDay argument is not read; the picker opens on mMyDay as yyyy-MM-dd text, and the
     * method always returns null rather than the picked date.
     */
    public Date chooseDate(Date myDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sDate = sdf.format(mMyDay);
        ChooseDateFragment chooseDateFragment = ChooseDateFragment.newInstance(sDate);
        chooseDateFragment.show(getFragmentManager());
        return null;
    }


    /**
     * Vibrates for 30 ms only when MainActivity.isVibrator is "yes"; equals is called on that
     * static field, so it must not be null.
     */
    public void doVibrator() {
        if (MainActivity.isVibrator.equals("yes")) {
            vibrator.vibrate(30);
        }
    }


    /**
     * The menu is offered only while the check mark is visible, that is, after a type 0 habit has
     * a record or a counted habit has reached its target.
     */
    public void clickImgIsChecked(View iv, HabitAttendanceVo habitAttendanceVo, int position) {
        if (iv.getVisibility() == View.VISIBLE) {
            showItemDialog(habitAttendanceVo, position);
        }
    }

    /**
     * Decides whether to add a record and whether to open the note editor. A type 0 habit is
     * recorded only while it has no record yet; any other type always gets one more record, and
     * the note editor opens only on the tap that reaches the target. Example: a target of 3 with 2
     * records done gives 2 + 1 == 3, so the editor opens if getNeedMark() is 1.
     */
    public void attendanceLogic(HabitAttendanceVo habitAttendanceVo, RecyclerViewHolder holder, int id, int binaryType, int times, int haveDone) {
        if (binaryType == 0) {//习惯属于二元类型
            // A type 0 habit already done: no sound, no vibration and no new record.
            if (haveDone > 0) {//已经完成,什么都不用做
            } else {//还没有完成
                playSound();
                doVibrator();
                doAttendance(holder, id);
                // The note editor gets the habit's name, id and color, and mMyDay as a full
                // timestamp.
                if (habitAttendanceVo.getNeedMark() == 1) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = sdf.format(mMyDay);
                    WriteFragment writeFragment = WriteFragment.newInstance(habitAttendanceVo.getName(), habitAttendanceVo.getId(), date, habitAttendanceVo.getBackgroundColor());
                    writeFragment.show(getFragmentManager());
                }
            }
        } else {//习惯属于多重规则
            playSound();
            doVibrator();
            // A target of 0 counts as 1, as in onBindData.
            if (times == 0) {
                times = 1;
            }
            // Past the target, each tap still adds a record, but the note editor never opens.
            if (haveDone >= times) {//完成的打卡次数 >= 目标次数
                doAttendance(holder, id);
            } else {//完成次数还未到达目标值
                // Partly done: the editor opens only when this record makes the count equal the
                // target.
                if (haveDone < times && haveDone > 0) {
                    doAttendance(holder, id);
                    if (times == haveDone + 1 && habitAttendanceVo.getNeedMark() == 1) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date = sdf.format(mMyDay);
                        WriteFragment writeFragment = WriteFragment.newInstance(habitAttendanceVo.getName(), habitAttendanceVo.getId(), date, habitAttendanceVo.getBackgroundColor());
                        writeFragment.show(getFragmentManager());
                    }
                } else {
                    // Reached with no records so far; the first record completes the habit only
                    // when the target is 1, so only then does the editor open.
                    doAttendance(holder, id);
                    if (times == 1 && habitAttendanceVo.getNeedMark() == 1) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date = sdf.format(mMyDay);
                        WriteFragment writeFragment = WriteFragment.newInstance(habitAttendanceVo.getName(), habitAttendanceVo.getId(), date, habitAttendanceVo.getBackgroundColor());
                        writeFragment.show(getFragmentManager());
                    }
                }

            }
        }
    }

    /**
     * The record is stamped with mMyDay, not the current clock, so a check-in on another chosen
     * day is filed under that day.
     */
    public void doAttendance(RecyclerViewHolder holder, int habitId) {
        WxAttendanceEntity wxAttendanceEntity = new WxAttendanceEntity();
        wxAttendanceEntity.setHabitId(habitId);
        wxAttendanceEntity.setAttendanceTime(mMyDay);
        attendanceDao.add(wxAttendanceEntity);


        attendanceAnimation(holder);
        // This fragment's list is not reloaded here; the new record shows after a later refresh.
        addOrUpdateLiveData.setValue("attendanceOrCancelAttendance");
    }


    /**
     * flag runs 1, 2, 3 and is set back to 0 at 3; each of the three cases calls explode, so every
     * check-in gets the burst.
     */
    public void attendanceAnimation(RecyclerViewHolder holder) {
        flag++;
        Log.e("AFragment:", "~~~五彩纸屑颗粒动画~~~~");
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
     * Bursts confetti in all directions from the horizontal middle at the tapped card's height.
     * Example: a card with top 300 and height 200 has its centre at 400; with a confetti view 1600
     * high, explode_y = 400 / 1600 = 0.25. The emitter runs for 100 ms with at most 100 particles.
     */
    public void explode(RecyclerViewHolder holder) {
        Double toTop = Double.valueOf(holder.findViewById(R.id.card_view).getTop());
        Double halfHeight = Double.valueOf(holder.findViewById(R.id.card_view).getHeight()) / 2;
        Double konfettiHeight = Double.valueOf(findViewById(R.id.konfettiView).getHeight());
        Log.e("TAG", "toTop=" + toTop + ";halfHeight=" + halfHeight + ";knofHeight=" + konfettiHeight);
        Double explode_y = (toTop + halfHeight) / konfettiHeight;
        Log.e("explode->", "explode_y=" + explode_y);
        EmitterConfig emitter = new Emitter(100L, TimeUnit.MILLISECONDS).max(100);
        konfettiView.start(
                new PartyFactory(emitter)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 30f)
                        .position(new Position.Relative(0.5, explode_y))
                        .build()
        );
    }

    /**
     * Two streams from the left and right edges at mid-height, aimed at -45 and 225 degrees with a
     * 30-degree spread, each for 5 seconds at 30 particles per second.
     */
    public void parade() {
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(30);

        konfettiView.start(
                new PartyFactory(emitter)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),
                new PartyFactory(emitter)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build()
        );
    }

    /**
     * Particles fall at 90 degrees from random points along the top edge, from x = 0.0 to 1.0, for
     * 5 seconds at 100 per second.
     */
    public void rain() {
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

        konfettiView.start(
                new PartyFactory(emitter)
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
     * Made in initViews for each view and cancelled in onDestroyView, since a cancelled Timer and
     * a scheduled TimerTask cannot be scheduled again.
     */
    private Timer timer;

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
     * array: a Wednesday gives 4 - 1 = 3, which is "Wed".
     */
    public String getWeekOfDate(Date date) {
        String[] weekDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * Same index as getWeekOfDate, but Monday to Saturday map to "1" to "6" and Sunday to "7";
     * daily habits are filtered by whether their days string contains this digit.
     */
    public String getWeekOfDateNum(Date date) {
        String[] weekDays = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    //    设置剩余时间
    public void setLeaveTime() {

        // The two println calls write the raw and the shifted millisecond values to standard
        // output.
        long arriveTime = System.currentTimeMillis();
        System.out.println(arriveTime);
        // Adds eight hours to epoch time, so the remainder below is measured against midnight on a
        // UTC+8 clock, whatever zone the device uses.
        arriveTime = arriveTime + 8 * 3600 * 1000;
        System.out.println(arriveTime);
        // Milliseconds left until that midnight. Example: a shifted time of 22:30 gives 86,400,000
        // - 81,000,000 = 5,400,000 ms.
        long surplusTime = (24 * 3600 * 1000) - (arriveTime % (24 * 3600 * 1000));
        // Whole hours, then leftover minutes: 5,400,000 / 3,600,000 = 1 hour, and 1,800,000 / 1000
        // / 60 = 30 minutes, shown as 剩1小时30分.
        binding.tvLeaveTime.setText("剩" + surplusTime / 3600000 + "小时" + surplusTime % 3600000 / 1000 / 60 + "分");
    }
    //日期Date相关方法

    /**
     * 获取一周第一天
     *
     * @return
     */
    public Date getBeginDayOfWeek() {
        // Finds the Monday of mMyDay's week at midnight, counting Sunday as the last day. Sunday
        // (1) is raised to 8, so the shift 2 - dayofweek is -6 for Sunday, -2 for Wednesday (4)
        // and 0 for Monday. The format and parse round trip clears the time of day.
        Date date = mMyDay;

        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayofweek == 1) {
            dayofweek += 7;
        }
        cal.add(Calendar.DATE, 2 - dayofweek);
        Date newWeek = null;
        try {
            newWeek = simpleDateFormat.parse(simpleDateFormat.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "本星期开始日期:" + newWeek);
        return newWeek;

    }

    /**
     * 返回一周第7天
     *
     * @return
     */
    public Date getEndDayOfWeek() {
        // Monday plus 6 days, plus 23 h 59 min 59 s (86,399,000 ms), gives Sunday at 23:59:59 on a
        // week without a clock change.
        Calendar cal = Calendar.getInstance();
        cal.setTime(getBeginDayOfWeek());
        cal.add(Calendar.DAY_OF_WEEK, 6);
        Date weekEndSta = cal.getTime();
        Long extra = weekEndSta.getTime() + 3600 * 23 * 1000 + 60 * 59 * 1000 + 59 * 1000;
        weekEndSta = new Date(extra);
        Log.e("TAG", "本星期结束日期:" + weekEndSta);
        return weekEndSta;
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public Integer getNowYear() {
        // Reads the year of mMyDay, not of the current clock.
        Date date = mMyDay;
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return gc.get(Calendar.YEAR);
    }

    /**
     * 获取本月月份
     *
     * @return
     */
    public int getNowMonth() {
        Date date = mMyDay;
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Calendar.MONTH is zero-based, hence the + 1.
        return gc.get(Calendar.MONTH) + 1;
    }

    /**
     * 返回本月第一天
     */
    public Date getBeginDayOfMonth() {

        // set(year, month, day) changes only the date fields, so the result keeps the time of day
        // at which Calendar.getInstance() was called.
        Calendar calendar = Calendar.getInstance();
        calendar.set(getNowYear().intValue(), getNowMonth() - 1, 1);
        Log.e("TAG", "本月开始日期:" + calendar.getTime());
        return calendar.getTime();
    }


    public Date getEndDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(getNowYear().intValue(), getNowMonth() - 1, 1);
        // The month's length: 28 to 31.
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Sets the date to the month's last day; the time of day again stays at the current clock
        // time.
        calendar.set(getNowYear().intValue(), getNowMonth() - 1, day);
        Log.e("TAG", "本月结束日期:" + calendar.getTime());
        return calendar.getTime();
    }

    /**
     * 取得两个日期间隔天数
     */
    public int getDiffDays(Date beginDate, Date endDate) {
        // Both dates are required; null throws IllegalArgumentException. Integer division
        // truncates toward zero, so 36 hours apart gives 1 day and -36 hours gives -1.
        if (beginDate == null || endDate == null) {
            throw new IllegalArgumentException("getDiffDays param is null!");
        }
        long diff = (endDate.getTime() - beginDate.getTime())
                / (1000 * 60 * 60 * 24);
        return new Long(diff).intValue();
    }

    /**
     * Builds one card model per habit that habitDao.getByDate returns, attaches that day's
     * records, then keeps it according to its frequency. The daily test reads mMyDay rather than
     * landingDate; refreshHabitAttendanceList passes mMyDay, so the two agree there.
     */
    public List<HabitAttendanceVo> getHabitAttendanceVoByDate(Date landingDate) {
        List<WxHabitEntity> wxHabitEntityList = habitDao.getByDate(landingDate);
        List<HabitAttendanceVo> habitAttendanceVoList = new ArrayList<>();
        for (WxHabitEntity wxHabitEntity : wxHabitEntityList) {
            HabitAttendanceVo habitAttendanceVo = new HabitAttendanceVo();
            habitAttendanceVo.setId(wxHabitEntity.getId());
            habitAttendanceVo.setName(wxHabitEntity.getName());
            habitAttendanceVo.setSubtitle(wxHabitEntity.getSubtitle());
            habitAttendanceVo.setBackgroundColor(wxHabitEntity.getBackgroundColor());
            habitAttendanceVo.setType(wxHabitEntity.getType());
            habitAttendanceVo.setTimes(wxHabitEntity.getTimes());
            habitAttendanceVo.setFrequency(wxHabitEntity.getFrequency());
            habitAttendanceVo.setDays(wxHabitEntity.getDays());
            habitAttendanceVo.setStartDate(wxHabitEntity.getStartDate());
            habitAttendanceVo.setRemindDate(wxHabitEntity.getRemindDate());
            habitAttendanceVo.setRemindTime(wxHabitEntity.getRemindTime());
            habitAttendanceVo.setNeedMark(wxHabitEntity.getNeedMark());
            habitAttendanceVo.setStatus(wxHabitEntity.getStatus());
            habitAttendanceVo.setAttendanceEntities(attendanceDao.getByHabitIdAndDate(wxHabitEntity.getId(), landingDate));
            // Daily habits are kept when their days string contains the weekday digit from
            // getWeekOfDateNum; a Wednesday looks for "3".
            if (wxHabitEntity.getFrequency() == 0) {//表示当前习惯,设置的打卡频率为天
                //如果当天是星期几    days的值也是符合的
                String weekDayNum = getWeekOfDateNum(mMyDay);
                if (wxHabitEntity.getDays().contains(weekDayNum)) {
                    habitAttendanceVoList.add(habitAttendanceVo);
                }
            } else if (wxHabitEntity.getFrequency() == 1) {//表示当前习惯,设置打卡频率为周
                Date beginDate = getBeginDayOfWeek();
                // The range runs from Monday 00:00 to Sunday 00:00 (Monday plus 6 calendar days,
                // so a 25-hour day in the week cannot end it on Saturday), not to the 23:59:59
                // that getEndDayOfWeek returns; the query still covers all of Sunday.
                Calendar weekEnd = Calendar.getInstance();
                weekEnd.setTime(beginDate);
                weekEnd.add(Calendar.DATE, 6);//增加6天
                Date endDate = weekEnd.getTime();
                List<WxAttendanceEntity> wxAttendanceEntities = new ArrayList<>();
                wxAttendanceEntities = attendanceDao.getByHabitIdAndDateScope(wxHabitEntity.getId(), beginDate, endDate);
                List<String> attsList = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for (WxAttendanceEntity wxAttendanceEntity : wxAttendanceEntities) {
                    String attDue = sdf.format(wxAttendanceEntity.getAttendanceTime());
                    attsList.add(attDue);
                }

                // distinct makes several records on one day count as a single day.
                attsList = attsList.stream().distinct().collect(Collectors.toList());
                Log.e("TAG", "习惯名:" + wxHabitEntity.getName() + "，是按周打卡习惯;设定每周需要打卡天数为:" + Integer.parseInt(wxHabitEntity.getDays()) + "本周已有打卡记录的天数有" + attsList.size() + "天");
                if (attendanceDao.getByHabitIdAndDate(wxHabitEntity.getId(), landingDate).size() != 0 || attsList.size() < Integer.parseInt(wxHabitEntity.getDays())) {
                    habitAttendanceVoList.add(habitAttendanceVo);
                }
            } else if (wxHabitEntity.getFrequency() == 2) {//表示当前习惯,设置打卡频率为月
                List<WxAttendanceEntity> wxAttendanceEntities = new ArrayList<>();
                wxAttendanceEntities = attendanceDao.getByHabitIdAndDateScope(wxHabitEntity.getId(), getBeginDayOfMonth(), getEndDayOfMonth());
                List<String> arrayList = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                for (WxAttendanceEntity wxAttendanceEntity : wxAttendanceEntities) {
                    String dates = sdf.format(wxAttendanceEntity.getAttendanceTime());
                    arrayList.add(dates);
                }
                arrayList = arrayList.stream().distinct().collect(Collectors.toList());
                Log.e("tag", "本习惯名为:" + wxHabitEntity.getName() + ";是按月打卡频率，设定每月打卡天数为:" + wxHabitEntity.getDays() + ";本月已有打卡记录的天数为:" + arrayList.size());
                if (attendanceDao.getByHabitIdAndDate(wxHabitEntity.getId(), landingDate).size() != 0 || arrayList.size() < Integer.parseInt(wxHabitEntity.getDays())) {
                    habitAttendanceVoList.add(habitAttendanceVo);
                }
            } else {
                habitAttendanceVoList.add(habitAttendanceVo);
            }
        }
        return habitAttendanceVoList;
    }

    /**
     * Reloads the cards for mMyDay and chooses the face from the share of habits done, truncated
     * to tenths: 2 of 3 gives 6.67, so level 6 and emotion_three; 1 of 11 gives 0.9, so level 0;
     * all done gives 10 and emotion_five.
     */
    public void refreshHabitAttendanceList() {
        Log.e("A", "----refreshHabitAttendanceList----");
        List<HabitAttendanceVo> habitAttendanceVoList = getHabitAttendanceVoByDate(mMyDay);
        // The adapter, the list visibility and the face are set only when at least one habit is
        // due; otherwise the empty text and the first face are shown.
        if (habitAttendanceVoList.size() > 0) {
            mAttendanceAdapter.refresh(habitAttendanceVoList);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
            int haveDone = 0;
            for (HabitAttendanceVo habitAttendanceVo : habitAttendanceVoList) {
                // A habit counts as done once its records reach getTimes(). As in onBindData, a
                // times value of 0 is raised to 1, so such a habit needs one record.
                if (Math.max(1, habitAttendanceVo.getTimes()) <= habitAttendanceVo.getAttendanceEntities().size()) {
                    haveDone++;
                }
            }
            int total = habitAttendanceVoList.size();
            Log.e("TAG", "当天完成打卡" + haveDone + "项;总习惯数为" + total + "项");
            int level = 0;
            level = (int) (((float) haveDone / (float) total) * 10f);
            Log.e("TAG", "level=" + level);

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
                default:
                    break;
            }
        } else {
            binding.ivEmotion.setImageResource(R.drawable.emotion_one);
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 弹出图文Item列表Dialog
     */
    private void showItemDialog(HabitAttendanceVo habitAttendanceVo, int position) {
        // Four fixed items, and the listener's index follows the order they are added in: write a
        // note, cancel a check-in, open details, edit the habit. Both callers open the menu only
        // when the habit has at least one record, which the write and cancel items need.
        List<MaterialSimpleListItem> items = new ArrayList<>();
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


        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items);
        adapter.setOnItemClickListener((dialog1, index, item) -> {
            switch (index) {
                case 0:
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The note editor receives the time of the record that is last in the list.
                    String date = sdf.format(habitAttendanceVo.getAttendanceEntities().get(habitAttendanceVo.getAttendanceEntities().size() - 1).getAttendanceTime());
                    WriteFragment wfm = WriteFragment.newInstance(habitAttendanceVo.getName(), habitAttendanceVo.getId(), date, habitAttendanceVo.getBackgroundColor());
                    wfm.show(getFragmentManager());
                    break;
                case 1:
                    // Deletes only the record that is last in the list, so each cancel removes one
                    // check-in; the list here is not reloaded.
                    attendanceDao.deleteById(habitAttendanceVo.getAttendanceEntities().get(habitAttendanceVo.getAttendanceEntities().size() - 1).getId());
                    addOrUpdateLiveData.setValue("attendanceOrCancelAttendance");
                    break;
                case 2:
                    openHabitDetail(habitAttendanceVo.getId());
                    break;
                case 3:
                    // Opens the edit page with this card's model under the key "params".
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
     * Reloads every habit with all of its records, then opens a detail page for each entry whose
     * id matches, which is one page when ids are unique.
     */
    private void openHabitDetail(int id) {
        List<HabitAttendanceVo> habitAttendanceVoList = getHabitAttendanceVo();
        for (HabitAttendanceVo hav : habitAttendanceVoList) {
            if (id == hav.getId()) {
                openNewPage(HabitDetailFragment.class, "params", hav);
            }
        }
    }


    /**
     * Unlike getHabitAttendanceVoByDate, this takes every habit from habitDao.getAll(), with no
     * frequency filter, and attaches all of its records rather than one day's.
     */
    public List<HabitAttendanceVo> getHabitAttendanceVo() {
        List<WxHabitEntity> wxHabitEntityList = habitDao.getAll();
        List<HabitAttendanceVo> habitAttendanceVoList = new ArrayList<>();
        for (WxHabitEntity wxHabitEntity : wxHabitEntityList) {
            HabitAttendanceVo habitAttendanceVo = new HabitAttendanceVo();
            habitAttendanceVo.setId(wxHabitEntity.getId());
            habitAttendanceVo.setName(wxHabitEntity.getName());
            habitAttendanceVo.setSubtitle(wxHabitEntity.getSubtitle());
            habitAttendanceVo.setBackgroundColor(wxHabitEntity.getBackgroundColor());
            habitAttendanceVo.setType(wxHabitEntity.getType());
            habitAttendanceVo.setTimes(wxHabitEntity.getTimes());
            habitAttendanceVo.setFrequency(wxHabitEntity.getFrequency());
            habitAttendanceVo.setDays(wxHabitEntity.getDays());
            habitAttendanceVo.setStartDate(wxHabitEntity.getStartDate());
            habitAttendanceVo.setRemindDate(wxHabitEntity.getRemindDate());
            habitAttendanceVo.setRemindTime(wxHabitEntity.getRemindTime());
            habitAttendanceVo.setNeedMark(wxHabitEntity.getNeedMark());
            habitAttendanceVo.setStatus(wxHabitEntity.getStatus());
            habitAttendanceVo.setAttendanceEntities(attendanceDao.getByHabitId(wxHabitEntity.getId()));
            habitAttendanceVoList.add(habitAttendanceVo);
        }
        return habitAttendanceVoList;
    }

    @Override
    public void onClick(View v) {
        // Only the date header has a case; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.fl_choose_date:
                chooseDate(mMyDay);
                break;
            default:
                break;
        }
    }

    /**
     * 播放音效
     */
    private void playSound() {
        // Plays MainActivity.soundID only when isSound is "yes", at half volume on both channels,
        // priority 0, no loop and normal rate.
        if (MainActivity.isSound.equals("yes")) {
            MainActivity.soundPool.play(MainActivity.soundID, 0.5f, 0.5f, 0, 0, 1f);
        }
    }
}
