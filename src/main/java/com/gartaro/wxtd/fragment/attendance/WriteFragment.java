/*
 * Shows a bottom sheet for writing or editing the diary entry of one habit on one check-in date,
 * with up to three pictures. onCreateView loads any stored entry and its pictures from LogDao and
 * LogImgDao into logAndImgVo, and showDate draws the sheet from that object. Typing, picking
 * pictures and deleting pictures change only logAndImgVo and the two pending lists, addImgList and
 * deleteImgIdList. The database is written only in saveLog, which inserts or updates the entry,
 * deletes the queued picture rows, inserts the new pictures and then closes the sheet. Closing the
 * sheet any other way discards these pending changes.
 */
package com.gartaro.wxtd.fragment.attendance;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.gartaro.wxtd.GlideEngine;
import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.dao.LogDao;
import com.gartaro.wxtd.dao.LogImgDao;
import com.gartaro.wxtd.entity.WxAttLogEntity;
import com.gartaro.wxtd.entity.WxAttLogImgEntity;
import com.gartaro.wxtd.fragment.imageview.preview.ImageViewInfo;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.vo.LogAndImgVo;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.CoreSwitcher;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.logger.PageLog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xutil.app.ActivityUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Callers build it with newInstance and then call show, so the arguments exist before onCreateView
 * reads them.
 */
