/*
 * Extends SimpleDelegateAdapter so rows show Broccoli placeholders until real data arrives. One
 * Broccoli is kept per item view in a map keyed by that view. bindData either shows placeholders
 * or clears them and delegates to onBindData, chosen by a flag that refresh and loadMore set
 * before handing data to the parent. The flag is never reset, so a later empty refresh still
 * counts as loaded.
 */
package com.gartaro.wxtd.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * 带占位效果的列表适配器：数据到来之前（首次 refresh 之前）的列表项只显示占位，数据到来后清除占位并绑定数据
 *
 * @param <T> 列表项
 */
public abstract class BroccoliSimpleDelegateAdapter<T> extends SimpleDelegateAdapter<T> {

    /**
     * 是否已经加载过数据
     */
    private boolean mHasLoad = false;
    /**
     * Keyed by the recycled item view, so a view reused for another position reuses the same
     * Broccoli; entries remain for the adapter's lifetime.
     */
    private final Map<View, Broccoli> mBroccoliMap = new HashMap<>();

    public BroccoliSimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        super(layoutId, layoutHelper, list);
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, int position, T item) {
        Broccoli broccoli = mBroccoliMap.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mBroccoliMap.put(holder.itemView, broccoli);
        }
        // Placeholders left from the loading phase must be removed first, or they would still
        // cover the recycled view after real data is bound.
        if (mHasLoad) {
            broccoli.removeAllPlaceholders();
            onBindData(holder, item, position);
        } else {
            onBindBroccoli(holder, broccoli);
            broccoli.show();
        }
    }

    /**
     * 绑定真实数据
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T model, int position);

    /**
     * 指定占位的控件
     */
    protected abstract void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli);

    @Override
    public void refresh(Collection<T> collection) {
        // Set before the parent's notifyDataSetChanged, so the rebinding it triggers already sees
        // the loaded state.
        mHasLoad = true;
        super.refresh(collection);
    }

    @Override
    public void loadMore(Collection<T> collection) {
        mHasLoad = true;
        super.loadMore(collection);
    }
}
