// Stand-in for XUI (not served here): a list row holder with helpers to set texts, load images and attach clicks.
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view with this id inside the row, looked up once and then kept.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public RecyclerViewHolder text(int viewId, CharSequence value) {
        TextView view = findViewById(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    /**
     * Loads the image (a url, path or resource) into the ImageView with Glide.
     */
    public RecyclerViewHolder image(int viewId, Object imageData) {
        ImageView view = findViewById(viewId);
        if (view != null) {
            Glide.with(view).load(imageData).into(view);
        }
        return this;
    }

    public RecyclerViewHolder click(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