public class WriteFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private String habitName;
    private int habitId;
    private String habitAttDate;
    TextView tv_habit_name, tv_att_date;
    EditText et_log_content;
    ImageView iv_choose_pic, iv_submite_log;
    ImageView iv_img_1, iv_img_2, iv_img_3;
    ImageView iv_delete_img1, iv_delete_img2, iv_delete_img3;
    FrameLayout fl_img_1, fl_img_2, fl_img_3;
    /**
     * Colour int applied as the habit name's text colour in showDate.
     */
    private int habitAttBgcolor;
    private String content;
    private String url1;
    private String url2;
    private String url3;

    private static final String TAG = "BottomSheetDialog";

    /**
     * The one in-memory copy of the entry that every other method reads and changes.
     */
    private LogAndImgVo logAndImgVo;

    /**
     * The bundle keys here must match the ones read in onCreateView. habitAttDate is expected in
     * yyyy-MM-dd form, because showDate parses it with that pattern.
     */
    public static WriteFragment newInstance(String habitName, int habitId, String habitAttDate, int habitAttBgcolor) {
        Bundle bundle = new Bundle();
        bundle.putString("habitName", habitName);
        bundle.putInt("habitId", habitId);
        bundle.putString("habitAttDate", habitAttDate);
        bundle.putInt("habitAttBgcolor", habitAttBgcolor);
        WriteFragment fragment = new WriteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    List<Integer> deleteImgIdList = new ArrayList<Integer>();   // 用于存放在本次操作中需要被删除的图片ID
    List<WxAttLogImgEntity> addImgList = new ArrayList<>();     // 用于存放在本次操作中需要被新增的图片
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * The database is read before the layout is inflated. The framework calls onCreateView before
     * onViewCreated, so logAndImgVo is already filled when initView and showDate read it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logAndImgVo = new LogAndImgVo();
        // Starting with an empty list lets showDate and onClick call size() even when nothing is
        // stored yet.
        logAndImgVo.setLogImgs(new ArrayList<>());
        if (getArguments() != null) {
            habitName = getArguments().getString("habitName");
            habitId = getArguments().getInt("habitId");
            habitAttDate = getArguments().getString("habitAttDate");
            habitAttBgcolor = getArguments().getInt("habitAttBgcolor");
        }

        logAndImgVo.setHabitId(habitId);
        logAndImgVo.setHabitName(habitName);
        logAndImgVo.setLogDateTime(habitAttDate);

        // 根据习惯id和打卡时间查询日记内容和图片
        LogDao logDao = new LogDao(getActivity());
        LogImgDao logImgDao = new LogImgDao(getActivity());
        List<WxAttLogEntity> logEntities = new ArrayList<>();
        List<WxAttLogImgEntity> imgEntities = new ArrayList<>();
        logEntities = logDao.getByHabitIdAndDate(this.habitId, this.habitAttDate);
        // Only the first entry returned for this habit and date is used. Its id is kept so that
        // saveLog updates that entry instead of adding another one.
        if (logEntities.size() > 0) {
            // 已经写了日记直接查出来放到logAndImgVo里
            logAndImgVo.setLogId(logEntities.get(0).getId());
            logAndImgVo.setContent(logEntities.get(0).getContent());
            imgEntities = logImgDao.getByLogId(logEntities.get(0).getId());
            // The stored list replaces the empty one only when it has rows, so the empty list from
            // above stays in place otherwise.
            if (imgEntities.size() > 0) {
                logAndImgVo.setLogImgs(imgEntities);
            }
        }

        return inflater.inflate(R.layout.fragment_write, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet can be dismissed by back or by an outside tap without saving. Pending edits
        // are then lost.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.XUITheme_BottomSheetDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This cast holds because onCreateDialog always returns a BottomSheetDialog.
        WidgetUtils.transparentBottomSheetDialogBackground(((BottomSheetDialog) getDialog()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        tv_habit_name = view.findViewById(R.id.tv_habit_name);
        tv_att_date = view.findViewById(R.id.tv_att_date);
        et_log_content = view.findViewById(R.id.et_log_content);
        iv_choose_pic = view.findViewById(R.id.iv_choose_pic);
        iv_submite_log = view.findViewById(R.id.iv_submite_log);
        fl_img_1 = view.findViewById(R.id.fl_img_1);
        fl_img_2 = view.findViewById(R.id.fl_img_2);
        fl_img_3 = view.findViewById(R.id.fl_img_3);
        iv_img_1 = view.findViewById(R.id.iv_img_1);
        iv_img_2 = view.findViewById(R.id.iv_img_2);
        iv_img_3 = view.findViewById(R.id.iv_img_3);
        iv_delete_img1 = view.findViewById(R.id.iv_delete_img1);
        iv_delete_img2 = view.findViewById(R.id.iv_delete_img2);
        iv_delete_img3 = view.findViewById(R.id.iv_delete_img3);

        iv_choose_pic.setOnClickListener(this);
        iv_submite_log.setOnClickListener(this);
        iv_img_1.setOnClickListener(this);
        iv_img_2.setOnClickListener(this);
        iv_img_3.setOnClickListener(this);
        iv_delete_img1.setOnClickListener(this);
        iv_delete_img2.setOnClickListener(this);
        iv_delete_img3.setOnClickListener(this);



        et_log_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the object's content in step with every edit, so saveLog and later redraws
                // see the typed text.
                logAndImgVo.setContent(s.toString());
            }
        });

        // This runs after the watcher is attached, so the setText in showDate passes the loaded
        // content through afterTextChanged back into logAndImgVo unchanged.
        showDate();
    }

    /**
     * Redraws the whole sheet from logAndImgVo. It is called again after pictures are picked or
     * deleted. It rewrites the text box from the object, which the watcher keeps current, so typed
     * text survives each redraw.
     */
    public void showDate() {
        // 显示习惯名
        tv_habit_name.setText(habitName);
        // 显示习惯对应的当天日期
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date dateObject= null;
        try {
            // The pattern must match the yyyy-MM-dd form that the caller passes in habitAttDate.
            dateObject = sdf1.parse(habitAttDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");
        tv_att_date.setText(sdf2.format(dateObject).replace("-", "."));
        // 修改标题的颜色
        tv_habit_name.setTextColor(habitAttBgcolor);
        // 展示内容、
        et_log_content.setText(this.logAndImgVo.getContent());

        // 展示图片
        switch (this.logAndImgVo.getLogImgs().size()){
            // Picture slots fill in list order, and the frames of unused slots are hidden. With
            // more than three pictures only a toast is shown and the slots keep their earlier
            // state.
            case 0:
                fl_img_1.setVisibility(View.GONE);
                fl_img_2.setVisibility(View.GONE);
                fl_img_3.setVisibility(View.GONE);
                break;
            case 1:
                fl_img_1.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_1, this.logAndImgVo.getLogImgs().get(0).getUrl());
                fl_img_2.setVisibility(View.GONE);
                fl_img_3.setVisibility(View.GONE);
                break;
            case 2:
                fl_img_1.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_1, this.logAndImgVo.getLogImgs().get(0).getUrl());
                fl_img_2.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_2, this.logAndImgVo.getLogImgs().get(1).getUrl());
                fl_img_3.setVisibility(View.GONE);
                break;
            case 3:
                fl_img_1.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_1, this.logAndImgVo.getLogImgs().get(0).getUrl());
                fl_img_2.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_2, this.logAndImgVo.getLogImgs().get(1).getUrl());
                fl_img_3.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_3, this.logAndImgVo.getLogImgs().get(2).getUrl());
                break;
            default:
                XToastUtils.toast("显示照片异常");
                break;
        }
    }

    /**
     * Uses TAG as the fragment tag in the given manager.
     */
    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the image_manager_disk_cache folder under the app's external files directory, or
     * null when that directory is unavailable.
     */
    private File getImageSaveDir() {
        File result = null;
        final File dir = getActivity().getExternalFilesDir(null);
        if (dir != null) {
            result = new File(dir, "image_manager_disk_cache");
        } else if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, "default disk cache dir is null");
        }

        // mkdirs returns false when the folder already exists. The later checks therefore accept
        // an existing directory and return null only if the path could not be made or is not a
        // directory.
        if (result != null && !result.mkdirs() && (!result.exists() || !result.isDirectory())) {
            // File wasn't able to create a directory, or the result exists but not a directory
            return null;
        }
        return result;
    }

    /**
     * Holds the most recent picker result. Each pick replaces it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    /**
     * maxSize is the number of free slots, worked out in onClick as three minus the current
     * picture count. For example, two stored pictures allow one more.
     */
    public void openPicSelector(int maxSize) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSize)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(0) sets the size threshold to zero, so Luban compresses every
                        // picked image into the directory from getImageSaveDir(). Without that
                        // directory, Luban uses its own cache folder.
                        File saveDir = getImageSaveDir();
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(0)
                                .setTargetDir(saveDir == null ? null : saveDir.getAbsolutePath())
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Reports the compressed file path for each source, so the
                                        // picker can attach it to the matching LocalMedia as its
                                        // compress path.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On failure the source is reported with a null path, and
                                        // onResult then falls back to the real path.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The new entities go into both the display list and addImgList as the
                        // same objects, with the compressed path (the original one if compression
                        // failed) as their URL. Later, deleteImg matches them by URL.
                        mSelectList = result;
                        // These entities get no log id or habit id here. saveLog sets both just
                        // before inserting them.
                        for(LocalMedia localMedia : mSelectList) {
                            WxAttLogImgEntity imgEntity = new WxAttLogImgEntity();
                            imgEntity.setUrl(localMedia.getCompressPath() != null ? localMedia.getCompressPath() : localMedia.getRealPath());
                            logAndImgVo.getLogImgs().add(imgEntity);
                            addImgList.add(imgEntity);
                        }
                        showDate();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * position is the tapped slot, from 0 to 2. Each picture is paired with the on-screen bounds
     * of its ImageView, so the preview can open from that spot.
     */
    public void openPicPreview(int position) {
        List<ImageViewInfo> infoList = new ArrayList<>();

        int index = 0;
        for (WxAttLogImgEntity entity : this.logAndImgVo.getLogImgs()) {
            // index is raised before the switch, so the first entity maps to case 1, which is
            // iv_img_1.
            index++;
            View view = null;
            switch (index) {
                case 1:
                    view = iv_img_1;
                    break;
                case 2:
                    view = iv_img_2;
                    break;
                case 3:
                    view = iv_img_3;
                    break;
                default:
                    break;
            }
            // 获取imageView对象在屏幕中的位置
            Rect bounds = new Rect();
            // Entities past the third have no view and keep an empty Rect.
            if (view != null) {
                view.getGlobalVisibleRect(bounds);
            }
            // 构造大图查看数据
            ImageViewInfo info = new ImageViewInfo(entity.getUrl(), bounds);
            infoList.add(info);
        }
        // 启动大图预览
        PreviewBuilder.from(this)
                .setImgs(infoList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setProgressColor(R.color.xui_config_color_main_theme)
                .setType(PreviewBuilder.IndicatorType.Number)
                .start();


    }

    /**
     * Every tappable view in the sheet routes here, through the listeners set in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_pic:
                Log.e("TAG", "选择照片");
                // 选择照片
                if (TokenUtils.hasToken()) {
                    // Picture upload needs a login token and then either the free flag or the
                    // authorised flag from the app-wide config. Otherwise the user is sent to the
                    // buy page, or to the login screen if there is no token.
                    if (MyApp.authAndConfigVo.isFree || MyApp.authAndConfigVo.isAuthed) {
                        // 再根据已经有的日记图片数量判断还能上传多少张
                        switch (this.logAndImgVo.getLogImgs().size()) {
                            // Each case passes the remaining slot count, so the list can never
                            // grow past three through the picker.
                            case 0:
                                // 还能上传3张
                                openPicSelector(3);
                                break;
                            case 1:
                                // 还能上传2张
                                openPicSelector(2);
                                break;
                            case 2:
                                // 还能上传1张
                                openPicSelector(1);
                                break;
                            case 3:
                                // 不能再上传
                                XToastUtils.toast("最多只能上传3张照片");
                                break;
                            default:
                                XToastUtils.toast("出现异常");
                                break;
                        }
                    } else {
                        // 未授权且不是试用的 提示购买
                        XToastUtils.toast("请开通VIP获得图片上传功能");
                        // Opens the purchase page, chosen through gotoBuyFragment.
                        gotoBuyFragment();
                    }
                } else {
                    XToastUtils.toast("请先登陆");
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_submite_log:
                Log.e("TAG", "提交日记");
                // All database writes happen only here, on the submit tap.
                saveLog();
                break;
            case R.id.iv_img_1:
                // 查看大图1
                openPicPreview(0);
                break;
            case R.id.iv_img_2:
                // 查看大图2
                openPicPreview(1);
                break;
            case R.id.iv_img_3:
                // 查看大图3
                openPicPreview(2);
                break;
            case R.id.iv_delete_img1:
                // 删除图片
                deleteImg(0);
                break;
            case R.id.iv_delete_img2:
                // 删除图片
                deleteImg(1);
                break;
            case R.id.iv_delete_img3:
                // 删除图片
                deleteImg(2);
                break;
            default:
                break;
        }
    }

    /**
     * position is the tapped slot index. It is read from logImgs throughout, so the entity must be
     * looked up before it is removed from that list.
     */
    public void deleteImg(int position) {
        // 判断是数据库中已经保存的图片还是本次打开页面新增的图片
        if (this.logAndImgVo.getLogImgs().get(position).getId() <= 0) {
            // id<=0说明还没有存入数据库 从addImgList中找到对应元素并移除
            Iterator<WxAttLogImgEntity> iterator = addImgList.iterator();
            // A picture not yet saved sits as the same object in addImgList. Removing it there
            // keeps saveLog from inserting it.
            while (iterator.hasNext()) {
                WxAttLogImgEntity wxAttLogImgEntity = iterator.next();
                if (wxAttLogImgEntity.getUrl().equals(this.logAndImgVo.getLogImgs().get(position).getUrl())) {
                    iterator.remove();
                    break;
                }
            }
        }
        else{
            // id>0说明是数据库数据 将id放入需要删除的列表中
            deleteImgIdList.add(this.logAndImgVo.getLogImgs().get(position).getId());
        }
        // 再将其从this.logAndImgVo.logImgs中移除
        Iterator<WxAttLogImgEntity> iterator1 = this.logAndImgVo.getLogImgs().iterator();
        while (iterator1.hasNext()) {
            WxAttLogImgEntity wxAttLogImgEntity = iterator1.next();
            if (wxAttLogImgEntity.getUrl().equals(this.logAndImgVo.getLogImgs().get(position).getUrl())) {
                iterator1.remove();
                break;
            }
        }

        // 再重新显示图片
        showDate();
    }

    /**
     * Opens BuyFragment in a new activity. It uses the hosting context if that context can switch
     * pages.
     */
    public void gotoBuyFragment() {
        PageOption pageOption = new PageOption(BuyFragment.class);
        pageOption.setNewActivity(true);
        Context context = new WeakReference<>(getContext()).get();
        CoreSwitcher pageSwitcher = null;
        if (context instanceof CoreSwitcher) {
            pageSwitcher = (CoreSwitcher) context;
        }
        // Otherwise it falls back to the top XPageActivity. If there is none, it only logs.
        if (pageSwitcher == null) {
            pageSwitcher = XPageActivity.getTopActivity();
        }
        if (pageSwitcher != null) {
            pageSwitcher.openPage(pageOption.toSwitch());
        } else {
            PageLog.d("pageSwitcher is null");
        }
    }

    /**
     * Writes the entry first and the picture rows after it, so that a newly added entry has an id
     * for its pictures.
     */
    public void saveLog() {
        // An empty entry is refused before anything is written, and the sheet stays open.
        if (this.logAndImgVo.getContent().equals("")) {
            XToastUtils.toast("请写点什么吧");
            return;
        }
        LogDao logDao = new LogDao(getActivity());
        LogImgDao logImgDao = new LogImgDao(getActivity());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateTime = null;

        // 操作logDao
        WxAttLogEntity logEntity = new WxAttLogEntity();
        logEntity.setHabitId(this.logAndImgVo.getHabitId());
        logEntity.setContent(this.logAndImgVo.getContent());
        try {
            dateTime = sdf.parse(this.logAndImgVo.getLogDateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        logEntity.setAttDate(dateTime);
        // logId starts as the loaded entry id. It is replaced by the id returned from add when the
        // entry is new.
        long logId = Long.valueOf(this.logAndImgVo.getLogId());
        // A positive id means the entry came from the database in onCreateView, so that row is
        // updated in place.
        if (this.logAndImgVo.getLogId() > 0) {
            logEntity.setId(this.logAndImgVo.getLogId());
            logDao.update(logEntity);
        } else {
            logId = logDao.add(logEntity);
        }

        // 再操作logImgDao
        if (deleteImgIdList.size() > 0) {
            // Each queued id is deleted now. These are pictures removed from stored rows during
            // this session.
            for (Integer integer : deleteImgIdList) {
                logImgDao.deleteById(integer);
            }
        }

        if (addImgList.size() > 0) {
            for (WxAttLogImgEntity imgEntity : addImgList) {
                // New pictures are linked to the entry id, narrowed from long to int, and to this
                // habit.
                imgEntity.setLogId((int) logId);
                imgEntity.setHabitId(this.habitId);
                logImgDao.add(imgEntity);
            }
        }

        // After a save the pending lists are not cleared, because the sheet is dismissed right
        // away.
        XToastUtils.toast("打卡日记已保存");
        // 关闭当前fragment
        this.dismiss();
    }
}
