/*
 * Shows a scrolling feed of picture-and-text cards filled from DemoDataProvider, with
 * pull-to-refresh and pull-up loading on a SmartRefreshLayout. initViews sets up the refresh
 * header and builds the card adapter, seeded with empty placeholder items. initListeners wires
 * both gestures and starts an automatic refresh. Each gesture waits one second, then replaces or
 * appends the demo items and ends its animation. Tapping any card opens TuWenDetailFragment.
 */
package com.gartaro.wxtd.fragment.share;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.entity.PictureInfo;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentMonthReportBinding;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.gartaro.wxtd.utils.DynamicTimeFormat;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import me.samlss.broccoli.Broccoli;

@Page(anim = CoreAnim.none)
public class MonthReportFragment extends BaseFragment<FragmentMonthReportBinding> {

    SmartRefreshLayout mRefreshLayout;

    private SimpleDelegateAdapter<PictureInfo> mPicturesAdapter;

    private ClassicsHeader mClassicsHeader;

    private Drawable mDrawableProgress; //进度的图片

    @Override
    protected FragmentMonthReportBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentMonthReportBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        mRefreshLayout = binding.refreshLayout;
        // The cast throws ClassCastException if the layout's header is not a ClassicsHeader.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        // The random offset is below 1000*60*60*24*7 = 604,800,000 ms, which fits in an int, so
        // the header's initial last-update time falls somewhere in the past seven days.
        int offset = new Random().nextInt(1000 * 60 * 60 * 24 * 7);
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - offset));
        mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
        mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        // 3 is the id of the header's progress image view
        ImageView imageView = mClassicsHeader.findViewById(3);
        mDrawableProgress = imageView.getDrawable();
        // When the progress image is a layer list, only its first layer is kept.
        if (mDrawableProgress instanceof LayerDrawable) {
            mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
        }
        //初始化recyclerView布线
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // Seeded with empty PictureInfo items so Broccoli placeholders show until the first
        // refresh; a null model is skipped.
        mPicturesAdapter = new BroccoliSimpleDelegateAdapter<PictureInfo>(R.layout.adapter_pictures_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyPictureInfo()) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, PictureInfo model, int position) {
                if (model != null) {
                    holder.image(R.id.iv_avatar, model.getAvatarUrl());
                    holder.text(R.id.tv_user_name, model.getUserName());
                    holder.text(R.id.tv_tag, model.getTag());
                    holder.text(R.id.tv_title, model.getTitle());
                    holder.text(R.id.tv_summary, model.getSummary());
                    // A praise or comment count of zero shows a word label in place of the number
                    // 0.
                    holder.text(R.id.tv_praise, model.getPraise() == 0 ? "点赞" : String.valueOf(model.getPraise()));
                    holder.text(R.id.tv_comment, model.getComment() == 0 ? "评论" : String.valueOf(model.getComment()));
                    holder.text(R.id.tv_read, "阅读量 " + model.getRead());
                    holder.image(R.id.iv_image, model.getImageUrl());
                    //点击跳转图文详情
                    holder.click(R.id.card_view, v -> gotoFragmentTuWenDetail());
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // These views are covered by skeleton placeholders while the seeded empty items
                // are shown.
                broccoli.addPlaceholders(
                        holder.findView(R.id.iv_avatar),
                        holder.findView(R.id.tv_user_name),
                        holder.findView(R.id.tv_tag),
                        holder.findView(R.id.tv_title),
                        holder.findView(R.id.tv_summary),
                        holder.findView(R.id.tv_praise),
                        holder.findView(R.id.tv_comment),
                        holder.findView(R.id.tv_read),
                        holder.findView(R.id.iv_image)
                );
            }
        };

        DelegateAdapter delegateAdapter = new DelegateAdapter(manager);
        delegateAdapter.addAdapter(mPicturesAdapter);
        binding.recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initListeners() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // After 1000 ms the adapter's items are replaced with a fresh demo list, then
            // finishRefresh ends the header animation.
            refreshLayout.getLayout().postDelayed(() -> {
                mPicturesAdapter.refresh(DemoDataProvider.getDemoPictureInfos());
                refreshLayout.finishRefresh();
            }, 1000);
        });
        //上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                // loadMore appends another demo list to the current items, then finishLoadMore
                // ends the footer animation.
                mPicturesAdapter.loadMore(DemoDataProvider.getDemoPictureInfos());
                refreshLayout.finishLoadMore();
            }, 1000);
        });
        // Fires the refresh listener above, so the first real data arrives about one second after
        // the page opens.
        binding.refreshLayout.autoRefresh();
    }

    public void gotoFragmentTuWenDetail() {
        // Opens the detail page with no arguments, so every card leads to the same page.
        openNewPage(TuWenDetailFragment.class);
    }

}
