// Stand-in for XUI (not served here): an image banner, a pager of the items' images (loaded with
// Glide) with the current item's title along the bottom, turning the page by itself once started.
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SimpleImageBanner extends FrameLayout {

    private static final long SCROLL_PERIOD = 5000;

    private final ViewPager mPager;
    private final TextView mTitleView;
    private final List<BannerItem> mItems = new ArrayList<>();
    private boolean mScrolling;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (!mItems.isEmpty()) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mItems.size());
            }
            postDelayed(this, SCROLL_PERIOD);
        }
    };

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFFFFFFFF);
        mTitleView.setBackgroundColor(0x66000000);
        mTitleView.setSingleLine(true);
        mTitleView.setPadding(10 * dp, 6 * dp, 10 * dp, 6 * dp);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(mItems.get(position).getImgUrl()).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    /**
     * Shows these items, from the first.
     */
    public SimpleImageBanner setSource(List<BannerItem> items) {
        mItems.clear();
        mItems.addAll(items);
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        showTitle(0);
        return this;
    }

    /**
     * Turns to the next item every five seconds, the last one wrapping to the first.
     */
    public void startScroll() {
        if (mScrolling) {
            return;
        }
        mScrolling = true;
        postDelayed(mNextPage, SCROLL_PERIOD);
    }

    private void showTitle(int position) {
        mTitleView.setText(position < mItems.size() ? mItems.get(position).getTitle() : "");
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        mScrolling = false;
        super.onDetachedFromWindow();
    }
}
