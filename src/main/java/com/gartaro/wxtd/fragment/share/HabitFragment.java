/*
 * Shows every stored habit as a card with its check-in count, schedule and active or paused state,
 * and lets the user open, edit, pause or delete it. Habits come from HabitDao and are joined with
 * their attendance rows from AttendanceDao into HabitAttendanceVo objects, which the card adapter
 * binds. Changes made here are not drawn directly. Status toggles and deletions write to the
 * database and then set the flag held by an application-scoped AddOrUpdateHabitViewModel. The
 * observer on that flag then reloads the whole list. The first load runs from initListeners and
 * uses the DAOs and adapter built in initViews.
 */
package com.gartaro.wxtd.fragment.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.AddOrUpdateHabitViewModel;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.AttendanceDao;
import com.gartaro.wxtd.dao.HabitDao;
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.dao.LogImgDao;
import com.gartaro.wxtd.databinding.FragmentHabitBinding;
import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.entity.WxHabitEntity;
import com.gartaro.wxtd.fragment.attendance.CreateHabitFragment;
import com.gartaro.wxtd.fragment.attendance.HabitDetailFragment;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.vo.HabitAttendanceVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.samlss.broccoli.Broccoli;

@Page(anim = CoreAnim.none)
public class HabitFragment extends BaseFragment<FragmentHabitBinding> {

    /**
     * Card adapter for the habit list; it starts out holding placeholder items and gets real data
     * only from refreshHabitAttendanceList.
     */
    private SimpleDelegateAdapter<HabitAttendanceVo> mHabitsAdapter;
    private HabitDao habitDao;
    private AttendanceDao attendanceDao;
    private LogDao logDao;
    private LogImgDao logImgDao;
    /**
     * Taken from a ViewModelProvider keyed on the application object, so every page that asks for
     * it the same way gets the same instance and flag.
     */
    private AddOrUpdateHabitViewModel addOrUpdateHabitViewModel = null;
    /**
     * Same LiveData object as the view model's flag; writing "addOrUpdate" or "delete" to it is
     * how this fragment triggers its own reload through the observer in initViews.
     */
    private MutableLiveData<String> addOrUpdateLiveData = null;

