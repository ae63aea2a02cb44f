/*
 * Bottom sheet dialog with three text items that passes taps on to a BottonAnimDialogListener.
 * onCreate pins the window to the bottom at full width and fills the items from the constructor
 * strings. onStart slides the content up from one screen height below over 250 ms, each time the
 * dialog is shown. With no listener set, any tap dismisses the dialog; with one set, the matching
 * item callback runs and the dialog does not call dismiss itself.
 */
package com.gartaro.wxtd.album;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartaro.wxtd.R;

/**
 * 从底部滑出的三项菜单
 */
public class BottomAnimDialog extends Dialog implements View.OnClickListener {

    private final String mItem1;
    private final String mItem2;
    private final String mItem3;
    private BottonAnimDialogListener mListener;

    public BottomAnimDialog(@NonNull Context context, String item1, String item2, String item3) {
        super(context);
        mItem1 = item1;
        mItem2 = item2;
        mItem3 = item3;
    }

    /**
     * Can be set before or after show, since onClick reads the field at tap time.
     */
    public void setClickListener(BottonAnimDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_bottom_anim_dialog);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tvItem1 = findViewById(R.id.tv_item1);
        TextView tvItem2 = findViewById(R.id.tv_item2);
        TextView tvItem3 = findViewById(R.id.tv_item3);
        tvItem1.setText(mItem1);
        tvItem2.setText(mItem2);
        tvItem3.setText(mItem3);
        tvItem1.setOnClickListener(this);
        tvItem2.setOnClickListener(this);
        tvItem3.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 从屏幕底部滑入
        View content = findViewById(R.id.ll_bottom_anim_dialog);
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        // Starting at a translationY equal to the full screen height puts the sheet off screen
        // whatever its own height; it then animates to 0, its laid-out position.
        ObjectAnimator.ofFloat(content, "translationY", height, 0).setDuration(250).start();
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            dismiss();
            return;
        }
        // Items are matched by view id, so the three TextView ids in layout_bottom_anim_dialog
        // must stay distinct.
        int id = v.getId();
        if (id == R.id.tv_item1) {
            mListener.onItem1Listener();
        } else if (id == R.id.tv_item2) {
            mListener.onItem2Listener();
        } else if (id == R.id.tv_item3) {
            mListener.onItem3Listener();
        }
    }

    public interface BottonAnimDialogListener {
        void onItem1Listener();

        void onItem2Listener();

        void onItem3Listener();
    }
}
