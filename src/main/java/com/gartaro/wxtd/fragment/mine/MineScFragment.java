/*
 * Same grid page as its parent, registered at pager index 2 and filled from the second demo video
 * list.
 */
package com.gartaro.wxtd.fragment.mine;

import com.gartaro.wxtd.adapter.entity.VideoInfo;
import com.gartaro.wxtd.utils.DemoDataProvider;

import java.util.List;

/**
 * MineFragment 的第2页（索引2）：收藏的视频，与点赞页 MineDzFragment 同样的三列网格
 */
public class MineScFragment extends MineDzFragment {

    @Override
    protected int position() {
        return 2;
    }

    @Override
    protected List<VideoInfo> videos() {
        return DemoDataProvider.getDemoVideoInfos2();
    }
}
