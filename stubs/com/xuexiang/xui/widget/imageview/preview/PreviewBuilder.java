// Stand-in for XUI (not served here): full-screen preview of pictures, a dialog with a ViewPager of Glide-loaded images.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class PreviewBuilder {

    /**
     * 页码指示器样式
     */
    public enum IndicatorType {
        /**
         * 文字页码，如 1/3
         */
        Number
    }

    private final Fragment fragment;
    private final List<IPreviewInfo> imgs = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;
    private int progressColorRes;
    private IndicatorType type = IndicatorType.Number;
    private Dialog dialog;

    private PreviewBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PreviewBuilder from(@NonNull Fragment fragment) {
        return new PreviewBuilder(fragment);
    }

    public PreviewBuilder setImgs(List<? extends IPreviewInfo> imgs) {
        this.imgs.clear();
        this.imgs.addAll(imgs);
        return this;
    }

    public PreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /**
     * @param singleFling 单击图片即关闭预览
     */
    public PreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    /**
     * @param progressColorRes 加载进度条的颜色资源
     */
    public PreviewBuilder setProgressColor(int progressColorRes) {
        this.progressColorRes = progressColorRes;
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    /**
     * 全屏显示图片，从 currentIndex 开始，可左右滑动
     */
    public void start() {
        Context context = fragment.requireContext();
        // This stub shows the pictures in a full-screen dialog with no zoom and never reads
        // getBounds(), unlike XUI, which starts its own preview activity and animates from each
        // thumbnail's bounds.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);

        pager.setAdapter(new ImagePagerAdapter());
        int start = Math.max(0, Math.min(currentIndex, imgs.size() - 1));
        pager.setCurrentItem(start, false);
        showIndicator(indicator, start);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(indicator, position);
            }
        });

        dialog.setContentView(root);
        dialog.show();
    }

    private void showIndicator(TextView indicator, int position) {
        if (type == IndicatorType.Number && imgs.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText((position + 1) + "/" + imgs.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    private final class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progressBar = new ProgressBar(context);
            if (progressColorRes != 0) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, progressColorRes)));
            }
            page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (singleFling) {
                imageView.setOnClickListener(v -> dialog.dismiss());
            }
            Glide.with(imageView).load(imgs.get(position).getUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
