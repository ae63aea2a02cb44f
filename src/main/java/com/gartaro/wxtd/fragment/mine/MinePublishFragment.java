/*
 * Shows one page of the profile pager: a list of video cards filled from demo data, with
 * pull-to-refresh and load-more. Once its view exists, it registers its root view with the
 * AutoHeightViewPager as position 0, so setPager must have been called by then. The adapter starts
 * with empty entries bound to Broccoli placeholders. After a one-second delay, refresh replaces
 * the data and load-more appends to it. The parent calls Msg(100) when its scroll view reaches
 * bottom, which appends directly, and tapping a card starts ViewPager2Activity.
 */
package com.gartaro.wxtd.fragment.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.adapter.base.broccoli.BroccoliSimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.adapter.entity.VideoInfo;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentMinePublishBinding;
import com.gartaro.wxtd.fragment.share.TuWenDetailFragment;
import com.gartaro.wxtd.gsyvideoplayer.ViewPager2Activity;
import com.gartaro.wxtd.tiktok.AutoHeightViewPager;
import com.gartaro.wxtd.utils.DemoDataProvider;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.ThemeUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import me.samlss.broccoli.Broccoli;

public class MinePublishFragment extends BaseFragment<FragmentMinePublishBinding>{

    private SimpleDelegateAdapter<VideoInfo> mVideosAdapter;

    private String TAG="MinePublishFragment";

    private boolean isFragmentShow =false;//默认碎片不显示

    /**
     * Must be set before onViewCreated, which calls setViewForPosition on it.
     */
    AutoHeightViewPager pager;
    public void setPager(AutoHeightViewPager pager){
        this.pager = pager;
    }

    /**
     * isFragmentShow mirrors the latest visibility hint, true only while this page is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            isFragmentShow = true;
        }else{
            isFragmentShow =false;
        }

    }

    @Override
    protected FragmentMinePublishBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentMinePublishBinding.inflate(inflater,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After base setup, the root view is handed to the pager as page 0, matching this
        // fragment's first place in the parent's tab list.
        super.onViewCreated(view, savedInstanceState);

        //调用setViewForPosition方法
        pager.setViewForPosition(view,0);
    }

    @Override
    protected void initViews() {


        // DelegateAdapter needs a VirtualLayoutManager, which lays out each sub-adapter with its
        // own LayoutHelper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // A pool for this list alone, keeping up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        // Starts from getEmptyVideoInfo entries laid out by a LinearLayoutHelper, so cards show
        // placeholders until the first refresh supplies real data.
        mVideosAdapter = new BroccoliSimpleDelegateAdapter<VideoInfo>(R.layout.adapter_minepublish_card_view_list_item, new LinearLayoutHelper(), DemoDataProvider.getEmptyVideoInfo()) {

            @Override
            protected void onBindData(RecyclerViewHolder holder, VideoInfo model, int position) {
                if (model != null) {
                    holder.text(R.id.tv_title, model.getTitle());
                    // A praise count of 0 shows the "点赞" label; any other count shows the number,
                    // for example 28 shows "28".
                    holder.text(R.id.tv_praise, model.getPraise() == 0 ? "点赞" : String.valueOf(model.getPraise()));

                    holder.image(R.id.iv_image, model.getImageUrl());

                    // Every card opens the same video activity whatever its position.
                    holder.click(R.id.card_view, v -> {
                        gotoActivityVideoDetail(getActivity());
                    });
                }
            }

            @Override
            protected void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli) {
                // These three views show skeleton placeholders while an entry has no data.
                broccoli.addPlaceholders(holder.findView(R.id.tv_title),
                        holder.findView(R.id.tv_praise),
                        holder.findView(R.id.iv_image));
            }
        };

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mVideosAdapter);

        // Grid setup with 3 columns and 0 px spacing; the separator color comes from the theme
        // attribute, falling back to the phone resource color.
        WidgetUtils.initGridRecyclerView(binding.recyclerView, 3, DensityUtils.dp2px(0),
                ThemeUtils.resolveColor(getContext(), R.attr.xui_config_color_separator_light, ResUtils.getColor(R.color.xui_config_color_separator_light_phone)));

        binding.recyclerView.setAdapter(delegateAdapter);

        // Nested scrolling is off so the parent's ScaleScrollView does the scrolling and the list
        // only grows in height.
        binding.recyclerView.setNestedScrollingEnabled(false);


    }


    @Override
    protected void initListeners() {
        // After 1000 ms the demo list replaces the current data, and then the refresh indicator is
        // closed.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                mVideosAdapter.refresh(DemoDataProvider.getDemoVideoInfos());
                refreshLayout.finishRefresh();
            }, 1000);
        });
        // Same delay, but loadMore appends the demo list instead of replacing it.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                mVideosAdapter.loadMore(DemoDataProvider.getDemoVideoInfos());
                refreshLayout.finishLoadMore();
            }, 1000);
        });
        // Starts one refresh right away, which swaps the placeholder entries for demo data.
        binding.refreshLayout.autoRefresh();

    }


    /**
     * Only code 100 acts, by appending the demo list; any other code is just logged.
     */
    public void Msg(int message){
        Log.e(TAG,"Msg-MESSAGE=" + message);
        if(message == 100){
            mVideosAdapter.loadMore(DemoDataProvider.getDemoVideoInfos());
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * Opens TuWenDetailFragment as a new page.
     */
    public void gotoFragmentTuWenDetail(){
        openNewPage(TuWenDetailFragment.class);
    }

    /**
     * The activity must be non-null; the card click passes getActivity() at click time.
     */
    public void gotoActivityVideoDetail(Activity activity){
        activity.startActivity(new Intent(activity, ViewPager2Activity.class));
    }
}
