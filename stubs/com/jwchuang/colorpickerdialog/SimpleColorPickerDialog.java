// Stand-in for the jwchuang colour picker dialog (not served here): an AlertDialog with a grid of preset colours and,
// when custom colours are allowed, sliders for a colour of one's own; "select" reports the colour to the listener.
package com.jwchuang.colorpickerdialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class SimpleColorPickerDialog extends DialogFragment {

    /**
     * Dialog types: the sliders first, or the presets first.
     */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_PRESETS = 1;

    private static final int[] DEFAULT_PRESETS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688,
            0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF607D8B, 0xFF000000};

    private ColorPickerDialogListener mListener;
    private int mColor;
    private int mDialogId;
    private int mDialogTitle;
    private int mDialogType;
    private boolean mShowAlphaSlider;
    private boolean mAllowCustom;
    private boolean mAllowPresets;
    private int[] mPresets;

    private View mPresetsPanel;
    private View mCustomPanel;
    private View mPreview;
    private int mShownType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);

        mPreview = new View(context);
        content.addView(mPreview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(40)));
        mPresetsPanel = buildPresets(context);
        content.addView(mPresetsPanel);
        mCustomPanel = buildCustom(context);
        content.addView(mCustomPanel);
        updatePreview();

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("选择", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onColorSelected(mDialogId, mColor);
                    }
                });
        if (mDialogTitle != 0) {
            builder.setTitle(mDialogTitle);
        }
        // The neutral button switches from the presets to the sliders (when custom colours are
        // allowed) and back (when presets are allowed); it does not close the dialog.
        builder.setNeutralButton("自定义", null);
        AlertDialog dialog = builder.create();
        showType(mDialogType);
        dialog.setOnShowListener(d -> {
            TextView neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            updateNeutral(neutral);
            neutral.setOnClickListener(v -> {
                showType(mShownType == TYPE_PRESETS ? TYPE_CUSTOM : TYPE_PRESETS);
                updateNeutral(neutral);
            });
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDialogDismissed(mDialogId);
        }
    }

    private void updateNeutral(TextView neutral) {
        boolean canSwitch = mShownType == TYPE_PRESETS ? mAllowCustom : mAllowPresets;
        neutral.setText(mShownType == TYPE_PRESETS ? "自定义" : "预设");
        neutral.setVisibility(canSwitch ? View.VISIBLE : View.GONE);
    }

    private void showType(int type) {
        mShownType = type;
        mPresetsPanel.setVisibility(type == TYPE_PRESETS ? View.VISIBLE : View.GONE);
        mCustomPanel.setVisibility(type == TYPE_CUSTOM ? View.VISIBLE : View.GONE);
    }

    private View buildPresets(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        int[] presets = mPresets != null ? mPresets : DEFAULT_PRESETS;
        for (int color : presets) {
            FrameLayout cell = new FrameLayout(context);
            View swatch = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            swatch.setBackground(circle);
            cell.addView(swatch, new FrameLayout.LayoutParams(dp(40), dp(40)));
            cell.setPadding(dp(6), dp(6), dp(6), dp(6));
            cell.setOnClickListener(v -> {
                mColor = color;
                updatePreview();
            });
            grid.addView(cell);
        }
        return grid;
    }

    private View buildCustom(Context context) {
        LinearLayout sliders = new LinearLayout(context);
        sliders.setOrientation(LinearLayout.VERTICAL);
        String[] names = {"A", "R", "G", "B"};
        int[] shifts = {24, 16, 8, 0};
        for (int i = 0; i < 4; i++) {
            if (i == 0 && !mShowAlphaSlider) {
                continue;
            }
            final int shift = shifts[i];
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView label = new TextView(context);
            label.setText(names[i]);
            row.addView(label, new LinearLayout.LayoutParams(dp(24), LinearLayout.LayoutParams.WRAP_CONTENT));
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((mColor >>> shift) & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        mColor = (mColor & ~(0xFF << shift)) | (progress << shift);
                        updatePreview();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            sliders.addView(row);
        }
        return sliders;
    }

    private void updatePreview() {
        if (mPreview != null) {
            mPreview.setBackgroundColor(mShowAlphaSlider ? mColor : (mColor | 0xFF000000));
        }
        if (!mShowAlphaSlider) {
            mColor = mColor | 0xFF000000;
        }
    }

    private int dp(int value) {
        return (int) (value * getActivity().getResources().getDisplayMetrics().density);
    }

    public static final class Builder {
        private int color = Color.BLACK;
        private int dialogId;
        private int dialogTitle;
        private int dialogType = TYPE_PRESETS;
        private boolean showAlphaSlider;
        private boolean allowCustom = true;
        private boolean allowPresets = true;
        private int[] presets;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDialogTitle(int dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            this.showAlphaSlider = showAlphaSlider;
            return this;
        }

        public Builder setDialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        public Builder setAllowCustom(boolean allowCustom) {
            this.allowCustom = allowCustom;
            return this;
        }

        public Builder setPresets(int[] presets) {
            this.presets = presets;
            return this;
        }

        public Builder setAllowPresets(boolean allowPresets) {
            this.allowPresets = allowPresets;
            return this;
        }

        public SimpleColorPickerDialog create() {
            SimpleColorPickerDialog dialog = new SimpleColorPickerDialog();
            dialog.mColor = color;
            dialog.mDialogId = dialogId;
            dialog.mDialogTitle = dialogTitle;
            dialog.mDialogType = dialogType;
            dialog.mShowAlphaSlider = showAlphaSlider;
            dialog.mAllowCustom = allowCustom;
            dialog.mAllowPresets = allowPresets;
            dialog.mPresets = presets;
            return dialog;
        }
    }
}
