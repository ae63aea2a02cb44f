/*
 * Builds a full-height bottom sheet form for creating a habit and saves the result as a new
 * record. Text watchers, tab listeners and onClick write each input into a field of the fragment:
 * name, color, type, times, frequency, weekday list, week or month days, start date, mark flag and
 * subtitle. The reset methods push those fields back onto the widgets, and a color pick repaints
 * every widget tinted with the habit color. The start date comes back from a separate picker
 * through an activity-scoped ChoosedStartDateViewModel and is relabelled through a Handler
 * message. Pressing create copies the fields into a WxHabitEntity, adds it with HabitDao, sets
 * "addOrUpdate" on the shared AddOrUpdateHabitViewModel flag and dismisses the sheet.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.gartaro.wxtd.AddOrUpdateHabitViewModel;
import com.gartaro.wxtd.ChoosedStartDateViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;
import com.xuexiang.xui.widget.tabbar.TabControlView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * <p>
 *     目的：新建习惯的底部BottomSheetDialog的DialogFragment
 * </p>
 *
 */
public class CreateHabitDIalogFragment extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * Taken from the activity's ViewModelProvider in initView, so other fragments of the same
     * activity get this same instance.
     */
    private AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = null;
    /**
     * Flag LiveData of that ViewModel; the create branch of onClick sets it to "addOrUpdate" after
     * the habit has been added.
     */
    private MutableLiveData<String> addOrUpdateLiveData = null;

    private int mId = 0;
    private String mHabitName = "";
    /**
     * Full alpha (0xFF) ARGB value. It tints the color swatch, both tab controls, the selected
     * weekday cells and the checked track of the mark switch.
     */
    private int mHabitBgColor = 0xFF8BC34A;
    /**
     * Set from the value string of the tab picked in tcv_select_type; resetAttendanceType shows
     * the times row for 1 and hides it for 0.
     */
    private int mHabitType = 0;
    /**
     * Last number parsed from et_habit_times; empty or non-numeric text leaves the previous value
     * in place.
     */
    private int mTimes = 1;
    /**
     * 0 saves the weekday list mDayDays, while 1 and 2 save the typed mWeekOrMonthDays and label
     * the field per week or per month.
     */
    private int mFreq = 0;
    /**
     * Comma-separated weekday numbers, starting with all seven. Toggled days are appended at the
     * end, so the order follows clicks rather than numbers: removing 3 and adding it back gives
     * "1,2,4,5,6,7,3".
     */
    private String mDayDays = "1,2,3,4,5,6,7";
    /**
     * Raw text of et_days, saved as the days when mFreq is not 0; in that mode the create button
     * refuses an empty value.
     */
    private String mWeekOrMonthDays = "1";
    /**
     * Starts as the current moment and is replaced by each date the picker posts to
     * ChoosedStartDateViewModel.
     */
    private Date mStartDate = new Date();
    /**
     * 1 shows the mark switch checked and 0 unchecked; resetNeedMark ignores any other value.
     */
    private int mNeedMark = 1;
    private String mSubTitle = "";

    /**
     * Selection flags of the seven weekday cells. resetAttendanceFreq sets them from mDayDays, and
     * each weekday click flips one flag and edits mDayDays to match.
     */
    private boolean mOne = false;
    private boolean mTwo = false;
    private boolean mThree = false;
    private boolean mFour = false;
    private boolean mFive = false;
    private boolean mSix = false;
    private boolean mSeven = false;

    /**
     * Preset swatches handed to the color picker in showColorDialog.
     */
    public static final int[] MY_COLORS = {
            0xFFE91E63, 0xFFFF2C93, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107,
            0xFFFF9800, 0xFF795548, 0xFF9C27B0
    };

    /**
     * Bound in onViewCreated before initView runs; every reset method and listener writes through
     * these references.
     */
    EditText  et_habit_name;
    XUIFrameLayout fl_choose_color;
    TabControlView tcv_select_type;
    LinearLayout ll_habit_attendance_times;
    EditText et_habit_times;
    TabControlView tcv_select_freq;
    LinearLayout ll_freq_weekormonth;
    EditText et_days;
    LinearLayout ll_freq_fix;
    XUIFrameLayout xuifl_one;
    XUIFrameLayout xuifl_two;
    XUIFrameLayout xuifl_three;
    XUIFrameLayout xuifl_four;
    XUIFrameLayout xuifl_five;
    XUIFrameLayout xuifl_six;
    XUIFrameLayout xuifl_seven;
    TextView tv_start_date;
    SwitchButton sb_show_log;
    EditText et_subtitle;
    ImageView iv_cancel;
    ImageView iv_create;
    TextView tv_week_or_month;

    /**
     * 新建实例
     */
    public static CreateHabitDIalogFragment newInstance(String param) {
        // The given value is stored in the fragment's arguments Bundle under the key "arg".
        Bundle args = new Bundle();
        args.putString("arg", param);
        CreateHabitDIalogFragment fragment = new CreateHabitDIalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to the dialog
        // itself.
        return inflater.inflate(R.layout.fragment_create_habit, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog in the XUI bottom sheet style,
        // which a back press or an outside tap cancels.
        Dialog dialog = new BottomSheetDialog(getContext(), R.style.XUITheme_BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because getDialog() and its sheet container exist by then; the
        // container's height is then forced to fill the screen.
        WidgetUtils.transparentBottomSheetDialogBackground((BottomSheetDialog) getDialog());
        //设置高度为铺满全屏
        getDialog().findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        final View view = getView();
        // Posted so it runs after layout, since getMeasuredHeight is 0 until the view has been
        // measured. Using the measured height as peek height opens the sheet with the whole form
        // showing rather than partly collapsed.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                // The sheet container sits in a CoordinatorLayout, and its layout params carry the
                // BottomSheetBehavior that controls the peek height.
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());
                parent.setBackgroundColor(Color.WHITE);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views are looked up before initView is called, since the reset methods it runs write
        // into them straight away.
        iv_cancel = view.findViewById(R.id.iv_cancel);
        iv_create = view.findViewById(R.id.iv_create);
        et_habit_name = view.findViewById(R.id.et_habit_name);
        fl_choose_color = view.findViewById(R.id.fl_choose_color);
        tcv_select_type = view.findViewById(R.id.tcv_select_type);
        ll_habit_attendance_times = view.findViewById(R.id.ll_habit_attendance_times);
        et_habit_times = view.findViewById(R.id.et_habit_times);
        tcv_select_freq = view.findViewById(R.id.tcv_select_freq);
        ll_freq_weekormonth = view.findViewById(R.id.ll_freq_weekormonth);
        et_days = view.findViewById(R.id.et_days);
        ll_freq_fix = view.findViewById(R.id.ll_freq_fix);
        xuifl_one = view.findViewById(R.id.xuifl_one);
        xuifl_two = view.findViewById(R.id.xuifl_two);
        xuifl_three = view.findViewById(R.id.xuifl_three);
        xuifl_four = view.findViewById(R.id.xuifl_four);
        xuifl_five = view.findViewById(R.id.xuifl_five);
        xuifl_six = view.findViewById(R.id.xuifl_six);
        xuifl_seven = view.findViewById(R.id.xuifl_seven);
        tv_start_date = view.findViewById(R.id.tv_start_date);
        sb_show_log = view.findViewById(R.id.sb_show_log);
        et_subtitle = view.findViewById(R.id.et_subtitle);
        tv_week_or_month = view.findViewById(R.id.tv_week_or_month);
        initView(view);
    }

    private void initView(View view) {
        // Both ViewModels are scoped to the activity rather than this fragment, so data set by
        // other fragments of the activity reaches this dialog.
        addOrUpdateHabitViewModel = new ViewModelProvider(getActivity()).get(AddOrUpdateHabitViewModel.class);
        addOrUpdateLiveData = addOrUpdateHabitViewModel.getFlag();

        getArguments();
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // Writes the default field values onto the widgets. resetAttendanceFreq also derives the
        // weekday flags from mDayDays, so it has to run before the cells get click listeners, or
        // the first click would flip a flag that still disagrees with the list.
        resetHabitName();
        resetHabitBgColor();
        initTabControlView();
        resetAttendanceType();
        resetAttendanceFreq();
        resetStartDate();
        resetNeedMark();
        resetSubtitle();

        fl_choose_color.setOnClickListener(this);
        sb_show_log.setOnClickListener(this);
        iv_create.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        xuifl_one.setOnClickListener(this);
        xuifl_two.setOnClickListener(this);
        xuifl_three.setOnClickListener(this);
        xuifl_four.setOnClickListener(this);
        xuifl_five.setOnClickListener(this);
        xuifl_six.setOnClickListener(this);
        xuifl_seven.setOnClickListener(this);
        // The date picker hands its choice back through this activity-scoped LiveData rather than
        // as a return value. A LiveData that already holds a date delivers it to a new observer
        // once active, so mStartDate can start as a date chosen earlier in the same activity.
        ChoosedStartDateViewModel model = new ViewModelProvider(getActivity()).get(ChoosedStartDateViewModel.class);
        model.getDate().observe(getViewLifecycleOwner(), new Observer<Date>() {
            @Override
            public void onChanged(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                formatter.format(date);
                mStartDate = date;
                // 1000 is the only message code the handler acts on; it makes the handler run
                // resetStartDate.
                handler.sendEmptyMessage(1000);
            }
        });

        et_habit_name.addTextChangedListener(new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
              }

              @Override
              public void afterTextChanged(Editable s) {
                  // Each edit overwrites the field, so create saves whatever the box holds at that
                  // moment, empty text included.
                  mHabitName = s.toString();
              }

          }
        );

        et_habit_times.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                try {
                                                    // Example: typing "12" stores 12; clearing the box
                                                    // or typing only "-" throws NumberFormatException,
                                                    // so 12 stays.
                                                    mTimes = Integer.parseInt(s.toString());
                                                } catch (NumberFormatException e) {
                                                    // 输入为空或不是数字时保留原值
                                                }
                                            }

                                        }
        );

        et_days.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {
                                                  // Kept as text; create checks only that it is
                                                  // non-empty when mFreq is not 0.
                                                  mWeekOrMonthDays = s.toString();
                                              }

                                          }
        );

        et_subtitle.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {
                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 // Stored as typed and saved unchanged as the
                                                 // subtitle.
                                                 mSubTitle = s.toString();
                                             }

                                         }
        );

    }

    public void show(FragmentManager manager) {
        // Shown under a fixed tag in the given FragmentManager.
        super.show(manager, "CreateHabitDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Scratch list that each weekday case fills from mDayDays, edits and joins back.
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.xuifl_one:
                mOne = !mOne;
                // mDayDays is a comma-separated list of weekday numbers "1" to "7". It is split,
                // edited as a list and joined back. The matching boolean was flipped first, so its
                // new value decides whether the day is added or removed. An empty list is not
                // split, because "".split(",") gives [""], which would leave a stray empty item.
                String[] s1 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s1) {
                    list.add(item);
                }
                // The for-each loop removes only the first "1" it finds; the break ends the loop
                // at once, because iterating on after list.remove would throw
                // ConcurrentModificationException.
                if(!mOne) {
                    for (String item : list) {
                        if (item.equals("1")) {
                            list.remove(item);
                            break;
                        }
                    }
                }else{
                    list.add("1");
                }
                // An empty list joins to "", which the split guard above turns into an empty array
                // on the next click.
                mDayDays = list.stream().collect(Collectors.joining(","));
                // Repaints all seven cells from their flags, not only the one that was clicked.
                showWeeks();
                break;
            case R.id.xuifl_two:
                mTwo = !mTwo;
                String[] s2 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s2) {
                    list.add(item);
                }
                if(!mTwo) {
                    // Iterator.remove drops every "2" while iterating, which list.remove inside a
                    // for-each cannot do. Example: "1,2,3" with mTwo true flips to false and
                    // becomes "1,3"; a second click appends the day, giving "1,3,2".
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("2")) {
                            iterator.remove();
                        }
                    }
                }else{
                    list.add("2");
                }
                mDayDays = list.stream().collect(Collectors.joining(","));
                showWeeks();
                break;
            case R.id.xuifl_three:
                mThree = !mThree;
                String[] s3 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s3) {
                    list.add(item);
                }
                if(!mThree) {
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("3")) {
                            iterator.remove();
                        }
                    }
                }else{
                    list.add("3");
                }
                mDayDays = list.stream().collect(Collectors.joining(","));
                showWeeks();
                break;
            case R.id.xuifl_four:
                mFour = !mFour;
                String[] s4 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s4) {
                    list.add(item);
                }
                if(!mFour) {
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("4")) {
                            iterator.remove();
                        }
                    }
                }else{
                    list.add("4");
                }
                mDayDays = list.stream().collect(Collectors.joining(","));
                showWeeks();
                break;
            case R.id.xuifl_five:
                mFive = !mFive;
                String[] s5 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s5) {
                    list.add(item);
                }
                if(!mFive) {
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("5")) {
                            iterator.remove();
                        }
                    }
                }else{
                    list.add("5");
                }
                mDayDays = list.stream().collect(Collectors.joining(","));
                showWeeks();
                break;
            case R.id.xuifl_six:
                mSix = !mSix;
                String[] s6 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s6) {
                    list.add(item);
                }
                if(!mSix) {
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("6")) {
                            iterator.remove();
                        }
                    }
                }else{
                    list.add("6");
                }
                mDayDays = list.stream().collect(Collectors.joining(","));
                showWeeks();
                break;
            case R.id.xuifl_seven:
                mSeven = !mSeven;
                String[] s7 = mDayDays.equals("") ? new String[0] : mDayDays.split(",");
                for (String item : s7) {
                    list.add(item);
                }
                if(!mSeven) {
                    Iterator<String> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals("7")) {
                            iterator.remove();
                        }
                    }
                }else{
                    list.add("7");
                }
                mDayDays = list.stream().collect(Collectors.joining(","));
                showWeeks();
                break;
            case R.id.tv_start_date:
                // Opens the picker preset to the current start date as yyyy-MM-dd; the chosen date
                // arrives later through the observer registered in initView.
                ChooseStartDateFragment.newInstance(new SimpleDateFormat("yyyy-MM-dd").format(mStartDate)).show(getFragmentManager());
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.iv_create:
                // Only weekly or monthly mode needs typed days; fixed mode (mFreq 0) skips the
                // check, so an empty weekday list is accepted and saved.
                if (mFreq != 0 && mWeekOrMonthDays.equals("")) {
                    XToastUtils.toast("请填写打卡天数！");
                    return;
                }
                XToastUtils.toast("新建成功");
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

                WxHabitEntity habitEntity = new WxHabitEntity();
                habitEntity.setName(mHabitName);
                habitEntity.setBackgroundColor(mHabitBgColor);
                habitEntity.setType(mHabitType);
                habitEntity.setTimes(mTimes);
                habitEntity.setFrequency(mFreq);
                // Days holds either the weekday list, such as "1,3,5", or the typed count text,
                // such as "3", depending on the frequency mode.
                if(mFreq == 0){
                    habitEntity.setDays(mDayDays);
                }else{
                    habitEntity.setDays(mWeekOrMonthDays);
                }
                habitEntity.setStartDate(mStartDate);
                habitEntity.setNeedMark(mNeedMark);
                habitEntity.setSubtitle(mSubTitle);
                // New habits are saved with status 0.
                habitEntity.setStatus(0);

                // A HabitDao is built from the activity for this one insert.
                HabitDao habitDao = new HabitDao(getActivity());
                habitDao.add(habitEntity);
                // setValue needs the main thread, which a click handler runs on; observers of the
                // shared flag learn that a habit was added.
                addOrUpdateLiveData.setValue("addOrUpdate");

                dismiss();
                break;
            case R.id.fl_choose_color:
                Log.e("TAG","选择颜色");
                // The chosen color comes back through pickerDialogListener, not through this call.
                showColorDialog();
                break;
            case R.id.sb_show_log:
                Log.e("TAG","选择是否弹出打卡日记:"+sb_show_log.isChecked());
                // mNeedMark copies the checked state the switch reports in this click;
                // resetNeedMark then re-applies it and redoes the track colors.
                if(sb_show_log.isChecked()){
                    mNeedMark = 1;
                }else{
                    mNeedMark = 0;
                }
                resetNeedMark();
                break;
            default:
                break;
        }
    }

    /**
     * Labels the start date relative to today: a difference of 0 days shows today, 1 tomorrow, -1
     * yesterday, and any other count shows the date as yyyy.MM.dd; a date two days ahead, for
     * example, gets the full date.
     */
    private void resetStartDate() {
        //计算天数差
        if(calIntervalDays(mStartDate)==0){
            tv_start_date.setText("  今天  ");
        }else if(calIntervalDays(mStartDate)==1){
            tv_start_date.setText("  明天  ");
        }else if(calIntervalDays(mStartDate)==-1){
            tv_start_date.setText("  昨天  ");
        }else {
            String date = new SimpleDateFormat("yyyy.MM.dd").format(mStartDate);
            tv_start_date.setText(date);
        }
    }

    /**
     * Returns the signed number of days from today to date: positive when date is later, negative
     * when it is earlier, 0 on the same calendar day.
     */
    private Long calIntervalDays(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String cd = simpleDateFormat.format(new Date());
        String fd = simpleDateFormat.format(date);
        Date cDate = null;
        Date fDate = null;
        try {
            cDate = simpleDateFormat.parse(cd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            fDate = simpleDateFormat.parse(fd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both dates were reduced to midnight by the format and parse above, so the millisecond
        // gap is a whole number of days, give or take the hour a daylight-saving change adds or
        // removes: 172,800,000 ms gives 2, and so does 169,200,000 ms. Rounding keeps that hour
        // from dropping a day.
        Long num = Math.round((fDate.getTime() - cDate.getTime()) / (24 * 60 * 60 * 1000.0));
        Log.e("TAG", "相差天数为num=" + num);
        return num;
    }

    /**
     * Created without a Looper argument, so it is bound to the thread constructing the fragment;
     * queued messages run resetStartDate there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1000){
                resetStartDate();
            }
        }
    };

    private void initTabControlView() {
        try {
            // Labels and values come from two parallel string arrays, and the value of the picked
            // tab is parsed as an int, so each value has to be numeric. mHabitType is passed as
            // the default selection.
            tcv_select_type.setItems(ResUtils.getStringArray(R.array.attendance_target_option),
                    ResUtils.getStringArray(R.array.attendance_target_value));
            tcv_select_type.setDefaultSelection(mHabitType);
            tcv_select_type.setColors(mHabitBgColor, 0xFFF9FAF5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tcv_select_type.setOnTabSelectionChangedListener((name, value) -> {
            XToastUtils.toast("选中了：" + name + ", 选中对应值为：" + value);
            // Shows a toast, stores the picked value as the type, then shows or hides the times
            // row to match it.
            mHabitType = Integer.parseInt(value);
            resetAttendanceType();
        });

        try {
            tcv_select_freq.setItems(ResUtils.getStringArray(R.array.attendance_freq_option),
                    ResUtils.getStringArray(R.array.attendance_freq_value));
            tcv_select_freq.setDefaultSelection(mFreq);
            tcv_select_freq.setColors(mHabitBgColor, 0xFFF9FAF5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tcv_select_freq.setOnTabSelectionChangedListener((name, value) -> {
            XToastUtils.toast("选中了：" + name + ", 选中对应值为：" + value);
            // A new frequency re-runs resetAttendanceFreq, which swaps between the weekday panel
            // and the days field and relabels the latter per week or per month.
            mFreq = Integer.parseInt(value);
            resetAttendanceFreq();
        });
    }

    /**
     * Id given to the picker when it is built and checked again in the listener callback.
     */
    private int DIALOG_ID = 0;

    /**
     * Kept in a field so every picker opened from this fragment reports to the same listener.
     */
    private ColorPickerDialogListener pickerDialogListener = new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, int color) {
            // Only the picker opened with DIALOG_ID is handled. The new color is then pushed to
            // every widget that was tinted with the previous mHabitBgColor.
            if (dialogId == DIALOG_ID) {
                Log.e("TAG", "选中颜色=" + color);
                mHabitBgColor = color;
                resetHabitBgColor();
                tcv_select_type.setColors(mHabitBgColor, 0xFFF9FAF5);
                tcv_select_freq.setColors(mHabitBgColor, 0xFFF9FAF5);
                showWeeks();
                resetNeedMark();
            }
        }

        @Override
        public void onDialogDismissed(int dialogId) {
        }
    };

    private void showColorDialog() {
        // The picker opens on the current habit color with MY_COLORS as presets, custom colors
        // allowed and the alpha slider shown.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setColor(mHabitBgColor)
                .setDialogTitle(R.string.app_name)
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setShowAlphaSlider(true)
                .setDialogId(DIALOG_ID)
                .setAllowCustom(true)
                .setPresets(MY_COLORS)
                .setAllowPresets(false)
                .create();
        dialog.setColorPickerDialogListener(pickerDialogListener);
        // Shown through the activity's platform FragmentManager, the kind this picker's show
        // method takes.
        dialog.show(getActivity().getFragmentManager(), "color-dialog");
        // Runs the show transaction now so that getDialog() below returns the created AlertDialog
        // and its buttons can be restyled right away.
        getActivity().getFragmentManager().executePendingTransactions();
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(18);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setText("确认");
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
        alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(18);

        // Window fixed at 360 by 560 dp, converted to pixels for the current screen, and centered.
        alert.getWindow().setLayout(DensityUtil.dp2px(360),DensityUtil.dp2px(560));
        alert.getWindow().setGravity(Gravity.CENTER);
        Log.e("TAG", "S");
    }

    /**
     * Builds a ColorStateList for the switch track: the unchecked state gets unCheckedColor,
     * checked gets checkedColor, and the empty state set last is the fallback. Order matters
     * because the first matching state set wins.
     */
    public void resetShowLogSelectorColor(SwitchButton sb, int unCheckedColor, int checkedColor) {
        int[] colors = new int[]{unCheckedColor, checkedColor, unCheckedColor};
        int[][] states = new int[3][];
        states[0] = new int[]{-android.R.attr.state_checked};
        states[1] = new int[]{android.R.attr.state_checked};
        states[2] = new int[]{};
        sb.setBackColor(new ColorStateList(states, colors));
    }

    private void resetHabitName() {
        et_habit_name.setText(mHabitName);
    }

    private void resetHabitBgColor() {
        // Tints the swatch's existing background drawable instead of replacing it, so its shape is
        // kept.
        fl_choose_color.getBackground().setTint(mHabitBgColor);
    }

    private void resetAttendanceType() {
        // Only 0 and 1 are handled; any other type leaves the row's visibility as it was.
        if (mHabitType == 0) {
            ll_habit_attendance_times.setVisibility(View.GONE);
        } else if (mHabitType == 1) {
            ll_habit_attendance_times.setVisibility(View.VISIBLE);
        }
    }

    private void resetAttendanceFreq() {
        if (mFreq == 0) {
            ll_freq_fix.setVisibility(View.VISIBLE);
            ll_freq_weekormonth.setVisibility(View.GONE);

            // Sets a flag for each number found in mDayDays and clears none. Since clicks keep
            // flags and list in step, switching back to fixed mode repaints the same selection. An
            // empty mDayDays splits to [""], which matches no case.
            String days = mDayDays;
            String[] split = days.split(",");
            for (String item : split) {
                switch (item){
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
        } else {
            ll_freq_fix.setVisibility(View.GONE);
            ll_freq_weekormonth.setVisibility(View.VISIBLE);
            // Any mFreq other than 1 or 2 keeps the label that was set before.
            if(mFreq == 1){
                tv_week_or_month.setText("每周打卡:");
            }else if(mFreq == 2){
                tv_week_or_month.setText("每月打卡:");
            }

        }
    }

    private void resetNeedMark() {
        // The switch follows mNeedMark; the checked track color is then redone with the current
        // habit color, which is why a color pick calls this again.
        if(mNeedMark == 0){
            sb_show_log.setChecked(false);
        }else if(mNeedMark == 1){
            sb_show_log.setChecked(true);
        }
        // Unchecked track is a near-white opaque color; checked uses the habit color.
        resetShowLogSelectorColor(sb_show_log, 0xFFFEFEFE, mHabitBgColor);
    }

    private void resetSubtitle() {
        et_subtitle.setText(mSubTitle);
    }

    /**
     * Each weekday cell is painted with the habit color when its flag is set, and with the opaque
     * light gray 0xfff7f9f8 otherwise.
     */
    private void showWeeks() {
        // Logs the current weekday list before the repaint.
        Log.e("TAG","选中的星期为:"+mDayDays);
        if(mOne){
            xuifl_one.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_one.setBackground(new ColorDrawable(0xfff7f9f8));
        }

        if(mTwo){
            xuifl_two.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_two.setBackground(new ColorDrawable(0xfff7f9f8));
        }

        if(mThree){
            xuifl_three.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_three.setBackground(new ColorDrawable(0xfff7f9f8));
        }

        if(mFour){
            xuifl_four.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_four.setBackground(new ColorDrawable(0xfff7f9f8));
        }

        if(mFive){
            xuifl_five.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_five.setBackground(new ColorDrawable(0xfff7f9f8));
        }

        if(mSix){
            xuifl_six.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_six.setBackground(new ColorDrawable(0xfff7f9f8));
        }

        if(mSeven){
            xuifl_seven.setBackground(new ColorDrawable(mHabitBgColor));
        }else{
            xuifl_seven.setBackground(new ColorDrawable(0xfff7f9f8));
        }

    }

}
