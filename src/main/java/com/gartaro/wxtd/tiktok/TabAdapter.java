/*
 * Backs a pager with one fragment per TabItemModel. getItem builds each fragment from the model's
 * class name and arguments, and hands it the shared AutoHeightViewPager when the class has a
 * public setPager method. instantiateItem records whatever fragment the base adapter returns, so
 * getFragment can look it up by position. Count and titles read the same list, so its size must
 * not change while the pager shows it.
 */
package com.gartaro.wxtd.tiktok;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 按TabItemModel的类名用反射创建页面碎片的适配器；
 * 碎片若有 setPager(AutoHeightViewPager)，创建后先把ViewPager交给它
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<TabItemModel> mTabs;
    private final AutoHeightViewPager mPager;
    /**
     * Holds the latest fragment handed out for each position, and is filled only in
     * instantiateItem.
     */
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public TabAdapter(Context context, FragmentManager fm, List<TabItemModel> tabs, AutoHeightViewPager pager) {
        super(fm);
        mContext = context;
        mTabs = tabs;
        mPager = pager;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TabItemModel tab = mTabs.get(position);
        Fragment fragment = Fragment.instantiate(mContext, tab.className, tab.args);
        try {
            // getMethod finds only public methods, inherited ones included; a fragment without a
            // matching public setPager is returned as built.
            Method setPager = fragment.getClass().getMethod("setPager", AutoHeightViewPager.class);
            setPager.invoke(fragment, mPager);
        } catch (NoSuchMethodException e) {
            // 该页面不需要ViewPager
        } catch (ReflectiveOperationException e) {
            // Access errors, or an exception thrown inside setPager, are rethrown unchecked rather
            // than returning a half-prepared page.
            throw new IllegalStateException(e);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    /**
     * 第position页的碎片（尚未创建时为null）
     */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }
}
