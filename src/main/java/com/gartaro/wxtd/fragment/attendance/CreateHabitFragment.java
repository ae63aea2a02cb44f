/*
 * Runs a form that creates a new habit-attendance item or edits an existing one. initViews decodes
 * the "params" argument into the m* fields, and the reset* methods render those fields into the
 * views. Text watchers, tab listeners, the colour picker and the start-date observer then keep the
 * fields current as the user edits. All clicks go through onClick. The weekday cells toggle seven
 * boolean flags and rebuild the comma list mDayDays, which showWeeks paints. The create icon
 * validates the fields, writes a WxHabitEntity through HabitDao, signals a shared LiveData and
 * pops the page.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.gartaro.wxtd.AddOrUpdateHabitViewModel;
import com.gartaro.wxtd.ChoosedStartDateViewModel;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.databinding.FragmentCreateHabitBinding;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.vo.HabitAttendanceVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The fragment is its own View.OnClickListener, so every view registered in initViews is handled
 * by the single onClick switch on the view id.
 */
@Page(anim = CoreAnim.none)
public class CreateHabitFragment extends BaseFragment<FragmentCreateHabitBinding> implements View.OnClickListener {


    /**
     * 颜色数组（预设颜色）
     */
    public static final int[] MY_COLORS = new int[]{
            -1499549,
            -54125,
            -12627531,
            -14575885,
            -16537100,
            -16728876,
            -16738680,
            -11751600,
            -7617718,
            -3285959,
            -5317,
            -16121,
            -26624,
            -8825528,
            -6543440,
    };
    /**
     * Obtained from the application-level ViewModelStore, so every screen that asks the same owner
     * shares one instance.
     */
    private AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = null;
    /**
     * Set to "addOrUpdate" after a successful save so observers of the shared view model can react
     * to the change.
     */
    private MutableLiveData<String> addOrUpdateLiveData = null;

    // 从修改打卡项目进入，传递过来的参数

    private int mId = 0;
    private String mHabitName = "";
    /**
     * Starting colour as a packed ARGB int, kept until an edited item or the picker supplies
     * another. It tints the swatch, both tab controls, the switch track and the selected weekday
     * cells.
     */
    private int mHabitBgColor = 2139865930;
    private int mHabitType = 0;  //0:计时打卡  1: 计次打卡.
    /**
     * When the type tab switches to "0", this is forced back to 1.
     */
    private int mTimes = 1; // 目标打卡时间或者次数.
    private int mFreq = 0; // 打卡周期 : 0 每日， 1 每周，2 每月.
    private String mDayDays = "1,2,3,4,5,6,7";// 每日模式下选中的星期，如 "1,2,3".
    /**
     * Used only when mFreq is 1 or 2, where it holds a day count typed into etDays. On save it is
     * parsed as an int and must not exceed 7 (weekly) or 31 (monthly).
     */
    private String mWeekOrMonthDays = "1";
    /**
     * Replaced whenever the date picker posts a new value through ChoosedStartDateViewModel.
     */
    private Date mStartDate = new Date(); // 开始时间.
    /**
     * resetNeedMark checks the switch for 1 and unchecks it for 0. Any other value leaves the
     * switch as it is.
     */
    private int mNeedMark = 1;  //是否需要弹窗打卡日记.
    /**
     * Not editable on this page. It is copied from the edited item and written back unchanged, and
     * stays 0 for a new item.
     */
    private int mStatus = 0;
    private String mSubTitle = "";// 附加的说明文字.

    /**
     * Seven flags, one per digit "1" to "7", mirroring whether that digit is in mDayDays. onClick
     * flips one and rebuilds the string, and showWeeks reads all seven to colour the cells.
     */
    private boolean mOne = false;
    private boolean mTwo = false;
    private boolean mThree = false;
    private boolean mFour = false;
    private boolean mFive = false;
    private boolean mSix = false;
    private boolean mSeven = false;


