/*
 * Shows the memo list: it reads every note and that note's images through the two DAOs, wraps each
 * pair in a NoteAndImgVo and binds them into one linear section of a vlayout RecyclerView. The
 * list is reloaded from initListeners, on every onResume (which also reapplies the background
 * picked by MainActivity.styleNum), and one second after the activity-scoped NotifyNoteViewModel
 * counter changes. Each card shows date, title and content in a font chosen from
 * MainActivity.fontName, plus up to three thumbnails that open a preview. A long press opens an
 * edit-or-delete dialog, or a delete-only dialog for notes whose single image is the "wxrc"
 * marker. refreshNoteAndImgList relies on initViews having already created the DAOs and the
 * adapter.
 */
package com.gartaro.wxtd.fragment.note;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.NotifyNoteViewModel;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.dao.NoteDao;
import com.gartaro.wxtd.dao.NoteImgDao;
import com.gartaro.wxtd.databinding.FragmentNoteBinding;
import com.gartaro.wxtd.entity.WxNoteEntity;
import com.gartaro.wxtd.entity.WxNoteImgEntity;
import com.gartaro.wxtd.fragment.NoteFragmentCallback;
import com.gartaro.wxtd.fragment.imageview.preview.ImageViewInfo;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.gartaro.wxtd.vo.NoteAndImgVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * 首页-备忘录
 */
@Page(anim = CoreAnim.none)
public class NoteFragment extends BaseFragment<FragmentNoteBinding>
{

    /**
     * Created once in initViews; refreshNoteAndImgList only swaps its data, never replaces the
     * adapter.
     */
    private SimpleDelegateAdapter<NoteAndImgVo> mNoteAndImgVosAdapter;

    /**
     * Holds the most recent load; each refresh replaces the whole list rather than merging into
     * it.
     */
    private List<NoteAndImgVo> noteAndImgVos = new ArrayList<>();

