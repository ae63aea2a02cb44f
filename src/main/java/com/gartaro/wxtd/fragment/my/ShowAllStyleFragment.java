/*
 * Lets the user pick one of nine background styles on a full-screen page and applies the choice at
 * once. Each tappable frame maps to a style name and number. changeStyle saves both to the "data"
 * preferences, copies them into MainActivity's static styleName and styleNum, and repaints this
 * page through setBg. initViews must run first, since it creates sp and reads
 * MainActivity.styleNum to show the current style when the page opens.
 */
package com.gartaro.wxtd.fragment.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.adapter.base.delegate.SimpleDelegateAdapter;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentShowAllStyleBinding;
import com.gartaro.wxtd.vo.HabitAttLogVo;
import com.gartaro.wxtd.vo.HabitAttendanceVo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.slide)
public class ShowAllStyleFragment extends BaseFragment<FragmentShowAllStyleBinding> implements View.OnClickListener {


    /**
     * Assigned in initViews before any click listener is attached, which is what lets changeStyle
     * use it without a null check.
     */
    public SharedPreferences sp;
    private HabitAttendanceVo mHabitAttendanceVo;
    private SimpleDelegateAdapter<HabitAttLogVo> mHabitsAdapter;

    @Override
    protected FragmentShowAllStyleBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentShowAllStyleBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is supplied; the layout's own iv_close icon handles leaving the page.
        return null;
    }

    @Override
    protected void initViews() {
        sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Shows the style already in effect when the page opens, taken from the static copy in
        // MainActivity rather than from preferences.
        setBg(MainActivity.styleNum);
        StatusBarUtils.translucent(getActivity());
        // Light mode gives dark status bar icons, which stay readable over the translucent bar on
        // the light backgrounds.
        StatusBarUtils.setStatusBarLightMode(getActivity());
        binding.ivClose.setOnClickListener(this);
        binding.flWg1.setOnClickListener(this);
        binding.flWg2.setOnClickListener(this);
        binding.flWg3.setOnClickListener(this);
        binding.flCs1.setOnClickListener(this);
        binding.flCs2.setOnClickListener(this);
        binding.flCs3.setOnClickListener(this);
        binding.flMt1.setOnClickListener(this);
        binding.flMt2.setOnClickListener(this);
        binding.flMt3.setOnClickListener(this);
    }

    public void changeStyle(String styleName, int styleNum) {
        // commit writes synchronously, so the new style is on disk before the static fields and
        // the background change.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("styleName", styleName);
        editor.putInt("styleNum", styleNum);
        editor.commit();
        // The static copies are updated as well, so code in this process that reads MainActivity
        // sees the new style without rereading preferences.
        MainActivity.styleName = styleName;
        MainActivity.styleNum = styleNum;

        setBg(styleNum);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Ids that match no case, such as the background container, do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                popToBack();
                break;
            case R.id.fl_wg1:
                // The number passed here must match the case in setBg. For example, fl_cs2 passes
                // 5, which setBg maps to drawable jf. Frames wg1 to wg3 use 1 to 3, cs1 to cs3 use
                // 4 to 6, and mt1 to mt3 use 7 to 9.
                changeStyle("蓝色网格", 1);
                break;
            case R.id.fl_wg2:
                changeStyle("浅绿网格", 2);
                break;
            case R.id.fl_wg3:
                changeStyle("灰色网格", 3);
                break;
            case R.id.fl_cs1:
                changeStyle("暖白", 4);
                break;
            case R.id.fl_cs2:
                changeStyle("橘粉", 5);
                break;
            case R.id.fl_cs3:
                changeStyle("浅紫", 6);
                break;
            case R.id.fl_mt1:
                changeStyle("暮景桑田", 7);
                break;
            case R.id.fl_mt2:
                changeStyle("晴空碧野", 8);
                break;
            case R.id.fl_mt3:
                changeStyle("星空玉兔", 9);
                break;

        }
    }

    private void setBg(int styleNum) {
        // A styleNum outside 1 to 9, such as 0 when nothing has been chosen yet, matches no case
        // and leaves llBg with its current background.
        switch (styleNum) {
            case 1:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.lswg));
                break;
            case 2:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qlwg));
                break;
            case 3:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.hswg));
                break;
            case 4:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.nb));
                break;
            case 5:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.jf));
                break;
            case 6:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qz));
                break;
            case 7:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.mjst));
                break;
            case 8:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.qkby));
                break;
            case 9:
                binding.llBg.setBackground(getResources().getDrawable(R.drawable.xkyt));
                break;
        }
    }
}
