package com.gartaro.wxtd.fragment.todo;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.NotifyBageViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SingleDelegateAdapter;
import com.gartaro.wxtd.alarm.AlarmUtils;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.TodoDao;
import com.gartaro.wxtd.databinding.FragmentTodoBinding;
import com.gartaro.wxtd.entity.WxTodoEntity;
import com.gartaro.wxtd.fragment.TodoFragmentCallback;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.widget.DeleteLineTextView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.samlss.broccoli.Broccoli;

@Page(anim = CoreAnim.none)
public class TodoFragment extends BaseFragment<FragmentTodoBinding> {


    /**
     * Read by the two title adapters when they bind. The refresh methods set these before calling
     * notifyDataSetChanged, so the headers show the new totals.
     */
    private int notDoneCount = 0;
    private int doneCount = 0;

    private AlertDialog createDialog;
    private View inflate;
    /**
     * Views inside the create dialog layout, looked up from inflate in initViews.
     */
    EditText et_todo_content;
    XUIFrameLayout fl_set_remind;
    TextView tv_remind_time, tv_finish;

    /**
     * Opened by tapping the reminder row in the create dialog. Its confirm button writes newtime.
     */
    private AlertDialog date_time_picker;//自定义dialog-日期时间选择器
    private DatePicker datePickerStart;//起时间-日期
    private TimePicker timePickerStart;//起时间-时间
    private Button btn_confirmTime;//确定按钮

    private TodoDao todoDao;
    private SingleDelegateAdapter notDoneTitleAdapter;
    private SingleDelegateAdapter doneTitleAdapter;
    private SimpleDelegateAdapter<WxTodoEntity> mNotDoneTodoAdapter;
    private SimpleDelegateAdapter<WxTodoEntity> mDoneTodoAdapter;

    private AlarmManager alarmManager;
    AlarmUtils alarmUtils;

    private String oldtime;
    /**
     * Empty means no reminder was chosen. Otherwise it holds the picker's choice in the same
     * pattern that sdf parses. It is reset to empty after each successful save.
     */
    private String newtime = "";// 定义日程设定时间
    /**
     * Set to true whenever the picker's confirm button is pressed.
     */
    private boolean changetime = false; //定义是否修改设置了时间


    /**
     * Kept equal to the create dialog's text by the TextWatcher. An empty value blocks saving.
     */
    String content = "";
    /**
     * The not-done list whose alarms the last refreshNotDoneList started. The next refresh cancels
     * exactly these before arming the current list, so alarms for items completed or deleted since
     * then are cancelled with them.
     */
    List<WxTodoEntity> notDoneList_alarm = new ArrayList<>(); //未完成列表（开启闹钟）

    Vibrator vibrator;

    @Override
    protected FragmentTodoBinding viewBindingInflate(LayoutInflater inflater,
                                                     ViewGroup container) {
        return FragmentTodoBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    public void onResume() {
        // Reapplies the wallpaper chosen in MainActivity and reloads both lists, so settings or
        // data changed while the fragment was away are shown on return.
        super.onResume();
        setBg(MainActivity.styleNum);
        refreshDoneList();
        refreshNotDoneList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager this hint can arrive before the views exist. Only when already resumed are
        // the adapters built, so only then is onResume rerun to refresh.
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onResume();
        }
    }

    /**
     * Lets the host open the create dialog from its own button. It must not be triggered before
     * initViews has assigned createDialog.
     */
    public TodoFragmentCallback getTodoFragmentCallback() {

        return todoFragmentCallback;
    }
    TodoFragmentCallback todoFragmentCallback = new TodoFragmentCallback() {
        @Override
        public void showCreateDialog() {
            createDialog.show();
        }
    };

    /**
     * Obtained with the activity as owner, so the activity and other fragments share the same
     * count LiveData for the not-done badge.
     */
    private NotifyBageViewModel notifyBageViewModel = null;
    private MutableLiveData<Integer> notifyBageLiveData = null;

