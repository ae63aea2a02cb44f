/*
 * Shows a dialog whose text comes from the constructor and is put into R.id.dig_text by init, with
 * an image and a button. The constructor only stores the text and type, and init applies them once
 * the layout is bound. The button dismisses the dialog and then calls the listener given to
 * setOnClickListener.
 */
package com.gartaro.wxtd.album;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartaro.wxtd.R;

public class DialogPermission extends BaseDialog {

    private ImageView mIvPermission;
    private TextView mBtnPermission;
    private TextView mDigText;
    private String  mTxt;
    private int   mFlag;


    /**
     * Both values are only stored here and take effect later, in init.
     */
    public DialogPermission(Context context,String txt,int type) {
        super(context);
        mTxt = txt;
        mFlag = type;

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_permission;
    }

    @Override
    protected float setWidthScale() {
        return 0.9f;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    protected void init() {
        mIvPermission = findViewById(R.id.iv_permisson);
        mDigText = findViewById(R.id.dig_text);
        mDigText.setText(mTxt);
        // Only type 0 hides the image; any other value leaves it with the visibility the layout
        // gives it.
        if(mFlag == 0) {
            mIvPermission.setVisibility(View.GONE);
        }

        mBtnPermission = findViewById(R.id.btn_permission);

        mBtnPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the button is clicked, so it can be set at any time
                // before that; with none set, a click neither dismisses the dialog nor calls
                // anything.
                if(mOnClickListener != null) {
                    dismiss();
                    mOnClickListener.onClick();
                }
            }
        });
    }


    private onClickListener mOnClickListener;
    public void setOnClickListener(DialogPermission.onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener{
        void onClick();
    }
}