    @Override
    protected FragmentNoteBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container)
    {
        // Passes false for attachToParent so the inflated root is returned for the fragment to
        // attach.
        return FragmentNoteBinding.inflate(inflater, container, false);
    }

    /**
     * 恢复后设置背景并刷新列表
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // styleNum is read on every resume, so a value changed elsewhere shows up the next time
        // this page resumes.
        setBg(MainActivity.styleNum);
        refreshNoteAndImgList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Re-runs onResume by hand so visibility changes on an already resumed page redo the
        // background and list refresh; this happens whether the page became visible or hidden, and
        // before resume nothing runs because onResume will do it anyway.
        if (isResumed())
        {
            onResume();
        }
    }

    /**
     * Opens the editor with id 0 and empty title and content, unlike the edit path in
     * showItemDialog, which passes the note's own id, title and content.
     */
    NoteFragmentCallback noteFragmentCallback = new NoteFragmentCallback()
    {
        @Override
        public void showCreateDialog()
        {
            WriteNoteFragment.newInstance(0, "", "").show(getFragmentManager());
        }
    };

    //新建备忘录的回调
    public NoteFragmentCallback getNoteFragmentCallback()
    {
        return noteFragmentCallback;
    }

    @Override
    protected TitleBar initTitle()
    {
        // Returning null leaves this page without a title bar.
        return null;
    }

    /**
     * Built in initViews from the activity; every read and delete in this class goes through it.
     */
    private NoteDao noteDao;

    /**
     * Paired with noteDao: images are fetched and deleted by the note id.
     */
    private NoteImgDao noteImgDao;


    /**
     * Obtained with the activity as owner, so every fragment of the same activity that asks for it
     * shares this instance and its counter.
     */
    private NotifyNoteViewModel notifyNoteViewModel = null;
    private MutableLiveData<Integer> notifyNoteLiveData = null;//监听是否更新了数据列表数据

    @Override
    protected void initViews()
    {
        //监听数据刷新提示
        notifyNoteViewModel = new ViewModelProvider(getActivity()).get(NotifyNoteViewModel.class);
        // The Integer value itself is ignored; any change just schedules a reload.
        notifyNoteLiveData = notifyNoteViewModel.getCount();
        // Observing with the view lifecycle owner ties the observer to the view, and LiveData also
        // delivers its current value on subscribe if one was already set, which triggers one
        // delayed refresh.
        notifyNoteLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer integer)
            {
                // The Handler is created on the thread running onChanged, the main thread for
                // LiveData, so the delayed refresh runs there after 1000 ms.
                Log.e("TAG", "收到新增或更新完成的通知，刷新数据");
                //收到刷新命令，延迟1秒后进行数据刷新
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //加载数据刷新UI
                        refreshNoteAndImgList();//将数据设置进适配器
                    }
                }, 1000);
            }
        });

        //初始化数据库操作类
        noteDao = new NoteDao(getActivity());
        noteImgDao = new NoteImgDao(getActivity());

        // 设置沉浸式
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        // 初始化recyclerView
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        // DelegateAdapter below needs this VirtualLayoutManager to place its sub-adapters.
        binding.recyclerViewNote.setLayoutManager(virtualLayoutManager);


        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerViewNote.setRecycledViewPool(viewPool);
        // Only view type 0 is capped, at three spare views, in a pool private to this
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 3);

        // The adapter gets an empty placeholder item list from DemoDataProvider and a
        // LinearLayoutHelper, giving a single column of cards.
        mNoteAndImgVosAdapter = new BroccoliSimpleDelegateAdapter<NoteAndImgVo>(R.layout.layout_note_card_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyNoteAndImgVo())
        {
            @Override
            protected void onBindData(RecyclerViewHolder holder, final NoteAndImgVo model, int position)
            {
                if (model != null)
                {
                    // One date field is shown three ways through the formats declared below:
                    // "yyyy.MM" for the header, "dd" for the day and "HH:mm" for the time line.
                    holder.text(R.id.tv_date_year_month, sdf_year_month.format(model.getDate()));
                    holder.text(R.id.tv_date_day, sdf_day.format(model.getDate()));
                    holder.text(R.id.tv_note_title, model.getTitle());
                    holder.text(R.id.tv_note_time, sdf_time.format(model.getDate()));
                    holder.text(R.id.tv_note_content, model.getContent());

                    TextView tvNoteTitle = holder.findViewById(R.id.tv_note_title);
                    TextView tvNoteContent = holder.findViewById(R.id.tv_note_content);
                    //设置字体
                    if (MainActivity.fontName.equals("手写体"))
                    {
                        // The handwriting font is loaded from assets on each bind; both branches
                        // set a typeface because recycled holders would otherwise keep the
                        // previous card's font.
                        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/shitoujiandaobu.ttf");

                        tvNoteTitle.setTypeface(typeface);
                        tvNoteContent.setTypeface(typeface);
                    }
                    else
                    {
                        tvNoteTitle.setTypeface(Typeface.SANS_SERIF);
                        tvNoteContent.setTypeface(Typeface.SANS_SERIF);
                    }

                    // Every branch sets each image slot's visibility explicitly, since a recycled
                    // holder may still show slots from a card with more images.
                    if (model.getWxNoteImgEntityList().size() > 0)
                    {
                        //有图片
                        holder.findViewById(R.id.ll_imgs).setVisibility(View.VISIBLE);
                        //展示各种数量图片
                        if (model.getWxNoteImgEntityList().size() == 1)
                        {
                            //展示1张 图片
                            holder.findViewById(R.id.iv_img_1).setVisibility(View.VISIBLE);
                            holder.findViewById(R.id.iv_img_2).setVisibility(View.GONE);
                            holder.findViewById(R.id.iv_img_3).setVisibility(View.GONE);

                            // "wxrc" is a marker, not a URL: the bundled drawable is shown
                            // instead; this check exists only in the one-image branch.
                            if (model.getWxNoteImgEntityList().get(0).getUrl().equals("wxrc"))
                            {
                                // 默认备忘录使用内置图片资源
                                Drawable resDrawable = ContextCompat.getDrawable(getContext(), R.drawable.wxrc);
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1)
                                        , resDrawable);
                            }
                            else
                            {
                                ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1)
                                        , model.getWxNoteImgEntityList().get(0).getUrl());
                            }

                        }
                        else if (model.getWxNoteImgEntityList().size() == 2)
                        {
                            //展示2张 图片
                            holder.findViewById(R.id.iv_img_1).setVisibility(View.VISIBLE);
                            holder.findViewById(R.id.iv_img_2).setVisibility(View.VISIBLE);
                            holder.findViewById(R.id.iv_img_3).setVisibility(View.GONE);

                            // With two images both slots load straight from their stored URLs.
                            ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1)
                                    , model.getWxNoteImgEntityList().get(0).getUrl());
                            ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_2)
                                    , model.getWxNoteImgEntityList().get(1).getUrl());

                        }
                        else if (model.getWxNoteImgEntityList().size() >= 3)
                        {
                            //展示3张 图片
                            holder.findViewById(R.id.iv_img_1).setVisibility(View.VISIBLE);
                            holder.findViewById(R.id.iv_img_2).setVisibility(View.VISIBLE);
                            holder.findViewById(R.id.iv_img_3).setVisibility(View.VISIBLE);

                            // Four or more images still show only the first three; the rest appear
                            // only in the preview opened on tap.
                            ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_1)
                                    , model.getWxNoteImgEntityList().get(0).getUrl());
                            ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_2)
                                    , model.getWxNoteImgEntityList().get(1).getUrl());
                            ImageLoader.get().loadImage(holder.findViewById(R.id.iv_img_3)
                                    , model.getWxNoteImgEntityList().get(2).getUrl());
                        }

                        //图片点击事件
                        holder.click(R.id.iv_img_1, v ->
                        {
                            // The slot number doubles as the preview index, which lines up because
                            // openPicPreview builds its list in the same order as the model's
                            // image list.
                            openPicPreview(holder.findViewById(R.id.iv_img_1), 0, model);
                        });
                        holder.click(R.id.iv_img_2, v ->
                        {
                            openPicPreview(holder.findViewById(R.id.iv_img_2), 1, model);
                        });
                        holder.click(R.id.iv_img_3, v ->
                        {
                            openPicPreview(holder.findViewById(R.id.iv_img_3), 2, model);
                        });

                    }
                    else
                    {
                        //隐藏图片布局
                        holder.findViewById(R.id.ll_imgs).setVisibility(View.GONE);
                    }

                    //备忘录 长按事件
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
                    {
                        @Override
                        public boolean onLongClick(View v)
                        {
                            // A note gets the delete-only dialog only when it has exactly one
                            // image and that image is the "wxrc" marker; every other note gets
                            // edit and delete.
                            if (model.getWxNoteImgEntityList().size() == 1 && model.getWxNoteImgEntityList().get(0).getUrl().equals("wxrc"))
                            {
                                showItemDialog_default(model);
                            }
                            else
                            {
                                showItemDialog(model);
                            }

                            // Returning false reports the long press as not consumed.
                            return false;
                        }
                    });

                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli)
            {
                // Placeholder shading is registered on iv_habit_status for the loading state drawn
                // by the Broccoli adapter.
                broccoli.addPlaceholders(holder.findView(R.id.iv_habit_status));
            }
        };

        // The DelegateAdapter wraps the card adapter and is what the RecyclerView actually
        // receives.
        DelegateAdapter adapter = new DelegateAdapter(virtualLayoutManager);
        adapter.addAdapter(mNoteAndImgVosAdapter);
        binding.recyclerViewNote.setAdapter(adapter);
    }

    @Override
    protected void initListeners()
    {
        super.initListeners();
        // Initial load; later loads come from onResume, the LiveData observer and the delete
        // actions.
        refreshNoteAndImgList();
    }

    /**
     * 刷新备忘录列表数据
     */
    public void refreshNoteAndImgList()
    {
        // Reads the database synchronously on the calling thread, which is the main thread for all
        // callers here.
        noteAndImgVos = getNoteAndImgVo();
        // On an empty result the adapter is not refreshed, so it keeps its previous items while
        // the list container is hidden and the empty text is shown.
        if (noteAndImgVos.size() > 0)
        {
            mNoteAndImgVosAdapter.refresh(noteAndImgVos);
            binding.xuiflNote.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        else
        {
            binding.xuiflNote.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从数据库获取备忘录及其图片
     */
    private List<NoteAndImgVo> getNoteAndImgVo()
    {
        List<NoteAndImgVo> list = new ArrayList<>();
        // Notes are read in the order noteDao.getAll returns them, and that order is the display
        // order.
        List<WxNoteEntity> listAll = noteDao.getAll();

        if (listAll.size() > 0)
        {
            for (WxNoteEntity everyNote : listAll)
            {
                //根据noteId，获取该条备忘录的多个图片
                List<WxNoteImgEntity> listImgs = noteImgDao.getByNoteId(everyNote.getId());

                NoteAndImgVo noteAndImgVo = new NoteAndImgVo();
                //设置数据
                noteAndImgVo.setId(everyNote.getId());
                noteAndImgVo.setContent(everyNote.getContent());
                noteAndImgVo.setTitle(everyNote.getTitle());
                noteAndImgVo.setDate(everyNote.getDate());
                // The image list is stored as returned, possibly empty, which sends the card to
                // the hidden-images branch.
                noteAndImgVo.setWxNoteImgEntityList(listImgs);
                list.add(noteAndImgVo);
            }
        }

        return list;
    }

    /**
     * 打开图片预览，默认备忘录的内置图片不预览
     */
    public void openPicPreview(View view, int index, NoteAndImgVo noteAndImgVo)
    {
        // Builds one preview entry per image, in list order, so index matches the tapped slot.
        List<ImageViewInfo> data = new ArrayList<>();

        for (WxNoteImgEntity everyWxNoteImgEntity : noteAndImgVo.getWxNoteImgEntityList())
        {
            Rect bounds = new Rect();
            // The tapped view's on-screen rectangle is reused for every entry, so all previews
            // animate from the same spot.
            if (view != null)
            {
                view.getGlobalVisibleRect(bounds);
            }
            // Any "wxrc" marker image aborts the whole preview before anything is shown, not just
            // that entry.
            if (everyWxNoteImgEntity.getUrl().equals("wxrc"))
            {
                return;
            }
            data.add(new ImageViewInfo(everyWxNoteImgEntity.getUrl(), bounds));
        }

        // Starts the preview at the tapped index, with single-tap dismiss, a theme-coloured
        // progress bar and a numeric page indicator.
        PreviewBuilder.from(this).setImgs(data).setCurrentIndex(index).setSingleFling(true).setProgressColor(R.color.xui_config_color_main_theme).setType(PreviewBuilder.IndicatorType.Number).start();

    }

    //时间格式化
    SimpleDateFormat sdf_year_month = new SimpleDateFormat("yyyy.MM");

    //时间格式化
    SimpleDateFormat sdf_day = new SimpleDateFormat("dd");

    //时间格式化
    SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");

    /**
     * 默认备忘录 删除弹窗
     */
    private void showItemDialog_default(NoteAndImgVo noteAndImgVo)
    {
        // Single entry, so index 0 is the only action: delete.
        List<MaterialSimpleListItem> items = new ArrayList<>();
        items.add(new MaterialSimpleListItem.Builder(getContext()).content(R.string.lab_delete_note)
                .icon(R.drawable.icon_delete)
                .build());

        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items).setOnItemClickListener((dialog, index, item) ->
        {
            if (index == 0)
            {
                // Deletes the note row, then its image rows by the same id, then reloads so the
                // card disappears.
                noteDao.deleteById(noteAndImgVo.getId());
                noteImgDao.deleteByNoteId(noteAndImgVo.getId());
                refreshNoteAndImgList();
            }
        });
        new MaterialDialog.Builder(getContext()).adapter(adapter, null).show();
    }

    /**
     * 编辑或删除备忘录的弹窗
     */
    private void showItemDialog(NoteAndImgVo noteAndImgVo)
    {
        // Item order fixes the meaning of index in the click listener: 0 edits, 1 deletes.
        List<MaterialSimpleListItem> items = new ArrayList<>();
        items.add(new MaterialSimpleListItem.Builder(getContext()).content(R.string.lab_edit_note)
                .icon(R.drawable.icon_write)
                .build());
        items.add(new MaterialSimpleListItem.Builder(getContext()).content(R.string.lab_delete_note)
                .icon(R.drawable.icon_delete)
                .build());

        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items).setOnItemClickListener((dialog, index, item) ->
        {
            // Editing hands id, title and content to WriteNoteFragment; the list reloads once the
            // counter observer above is notified.
            if (index == 0)
            {
                //编辑备忘录
                WriteNoteFragment.newInstance(noteAndImgVo.getId(), noteAndImgVo.getTitle(), noteAndImgVo.getContent()).show(getFragmentManager());
            }
            else if (index == 1)
            {
                // Same delete sequence as the default dialog: note row, its image rows, then a
                // reload.
                noteDao.deleteById(noteAndImgVo.getId());
                noteImgDao.deleteByNoteId(noteAndImgVo.getId());
                refreshNoteAndImgList();
            }
        });
        new MaterialDialog.Builder(getContext()).adapter(adapter, null).show();
    }

    private void setBg(int styleNum)
    {
        // Only styleNum values 1 to 9 map to a background; any other value leaves the current
        // background unchanged.
        switch (styleNum)
        {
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
