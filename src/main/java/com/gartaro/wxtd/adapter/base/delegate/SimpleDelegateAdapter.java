/*
 * Base vlayout adapter that inflates one layout for every row and keeps the rows in its own list,
 * copied from the caller's collection. onBindViewHolder looks up the item by position and passes
 * it to the subclass's bindData. refresh replaces the list and loadMore appends to it, and both
 * end with a full notifyDataSetChanged. A null collection leaves the list empty on construction
 * and on refresh, and leaves it unchanged on loadMore.
 */
package com.gartaro.wxtd.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * vlayout 的列表适配器：每一项用同一个布局，由子类绑定数据
 *
 * @param <T> 列表项
 */
public abstract class SimpleDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {

    private final int mLayoutId;
    private final LayoutHelper mLayoutHelper;
    /**
     * This adapter's own copy of the rows: later changes to the caller's collection are not seen
     * until refresh or loadMore is called.
     */
    protected final List<T> mData = new ArrayList<>();

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        mLayoutId = layoutId;
        mLayoutHelper = layoutHelper;
        if (list != null) {
            mData.addAll(list);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    /**
     * 绑定一项的数据
     */
    protected abstract void bindData(@NonNull RecyclerViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 用新的数据替换全部列表项
     */
    public void refresh(Collection<T> collection) {
        mData.clear();
        if (collection != null) {
            mData.addAll(collection);
        }
        notifyDataSetChanged();
    }

    /**
     * 在列表末尾追加数据
     */
    public void loadMore(Collection<T> collection) {
        if (collection != null) {
            mData.addAll(collection);
        }
        notifyDataSetChanged();
    }
}
