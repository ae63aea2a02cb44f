/*
 * Dialog that pages through parallel tip title and content arrays from resources with previous and
 * next buttons, and tracks the current tip in index. The ignore checkbox mirrors a flag stored
 * through MMKVUtils; this class reads the flag only to set the checkbox. showTipsForce therefore
 * shows the dialog whatever the flag holds.
 */
package com.gartaro.wxtd.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.databinding.DialogGuideTipsBinding;
import com.gartaro.wxtd.utils.MMKVUtils;

/**
 * 使用小贴士：上一条、下一条、关闭和"不再提示"
 */
public class GuideTipsDialog extends AppCompatDialog implements View.OnClickListener {

    private static final String KEY_IS_IGNORE_TIPS = "key_is_ignore_tips";

    private final String[] titles;
    private final String[] contents;
    private int index = 0;
    private DialogGuideTipsBinding binding;

    public GuideTipsDialog(@NonNull Context context) {
        super(context);
        titles = context.getResources().getStringArray(R.array.guide_tip_titles);
        contents = context.getResources().getStringArray(R.array.guide_tip_contents);
    }

    /**
     * 强制显示小贴士，不管是否勾选过不再提示
     */
    public static void showTipsForce(Context context) {
        new GuideTipsDialog(context).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView, or the
        // request fails.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DialogGuideTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs after setContentView so the dialog width stretches to the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.cbIgnore.setChecked((Boolean) MMKVUtils.get(KEY_IS_IGNORE_TIPS, false));
        // The listener is registered after setChecked so that restoring the saved state does not
        // trigger a write.
        binding.cbIgnore.setOnCheckedChangeListener((buttonView, isChecked) -> MMKVUtils.put(KEY_IS_IGNORE_TIPS, isChecked));
        binding.ivClose.setOnClickListener(this);
        binding.tvPrevious.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        showTip();
    }

    private void showTip() {
        // contents must have at least as many entries as titles, because the navigation bounds
        // come from titles alone.
        binding.tvTitle.setText(titles[index]);
        binding.tvContent.setText(contents[index]);
        // INVISIBLE keeps each button's space. With three tips, index 0 hides previous and index 2
        // hides next.
        binding.tvPrevious.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvNext.setVisibility(index < titles.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_previous && index > 0) {
            index--;
            showTip();
        } else if (id == R.id.tv_next && index < titles.length - 1) {
            index++;
            showTip();
        }
    }
}