    /**
     * 隐藏年份
     */
    private void hideYear(DatePicker datePicker) {
        // Looks up the platform's internal id for the year column. A result of 0 means the id does
        // not exist. findViewById can still return null when the picker's mode lacks that column,
        // so both cases leave the picker untouched. Only the column is hidden; getYear still
        // returns the picker's year.
        int yearSpinnerId = Resources.getSystem().getIdentifier("year", "id", "android");
        if (yearSpinnerId != 0) {
            View yearSpinner = datePicker.findViewById(yearSpinnerId);
            if (yearSpinner != null) {
                yearSpinner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews() {

        // Used by doVibrator when an item is checked off.
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);   // 获取系统震动服务
        notifyBageViewModel = new ViewModelProvider(getActivity()).get(NotifyBageViewModel.class);
        notifyBageLiveData = notifyBageViewModel.getCount();

        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmUtils = new AlarmUtils(getActivity());

        // Shared by the finish button, which parses, and by both adapters, which format. Its
        // pattern must match the string the picker's confirm button builds, or parsing newtime
        // fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        todoDao = new TodoDao(getActivity());

        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        //----创建日程的对话框----创建日程的对话框----创建日程的对话框----创建日程的对话框----创建日程的对话框----创建日程的对话框
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        // Inflated without a parent because the AlertDialog supplies the container when the view
        // is set.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_todo_create, null);
        dialogBuilder.setView(inflate);
        et_todo_content = inflate.findViewById(R.id.et_todo_content);
        // Only afterTextChanged does work. It copies the full current text into content, which the
        // finish button reads instead of querying the EditText.
        et_todo_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s 变化前的字符串
                //start 发生变化的位置，从0开始；
                //count 在原字符串基础上变化的长度
                //after 变化后的长度
                //当after > count 为添加字符，after < count为删除字符
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s 变化后的字符串
                //start 发生变化的位置，从0开始；
                //before 在原字符串基础上变化的长度
                //count 变化后的长度
                //当count > before 为添加字符，count < before为删除字符
            }
            @Override
            public void afterTextChanged(Editable editable) {
                //editable 变化结束时的内容，不一定和常规editText.getText().toString();一致，如果是change后添加的内容，则获取到变化的内容与已存在的内容一起
                content = editable.toString();
            }
        });
        tv_remind_time = inflate.findViewById(R.id.tv_remind_time);
        fl_set_remind = inflate.findViewById(R.id.fl_set_remind);
        // Tapping the reminder row opens the date/time picker. Its confirm button fills
        // tv_remind_time and newtime.
        fl_set_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_time_picker.show();
            }
        });

        tv_finish = inflate.findViewById(R.id.tv_finish);
        // Builds the entity from content and newtime, then saves it only if content is non-empty.
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxTodoEntity wxTodoEntity = new WxTodoEntity();
                wxTodoEntity.setContent(content);
                // With no chosen time, the row is flagged "0" and given the current moment as
                // remind time. This way the adapters' sdf.format always has a date, while the list
                // hides the time for such rows.
                if (newtime.equals("")) {
                    wxTodoEntity.setIsneedremind("0");
                    wxTodoEntity.setRemindtime(new Date());
                } else {
                    // A chosen time flags the row "1" and stores the parsed Date, from which the
                    // alarms are later set.
                    wxTodoEntity.setIsneedremind("1");
                    Date d = null;
                    try {
                        d = sdf.parse(newtime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    wxTodoEntity.setRemindtime(d);
                }
                wxTodoEntity.setIsdone("0");

                // The entity is built first, but an empty text only shows a toast. The dialog
                // stays open with its chosen time kept, so the user can type and press finish
                // again.
                if (content.equals("")) {
                    XToastUtils.toast("请输入待办事项");
                } else {
                    long result = todoDao.add(wxTodoEntity);
                    Log.e("TAG", "创建待办result=" + result);
                    // Reloading the not-done list also cancels and re-arms alarms, so the new
                    // item's reminder is scheduled.
                    refreshNotDoneList();
                    refreshDoneList();

                    et_todo_content.setText("");
                    content = "";
                    tv_remind_time.setText("未设定提醒时间");
                    tv_remind_time.setVisibility(View.INVISIBLE);
                    newtime = "";
                    createDialog.dismiss();
                }
            }
        });
        // Created after all dialog listeners are attached. The callback's show() relies on this
        // field.
        createDialog = dialogBuilder.create();


        //----时间日期设定picker
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.dialog_date_time, null);
        datePickerStart = view.findViewById(R.id.date_picker);
        timePickerStart = view.findViewById(R.id.time_picker);
        builder.setView(view);
        //可以使用AlertDialog展示视图
        timePickerStart.setIs24HourView(true);
        // Only the year spinner is hidden, so the user picks month, day and time. The year is
        // whatever the picker currently holds.
        hideYear(datePickerStart);
        date_time_picker = builder.create();
        btn_confirmTime = view.findViewById(R.id.btn_confirmTime);
        // Builds newtime with zero-padded fields so it parses with sdf. getMonth is zero-based, so
        // 1 is added: month index 2 becomes 3 and is written "03月". Hour 9 and minute 5 become
        // "09:05".
        btn_confirmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("hcccccc", "选择的时间是：" + (datePickerStart.getMonth() + 1) + ":" + datePickerStart.getDayOfMonth() + ":" + timePickerStart.getHour() + ":" + timePickerStart.getMinute());
                date_time_picker.dismiss();
                StringBuilder newtime1 = new StringBuilder();
                newtime1.append(datePickerStart.getYear() + "年");
                if ((datePickerStart.getMonth() + 1) < 10) {
                    newtime1.append("0");
                }
                newtime1.append((datePickerStart.getMonth() + 1) + "月");
                if ((datePickerStart.getDayOfMonth()) < 10) {
                    newtime1.append("0");
                }
                newtime1.append(datePickerStart.getDayOfMonth() + "日" + " ");
                if (timePickerStart.getHour() < 10) {
                    newtime1.append("0");
                }
                newtime1.append(timePickerStart.getHour() + ":");
                if (timePickerStart.getMinute() < 10) {
                    newtime1.append("0");
                }
                newtime1.append(timePickerStart.getMinute() + "");
                newtime = newtime1.toString();
                Log.e("TAG", "newtime=" + newtime);
                tv_remind_time.setText(newtime);
                tv_remind_time.setVisibility(View.VISIBLE);
                changetime = true;   //修改了时间
            }
        });


        // DelegateAdapter requires a VirtualLayoutManager to lay out its sub-adapters one after
        // another.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerViewTodo.setLayoutManager(layoutManager);
        //定义Recycler型的视图池对象
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置binding.recycler的视图池为viewPool
        binding.recyclerViewTodo.setRecycledViewPool(viewPool);
        //设置viewPool中类型0的视图最多缓存10个
        viewPool.setMaxRecycledViews(0, 10);

        // Binds the header text from notDoneCount at bind time. refreshNotDoneList updates the
        // count and then calls notifyDataSetChanged to rebind it.
        notDoneTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_notdone_title) {
            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_notdone, "待完成(" + notDoneCount + ")");
            }
        };

        // Starts with placeholder data from DemoDataProvider, with Broccoli placeholders, until
        // the first refresh replaces it with DAO rows.
        mNotDoneTodoAdapter = new BroccoliSimpleDelegateAdapter<WxTodoEntity>(R.layout.adapter_notdone_card_view_list_item

                , new LinearLayoutHelper(), DemoDataProvider.getEmptyTodoData()) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, WxTodoEntity wxTodoEntity, int position) {

                // Recycled views may come from a struck-through row, so each bind resets the line
                // to hidden before showing the text.
                DeleteLineTextView tv_content=holder.findViewById(R.id.tv_content);
                // 美化删除线
                tv_content.setDeleteLineColor(Color.RED);
                tv_content.setShowDeleteLine(false);
                tv_content.setDeleteLineWidth(getContext(),2);
                tv_content.setText(wxTodoEntity.getContent());
                // Uses the handwriting asset font only when MainActivity.fontName selects it. The
                // typeface is loaded from assets on every bind.
                if(MainActivity.fontName.equals("手写体")){
                    tv_content.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/shitoujiandaobu.ttf"));
                }else{
                    tv_content.setTypeface(Typeface.SANS_SERIF);
                }
                holder.text(R.id.tv_remind_time, sdf.format(wxTodoEntity.getRemindtime()));
                CheckBox cb_isdone = holder.findViewById(R.id.cb_isdone);
                // Cleared before the new listener is attached. The recycled view's old listener
                // only acts on true, so this reset triggers nothing. The bound item is then always
                // shown unchecked.
                cb_isdone.setChecked(false);
                cb_isdone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking gives instant feedback (sound, vibration, strike-through), then
                        // saves a copy of the row with isdone "1".
                        if (isChecked) {  // 已经完成的
                            //添加三个动作，播放、震动、显示实线
                            playSound();
                            doVibrator();

                            // 美化删除线
                            DeleteLineTextView tv_content = holder.findViewById(R.id.tv_content);
                            tv_content.setDeleteLineColor(Color.RED);
                            tv_content.setShowDeleteLine(true);
                            tv_content.setDeleteLineWidth(getContext(),2);
                            tv_content.setText(wxTodoEntity.getContent());

                            // Builds a new entity with the same id and fields, so the DAO update
                            // targets the same row and only the done flag changes.
                            WxTodoEntity newTodo = new WxTodoEntity();
                            newTodo.setId(wxTodoEntity.getId());
                            newTodo.setContent(wxTodoEntity.getContent());
                            newTodo.setIsdone("1");
                            newTodo.setIsneedremind(wxTodoEntity.getIsneedremind());
                            newTodo.setRemindtime(wxTodoEntity.getRemindtime());
                            todoDao.update(newTodo);
                            //这里不再进行闹钟关闭。在refresh中处理
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshNotDoneList();
                                    refreshDoneList();
                                }
                            }, 1000);
                        }
                    }
                });
                // The remind time is hidden for rows flagged "0", whose stored time is only their
                // creation moment.
                if (wxTodoEntity.getIsneedremind().equals("0")) {
                    holder.findViewById(R.id.tv_remind_time).setVisibility(View.GONE);
                } else {
                    holder.findViewById(R.id.tv_remind_time).setVisibility(View.VISIBLE);
                }

                //点击条目标记为已完成
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb_isdone.setChecked(true);
                    }
                });
                //长按删除待办事项
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showItemDialog(wxTodoEntity);
                        return true;
                    }
                });
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.iv_habit_status));
            }
        };


        // Same as the not-done header, but for doneCount, which refreshDoneList sets.
        doneTitleAdapter = new SingleDelegateAdapter(R.layout.adapter_done_title) {
            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                holder.text(R.id.tv_done, "已完成(" + doneCount + ")");
            }
        };

        // Mirrors the not-done adapter, inverted: rows are always struck through and checked, and
        // unchecking moves the row back with isdone "0".
        mDoneTodoAdapter = new BroccoliSimpleDelegateAdapter<WxTodoEntity>(R.layout.adapter_done_card_view_list_item
                , new LinearLayoutHelper(), DemoDataProvider.getEmptyTodoData()) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, WxTodoEntity wxTodoEntity, int position) {

                DeleteLineTextView tv_content=holder.findViewById(R.id.tv_content);
                // 美化删除线
                tv_content.setDeleteLineColor(Color.RED);
                tv_content.setShowDeleteLine(true);
                tv_content.setDeleteLineWidth(getContext(),2);

                tv_content.setText(wxTodoEntity.getContent());
                if(MainActivity.fontName.equals("手写体")){
                    tv_content.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/shitoujiandaobu.ttf"));
                }else{
                    tv_content.setTypeface(Typeface.SANS_SERIF);
                }

                holder.text(R.id.tv_remind_time, sdf.format(wxTodoEntity.getRemindtime()));
                CheckBox cb_isdone = holder.findViewById(R.id.cb_isdone);
                // Set before attaching the listener. The old listener only acts on false, so
                // restoring the checked state triggers nothing.
                cb_isdone.setChecked(true);
                cb_isdone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {  // 还未完成的

                            // 美化删除线
                            DeleteLineTextView tv_content = holder.findViewById(R.id.tv_content);
                            tv_content.setDeleteLineColor(Color.RED);
                            tv_content.setShowDeleteLine(false);
                            tv_content.setDeleteLineWidth(getContext(),2);
                            tv_content.setText(wxTodoEntity.getContent());

                            WxTodoEntity newTodo = new WxTodoEntity();
                            newTodo.setId(wxTodoEntity.getId());
                            newTodo.setContent(wxTodoEntity.getContent());
                            newTodo.setIsdone("0");
                            newTodo.setIsneedremind(wxTodoEntity.getIsneedremind());
                            newTodo.setRemindtime(wxTodoEntity.getRemindtime());
                            // After the update and refresh, the row is in the not-done list again,
                            // so refreshNotDoneList re-arms its reminder alarm.
                            todoDao.update(newTodo);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshNotDoneList();
                                    refreshDoneList();
                                }
                            }, 1000);
                        }
                    }
                });
                if (wxTodoEntity.getIsneedremind().equals("0")) {
                    holder.findViewById(R.id.tv_remind_time).setVisibility(View.GONE);
                } else {
                    holder.findViewById(R.id.tv_remind_time).setVisibility(View.VISIBLE);
                }

                // Done rows have no tap action. Only the long press opens the delete dialog.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showItemDialog(wxTodoEntity);
                        return true;
                    }
                });
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.iv_habit_status));
            }
        };

        // The order of addAdapter calls fixes the on-screen order: not-done header, not-done rows,
        // done header, done rows.
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(notDoneTitleAdapter);
        adapter.addAdapter(mNotDoneTodoAdapter);
        adapter.addAdapter(doneTitleAdapter);
        adapter.addAdapter(mDoneTodoAdapter);
        binding.recyclerViewTodo.setAdapter(adapter);
        // Kept hidden so the placeholder data isn't shown. initListeners loads real rows and then
        // makes the list visible.
        binding.recyclerViewTodo.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a one-item menu. Picking index 0 deletes the row by id and refreshes both lists; the
     * not-done refresh also cancels that row's alarm.
     */
    private void showItemDialog(WxTodoEntity wxTodoEntity) {
        //创建一个item列表
        List<MaterialSimpleListItem> items = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_deletetodo)
                .icon(R.drawable.icon_delete)
                .build());

        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items)
                .setOnItemClickListener((dialog, index, item) -> {
                    if (index == 0) {
                        todoDao.deleteById(wxTodoEntity.getId());
                        refreshNotDoneList();
                        refreshDoneList();
                    }
                });
        new MaterialDialog.Builder(getContext())
                .adapter(adapter, null)
                .show();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first real load of both lists, after which the list hidden in initViews is shown.
        refreshNotDoneList();
        refreshDoneList();
        binding.recyclerViewTodo.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the not-done rows and keeps the alarms, badge and header in step with them. It is
     * called after every create, toggle, delete and resume.
     */
    public void refreshNotDoneList() {
        // The alarms from the previous load are cancelled before any new ones are armed. Items
        // that are now done or deleted are absent from the new list, so this is the only place
        // their alarms stop.
        if (notDoneList_alarm.size() > 0) {
            alarmUtils.cancelAlarms(notDoneList_alarm);
            notDoneList_alarm.clear();
        }
        List<WxTodoEntity> notDoneList = todoDao.getListByIsDone("0");
        if (notDoneList.size() > 0) {
            // setValue is LiveData's main-thread setter. All shown callers, including the Handler
            // callbacks created on the main thread, run there.
            notifyBageLiveData.setValue(notDoneList.size());
            notDoneCount = notDoneList.size();
            // Remembered so the next refresh can cancel exactly the alarms this call starts.
            notDoneList_alarm = notDoneList;
            alarmUtils.startAlarms(notDoneList);
        } else {
            notifyBageLiveData.setValue(0);
            notDoneCount = 0;
        }
        // Replaces the adapter's rows, including the placeholder data on the first call. The
        // header is then rebound with the new notDoneCount.
        mNotDoneTodoAdapter.refresh(notDoneList);
        notDoneTitleAdapter.notifyDataSetChanged();

    }

    public void refreshDoneList() {
        // Both branches leave doneCount equal to the list size. An empty list gives 0 and an empty
        // done section.
        List<WxTodoEntity> doneList = todoDao.getListByIsDone("1");
        if (doneList.size() > 0) {
            doneCount = doneList.size();
        } else {
            doneCount = 0;
        }
        mDoneTodoAdapter.refresh(doneList);
        doneTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Vibrates for 30 ms, only when MainActivity.isVibrator is "yes".
     */
    public void doVibrator() {
        if (MainActivity.isVibrator.equals("yes")) {
            vibrator.vibrate(30);   //震动事件
        }
    }

    /**
     * Plays MainActivity's loaded sound at half volume on both channels, with priority 0, no loop
     * (0) and normal rate (1), only when MainActivity.isSound is "yes".
     */
    private void playSound() {
        if (MainActivity.isSound.equals("yes")) {
            MainActivity.soundPool.play(MainActivity.soundID,
                    0.5f, 0.5f, 0, 0, 1);    // 执行播放
        }
    }

    // 壁纸的设定
    private void setBg(int styleNum) {
        // Style numbers 1 to 9 each select a wallpaper drawable. Any other value leaves the
        // current background unchanged.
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
