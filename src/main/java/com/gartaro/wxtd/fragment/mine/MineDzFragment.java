/*
 * Shows a batch of videos in a grid inside one page of an AutoHeightViewPager. After the view is
 * created, the page registers its root with the pager so the pager can size itself to this page.
 * It then builds a placeholder-backed adapter. Pull-to-refresh, load-more and Msg(100) all fetch
 * the batch returned by videos(). Subclasses override only position() and videos(), so those two
 * hooks decide which pager slot and which data a page uses.
 */
package com.gartaro.wxtd.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.entity.VideoInfo;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentMineDzBinding;
import com.gartaro.wxtd.gsyvideoplayer.ViewPager2Activity;
import com.gartaro.wxtd.tiktok.AutoHeightViewPager;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.WidgetUtils;

import java.util.List;

import me.samlss.broccoli.Broccoli;

/**
 * MineFragment 的第1页（索引1）：点赞的视频，三列网格；列表随外层 ScrollView 滚动，
 * 滚到底时 MineFragment 发 Msg(100) 加载更多。收藏页 MineScFragment 只换了索引和数据
 */
public class MineDzFragment extends BaseFragment<FragmentMineDzBinding> {

    /**
     * Created in initViews; refresh, load-more and Msg all use it, so none of them may run before
     * initViews.
     */
    private SimpleDelegateAdapter<VideoInfo> mVideosAdapter;

    /**
     * Must be set through setPager before onViewCreated, or the call there throws a
     * NullPointerException.
     */
    private AutoHeightViewPager pager;

    /**
     * TabAdapter 创建本页后、onViewCreated 之前调用
     */
    public void setPager(AutoHeightViewPager pager) {
        this.pager = pager;
    }

    @Override
    protected FragmentMineDzBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineDzBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers under position() so the pager measures this page's root whenever that index is
        // current.
        pager.setViewForPosition(view, position());
    }

    /**
     * 本页在 MineFragment 的 tab 列表中的索引
     */
    protected int position() {
        return 1;
    }

    /**
     * 刷新和加载更多时的一批视频
     */
    protected List<VideoInfo> videos() {
        return DemoDataProvider.getDemoVideoInfos1();
    }

    @Override
    protected void initViews() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The third argument comes from getEmptyVideoInfo; onBindBroccoli below marks the title,
        // praise and image views as placeholders.
        mVideosAdapter = new BroccoliSimpleDelegateAdapter<VideoInfo>(R.layout.adapter_minepublish_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyVideoInfo()) {
            @Override
            protected void onBindData(RecyclerViewHolder holder, VideoInfo model, int position) {
                // Null models are skipped and their views are left unbound.
                if (model != null) {
                    holder.text(R.id.tv_title, model.getTitle());
                    // A count of 0 shows the word for "like" instead of a number, e.g. 0 becomes
                    // "点赞" and 25 becomes "25".
                    holder.text(R.id.tv_praise, model.getPraise() == 0 ? "点赞" : String.valueOf(model.getPraise()));
                    holder.image(R.id.iv_image, model.getImageUrl());
                    // Every card opens the same vertical video pager; the tapped video is not
                    // passed along.
                    holder.click(R.id.card_view, v -> startActivity(new Intent(getActivity(), ViewPager2Activity.class)));
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                broccoli.addPlaceholders(holder.findView(R.id.tv_title),
                        holder.findView(R.id.tv_praise),
                        holder.findView(R.id.iv_image));
            }
        };
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mVideosAdapter);
        WidgetUtils.initGridRecyclerView(binding.recyclerView, 3, 0, 0);
        binding.recyclerView.setAdapter(delegateAdapter);
        // 由外层 ScrollView 滚动
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListeners() {
        // Both listeners wait 1000 ms on the layout's handler before touching the adapter and then
        // end the spinner; refresh calls refresh(), load-more calls loadMore(), both with the same
        // videos() batch.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            mVideosAdapter.refresh(videos());
            refreshLayout.finishRefresh();
        }, 1000));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            mVideosAdapter.loadMore(videos());
            refreshLayout.finishLoadMore();
        }, 1000));
        // Fires the refresh listener on first show, so the list fills without a pull.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 100：外层 ScrollView 触底，追加一批数据；其他值只记日志
     */
    public void Msg(int message) {
        // Logs every message at error level before filtering.
        Log.e(getClass().getSimpleName(), "Msg-MESSAGE=" + message);
        // Only 100 loads more, and it calls loadMore at once, with no 1000 ms delay and no
        // load-more footer state.
        if (message == 100) {
            mVideosAdapter.loadMore(videos());
        }
    }
}