    @Override
    protected FragmentHabitBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentHabitBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        addOrUpdateHabitViewModel = new ViewModelProvider(MyApp.sApplication).get(AddOrUpdateHabitViewModel.class);
        addOrUpdateLiveData = addOrUpdateHabitViewModel.getFlag();
        // The flag's value is ignored, and any new value reloads the list from the database.
        // Observing with the view lifecycle owner drops the observer when the fragment's view is
        // destroyed.
        addOrUpdateHabitViewModel.getFlag().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String flag) {
                refreshHabitAttendanceList();
            }
        });
        // Created here and used by every load, status change and delete below.
        habitDao = new HabitDao(getActivity());
        attendanceDao = new AttendanceDao(getActivity());
        logDao = new LogDao(getActivity());
        logImgDao = new LogImgDao(getActivity());
        //初始化recyclerView布线
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 10 spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // The adapter is seeded with DemoDataProvider's empty habit items so Broccoli placeholders
        // show until a refresh supplies real rows; onBindData skips a null model.
        mHabitsAdapter = new BroccoliSimpleDelegateAdapter<HabitAttendanceVo>(R.layout.adapter_habit_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyHabitAttendanceVo()) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, HabitAttendanceVo model, int position) {
                ImageView imageView = holder.findViewById(R.id.iv_play);
                if (model != null) {
                    // Type 0 counts every check-in. Other types group check-ins by calendar day,
                    // so a habit checked three times, twice on the same day, shows 2.
                    if (model.getType() == 0) {
                        //设置统计内容
                        holder.text(R.id.tv_habit_att_days, "" + model.getAttendanceEntities().size());
                        holder.text(R.id.tv_type,"单次打卡");
                    } else {
                        holder.text(R.id.tv_type, "统计" + model.getTimes() + "次");
                        //设置统计内容
                        List<String> dateStringList = new ArrayList<>();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        for (WxAttendanceEntity wxAttendanceEntity : model.getAttendanceEntities()) {
                            dateStringList.add(sdf.format(wxAttendanceEntity.getAttendanceTime()));
                        }
                        // distinct removes repeated date strings, so the size is the number of
                        // different days with a check-in.
                        List<String> disDateStringList = dateStringList.stream().distinct().collect(Collectors.toList());
                        holder.text(R.id.tv_habit_att_days, "" + disDateStringList.size());
                    }

                    //设置频率内容
                    if (model.getFrequency() == 0) {
                        String days = "";
                        String[] daysString = model.getDays().split(",");
                        for (String day : daysString) {
                            if (day.equals("1")) {
                                days += "一";
                                break;
                            }
                        }
                        for (String day : daysString) {
                            if (day.equals("2")) {
                                days += "二";
                                break;
                            }
                        }
                        for (String day : daysString) {
                            if (day.equals("3")) {
                                days += "三";
                                break;
                            }
                        }
                        for (String day : daysString) {
                            if (day.equals("4")) {
                                days += "四";
                                break;
                            }
                        }
                        for (String day : daysString) {
                            if (day.equals("5")) {
                                days += "五";
                                break;
                            }
                        }
                        for (String day : daysString) {
                            if (day.equals("6")) {
                                days += "六";
                                break;
                            }
                        }
                        for (String day : daysString) {
                            if (day.equals("7")) {
                                days += "日";
                                break;
                            }
                        }
//按时间顺序排列星期
                        holder.text(R.id.tv_freq, days);
                    } else if (model.getFrequency() == 1) {
                        // Frequencies 1 and 2 show getDays as a count per week or per month rather
                        // than as a weekday list; other frequency values set no text here.
                        holder.text(R.id.tv_freq, "每周" + model.getDays() + "天");
                    } else if (model.getFrequency() == 2) {
                        holder.text(R.id.tv_freq, "每月" + model.getDays() + "天");
                    }

                    holder.text(R.id.tv_habit_title, model.getName());
                    // Tints the existing background drawable of fl_annex with the habit's color.
                    holder.findView(R.id.fl_annex).getBackground().setTint(model.getBackgroundColor());
                    // Status 0 is the active state and shows the habit's subtitle with
                    // icon_coming. Any other status shows icon_pause and a fixed paused label in
                    // place of the subtitle.
                    if (model.getStatus() == 0) {
                        holder.findView(R.id.fl_habit_item_personal_bg).setBackground(new ColorDrawable(Color.TRANSPARENT));
                        holder.findViewById(R.id.iv_habit_status).setBackgroundResource(R.drawable.icon_coming);
                        holder.text(R.id.tv_habit_subtitle, model.getSubtitle());
                    } else {
                        holder.findView(R.id.fl_habit_item_personal_bg).setBackground(new ColorDrawable(Color.TRANSPARENT));
                        holder.findViewById(R.id.iv_habit_status).setBackgroundResource(R.drawable.icon_pause);
                        holder.text(R.id.tv_habit_subtitle, "暂停中");
                    }


                    // Listeners are set on every bind, replacing those left from the item a
                    // recycled holder showed before.
                    holder.click(R.id.card_view, v -> openHabitDetail(model));
                    // Tapping the status icon flips the habit between active and paused through
                    // updateHabitStatus.
                    holder.click(R.id.iv_habit_status, v -> updateHabitStatus(model));
                    // Returning true consumes the long press so no click follows it.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showItemDialog(model, position);
                            return true;
                        }
                    });

                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {

                // These views are covered by skeleton placeholders while the seeded empty items
                // are shown.
                broccoli.addPlaceholders(
                        holder.findView(R.id.fl_habit_item_personal_bg),
                        holder.findView(R.id.tv_habit_att_days),
                        holder.findView(R.id.tv_habit_title),
                        holder.findView(R.id.tv_habit_subtitle),
                        holder.findView(R.id.iv_habit_status)
                );

            }
        };

        // DelegateAdapter wraps the single habit adapter so it can work with the
        // VirtualLayoutManager.
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        delegateAdapter.addAdapter(mHabitsAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);

        // The list stays hidden but keeps its layout space until refreshHabitAttendanceList
        // chooses between the list and the empty text.
        binding.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // First load of the list from the database.
        refreshHabitAttendanceList();
    }

    private void openHabitDetail(HabitAttendanceVo habitAttendanceVo) {
        // The value object is passed under the "params" key; the edit entry in showItemDialog
        // passes it to CreateHabitFragment under the same key.
        openNewPage(HabitDetailFragment.class, "params", habitAttendanceVo);
    }

    private void showItemDialog(HabitAttendanceVo habitAttendanceVo, int position) {
        List<MaterialSimpleListItem> items = new ArrayList<>();

        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_edithabit)
                .icon(R.drawable.icon_edit)
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_deletehabit)
                .icon(R.drawable.icon_delete)
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext())
                .content(R.string.lab_habitdetail)
                .icon(R.drawable.icon_detail)
                .build());

        // index follows the order the items were added above: 0 is edit, 1 is delete and 2 is
        // details.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items).setOnItemClickListener((dialog1, index, item) -> {
            if (index == 0) {
                openNewPage(CreateHabitFragment.class, "params", habitAttendanceVo);
            } else if (index == 1) {
                showDeleteWarningDialog(habitAttendanceVo.getId());
            } else if (index == 2) {
                openHabitDetail(habitAttendanceVo);
            }
        });

        new MaterialDialog.Builder(getContext())
                .adapter(adapter, null)
                .show();
    }

    /**
     * Asks for confirmation before deleting a habit together with its check-ins, logs and log
     * images; nothing is removed if the user cancels.
     */
    private void showDeleteWarningDialog(int id) {
        int personalHabitId = id;
        new MaterialDialog.Builder(getContext())
                .iconRes(R.drawable.icon_warning)
                .title("真的要删除这个习惯吗?")
                .content("请注意，此操作会删除该习惯及其所有的打卡数据，是否删除？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        XToastUtils.toast("删除成功");
                        // Dependent rows go first: log images, then logs, then check-ins, and the
                        // habit row last. The success toast is shown before these calls run.
                        logImgDao.deleteByHabitId(personalHabitId);
                        logDao.deleteByHabitId(personalHabitId);
                        attendanceDao.deleteByHabitId(personalHabitId);
                        habitDao.deleteById(personalHabitId);
                        // Triggers the list reload through the flag observer.
                        addOrUpdateLiveData.setValue("delete");
                    }
                })
                .show();
    }

    /**
     * 改变习惯状态
     */
    public void updateHabitStatus(HabitAttendanceVo habitAttendanceVo) {
        // Builds a new entity with every stored field copied from the card's value object, so the
        // update writes the current values back with only the status changed.
        WxHabitEntity wxHabitEntity = new WxHabitEntity();
        wxHabitEntity.setId(habitAttendanceVo.getId());
        wxHabitEntity.setName(habitAttendanceVo.getName());
        wxHabitEntity.setSubtitle(habitAttendanceVo.getSubtitle());
        wxHabitEntity.setBackgroundColor(habitAttendanceVo.getBackgroundColor());
        wxHabitEntity.setType(habitAttendanceVo.getType());
        wxHabitEntity.setTimes(habitAttendanceVo.getTimes());
        wxHabitEntity.setFrequency(habitAttendanceVo.getFrequency());
        wxHabitEntity.setDays(habitAttendanceVo.getDays());
        wxHabitEntity.setStartDate(habitAttendanceVo.getStartDate());
        wxHabitEntity.setRemindDate(habitAttendanceVo.getRemindDate());
        wxHabitEntity.setRemindTime(habitAttendanceVo.getRemindTime());
        wxHabitEntity.setNeedMark(habitAttendanceVo.getNeedMark());

        // Status 0 becomes 1, and any other value becomes 0.
        if (habitAttendanceVo.getStatus() == 0) {
            wxHabitEntity.setStatus(1);
        } else {
            wxHabitEntity.setStatus(0);
        }
        habitDao.update(wxHabitEntity);
        // The list is not changed in place; the flag observer reloads it from the database.
        addOrUpdateLiveData.setValue("addOrUpdate");
    }

    /**
     * Reloads all habits and switches between the list and the empty text. When there are no
     * habits the adapter keeps its previous items, but the list is hidden.
     */
    public void refreshHabitAttendanceList() {
        Log.e("A", "----refreshHabitAttendanceList----");
        List<HabitAttendanceVo> currentList = getHabitAttendanceVo();
        if (currentList.size() > 0) {
            mHabitsAdapter.refresh(currentList);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one value object per habit, in the order habitDao.getAll returns them. It copies the
     * habit fields and then runs a separate attendance query for that habit's id, so loading n
     * habits makes n + 1 DAO calls.
     */
    public List<HabitAttendanceVo> getHabitAttendanceVo() {
        List<WxHabitEntity> willDisplayHabit = habitDao.getAll();

        List<HabitAttendanceVo> habitAttendanceVoList = new ArrayList<>();
        for (WxHabitEntity wxHabitEntity : willDisplayHabit) {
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
            //查询该习惯的打卡
            List<WxAttendanceEntity> personalAttendanceEntities = attendanceDao.getByHabitId(wxHabitEntity.getId());
            habitAttendanceVo.setAttendanceEntities(personalAttendanceEntities);
            habitAttendanceVoList.add(habitAttendanceVo);
        }
        return habitAttendanceVoList;
    }

}
