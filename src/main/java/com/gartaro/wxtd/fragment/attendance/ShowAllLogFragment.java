/*
 * A page that lists one habit's check-ins grouped by day, newest day first, each day with its log
 * text and images. initViews deserializes the habit passed as the "params" argument and builds a
 * vlayout RecyclerView around a Broccoli delegate adapter that starts with placeholder items.
 * refreshHabitAttendanceList, called from initListeners, builds one HabitAttLogVo per distinct day
 * via getAttLogVo, which reads each day's log and its images through LogDao and LogImgDao, then
 * shows either the list or the empty text. Tapping a thumbnail opens a full-screen preview of all
 * that day's images, and onResume reapplies the background chosen by MainActivity.styleNum.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.dao.LogImgDao;
import com.gartaro.wxtd.databinding.FragmentShowAllLogBinding;
import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.entity.WxAttendanceEntity;
import com.gartaro.wxtd.fragment.imageview.preview.ImageViewInfo;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.gartaro.wxtd.vo.HabitAttLogVo;
import com.gartaro.wxtd.vo.HabitAttendanceVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import me.samlss.broccoli.Broccoli;

@Page(anim = CoreAnim.slide)
public class ShowAllLogFragment extends BaseFragment<FragmentShowAllLogBinding> implements View.OnClickListener {

    /**
     * Created in initViews and refilled by refreshHabitAttendanceList, so initViews must have run
     * before any refresh.
     */
    private SimpleDelegateAdapter<HabitAttLogVo> mHabitsAdapter;

    /**
     * Habit being shown; it stays null if deserialization returns null, and getAttLogVo reads it
     * without a null check.
     */
    private HabitAttendanceVo mHabitAttendanceVo;
    @Override
    protected FragmentShowAllLogBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentShowAllLogBinding.inflate(inflater,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume so a style number changed elsewhere in the app takes effect
        // when the user returns here.
        setBg(MainActivity.styleNum);

    }

    @Override
    protected TitleBar initTitle() {
        // No title bar is built; the page closes through its own iv_close button.
        return null;
    }

    @Override
    protected void initViews() {
        // Captured by onBindData below to format each card's latest check-in time.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        //解析页面打开的习惯数据
        String habitObject = (String) getArguments().get("params");
        HabitAttendanceVo habitAttendanceVo = deserializeObject(habitObject, HabitAttendanceVo.class);
        if (habitAttendanceVo != null) {
            mHabitAttendanceVo = habitAttendanceVo;
        }

        binding.ivClose.setOnClickListener(this);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        // A pool of its own, keeping at most three recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 3);
        // Seeded with DemoDataProvider's empty log list so Broccoli placeholders show before real
        // data arrives; a null model leaves the card unbound.
        mHabitsAdapter = new BroccoliSimpleDelegateAdapter<HabitAttLogVo>(R.layout.layout_log_card_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyHabitAttendanceLogVo()) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, HabitAttLogVo model, int position) {
                if (model != null) {
                    holder.findViewById(R.id.fl_line).setBackground(new ColorDrawable(model.getBgColor()));
                    TextView dot = holder.findViewById(R.id.tv_dot);
                    dot.setTextColor(model.getBgColor());
                    // The date is the yyyy-MM-dd string set in getAttLogVo, redisplayed as year,
                    // month and day with Chinese units.
                    String[] splitString = model.getDate().split("-");
                    holder.text(R.id.tv_att_date, splitString[0]+"年"+splitString[1]+"月"+splitString[2]+"日" );
                    String timesStr = "";
                    // Only type 1 appends the count against the target: two check-ins with times 3
                    // give "  2·目标3".
                    if (model.getType() == 1){
                        timesStr = "  "+String.valueOf(model.getAttList().size())+"·目标"+model.getTimes();
                    }
                    // Shows the time of the last entry in attList, which keeps the order of the
                    // habit's attendance list; attList is never empty, since every day comes from
                    // at least one entry.
                    holder.text(R.id.tv_att_time,df.format(model.getAttList().get(model.getAttList().size()-1).getAttendanceTime())+timesStr);
                    // A positive id means getAttLogVo found a saved log for this day; the same
                    // test decides there whether images are loaded.
                    if (model.getWxAttLogEntity().getId() > 0){
                        holder.findViewById(R.id.tv_log_content).setVisibility(View.VISIBLE);
                        holder.text(R.id.tv_log_content,model.getWxAttLogEntity().getContent());
                        // At most three thumbnails are filled; extra images appear only in the
                        // preview opened from a thumbnail.
                        if (model.getAttLogImgList().size() > 0){
                            holder.findViewById(R.id.ll_imgs).setVisibility(View.VISIBLE);
                            if (model.getAttLogImgList().size() == 1){
                                holder.findViewById(R.id.iv_img_1).setVisibility(View.VISIBLE);
                                holder.findViewById(R.id.iv_img_2).setVisibility(View.GONE);
                                holder.findViewById(R.id.iv_img_3).setVisibility(View.GONE);
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1),model.getAttLogImgList().get(0).getUrl());
                            }else if(model.getAttLogImgList().size() == 2){
                                holder.findViewById(R.id.iv_img_1).setVisibility(View.VISIBLE);
                                holder.findViewById(R.id.iv_img_2).setVisibility(View.VISIBLE);
                                holder.findViewById(R.id.iv_img_3).setVisibility(View.GONE);
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1),model.getAttLogImgList().get(0).getUrl());
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_2),model.getAttLogImgList().get(1).getUrl());
                            }else if(model.getAttLogImgList().size() >= 3){
                                holder.findViewById(R.id.iv_img_1).setVisibility(View.VISIBLE);
                                holder.findViewById(R.id.iv_img_2).setVisibility(View.VISIBLE);
                                holder.findViewById(R.id.iv_img_3).setVisibility(View.VISIBLE);
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1),model.getAttLogImgList().get(0).getUrl());
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_2),model.getAttLogImgList().get(1).getUrl());
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_3),model.getAttLogImgList().get(2).getUrl());
                            }
                            // Each slot passes its own index, which becomes the preview's starting
                            // image; slots hidden with GONE cannot be tapped.
                            holder.click(R.id.iv_img_1, v -> openPicPreview(holder.findViewById(R.id.iv_img_1),0,model));
                            holder.click(R.id.iv_img_2, v -> openPicPreview(holder.findViewById(R.id.iv_img_2),1,model));
                            holder.click(R.id.iv_img_3, v -> openPicPreview(holder.findViewById(R.id.iv_img_3),2,model));

                        }else {
                            holder.findViewById(R.id.ll_imgs).setVisibility(View.GONE);
                        }
                    }else {
                        holder.findViewById(R.id.tv_log_content).setVisibility(View.GONE);
                        holder.findViewById(R.id.ll_imgs).setVisibility(View.GONE);

                    }



                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // Only the status icon gets a placeholder while the seeded items are shown.
                broccoli.addPlaceholders(holder.findView(R.id.iv_habit_status));
            }
        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(mHabitsAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
        // Hidden until refreshHabitAttendanceList decides between the list and the empty text.
        binding.recyclerView.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // Data is loaded once here; nothing else shown calls the refresh again.
        refreshHabitAttendanceList();
    }

    public void refreshHabitAttendanceList() {
        List<HabitAttLogVo> habitAttLogVos = getAttLogVo();
        // With no days the list is GONE and tvEmpty shows; otherwise the adapter gets the new
        // items and the list shows.
        if (habitAttLogVos.size() > 0) {
            mHabitsAdapter.refresh(habitAttLogVos);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups the habit's check-ins by calendar day: each time is formatted as yyyy-MM-dd,
     * duplicates are removed, the days are sorted newest first, and each day gets its entries, its
     * first saved log and that log's images. For example, three check-ins on two days give two
     * items, the later day first, one with an attList of two.
     */
    private List<HabitAttLogVo> getAttLogVo() {

        LogDao logDao = new LogDao(getActivity());
        LogImgDao logImgDao = new LogImgDao(getActivity());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<HabitAttLogVo> habitAttLogVos = new ArrayList<>();

        // A habit with no check-ins yields an empty list, which shows the empty text.
        if (mHabitAttendanceVo.getAttendanceEntities().size() > 0){
            List<String> allTime = new ArrayList<>();

            for(WxAttendanceEntity entity : mHabitAttendanceVo.getAttendanceEntities()){
                allTime.add(df.format(entity.getAttendanceTime()));
            }

            //去除日期重复的元素
            List<String> distinctDates = allTime.stream().distinct().collect(Collectors.toList());

            // Day strings are parsed back to midnight millis so the descending sort below is
            // numeric and chronological.
            List<Long> dayTimes = new ArrayList<>();
            Date d = null;
            for(String date:distinctDates){
                try {
                    d = df.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dayTimes.add(d.getTime());

            }

            //倒序
            List<Long> descendingTimes = dayTimes.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            List<String> yearMonthDate = new ArrayList<>();
            // Turned back into yyyy-MM-dd strings, now newest first, to label items and match
            // entries.
            for(Long date:descendingTimes){
                yearMonthDate.add(df.format(new Date(date)));
            }
            for (String splitDate : yearMonthDate) {
                HabitAttLogVo habitAttLogVo = new HabitAttLogVo();
                habitAttLogVo.setType(mHabitAttendanceVo.getType());
                habitAttLogVo.setTimes(mHabitAttendanceVo.getTimes());
                habitAttLogVo.setBgColor(mHabitAttendanceVo.getBackgroundColor());
                habitAttLogVo.setHabitId(mHabitAttendanceVo.getId());
                habitAttLogVo.setDate(splitDate);
                //生成打卡记录
                List<WxAttendanceEntity> attendanceEntities = new ArrayList<>();

                // Rescans every entry for each day, so the work grows with days times entries.
                for (WxAttendanceEntity obj :mHabitAttendanceVo.getAttendanceEntities()){
                    if (df.format(obj.getAttendanceTime()).equals(splitDate)){
                        attendanceEntities.add(obj);
                    }
                }

                habitAttLogVo.setAttList(attendanceEntities);
                //获取当天的日志
                WxAttLogEntity wxAttLogEntity = new WxAttLogEntity();
                // Only the first log returned for the habit and day is used.
                List<WxAttLogEntity> logEntities = logDao.getByHabitIdAndDate(mHabitAttendanceVo.getId(),splitDate);
                if (logEntities.size() > 0){
                    wxAttLogEntity = logEntities.get(0);
                }
                habitAttLogVo.setWxAttLogEntity(wxAttLogEntity);

                //生成图片打卡记录
                List<WxAttLogImgEntity> logImgEntityList = new ArrayList<>();
                // Images are queried only for a saved log; otherwise the item carries an empty
                // list, which hides the image row.
                if (wxAttLogEntity.getId() > 0){
                    logImgEntityList = logImgDao.getByLogId(wxAttLogEntity.getId());
                }
                habitAttLogVo.setAttLogImgList(logImgEntityList);
                habitAttLogVos.add(habitAttLogVo);
            }

        }


        return habitAttLogVos;
    }

    /**
     * Builds a preview entry for every image of the day, not only the visible thumbnails, and
     * starts at whatPic. Every entry gets the tapped view's on-screen rectangle, which XUI's
     * PreviewBuilder uses as the bounds of that view.
     */
    public void openPicPreview(View v,int whatPic,HabitAttLogVo model) {
        List<ImageViewInfo> imageInfo = new ArrayList<>();

        for (WxAttLogImgEntity entity:model.getAttLogImgList()){
            Rect rect = new Rect();
            // A null view leaves the rectangle empty instead of throwing.
            if (v != null){
                v.getGlobalVisibleRect(rect);
            }
            imageInfo.add(new ImageViewInfo(entity.getUrl(),rect));
        }
        // Starts XUI's PreviewBuilder from this fragment with a numeric index indicator over the
        // collected images.
        PreviewBuilder.from(this)
                .setImgs(imageInfo)
                .setCurrentIndex(whatPic)
                .setSingleFling(true)
                .setProgressColor(R.color.xui_config_color_main_theme)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                popToBack();
                break;
        }
    }

    /**
     * Style numbers 1 to 9 each pick a background drawable; any other value leaves the current
     * background as it is.
     */
    private void setBg(int styleNum) {
        switch (styleNum){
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
