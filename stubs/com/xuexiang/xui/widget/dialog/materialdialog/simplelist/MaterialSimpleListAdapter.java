// Stand-in for XUI (not served here): the list of a MaterialDialog; a click reports the row and
// closes the dialog.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

public class MaterialSimpleListAdapter extends RecyclerView.Adapter<MaterialSimpleListAdapter.ViewHolder> {

    private final List<MaterialSimpleListItem> items;
    private OnItemClickListener listener;
    private MaterialDialog dialog;

    public MaterialSimpleListAdapter(List<MaterialSimpleListItem> items) {
        this.items = items;
    }

    public MaterialSimpleListAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setCompoundDrawablePadding(pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MaterialSimpleListItem item = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(item.getContent());
        text.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        text.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null) {
                listener.onMaterialListItemSelected(dialog, index, items.get(index));
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
