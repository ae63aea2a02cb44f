// Stand-in for XUI (not served here): small widget helpers.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WidgetUtils {

    private WidgetUtils() {
    }

    public static void clearActivityBackground(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    /**
     * Makes the sheet's own background transparent, so the content's background shows.
     */
    public static void transparentBottomSheetDialogBackground(BottomSheetDialog dialog) {
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Lays the list out as a grid of spanCount columns, with dividers of the given height and
     * colour between the cells.
     */
    public static void initGridRecyclerView(RecyclerView recyclerView, int spanCount, int dividerHeight, int dividerColor) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.addItemDecoration(new GridDivider(spanCount, dividerHeight, dividerColor));
    }

    /**
     * Leaves dividerHeight below each cell and right of each cell but the last column, and
     * paints that space in the divider colour.
     */
    private static final class GridDivider extends RecyclerView.ItemDecoration {
        private final int mSpanCount;
        private final int mSize;
        private final Paint mPaint = new Paint();

        GridDivider(int spanCount, int size, int color) {
            mSpanCount = spanCount;
            mSize = size;
            mPaint.setColor(color);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            boolean lastColumn = position % mSpanCount == mSpanCount - 1;
            outRect.set(0, 0, lastColumn ? 0 : mSize, mSize);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (mSize <= 0) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
