/*
 * Shows a bottom-sheet dialog for writing a new note or editing a stored one, with up to three
 * images. The id, title and content arrive through the fragment arguments. A NoteAndImgVo acts as
 * the in-memory draft: text watchers, image picking and image deletion all change it, and showData
 * redraws the sheet from it. Removed stored images are queued by id and newly picked images are
 * queued as entities, and the database is touched only when saveNote runs. saveNote writes the
 * note, applies both queues, pushes a value into activity-scoped LiveData and dismisses the sheet.
 * Image picking is allowed only when MyApp reports free or authed access; otherwise the purchase
 * page opens.
 */
package com.gartaro.wxtd.fragment.note;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.gartaro.wxtd.NotifyNoteViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.dao.NoteDao;
import com.gartaro.wxtd.dao.NoteImgDao;
import com.gartaro.wxtd.entity.WxNoteEntity;
import com.gartaro.wxtd.entity.WxNoteImgEntity;
import com.gartaro.wxtd.fragment.imageview.preview.ImageViewInfo;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.vo.NoteAndImgVo;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.CoreSwitcher;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.logger.PageLog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class WriteNoteFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String TAG = "BottomSheetDialog";
    /**
     * Zero marks a new note: onCreateView then starts with an empty image list, and saveNote
     * inserts instead of updating.
     */
    private int noteId;
    private String noteTitle;
    private String noteContent;
    private String content;
    private NoteDao noteDao;
    private NoteImgDao noteImgDao;
    private NoteAndImgVo noteAndImgVo;

    private String url1, url2, url3;
    /**
     * Ids of stored images removed during this session. They are deleted only in saveNote, so
     * dismissing the sheet without saving leaves those rows in place.
     */
    List<Integer> deleteImgIdList = new ArrayList<>();
    /**
     * Images picked during this session. They are the same instances that are added to the draft's
     * image list, and saveNote gives each the note id before inserting it.
     */
    List<WxNoteImgEntity> addImgList = new ArrayList<>();
    /**
     * 选择照片
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    private NotifyNoteViewModel notifyNoteViewModel = null;
    /**
     * Taken from the activity-scoped NotifyNoteViewModel, so any observer registered on the same
     * activity's ViewModel is told when a save completes.
     */
    private MutableLiveData<Integer> notifyNoteLiveData = null;

    /**
     * Stores the values in the argument Bundle rather than in fields, so onCreateView can read
     * them from getArguments(). Pass 0 as noteId to create a new note.
     */
    public static WriteNoteFragment newInstance(int noteId, String title, String content) {

        Bundle args = new Bundle();
        args.putInt("noteId", noteId);
        args.putString("noteTitle", title);
        args.putString("noteContent", content);
        WriteNoteFragment fragment = new WriteNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping the provider to the activity instead of this fragment lets the notification
        // outlive the dismissed sheet and reach other fragments.
        notifyNoteViewModel = new ViewModelProvider(getActivity()).get(NotifyNoteViewModel.class);
        notifyNoteLiveData = notifyNoteViewModel.getCount();

        noteDao = new NoteDao(getActivity());
        noteImgDao = new NoteImgDao(getActivity());
        noteAndImgVo = new NoteAndImgVo();
        noteAndImgVo.setWxNoteImgEntityList(new ArrayList<>());
        // Without arguments, noteId keeps its default of 0 and the title and content stay null
        // until showData pushes the edit texts' text back through the watchers.
        if (getArguments() != null) {
            noteId = getArguments().getInt("noteId");
            noteTitle = getArguments().getString("noteTitle");
            noteContent = getArguments().getString("noteContent");
        }

        noteAndImgVo.setId(noteId);
        noteAndImgVo.setTitle(noteTitle);
        noteAndImgVo.setContent(noteContent);
        // The date is set to the current time on every open, and saveNote copies it, so saving an
        // edit also restamps the note.
        noteAndImgVo.setDate(new Date());
        if (noteId == 0) {
            noteAndImgVo.setWxNoteImgEntityList(new ArrayList<>());
        } else {
            // Stored images are expected to carry ids above zero; deleteImg relies on that to tell
            // them apart from images picked in this session.
            noteAndImgVo.setWxNoteImgEntityList(noteImgDao.getByNoteId(noteId));
        }
        View view = inflater.inflate(R.layout.fragment_write_note, container, false);
        // Posted so that it runs after the view is attached, when the dialog's design_bottom_sheet
        // container can be found. Swipe-down dismissal is disabled, while back and outside taps
        // still cancel, as set in onCreateDialog.
        view.post(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(getDialog().findViewById(R.id.design_bottom_sheet));
                behavior.setHideable(false); //禁止下滑隐藏
            }
        });

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built here so the sheet uses the XUI bottom-sheet theme; onStart then makes its
        // background transparent.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.XUITheme_BottomSheetDialog);
        dialog.setCancelable(true);//后退按钮
        dialog.setCanceledOnTouchOutside(true);//点击空白处取消
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        //设置弹窗背景为透明色
        WidgetUtils.transparentBottomSheetDialogBackground(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    EditText et_note_title, et_note_content;
    ImageView iv_choose_pic, iv_submite_note, iv_img_1, iv_img_2, iv_img_3, iv_delete_img1, iv_delete_img2, iv_delete_img3;
    FrameLayout fl_img_1, fl_img_2, fl_img_3;

    /**
     * Binds the views, routes all eight clickable views to onClick, and mirrors both edit texts
     * into the draft so that saveNote reads the draft rather than the views.
     */
    private void initView(View view) {
        et_note_title = view.findViewById(R.id.et_note_title);
        et_note_content = view.findViewById(R.id.et_note_content);
        iv_choose_pic = view.findViewById(R.id.iv_choose_pic);
        iv_submite_note = view.findViewById(R.id.iv_submite_note);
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
        iv_submite_note.setOnClickListener(this);
        iv_img_1.setOnClickListener(this);
        iv_img_2.setOnClickListener(this);
        iv_img_3.setOnClickListener(this);
        iv_delete_img1.setOnClickListener(this);
        iv_delete_img2.setOnClickListener(this);
        iv_delete_img3.setOnClickListener(this);

        et_note_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                noteAndImgVo.setTitle(editable.toString());
            }
        });
        et_note_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                noteAndImgVo.setContent(editable.toString());

            }
        });
        // Runs after the watchers are registered, so the setText calls in showData also pass
        // through afterTextChanged and write the shown text back into the draft.
        showData();
    }

    /**
     * Chooses which image slots to show from the size of the draft's image list. Slot n shows list
     * item n-1. For example, a size of 2 shows slots 1 and 2 and hides slot 3. Any size above 3
     * only raises a toast and leaves the slots unchanged. The title and content are always reset
     * from the draft.
     */
    public void showData() {

        et_note_title.setText(noteAndImgVo.getTitle());
        et_note_content.setText(noteAndImgVo.getContent());
        int size = noteAndImgVo.getWxNoteImgEntityList().size();
        switch (size) {
            case 0: {

                fl_img_1.setVisibility(View.GONE);
                fl_img_2.setVisibility(View.GONE);
                fl_img_3.setVisibility(View.GONE);
            }
            break;

            case 1: {
                fl_img_1.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_1, noteAndImgVo.getWxNoteImgEntityList().get(0).getUrl());
                fl_img_2.setVisibility(View.GONE);
                fl_img_3.setVisibility(View.GONE);
            }
            break;

            case 2: {
                fl_img_1.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_1, noteAndImgVo.getWxNoteImgEntityList().get(0).getUrl());
                fl_img_2.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_2, noteAndImgVo.getWxNoteImgEntityList().get(1).getUrl());
                fl_img_3.setVisibility(View.GONE);

            }

            break;

            case 3: {
                fl_img_1.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_1, noteAndImgVo.getWxNoteImgEntityList().get(0).getUrl());
                fl_img_2.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_2, noteAndImgVo.getWxNoteImgEntityList().get(1).getUrl());
                fl_img_3.setVisibility(View.VISIBLE);
                ImageLoader.get().loadImage(iv_img_3, noteAndImgVo.getWxNoteImgEntityList().get(2).getUrl());
            }
            break;

            default:
                XToastUtils.toast("显示照片异常");

        }

    }

    /**
     * Uses a fixed tag, so the sheet can be found in the manager by TAG.
     */
    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取图片缓存路径
     */
    private File getImageSaveDir() {
        File diskCacheDir;
        // Prefers the app's external files directory, which needs no storage permission. Null is
        // returned when that directory is unavailable or the subfolder cannot be created.
        File externalFilesDir = getActivity().getExternalFilesDir(null);
        if (externalFilesDir != null) {
            diskCacheDir = new File(externalFilesDir, "image_manager_disk_cache");
            // mkdirs returns false when the folder already exists, so the exists/isDirectory check
            // keeps an existing cache folder usable.
            if (diskCacheDir.mkdirs() || (diskCacheDir.exists() && diskCacheDir.isDirectory())) {
                return diskCacheDir;
            }
        } else {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, "default disk cache dir is null");
            }
        }
        return null;
    }

    /**
     * maxSelectNum is the number of free slots worked out in onClick. Picked images pass through
     * Luban compression before the result callback adds them to the draft.
     */
    public void openPicSelector(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // ignoreBy(0) sets the skip threshold to zero, so every picked image is
                        // compressed. A failed compression reports null as the path for that
                        // source. Without getImageSaveDir(), Luban uses its own cache folder.
                        File saveDir = getImageSaveDir();
                        Luban.with(context).load(source)
                                .ignoreBy(0)
                                .setTargetDir(saveDir == null ? null : saveDir.getAbsolutePath())
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String s, File file) {
                                        // The picker may supply no callback, in which case the
                                        // compressed path is simply not reported.
                                        if (call != null) {
                                            call.onCallback(s, file.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String s, Throwable e) {
                                        if (call != null) {
                                            // Reporting null tells the picker that this source has
                                            // no compressed file, so getCompressPath stays null in
                                            // the result handler.
                                            call.onCallback(s, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // New entries have no database id and take the compressed path (the
                        // original one if compression failed) as their URL. They are added to
                        // both lists so deleteImg can tell them apart from stored images and drop
                        // them by URL.
                        mSelectList = result;
                        // Appends the picked images after any existing ones, so the slot order
                        // follows the order of selection.
                        for (LocalMedia localMedia : mSelectList) {
                            WxNoteImgEntity wxNoteImgEntity = new WxNoteImgEntity();
                            wxNoteImgEntity.setUrl(localMedia.getCompressPath() != null ? localMedia.getCompressPath() : localMedia.getRealPath());
                            noteAndImgVo.getWxNoteImgEntityList().add(wxNoteImgEntity);
                            addImgList.add(wxNoteImgEntity);
                        }
                        // Redraws so that the new images appear in the next free slots.
                        showData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 图片预览
     *
     * @param picPosition 当前显示的图片位置
     */
    public void openPicPreview(int picPosition) {
        // Builds the preview list from every image in the draft, each paired with the on-screen
        // rectangle of the slot that shows it. An image beyond the third has no slot and gets an
        // empty Rect. picPosition indexes this list, matching the slot that was tapped.
        List<ImageViewInfo> imgs = new ArrayList<>();
        int i = 0;
        for (WxNoteImgEntity wxNoteImgEntity : noteAndImgVo.getWxNoteImgEntityList()) {
            i++;
            View imgView = null;
            switch (i) {
                case 1:
                    imgView = iv_img_1;
                    break;
                case 2:
                    imgView = iv_img_2;
                    break;
                case 3:
                    imgView = iv_img_3;
                    break;
            }
            Rect rect = new Rect();
            if (imgView != null) {
                imgView.getGlobalVisibleRect(rect);
            }
            imgs.add(new ImageViewInfo(wxNoteImgEntity.getUrl(), rect));
        }

        PreviewBuilder.from(this)//初始化
                .setImgs(imgs)//添加数据
                .setCurrentIndex(picPosition)//设置当前位置
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setProgressColor(R.color.xui_config_color_main_theme)//满屏下进度环的颜色
                .setType(PreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Opens BuyFragment in a new activity. The page switcher is the current context when it is a
     * CoreSwitcher, otherwise the top XPageActivity; if neither exists, the page is not opened and
     * only a log line is written.
     */
    public void gotoBuyFragment(){
        PageOption option = new PageOption(BuyFragment.class)
                .setNewActivity(true);
        WeakReference<Object> reference = new WeakReference<>(getContext());
        Object context = reference.get();
        CoreSwitcher pageSwitcher = null;
        if (context instanceof CoreSwitcher) {
            pageSwitcher = (CoreSwitcher) context;
        }
        //如果上下文不是页面切换者，那么使用页面堆栈的栈顶页面
        if (pageSwitcher == null) {
            pageSwitcher = XPageActivity.getTopActivity();
        }
        if (pageSwitcher != null) {
            pageSwitcher.openPage(option.toSwitch());
        } else {
            PageLog.d("pageSwitcher is null");
        }
    }

    /**
     * Dispatches by view id. Delete and preview buttons pass their slot's zero-based index, which
     * matches the position in the draft's image list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_pic: {
                Log.e("TAG", "选择照片");
                // Picking is allowed only when MyApp.authAndConfigVo reports free use or a
                // completed authorization; otherwise the user is sent to the purchase page.
                if (MyApp.authAndConfigVo.isFree || MyApp.authAndConfigVo.isAuthed){
                    // The picker limit is 3 minus the images already present. For example, 1
                    // existing image lets the picker select up to 2, and 3 existing images only
                    // raise a toast.
                    int size = noteAndImgVo.getWxNoteImgEntityList().size();
                    switch (size) {
                        case 0:
                            openPicSelector(3);

                            break;
                        case 1:
                            openPicSelector(2);
                            break;
                        case 2:
                            openPicSelector(1);
                            break;
                        case 3:
                            XToastUtils.toast("最多只能上传3张照片");
                            break;
                        default:
                            XToastUtils.toast("出现异常");
                    }
                }else {
                    XToastUtils.toast("请开通VIP获得图片上传功能");
                    gotoBuyFragment();
                }
            }
            break;
            case R.id.iv_delete_img1: {
                deleteImg(0);

            }
            break;
            case R.id.iv_delete_img2: {
                deleteImg(1);
            }
            break;
            case R.id.iv_delete_img3: {
                deleteImg(2);
            }
            break;
            case R.id.iv_img_1: {
                openPicPreview(0);
            }
            break;
            case R.id.iv_img_2: {
                openPicPreview(1);
            }
            break;
            case R.id.iv_img_3: {
                openPicPreview(2);
            }
            break;
            case R.id.iv_submite_note: {
                Log.e("TAG", "提交笔记");
                saveNote();
            }
            break;
            default:
        }
    }

    /**
     * position is the slot index from onClick. Stored images are queued for deletion by id. Images
     * from this session are dropped from addImgList instead, matched by URL, and the first entry
     * with that URL is the one removed. The image is then removed from the draft list, also by
     * URL, and the slots are redrawn.
     */
    public void deleteImg(int position) {
        //先把它在数据库中删除（把id记录下来，然后批量删除）
        if (noteAndImgVo.getWxNoteImgEntityList().get(position).getId() > 0) {
            deleteImgIdList.add(noteAndImgVo.getWxNoteImgEntityList().get(position).getId());
        } else {//说明这图片是这次添加的，还没有在数据库中保存
            for (WxNoteImgEntity addImg:addImgList){
                if (addImg.getUrl().equals(noteAndImgVo.getWxNoteImgEntityList().get(position).getUrl())){
                    // The loop must stop right after remove: continuing a for-each over a list
                    // that was just modified would throw ConcurrentModificationException.
                    addImgList.remove(addImg);
                    break;
                }
            }
        }
        for (WxNoteImgEntity wxNoteImgEntity : noteAndImgVo.getWxNoteImgEntityList()) {
            if (wxNoteImgEntity.getUrl().equals(noteAndImgVo.getWxNoteImgEntityList().get(position).getUrl())) {
                // Same reason for the break as above; only the first entry with a matching URL
                // leaves the draft.
                noteAndImgVo.getWxNoteImgEntityList().remove(wxNoteImgEntity);
                break;
            }
        }
        showData();
    }

    public void saveNote() {
        // The draft's title and content come from the watchers, so empty fields block saving
        // before anything is written.
        if (noteAndImgVo.getTitle().equals("")) {
            XToastUtils.toast("标题不能为空");
            return;
        }
        if (noteAndImgVo.getContent().equals("")) {
            XToastUtils.toast("正文不能为空");
            return;
        }
        WxNoteEntity wxNoteEntity = new WxNoteEntity();
        wxNoteEntity.setTitle(noteAndImgVo.getTitle());
        wxNoteEntity.setContent(noteAndImgVo.getContent());
        wxNoteEntity.setDate(noteAndImgVo.getDate());
        // This local shadows the field. It starts as the draft id and is replaced by the value
        // noteDao.add returns for a new note, so new images link to the inserted note.
        long noteId = noteAndImgVo.getId();
        if (noteAndImgVo.getId() > 0) {//修改
            //修改数据库这条笔记的内容
            wxNoteEntity.setId(noteAndImgVo.getId());
            noteDao.update(wxNoteEntity);
        } else {//新增
            noteId = noteDao.add(wxNoteEntity);
        }
        // Queued deletions reach the database only here, after the note row itself has been
        // written.
        if (deleteImgIdList.size() > 0) {
            for (int id : deleteImgIdList) {
                noteImgDao.deleteById(id);
            }
        }
        if (addImgList.size() > 0) {
            for (WxNoteImgEntity wxNoteImgEntity : addImgList) {

                // The long id is cast to int because the image entity stores the note id as an
                // int.
                wxNoteImgEntity.setNoteId((int) noteId);
                noteImgDao.add(wxNoteImgEntity);

            }
        }
        XToastUtils.toast("笔记已保存");
        // Setting a value triggers the observers of the shared LiveData. setValue must be called
        // on the main thread, and it is, because this runs from onClick.
        notifyNoteLiveData.setValue(0);
        // The queues are not cleared, because the sheet closes right after saving.
        this.dismiss();
    }
}
