/*
 * Shows the habits due on a selected day as cards and records or cancels check-ins for them
 * through HabitDao and AttendanceDao. The selected day lives in mMyDay. receiveMsg in
 * iFragmentCallback changes it and redraws the header, and every path ends in
 * refreshHabitAttendanceList. That method rebuilds the list with getHabitAttendanceVoByDate,
 * filters it by each habit's frequency, and sets a mood icon from the share of finished habits. A
 * card tap runs attendanceLogic, which stores an entry with mMyDay as its time, plays sound,
 * vibration and confetti, and writes "attendanceOrCancelAttendance" to a LiveData shared through
 * an application-scoped ViewModel.
 */
package com.gartaro.wxtd.fragment.share;

import android.content.Context;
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
import com.gartaro.wxtd.databinding.FragmentCBinding;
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

/**
 * Registered as an XPage page with no transition animation; the FragmentCBinding produced by
 * viewBindingInflate is the binding used by every method below.
 */
@Page(anim = CoreAnim.none)
public class CFragment extends BaseFragment<FragmentCBinding> implements View.OnClickListener {

    /**
     * Both DAOs are created in initViews from the activity, so any method that reads or writes
     * habits or check-ins must run after initViews.
     */
    private HabitDao habitDao;
    private AttendanceDao attendanceDao;

    /**
     * Starts with the placeholder list from DemoDataProvider and is replaced by refresh() with the
     * filtered list for mMyDay.
     */
    private SimpleDelegateAdapter<HabitAttendanceVo> mAttendanceAdapter;

    /**
     * Static, so one counter is shared by every instance of this class; attendanceAnimation cycles
     * it through 1, 2, 3 and back to 0.
     */
    public static int flag = 0;
    /**
     * Obtained in initViews and used only by doVibrator, so doVibrator needs initViews to have run
     * first.
     */
    Vibrator vibrator;

    private AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = null;
    /**
     * Set to "attendanceOrCancelAttendance" after each check-in and each cancelled check-in; this
     * class only writes it.
     */
    private MutableLiveData<String> addOrUpdateLiveData = null;

    /**
     * Both are set in initViews; the heart drawable is the third shape in every confetti party
     * below.
     */
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;

    /**
     * mToday is captured when the fragment object is created and is not reassigned in this class.
     * mMyDay is the selected day with a time of day, and that time is stored on each new check-in.
     */
    private Date mToday=new Date();
    private Date mMyDay=new Date();

    /**
     * Hands out the callback so another component can change the selected day or ask for a reload.
     */
    public IFragmentCallback getiFragmentCallback() {
        return iFragmentCallback;
    }

    private IFragmentCallback brotherIFragmentCallback;

    public void setBrotherIFragmentCallback(IFragmentCallback brotherIFragmentCallback) {
        this.brotherIFragmentCallback = brotherIFragmentCallback;
    }

