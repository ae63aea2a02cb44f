/*
 * Activity that pages vertically through the demo video list, one full-screen page per video.
 * onCreate inflates the layout, turns the ViewPager2 vertical and attaches VideoPageAdapter. The
 * adapter inflates one item binding per holder and fills it with the user name, title and like
 * count of the video at that position.
 */
package com.gartaro.wxtd.gsyvideoplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gartaro.wxtd.adapter.entity.VideoInfo;
import com.gartaro.wxtd.databinding.ActivityViewPager2Binding;
import com.gartaro.wxtd.databinding.LayoutViewpager2ItemBinding;
import com.gartaro.wxtd.utils.DemoDataProvider;

import java.util.List;

/**
 * 视频详情：上下翻页的整页视频列表，每页显示作者、视频标题和点赞数
 */
public class ViewPager2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewPager2Binding binding = ActivityViewPager2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(new VideoPageAdapter(DemoDataProvider.getDemoVideoInfos()));
    }

    /**
     * Keeps the item binding so onBindViewHolder reaches the views without findViewById.
     */
    private static class VideoPageHolder extends RecyclerView.ViewHolder {
        final LayoutViewpager2ItemBinding binding;

        VideoPageHolder(LayoutViewpager2ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Uses the list as given; its size is the page count.
     */
    private static class VideoPageAdapter extends RecyclerView.Adapter<VideoPageHolder> {
        private final List<VideoInfo> mVideos;

        VideoPageAdapter(List<VideoInfo> videos) {
            mVideos = videos;
        }

        @NonNull
        @Override
        public VideoPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView inside ViewPager2 adds the view
            // itself, and ViewPager2 requires the item root to match its parent's size.
            return new VideoPageHolder(LayoutViewpager2ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoPageHolder holder, int position) {
            VideoInfo video = mVideos.get(position);
            holder.binding.tvUsername.setText(video.getUserName());
            holder.binding.expandableText.setText(video.getTitle());
            // Zero likes shows the label instead of 0, the same as on the grid cards.
            holder.binding.tvDz.setText(video.getPraise() == 0 ? "点赞" : String.valueOf(video.getPraise()));
        }

        @Override
        public int getItemCount() {
            return mVideos.size();
        }
    }
}