    @Override
    protected FragmentCreateHabitBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        return FragmentCreateHabitBinding.inflate(inflater, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so a style chosen on another screen shows up when the user
        // returns here.
        setBg(MainActivity.styleNum);
    }

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is created. The layout's own cancel and create icons take its place.
        return null;
    }


    /**
     * Order matters here: the fields are filled from the argument first, because every reset* call
     * below reads them to draw the views. Listeners are attached last.
     */
    @Override
    protected void initViews() {

        // Shared with the date observer below.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

       //拿到参数 判断是添加还是修改，
        String params = (String) getArguments().get("params");

        // getArguments() must be non-null and hold "params". When deserialization yields null, the
        // field defaults stand and mId stays 0, so saving adds a new habit.
        HabitAttendanceVo vo = deserializeObject(params, HabitAttendanceVo.class);

        if (vo != null) {
            mId = vo.getId();
            mHabitName=vo.getName();
            mHabitBgColor=vo.getBackgroundColor();
            mHabitType=vo.getType();
            mTimes=vo.getTimes();
            binding.etHabitTimes.setText(Integer.toString(mTimes));
            mFreq=vo.getFrequency();
            // The stored days string means different things by frequency. For daily (0) it is a
            // weekday list kept in mDayDays. Otherwise it is a count kept in mWeekOrMonthDays and
            // shown in etDays.
            if(mFreq==0)
             mDayDays=vo.getDays();
            else
                mWeekOrMonthDays=vo.getDays();

            if(mFreq!=0)
               binding.etDays.setText(mWeekOrMonthDays);

            mStartDate=vo.getStartDate();
            mNeedMark=vo.getNeedMark();
            mStatus=vo.getStatus();
            mSubTitle=vo.getSubtitle();
            // Each flag comes from a substring test, which works because tokens are single digits.
            // For example, "1,3,5" sets mOne, mThree and mFive and clears the other four.
            if (mFreq == 0) {
                if (mDayDays.contains("1")) {
                    mOne = true;
                } else {
                    mOne = false;
                }
                if (mDayDays.contains("2")) {
                    mTwo= true;
                } else {
                    mTwo = false;
                }
                if (mDayDays.contains("3")) {
                    mThree = true;
                } else {
                    mThree = false;
                }
                if (mDayDays.contains("4")) {
                    mFour = true;
                } else {
                    mFour =false;
                }
                if (mDayDays.contains("5")) {
                    mFive = true;
                } else {
                    mFive = false;
                }
                if (mDayDays.contains("6")) {
                    mSix = true;
                } else {
                    mSix = false;
                }
                if (mDayDays.contains("7")) {
                    mSeven = true;
                } else {
                    mSeven = false;
                }

            }
        }

        // The cast requires the application object to implement ViewModelStoreOwner. Using it as
        // owner scopes the view model beyond this activity.
        addOrUpdateHabitViewModel = new ViewModelProvider((ViewModelStoreOwner) MyApp.sApplication).get(AddOrUpdateHabitViewModel.class);
        addOrUpdateLiveData = addOrUpdateHabitViewModel.getFlag();


        // 设置沉浸式状态栏
        StatusBarUtils.translucent(getActivity());


        // 设置浅色状态栏时的界面显示
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // 重置习惯名字

        resetHabitName();

        // 重置习惯颜色
        resetHabitBgColor();

        //打卡类型选择的初始化
        initTabControlView();

        //重置习惯类型
        resetAttendanceType();

        //重置打卡周期
        resetAttendanceFreq();

        //重置开始时间
        resetStartDate();

        //重置提醒选择
        resetNeedMark();

        //重置副标题
        resetSubtitle();

        // Every one of these views dispatches into onClick, which switches on the view id.
        binding.flChooseColor.setOnClickListener(CreateHabitFragment.this);
        binding.sbShowLog.setOnClickListener(CreateHabitFragment.this);
        binding.ivCreate.setOnClickListener(CreateHabitFragment.this);
        binding.ivCancel.setOnClickListener(CreateHabitFragment.this);
        binding.tvStartDate.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflOne.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflTwo.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflThree.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflFour.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflFive.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflSix.setOnClickListener(CreateHabitFragment.this);
        binding.xuiflSeven.setOnClickListener(CreateHabitFragment.this);
        // Scoped to the activity so the picker, shown on the same activity's fragment manager, can
        // post the chosen date into the same LiveData. The observer is bound to the view
        // lifecycle, so it stops once this view is destroyed.
        ChoosedStartDateViewModel choosedStartDateViewModel = new ViewModelProvider(getActivity()).get(ChoosedStartDateViewModel.class);
        MutableLiveData<Date> startDate = choosedStartDateViewModel.getDate();

        startDate.observe(getViewLifecycleOwner(), new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                String s = format.format(date);
                // The field is updated at once, while the label is redrawn through the handler's
                // message 1000, which calls resetStartDate.
                mStartDate=date;
                handler.sendEmptyMessage(1000);
            }
        });

        binding.etHabitName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept in sync on every keystroke. Saving only checks that it is not the empty
                // string.
                mHabitName= s.toString();
            }
        });


        binding.etHabitTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves mTimes at its previous value instead of setting it to
                // zero.
                if (!s.toString().equals("")) mTimes = Integer.parseInt(s.toString());
            }
        });


        binding.etDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored as raw text. The empty and upper-bound checks, plus the int parse, happen
                // only when the create icon is pressed.
                mWeekOrMonthDays=s.toString();
            }
        });

        binding.etSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty subtitle here is replaced by a default sentence at save time.
                mSubTitle=s.toString();
            }

        });

    }


    @Override
    public void onStart() {
        // Adds nothing beyond the superclass call.
        super.onStart();


    }


    @Override
    public void onClick(View v) {
        // A fresh list on each click, used only by the weekday cases to rebuild mDayDays from
        // scratch.
        List<String> strings = new ArrayList<>();
        switch (v.getId()) {
            case R.id.fl_choose_color:
                Log.e("TAG", "选择颜色");
                showColorDialog();
                break;
            case R.id.sb_show_log:
                Log.e("TAG", "选择是否弹出打卡日记:" + binding.sbShowLog.isChecked());
                // The flag follows the switch's new state. resetNeedMark then re-applies the check
                // state and the track colours.
                if (binding.sbShowLog.isChecked()) {
                    mNeedMark = 1;
                } else {
                    mNeedMark = 0;
                }
                resetNeedMark();
                break;
            case R.id.tv_start_date:
                // The current start date is passed as yyyy-MM-dd so the picker opens on it. The
                // chosen date comes back through the ChoosedStartDateViewModel observer, not
                // through a return value.
                String startTime = new SimpleDateFormat("yyyy-MM-dd").format(mStartDate);
                ChooseStartDateFragment.newInstance(startTime).show(getFragmentManager());
                break;
            case R.id.iv_cancel:
                this.popToBack();
                break;
            case R.id.iv_create:
                // Checks run in this order, and the first failure toasts and returns without
                // saving: name; weekday list for daily; non-empty count for weekly or monthly;
                // then the 7 or 31 limit.
                if (mHabitName.equals("")) {
                    XToastUtils.toast("请给习惯起个名字！");
                    return;

                }

               Log.e("TAG","mDayDays="+mDayDays);


                if (mFreq == 0 && (mDayDays==null || mDayDays.equals("") )) {
                    XToastUtils.toast("请至少选中一星期中的一天！");
                    return;
                }

                if (mFreq != 0 && mWeekOrMonthDays.equals("")) {
                    XToastUtils.toast("请填写打卡天数！");
                    return;
                }

                // For weekly, "8" is rejected and "7" passes. No lower bound is checked, so "0"
                // also passes.
                if (mFreq == 1 && Integer.parseInt(mWeekOrMonthDays) > 7) {
                    XToastUtils.toast("每周打卡天数不能大于7天，请修改！");
                    return;
                }


                if (mFreq == 2 && Integer.parseInt(mWeekOrMonthDays) > 31) {
                    XToastUtils.toast("每月打卡天数不能大于31天，请修改！");
                    return;
                }

                // The default is written into the field itself, so it also shows as mSubTitle in
                // the log lines below.
                if(mSubTitle.equals("")) mSubTitle="努力，然后持之以恒，是一切美好的开始!" ;


                Log.e("TAG","mHabitName="+mHabitName);
                Log.e("TAG","mHabitBgColor="+mHabitBgColor);
                Log.e("TAG","mHabitType="+mHabitType);
                Log.e("TAG","mTimes="+mTimes);
                Log.e("TAG","mFreq="+mFreq);
                Log.e("TAG","mDayDays="+mDayDays);
                Log.e("TAG","mWeekOrMonthDays="+mWeekOrMonthDays);
                Log.e("TAG","mStartDate="+mStartDate);
                Log.e("TAG","mNeedMark="+mNeedMark);
                Log.e("TAG","mSubTitle="+mSubTitle);

                // The days column holds either the weekday list or the count, depending on mFreq,
                // so any reader of the entity must check the frequency first.
                WxHabitEntity wxHabitEntity = new WxHabitEntity();
                wxHabitEntity.setName(mHabitName);
                wxHabitEntity.setBackgroundColor(mHabitBgColor);
                wxHabitEntity.setType(mHabitType);
                wxHabitEntity.setTimes(mTimes);
                wxHabitEntity.setFrequency(mFreq);
                if(mFreq==0)
                 wxHabitEntity.setDays(mDayDays);
                else
                 wxHabitEntity.setDays(mWeekOrMonthDays);
                wxHabitEntity.setStartDate(mStartDate);
                wxHabitEntity.setNeedMark(mNeedMark);
                wxHabitEntity.setSubtitle(mSubTitle);
                wxHabitEntity.setStatus(mStatus);
                HabitDao habitDao = new HabitDao(getActivity());
                // A positive id can only come from the edited item's argument, so it selects
                // update. A new habit keeps id 0 and is added without an id.
                if(mId>0) {
                    wxHabitEntity.setId(mId);
                    habitDao.update(wxHabitEntity);
                }else {
                    habitDao.add(wxHabitEntity);
                }

                // The LiveData is set before popping back so observers receive the change while
                // this page is still on the stack.
                addOrUpdateLiveData.setValue("addOrUpdate");

                popToBack();

                break;

            // Toggles digit "1" in mDayDays. Given "1,3", a click clears mOne and leaves "3".
            // Given "3", a click sets mOne and appends to give "3,1", so new digits go at the end
            // rather than in sorted order.
            case R.id.xuifl_one:
                String[] split1;
                mOne = !mOne;
                // Empty text is skipped because "".split(",") gives one empty token, which would
                // otherwise produce ",1" after joining.
                if (!mDayDays.equals("") && mDayDays != null) {
                    split1 = mDayDays.split(",");
                    for (String val : split1) {
                        strings.add(val);
                    }
                }

                if (!mOne) {
                    for (String name : strings) {
                        if (name.equals("1")) {
                            // Only the first "1" is removed, and the loop stops at once. That
                            // break is what keeps the foreach clear of a concurrent-modification
                            // error.
                            strings.remove(name);
                            break;
                        }
                    }
                } else {
                    strings.add("1");
                }
                // An empty list joins to "", which the create check rejects for daily habits.
                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;

            // Same toggle for digit "2". Here the iterator's remove drops every "2" in the list
            // while iterating.
            case R.id.xuifl_two:
                String[] split2;
                mTwo = !mTwo;
                if (!mDayDays.equals("") && mDayDays != null) {
                    split2 = mDayDays.split(",");
                    for (String val : split2) {
                        strings.add(val);
                    }
                }

                if (!mTwo) {
                    Iterator<String> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("2")) {
                            iterator.remove();
                        }
                    }
                } else {
                    strings.add("2");
                }
                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;


            // Cases "3" through "7" repeat the "2" case, each with its own flag and digit.
            case R.id.xuifl_three:
                String[] split3;
                mThree = !mThree;
                if (!mDayDays.equals("") && mDayDays != null) {
                    split3 = mDayDays.split(",");
                    for (String val : split3) {
                        strings.add(val);
                    }
                }

                if (!mThree) {
                    Iterator<String> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("3")) {
                            iterator.remove();
                        }
                    }
                } else {
                    strings.add("3");
                }
                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;

            case R.id.xuifl_four:
                String[] split4;
                mFour = !mFour;
                if (!mDayDays.equals("") && mDayDays != null) {
                    split4 = mDayDays.split(",");
                    for (String val : split4) {
                        strings.add(val);
                    }
                }

                if (!mFour) {
                    Iterator<String> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("4")) {
                            iterator.remove();
                        }
                    }
                } else {
                    strings.add("4");
                }
                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;

            case R.id.xuifl_five:
                String[] split5;
                mFive = !mFive;
                if (!mDayDays.equals("") && mDayDays != null) {
                    split5 = mDayDays.split(",");
                    for (String val : split5) {
                        strings.add(val);
                    }
                }

                if (!mFive) {
                    Iterator<String> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("5")) {
                            iterator.remove();
                        }
                    }
                } else {
                    strings.add("5");
                }
                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;

            case R.id.xuifl_six:
                String[] split6;
                mSix = !mSix;
                if (!mDayDays.equals("") && mDayDays != null) {
                    split6 = mDayDays.split(",");
                    for (String val : split6) {
                        strings.add(val);
                    }
                }

                if (!mSix) {
                    Iterator<String> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("6")) {
                            iterator.remove();
                        }
                    }
                } else {
                    strings.add("6");
                }

                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;

            case R.id.xuifl_seven:
                String[] split7;
                mSeven = !mSeven;
                if (!mDayDays.equals("") && mDayDays != null) {
                    split7 = mDayDays.split(",");
                    for (String val : split7) {
                        strings.add(val);
                    }
                }

                if (!mSeven) {
                    Iterator<String> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("7")) {
                            iterator.remove();
                        }
                    }
                } else {
                    strings.add("7");
                }

                mDayDays = strings.stream().collect(Collectors.joining(","));
                showWeeks();
                break;


        }
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Only what == 1000 does anything, which is redrawing the start-date label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                resetStartDate();
            }
        }
    };

    //TabControl初始化
    private void initTabControlView() {


        // Labels and value strings come from two parallel arrays. Because the default selection is
        // the index mHabitType, the value array's order must match the type codes. Any exception
        // is only printed, so the form keeps working even if the control is left unset.
        try {
            binding.tcvSelectType.setItems(ResUtils.getStringArray(R.array.attendance_target_option), ResUtils.getStringArray(R.array.attendance_target_value));
            binding.tcvSelectType.setDefaultSelection(mHabitType);
            binding.tcvSelectType.setColors(mHabitBgColor, -1342571787);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The selected value string becomes mHabitType. Choosing "0" also resets the count to 1 in
        // both the field and the text box before the times row is shown or hidden.
        binding.tcvSelectType.setOnTabSelectionChangedListener((name, value) -> {

            mHabitType = Integer.parseInt(value);
            if (value.equals("0")) {
                mTimes = 1;
                binding.etHabitTimes.setText("1");
            }
            resetAttendanceType();

        });


        try {
            // Same setup for frequency, where the index mFreq must line up with the value array's
            // codes 0, 1 and 2.
            binding.tcvSelectFreq.setItems(ResUtils.getStringArray(R.array.attendance_freq_option), ResUtils.getStringArray(R.array.attendance_freq_value));
            binding.tcvSelectFreq.setDefaultSelection(mFreq);
            binding.tcvSelectFreq.setColors(mHabitBgColor, -1342571787);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tcvSelectFreq.setOnTabSelectionChangedListener((name, value) -> {
            // Both mDayDays and mWeekOrMonthDays survive a frequency change, so switching back
            // restores the earlier choice.
            mFreq = Integer.parseInt(value);
            resetAttendanceFreq();
        });
    }


    /**
     * Handed to the picker's builder, and the listener ignores callbacks carrying any other id.
     */
    private int DIALOG_ID = 0;
    /**
     * Every view that draws with mHabitBgColor reads it only when drawn, so a new pick must
     * repaint each one: the swatch, both tab controls, the weekday cells and the switch track.
     */
    private ColorPickerDialogListener pickerDialogListener = new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, int color) {
            if (dialogId == DIALOG_ID) {
                Log.e("TAG", "选中颜色=" + color);
                Log.e("TAG", "选中颜色16进制=" + Integer.toHexString(color));
                Log.e("TAG", "修改选中颜色16进制=" + Integer.toHexString(color));
                 mHabitBgColor=color;
                 resetHabitBgColor();
                binding.tcvSelectType.setColors(mHabitBgColor, -394507);
                binding.tcvSelectFreq.setColors(mHabitBgColor, -394507);
                showWeeks();
                resetNeedMark();

            }
        }

        @Override
        public void onDialogDismissed(int dialogId) {
        }
    };

    //弹出颜色盘Dialog
    private void showColorDialog() {
        // Opens in presets mode using MY_COLORS, with an alpha slider and custom colours allowed.
        // The starting colour is the current habit colour.
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                .setColor(mHabitBgColor)
                .setDialogTitle(R.string.choose_color)
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setShowAlphaSlider(true)
                .setDialogId(DIALOG_ID)
                .setAllowCustom(true)
                .setPresets(MY_COLORS)
                .setAllowPresets(false)
                .create();

        colorPickerDialog.setColorPickerDialogListener(pickerDialogListener);
        colorPickerDialog.show(getActivity().getFragmentManager(), "color-dialog");
        // Forces the show transaction to run now so that getDialog() below returns the created
        // dialog rather than null.
        getActivity().getFragmentManager().executePendingTransactions();

        // The cast assumes the picker builds an androidx AlertDialog. The buttons exist only after
        // the dialog is shown.
        AlertDialog dialog = (AlertDialog) colorPickerDialog.getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("确认");
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18);
        // A fixed 360 by 560 dp window, converted to pixels for the current density.
        dialog.getWindow().setLayout(DensityUtil.dp2px(360), DensityUtil.dp2px(560));
        dialog.getWindow().setGravity(Gravity.CENTER);


        Log.e("TAG", "S");
    }


    //设置显示shouLog的SwithButton颜色
    public void resetShowLogSelectorColor(SwitchButton switchButton, int offColor, int onColor) {
        // 两种状态颜色数组
        int[] colors = new int[]{offColor, onColor, offColor};
        // 两种状态数组（-x 表示 false）
        int[][] states = new int[3][];
        // A negative attribute means the state must be absent. ColorStateList takes the first
        // matching entry, so unchecked maps to offColor and checked maps to onColor.
        states[0] = new int[]{-android.R.attr.state_checked};
        states[1] = new int[]{android.R.attr.state_checked};
        // An empty state set matches anything, which gives offColor as the fallback.
        states[2] = new int[]{};
        ColorStateList stateList = new ColorStateList(states, colors);
        // 修改底部颜色
        switchButton.setBackColor(stateList);
    }


    //计算日期相差的天数
    private Long calIntervalDays(Date startDate) {
        // Formatting and then parsing each date truncates it to midnight, so the time of day is
        // ignored. For example, tomorrow at 23:00 compared with today at 09:00 counts as 1 day,
        // not 1.58.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date now = null;
        //当前时间
        String dateNow = format.format(new Date());

        //目标时间
        String targetDate = format.format(startDate);

        try {
            now = format.parse(dateNow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date mydate = null;
        try {
            mydate = format.parse(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Long day = Long.valueOf(0);
        // 两个日期都是零点，四舍五入使夏令时多出或少掉的一小时不影响天数
        day = Math.round((mydate.getTime() - now.getTime()) / (24 * 60 * 60 * 1000.0));
        Log.e("TAG", "相差天数为num=" + day);
        return day;
    }

    private void resetHabitName(){
        // Called before the text watcher is attached, so this setText does not re-enter the
        // listener.
        binding.etHabitName.setText(mHabitName);

    }

    private void resetHabitBgColor() {
        // Tints the swatch's existing background drawable, which the layout must provide.
        binding.flChooseColor.getBackground().setTint(mHabitBgColor);
    }

    private void resetAttendanceType(){
        // Type 0 hides the count row and type 1 shows it. Any other value leaves the visibility
        // unchanged.
        if (mHabitType == 0) { //计时打卡模式

            binding.llHabitAttendanceTimes.setVisibility(View.GONE);
        } else if (mHabitType == 1) {  //计次打卡模式

            binding.llHabitAttendanceTimes.setVisibility(View.VISIBLE);

        }
    }

    private void resetAttendanceFreq(){
        // Daily mode shows the weekday row and hides the count row.
        if (mFreq == 0) {    //每天打卡模式

            binding.llFreqFix.setVisibility(View.VISIBLE);

            binding.llFreqWeekormonth.setVisibility(View.GONE);

            // Flags for digits present in mDayDays are set true. Flags for absent digits keep
            // whatever value they already had.
            String[] myDays = mDayDays.split(",");
            for (String day : myDays) {
                switch (day) {
                    case "1":
                        mOne = true;
                        break;
                    case "2":
                        mTwo = true;
                        break;
                    case "3":
                        mThree = true;
                        break;
                    case "4":
                        mFour = true;
                        break;
                    case "5":
                        mFive = true;
                        break;
                    case "6":
                        mSix = true;
                        break;
                    case "7":
                        mSeven = true;
                        break;
                }
            }

            showWeeks();
        } else {              //每周或者每月模式

            binding.llFreqFix.setVisibility(View.GONE);

            binding.llFreqWeekormonth.setVisibility(View.VISIBLE);

            // Both frequencies share the same etDays field and differ only in this label.
            if (mFreq == 1) {
                binding.tvWeekOrMonth.setText("每周打卡:");
            } else if (mFreq == 2) {
                binding.tvWeekOrMonth.setText("每月打卡:");
            }


        }
    }

    private void resetStartDate(){
        // The day difference picks the label: -1, 0 and 1 get words, and anything else is shown as
        // yyyy.MM.dd. For example, a start two days ahead gives 2 and so shows the formatted date.
        if (calIntervalDays(mStartDate).longValue() == 0) {
            binding.tvStartDate.setText("  今天  ");
        } else if (calIntervalDays(mStartDate).longValue() == 1) {
            binding.tvStartDate.setText("  明天  ");
        } else if (calIntervalDays(mStartDate).longValue() == -1) {
            binding.tvStartDate.setText("  昨天  ");
        } else {
            String dateText = new SimpleDateFormat("yyyy.MM.dd").format(mStartDate);
            binding.tvStartDate.setText(dateText);
        }
    }

    private void resetNeedMark(){
        // The switch's check state follows mNeedMark.
        if (mNeedMark == 0) {
            binding.sbShowLog.setChecked(false);
        } else if (mNeedMark == 1) {
            binding.sbShowLog.setChecked(true);
        }

        // The checked track colour is the habit colour, which is why the colour picker calls this
        // method again.
        resetShowLogSelectorColor(binding.sbShowLog, -1342571787, mHabitBgColor);

    }

    private void resetSubtitle(){
        // Called before the watcher is attached, so setting the text here does not re-enter it.
        binding.etSubtitle.setText(mSubTitle);
    }

    /**
     * Selected days take the habit colour, and unselected days take the fixed light grey 0xFFF7F9F8.
     * Call again after any flag or colour change.
     */
    private void showWeeks() {
        Log.e("TAG", "选中的星期为:" + mDayDays);
        if (mOne) {
            binding.xuiflOne.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflOne.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

        if (mTwo) {
            binding.xuiflTwo.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflTwo.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

        if (mThree) {
            binding.xuiflThree.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflThree.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

        if (mFour) {
            binding.xuiflFour.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflFour.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

        if (mFive) {
            binding.xuiflFive.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflFive.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

        if (mSix) {
            binding.xuiflSix.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflSix.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

        if (mSeven) {
            binding.xuiflSeven.setBackground(new ColorDrawable(mHabitBgColor));
        } else {
            binding.xuiflSeven.setBackground(new ColorDrawable(0xFFF7F9F8));
        }

    }

    private void setBg(int styleNum) {
        // Styles 1 through 9 each select a drawable for the root layout. Any other value leaves
        // the current background in place.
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
}