    /**
     * Three entry points: receiveMsg moves the selected day and redraws the header, while
     * onlyRefreshDate and needSync only reload the list for the current mMyDay.
     */
    IFragmentCallback iFragmentCallback=new IFragmentCallback() {
        // Recomputes the header for a new selected day. Both dates are formatted as yyyy-MM-dd and
        // parsed back, which drops the time of day so the difference counts calendar days. For
        // example, today at 23:00 and the next day at 01:00 are 2 hours apart and would round to
        // 0. At midnight they are 86,400,000 ms apart and give 1.
        @Override
        public void receiveMsg(String string, Date newDay) {
            mMyDay=newDay;
            SimpleDateFormat sdf_myDay =new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf_month_day =new SimpleDateFormat("MM月dd日");
            String my_today_string=sdf_myDay.format(mToday);
            String myday=sdf_myDay.format(mMyDay);
            String my_myDay=sdf_month_day.format(mMyDay);
            Log.e("TAG", string+";我需要设置日期为"+myday);

            Date my_today=null;
            try {
                my_today=sdf_myDay.parse(my_today_string);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date new_myday=null;
            try {
                new_myday=sdf_myDay.parse(myday);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If either parse above failed, its variable is still null and getTime throws
            // NullPointerException here.
            Long today_long_date=my_today.getTime();
            Long new_my_date_long=new_myday.getTime();
            Long date_cha=new_my_date_long-today_long_date;
            // Rounded, so the hour of a daylight-saving change does not cost a day. Only -1 and 1
            // get the relative labels; every other offset, including 0, shows the MM月dd日 form.
            Long day_cha=Math.round(date_cha/(24*60*60*1000.0));
            // For example, choosing the day before today gives -1 and shows 昨天, while two days
            // ahead gives 2 and shows the month and day.
            if(day_cha==-1){
                binding.tvDate.setText("昨天");
            }else if(day_cha==1){
                binding.tvDate.setText("明天");
            }else {
                binding.tvDate.setText(my_myDay);
            }
            // The weekday text comes from getWeekOfDate, for example "Wed".
            binding.tvWeek.setText(getWeekOfDate(mMyDay));

            // Reloads the list so the cards and mood icon reflect the new day.
            refreshHabitAttendanceList();
        }

        @Override
        public void onlyRefreshDate() {
            // Keeps mMyDay as it is and only re-reads the data.
            refreshHabitAttendanceList();
        }

        @Override
        public void needSync() {
            Log.e("CFragment", "收到来自兄弟的要求更新通知！");
            refreshHabitAttendanceList();
        }
    };

    @Override
    protected FragmentCBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container.
        return FragmentCBinding.inflate(inflater,container,false);
    }


    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * Order matters: the DAOs, the dates and the adapter must exist before initListeners triggers
     * the first refreshHabitAttendanceList.
     */
    @Override
    protected void initViews() {

        // getActivity() is dereferenced directly, so the fragment must be attached when this runs.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The ViewModel is scoped to the application object, so its LiveData is shared by every
        // user of that owner.
        addOrUpdateHabitViewModel = new ViewModelProvider(MyApp.sApplication).get(AddOrUpdateHabitViewModel.class);
        addOrUpdateLiveData=addOrUpdateHabitViewModel.getFlag();

        // The date area is the only view wired to onClick, which opens the date chooser.
        binding.flChooseDate.setOnClickListener(this);

        habitDao = new HabitDao(getActivity());
        attendanceDao = new AttendanceDao(getActivity());

        // The page starts on tomorrow's date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mToday);
        calendar.add(Calendar.DATE, 1);
        mMyDay= calendar.getTime();
        binding.tvDate.setText("明天");

        Drawable drawable=ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_heart);
        drawableShape = new Shape.DrawableShape(drawable, true);
        konfettiView=binding.konfettiView;

        // vlayout needs its VirtualLayoutManager and a DelegateAdapter built from the same manager
        // (see below) to lay out the delegate adapters.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);

        // Caps the pool at 10 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        // Each card is one item layout; the Broccoli base shows placeholders over the views listed
        // in onBindBroccoli while a model is not yet bound.
        mAttendanceAdapter = new BroccoliSimpleDelegateAdapter<HabitAttendanceVo>(R.layout.adapter_attendance_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyHabitAttendanceVo()) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, HabitAttendanceVo model, int position) {

                ImageView iv_ischecked = holder.findViewById(R.id.iv_ischecked);
                FrameLayout fl_att_item_personal_bg = holder.findViewById(R.id.fl_att_item_personal_bg);
                FrameLayout fl_att_item_init_bg = holder.findViewById(R.id.fl_att_item_init_bg);
                ImageView iv_add = holder.findViewById(R.id.iv_add);
                TextView tv_att_times = holder.findViewById(R.id.tv_att_times);

                // Null models are skipped, leaving whatever the recycled views last showed.
                if (model != null) {
                    holder.text(R.id.tv_title, model.getName());
                    holder.text(R.id.tv_content, model.getSubtitle());

                    // A recycled holder may still carry the shortened bar of a partly done habit,
                    // so the bar starts at full width; only the partial branch below narrows it.
                    FrameLayout.LayoutParams bar_params = (FrameLayout.LayoutParams) fl_att_item_personal_bg.getLayoutParams();
                    bar_params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    fl_att_item_personal_bg.setLayoutParams(bar_params);

                    // Type 0 is a single check-in per day: any entry for the day counts as done,
                    // with a tick and the habit's colour. No entries shows an empty background.
                    if(model.getType()==0){
                        iv_add.setVisibility(View.GONE);
                        tv_att_times.setVisibility(View.GONE);

                        if(model.getAttendanceEntities().size()>0){
                            iv_ischecked.setVisibility(View.VISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                        }else{
                            iv_ischecked.setVisibility(View.INVISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(0));
                        }
                    }else {

                        // For counted habits the target is getTimes(), raised from 0 to 1 the same
                        // way attendanceLogic and refreshHabitAttendanceList do. For example, a
                        // target of 3 with 2 entries shows "2·目标3", hides the tick and draws a
                        // two-thirds bar.
                        int target_att_times=model.getTimes();
                        if(target_att_times==0){
                            target_att_times=1;
                        }
                        // Over the target, the count label and tick show with the filled
                        // background at the full width set above.
                        if(model.getAttendanceEntities().size()>target_att_times){
                            iv_add.setVisibility(View.VISIBLE);
                            tv_att_times.setVisibility(View.VISIBLE);
                            tv_att_times.setText(model.getAttendanceEntities().size() + "·目标" + target_att_times);
                            iv_ischecked.setVisibility(View.VISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                        }else if(model.getAttendanceEntities().size()<=target_att_times&&model.getAttendanceEntities().size()>0){
                            iv_add.setVisibility(View.VISIBLE);
                            tv_att_times.setVisibility(View.VISIBLE);
                            tv_att_times.setText(model.getAttendanceEntities().size() + "·目标" + target_att_times);
                            if(model.getAttendanceEntities().size()<target_att_times){
                                iv_ischecked.setVisibility(View.INVISIBLE);
                            }else {
                                iv_ischecked.setVisibility(View.VISIBLE);
                            }
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(model.getBackgroundColor()));
                            // Progress bar width is proportional to the share of the target already reached
                            fl_att_item_personal_bg.post(new Runnable() {
                                @Override
                                public void run() {
                                    int width = fl_att_item_init_bg.getWidth();
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_att_item_personal_bg.getLayoutParams();
                                    params.width = width * model.getAttendanceEntities().size() / Math.max(1, model.getTimes());
                                    fl_att_item_personal_bg.setLayoutParams(params);
                                }
                            });

                        }else {
                            iv_add.setVisibility(View.GONE);
                            tv_att_times.setVisibility(View.GONE);
                            iv_ischecked.setVisibility(View.INVISIBLE);
                            fl_att_item_personal_bg.setBackground(new ColorDrawable(0));
                        }

                    }

                    // The entry count passed here comes from the model built at the last refresh;
                    // doAttendance does not add to that list, so the count changes only after a
                    // reload.
                    holder.click(R.id.card_view, v -> attendanceLogic(model,holder,model.getId(),model.getType(),model.getTimes(),model.getAttendanceEntities().size()));

                    // Opens the dialog only while the tick is showing; see clickImgIsChecked.
                    holder.click(R.id.iv_ischecked, v -> clickImgIsChecked(iv_ischecked,model,position));

                    // Long press needs at least one entry, because dialog options 0 and 1 read the
                    // last entry. Returning false leaves the event unconsumed.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if(model.getAttendanceEntities().size()>0){
                                showItemDialog(model,position);
                            }
                            return false;
                        }
                    });

                }

            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // These views get the Broccoli placeholder while the item is unbound.
                broccoli.addPlaceholders(
                        holder.findView(R.id.fl_att_item_init_bg),
                        holder.findView(R.id.fl_att_item_personal_bg),
                        holder.findView(R.id.iv_add),
                        holder.findView(R.id.tv_att_times),
                        holder.findView(R.id.tv_title),
                        holder.findView(R.id.tv_content),
                        holder.findView(R.id.iv_ischecked));
            }
        };


        // Wraps the single card adapter so vlayout can drive it.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mAttendanceAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
        // Stays hidden until refreshHabitAttendanceList has data to show.
        binding.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_choose_date) {
            chooseDate(mMyDay);
        }
    }

    /**
     * Opens a ChooseDateFragment seeded with mMyDay as yyyy-MM-dd; the return value is always
     * null.
     */
    public Date chooseDate(Date myDay) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String str=sdf.format(mMyDay);
        ChooseDateFragment.newInstance(str).show(getFragmentManager());
        return null;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // First real load of the list; it relies on the adapter and DAOs built in initViews.
        refreshHabitAttendanceList();
    }

    /**
     * The tick view is VISIBLE only when the day has entries, so the dialog always finds a last
     * entry to act on.
     */
    public void clickImgIsChecked(View imgView,HabitAttendanceVo habitAttendanceVo,int position){
        if(imgView.getVisibility()==View.VISIBLE){
            showItemDialog(habitAttendanceVo,position);
        }
    }

    /**
     * Type 0 records only when the day has no entry yet, so extra taps do nothing, and after that
     * first entry it may ask for a note. Other types record on every tap, even past the target.
     * They ask for a note only when this tap reaches the target exactly: with a target of 3, the
     * tap at 2 entries records and prompts, while the tap at 0 records without a prompt.
     */
    public void attendanceLogic(HabitAttendanceVo habitAttendanceVo,RecyclerViewHolder holder,int habit_id,int att_type,int all_times,int now_times){

        if(att_type==0){
                if(now_times<=0){
                    playSound();

                    doVibrator();

                    doAttendance(holder,habit_id);

                    if(habitAttendanceVo.getNeedMark()==1){
                        // The note time is mMyDay formatted with its time of day, so the note is
                        // dated on the selected day rather than now.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String final_time=formatter.format(mMyDay);

                        WriteFragment.newInstance(habitAttendanceVo.getName(),habitAttendanceVo.getId(),
                                final_time,
                                habitAttendanceVo.getBackgroundColor()).show(getFragmentManager());
                    }
                }
        }else {
            playSound();

            doVibrator();

            if(all_times==0){
                all_times=1;
            }

            // Already at or over the target: another entry is stored and no note is offered.
            if(now_times>=all_times){
                doAttendance(holder,habit_id);
            }else if(now_times<all_times&&now_times>0){
                doAttendance(holder,habit_id);
                if(all_times==now_times+1) {
                    if(habitAttendanceVo.getNeedMark()==1){
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String final_time=formatter.format(mMyDay);

                        WriteFragment.newInstance(habitAttendanceVo.getName(),habitAttendanceVo.getId(),
                                final_time,
                                habitAttendanceVo.getBackgroundColor()).show(getFragmentManager());
                    }
                }
            }else {
                // No entries yet: with a target of 1 this first tap completes it, so the note
                // prompt follows.
                doAttendance(holder,habit_id);
                if(all_times==1){
                    if(habitAttendanceVo.getNeedMark()==1){
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String final_time=formatter.format(mMyDay);

                        WriteFragment.newInstance(habitAttendanceVo.getName(),habitAttendanceVo.getId(),
                                final_time,
                                habitAttendanceVo.getBackgroundColor()).show(getFragmentManager());
                    }
                }

            }
        }
    }

    /**
     * Reads the sound setting from static MainActivity fields. play() uses 0.5 left and right
     * volume, priority 0, no loop and normal rate 1.
     */
    private void playSound() {
        if(MainActivity.isSound.equals("yes")){
            MainActivity.soundPool.play(MainActivity.soundID,0.5f,0.5f,0,0,1);
        }
    }

    /**
     * A 30 ms buzz when the vibration setting is "yes"; vibrator must already be set by initViews.
     */
    public void doVibrator(){
        if(MainActivity.isVibrator.equals("yes")){
            vibrator.vibrate(30);
        }
    }

    /**
     * Stores one check-in for habit_id at mMyDay, then plays the burst for the tapped card and
     * writes to the shared LiveData. This method does not call refreshHabitAttendanceList itself.
     */
    public void doAttendance(RecyclerViewHolder holder,int habit_id) {

        WxAttendanceEntity attendanceEntity=new WxAttendanceEntity();
        attendanceEntity.setHabitId(habit_id);
        attendanceEntity.setAttendanceTime(mMyDay);
        attendanceDao.add(attendanceEntity);

        attendanceAnimation(holder);

        addOrUpdateLiveData.setValue("attendanceOrCancelAttendance");
    }

    /**
     * Rebuilds the cards for mMyDay, then sets the mood icon from how many shown habits reached
     * their target.
     */
    public void refreshHabitAttendanceList() {
        Log.e("A", "----refreshHabitAttendanceList----");

        List<HabitAttendanceVo> habitAttendanceVos = getHabitAttendanceVoByDate(mMyDay);

        int finish_attnum=0;

        // An empty day hides the list, shows the empty text and uses the lowest mood icon.
        if(habitAttendanceVos.size()>0){
            mAttendanceAdapter.refresh(habitAttendanceVos);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);



            for(HabitAttendanceVo habitAttendanceVo:habitAttendanceVos){
                // A habit counts as finished when the day's entries reach getTimes(). A target of
                // 0 is raised to 1 here as in onBindData, so such a habit needs one entry.
                if(Math.max(1, habitAttendanceVo.getTimes())<=habitAttendanceVo.getAttendanceEntities().size()){
                    finish_attnum++;
                }
            }

            int total_attnum=habitAttendanceVos.size();

            Log.e("TAG", "当天完成打卡"+finish_attnum+"项;总习惯数为"+total_attnum+"项");

            // Completion ratio scaled to 0..10 picks the mood icon
            int level=(int)(((float)finish_attnum/total_attnum)*10);
            Log.e("TAG","level="+level);


            switch (level){
                case 10:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_five);
                    break;
                case 9:
                case 8:
                case 7:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_four);
                    break;
                case 6:
                case 5:
                case 4:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_three);
                    break;
                case 3:
                case 2:
                case 1:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_two);
                    break;
                case 0:
                    binding.ivEmotion.setImageResource(R.drawable.emotion_one);
                    break;
            }
        }else {
            binding.ivEmotion.setImageResource(R.drawable.emotion_one);
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each case calls explode once, so every check-in gets one burst; the counter only wraps back
     * to 0 after the third. Because flag is static, the cycle is shared by all instances.
     */
    public void attendanceAnimation(RecyclerViewHolder holder){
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

    public void explode(RecyclerViewHolder holder) {
        // Emits up to 100 particles within a 100 ms window, spread in all directions from one
        // point.
        EmitterConfig emitterConfig = new Emitter(100, TimeUnit.MILLISECONDS).max(100);

        // getTop() is the card's offset inside its parent view, in pixels.
        Double toTop=Double.valueOf(holder.findViewById(R.id.card_view).getTop());
        Double halfHeight=Double.valueOf(holder.findViewById(R.id.card_view).getHeight())/2;
        Double konfettiHeight=Double.valueOf(findViewById(R.id.konfettiView).getHeight());

        Log.e("TAG", "toTop="+toTop+";halfHeight="+halfHeight+";knofHeight="+konfettiHeight);

        // Vertical center of the tapped card, relative to the confetti view height
        Double explode_y=(toTop+halfHeight)/konfettiHeight;

        Log.e("explode->", "explode_y="+explode_y);








        PartyFactory party = new PartyFactory(emitterConfig)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 30f)
               .position(new Position.Relative(0.5, explode_y));


        konfettiView.start(party.build());
    }

    /**
     * Two streams for 5 seconds at 30 particles per second each, from the left and right middle
     * edges. In Konfetti's angles, -45 aims up and right and 225 aims up and left.
     */
    public void parade() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(30);

        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(-45)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(0.0, 0.5))
                        .build(),
                new PartyFactory(emitterConfig)
                        .angle(225)
                        .spread(30)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(10f, 30f)
                        .position(new Position.Relative(1.0, 0.5))
                        .build()
        );
    }


    /**
     * Emits along the whole top edge, from relative (0,0) to (1,0), at 100 particles per second
     * for 5 seconds, aimed at 90 degrees (downward).
     */
    public void rain() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }


    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the
     * array with Sunday first.
     */
    public String getWeekOfDate(Date date) {
        String[] weekOfDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    /**
     * Same index as getWeekOfDate, but Monday maps to "1" and Sunday to "7"; frequency-0 habits
     * match this against the weekday list in getDays().
     */
    public String getWeekOfDateNum(Date date) {
        String[] weekOfDays = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    // Monday (at midnight) of the week containing mMyDay
    public Date getBeginDayOfWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date thisDate=null;
        if (mMyDay == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();

        cal.setTime(mMyDay);

        // Sunday is 1 and is moved to 8, so the step back lands on the previous Monday. For
        // example, Wednesday (4) adds -2 and Sunday adds -6. Formatting and re-parsing then drops
        // the time of day.
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayofweek == 1) {
            dayofweek += 7;
        }
        cal.add(Calendar.DATE, 2 - dayofweek);
        try {
            thisDate=sdf.parse(sdf.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "本星期开始日期:"+thisDate);
        return thisDate;
    }

    /**
     * Reads the year of mMyDay, not of today.
     */
    public Integer getNowYear() {
        Integer year = 0;
        Date date=mMyDay;
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // The cast throws ClassCastException if the default calendar is not a GregorianCalendar.
        year = gc.get(Calendar.YEAR);

        return year;
    }

    public int getNowMonth() {
        int month = 0;
        Date date=mMyDay;
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Calendar.MONTH is zero-based, so 1 is added to give 1..12.
        month = gc.get(Calendar.MONTH) + 1;

        return month;
    }

    /**
     * set(year, month, day) leaves the hour and minute from getInstance(), so the result is the
     * 1st of the month at the current clock time, not midnight.
     */
    public Date getBeginDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(getNowYear(), getNowMonth() - 1, 1);
        Log.e("TAG", "本月开始日期:"+cal.getTime());
        return cal.getTime();
    }

    public Date getEndDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(getNowYear(), getNowMonth() - 1, 1);
        // Gives 28 to 31 for the month of mMyDay, so the end date is that month's last day, again
        // at the current clock time.
        int final_day=cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        cal.set(getNowYear(), getNowMonth() - 1, final_day);
        Log.e("TAG", "本月结束日期:"+cal.getTime());
        return cal.getTime();
    }

    public int getDiffDays(Date before, Date after) {
        if (before == null || after == null) {
            throw new IllegalArgumentException("getDiffDays param is null!");
        }

        // Integer division truncates toward zero, so 36 hours gives 1 and -36 hours gives -1.
        long diff = (after.getTime() - before.getTime())
                / (1000 * 60 * 60 * 24);
        return new Long(diff).intValue();
    }

    /**
     * Builds one view object per habit from habitDao.getByDate and attaches that day's entries,
     * then filters by frequency: 0 is fixed weekdays, 1 is a count of days per week and 2 is a
     * count of days per month. Other frequency values are always kept. The week and month windows
     * come from mMyDay, while the queries use myDay; the only caller in this class passes mMyDay.
     */
    public List<HabitAttendanceVo> getHabitAttendanceVoByDate(Date myDay) {

        List<HabitAttendanceVo> habitAttendanceVos = new ArrayList<HabitAttendanceVo>();

        List<WxHabitEntity> habitEntityListByDate = habitDao.getByDate(myDay);
        for (WxHabitEntity habit : habitEntityListByDate) {
            HabitAttendanceVo vo = new HabitAttendanceVo();
            vo.setId(habit.getId());
            vo.setName(habit.getName());
            vo.setSubtitle(habit.getSubtitle());
            vo.setBackgroundColor(habit.getBackgroundColor());
            vo.setType(habit.getType());
            vo.setTimes(habit.getTimes());
            vo.setFrequency(habit.getFrequency());
            vo.setDays(habit.getDays());
            vo.setStartDate(habit.getStartDate());
            vo.setRemindDate(habit.getRemindDate());
            vo.setRemindTime(habit.getRemindTime());
            vo.setNeedMark(habit.getNeedMark());
            vo.setStatus(habit.getStatus());
            vo.setAttendanceEntities(attendanceDao.getByHabitIdAndDate(habit.getId(), myDay));


            if (habit.getFrequency() == 0) {

                    // getDays() is tested with a substring contains, so a list such as "1,3,5"
                    // matches Wednesday's "3".
                    String today_num=getWeekOfDateNum(mMyDay);

                    if(!habit.getDays().contains(today_num)){
                        continue;
                    }

            }else if (habit.getFrequency() == 1) {
                // Frequencies 1 and 2 read getDays() as a number of days per week or month;
                // Integer.parseInt throws NumberFormatException if it is not a number. The window
                // runs from Monday midnight to Monday plus 6 calendar days, which is Sunday
                // midnight even in a week with a 25-hour day, both taken from mMyDay.
                Date beginDayOfWeek = getBeginDayOfWeek();
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(beginDayOfWeek);
                endCal.add(Calendar.DATE, 6);
                Date endDayOfWeek=endCal.getTime();
                List<WxAttendanceEntity> attendanceEntities = attendanceDao.getByHabitIdAndDateScope(habit.getId(), beginDayOfWeek, endDayOfWeek);
                List<String> stringList= new ArrayList<>();
                SimpleDateFormat sdf_fm = new SimpleDateFormat("yyyy-MM-dd");
                for(WxAttendanceEntity wxAttendanceEntity:attendanceEntities){
                    String string = sdf_fm.format(wxAttendanceEntity.getAttendanceTime());
                    stringList.add(string);
                }
                // Counts distinct calendar days rather than entries: three entries on Monday and
                // one on Tuesday give 2.
                List<String> newList = stringList.stream().distinct().collect(Collectors.toList());

                Log.e("TAG", "习惯名:"+habit.getName()+"，是按周打卡习惯"+";设定每周需要打卡天数为:"+Integer.parseInt(habit.getDays())+"本周已有打卡记录的天数有"+newList.size()+"天");
                // Hide habits whose weekly quota is already met, unless checked in on this day
                if (attendanceDao.getByHabitIdAndDate(habit.getId(), myDay).size() == 0) {
                    if (newList.size()>=Integer.parseInt(habit.getDays())) {
                        continue;
                    }
                }

            }else if (habit.getFrequency() == 2) {

                // The month window runs from the 1st to the last day, both at the current clock
                // time (see getBeginDayOfMonth and getEndDayOfMonth).
                List<WxAttendanceEntity> attendanceEntities = attendanceDao.getByHabitIdAndDateScope(habit.getId(), getBeginDayOfMonth(), getEndDayOfMonth());
                List<String> stringList= new ArrayList<>();
                SimpleDateFormat sdf_fm = new SimpleDateFormat("yyyy-MM-dd");
                for(WxAttendanceEntity wxAttendanceEntity:attendanceEntities){
                    String string = sdf_fm.format(wxAttendanceEntity.getAttendanceTime());
                    stringList.add(string);
                }
                List<String> newList = stringList.stream().distinct().collect(Collectors.toList());
                Log.e("tag", "本习惯名为:"+habit.getName()+";是按月打卡频率，设定每月打卡天数为:"+habit.getDays()+";本月已有打卡记录的天数为:"+newList.size());
                // Same rule as the weekly case: a habit with an entry on this day stays listed
                // even when the monthly count is met.
                if (attendanceDao.getByHabitIdAndDate(habit.getId(), myDay).size() == 0) {
                    if (newList.size()>=Integer.parseInt(habit.getDays())) {
                        continue;
                    }
                }
            }
            habitAttendanceVos.add(vo);
        }
        return habitAttendanceVos;
    }

    /**
     * The switch below relies on the order of these four items: note, cancel check-in, detail,
     * edit.
     */
    private void showItemDialog(HabitAttendanceVo vo, int position) {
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
        adapter.setOnItemClickListener((dialog, index, item) -> {
            switch (index){
                case 0:
                    SimpleDateFormat sdf_this_hour = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The note is tied to the time of the last entry in the list the DAO returned
                    // for the day.
                    WriteFragment.newInstance(vo.getName(),vo.getId(),
                                sdf_this_hour.format(vo.getAttendanceEntities().get(vo.getAttendanceEntities().size() - 1).getAttendanceTime()),
                                vo.getBackgroundColor())
                            .show(getFragmentManager());
                    break;
                case 1:
                    // Removes the last entry in that list, then signals through the shared
                    // LiveData; this case does not reload the list itself.
                    attendanceDao.deleteById(vo.getAttendanceEntities().get(vo.getAttendanceEntities().size() - 1).getId());

                    addOrUpdateLiveData.setValue("attendanceOrCancelAttendance");
                    break;
                case 2:
                    openHabitDetail(vo.getId());
                    break;
                case 3:
                    // The edit page receives this day's view object, whose entries cover only the
                    // selected day.
                    openNewPage(CreateHabitFragment.class, "params", vo);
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
     * Looks up the habit in the all-time list from getHabitAttendanceVo, so the detail page gets
     * every entry instead of one day's. It opens one page for each habit whose id matches.
     */
    private void openHabitDetail(int habitId) {
        List<HabitAttendanceVo> habitAttendanceVos = getHabitAttendanceVo();
        for (HabitAttendanceVo habitAttendanceVo : habitAttendanceVos) {
            if (habitId == habitAttendanceVo.getId()) {
                openNewPage(HabitDetailFragment.class, "params", habitAttendanceVo);
            }
        }
    }

    /**
     * Every habit from getAll with all of its entries from getByHabitId, without the date or
     * frequency filtering used for the card list.
     */
    public List<HabitAttendanceVo> getHabitAttendanceVo() {
        List<HabitAttendanceVo> habitAttendanceVos = new ArrayList<HabitAttendanceVo>();
        for (WxHabitEntity habit : habitDao.getAll()) {
            HabitAttendanceVo vo = new HabitAttendanceVo();
            vo.setId(habit.getId());
            vo.setName(habit.getName());
            vo.setSubtitle(habit.getSubtitle());
            vo.setBackgroundColor(habit.getBackgroundColor());
            vo.setType(habit.getType());
            vo.setTimes(habit.getTimes());
            vo.setFrequency(habit.getFrequency());
            vo.setDays(habit.getDays());
            vo.setStartDate(habit.getStartDate());
            vo.setRemindDate(habit.getRemindDate());
            vo.setRemindTime(habit.getRemindTime());
            vo.setNeedMark(habit.getNeedMark());
            vo.setStatus(habit.getStatus());
            vo.setAttendanceEntities(attendanceDao.getByHabitId(habit.getId()));
            habitAttendanceVos.add(vo);
        }
        return habitAttendanceVos;
    }
}
