/*
 * Lets the user edit one profile text, either the nickname or the introduction, chosen by the
 * "params" argument given when the page opens. initViews loads the stored value from MMKV into the
 * edit box, and a TextWatcher copies every edit into mContent. On save, onClick builds a User
 * whose other fields come from MMKV and the token, writes the edited text back to MMKV, posts the
 * User through updateUser, then toasts and closes the page. onResume repaints the background from
 * MainActivity.styleNum each time the page becomes visible.
 */
package com.gartaro.wxtd.fragment.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentEditUserinfoBinding;
import com.gartaro.wxtd.entity.DataBean;
import com.gartaro.wxtd.entity.User;
import com.gartaro.wxtd.http.HttpHelper;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.slide)
public class EditUserInfoFragment extends BaseFragment<FragmentEditUserinfoBinding> implements View.OnClickListener {

    /**
     * Set once in initViews from "params" and read in onClick to decide which MMKV key and which
     * User field receive the edited text.
     */
    private int mWhichOne = 0; //0：修改昵称，1：修改简介

    /**
     * Starts as the stored value and is overwritten on each edit, so on save it holds the box's
     * current text even if the user typed nothing.
     */
    private String mContent = ""; //输入的内容

    @Override
    protected FragmentEditUserinfoBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditUserinfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Translucent plus light mode draws dark status icons over the page's own background,
        // which setBg supplies.
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        binding.ivCancel.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);


        // The "params" argument must be present and an Integer, or the unboxing cast throws.
        // Values other than 0 or 1 leave mWhichOne at 0 and mContent empty.
        int params = (int) getArguments().get("params");
        // Mode 0 edits the nickname kept under MMKV key "name"; mode 1 edits the introduction kept
        // under "introduction".
        if (params == 0) {
            mWhichOne = 0;
            binding.tvEditTitle.setText("编辑昵称");

            mContent = (String) MMKVUtils.get("name", "");

        } else if (params == 1) {
            mWhichOne = 1;
            binding.tvEditTitle.setText("编辑简介");

            mContent = (String) MMKVUtils.get("introduction", "");
        }
        // The box is filled before the watcher is added, so this initial text does not pass
        // through afterTextChanged; mContent already holds the same value.
        binding.etNameOrIntroduction.setText(mContent);

        binding.etNameOrIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only this callback does work: it receives the whole text after each change, so
            // mContent never holds a partial edit.
            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on each resume rather than once in initViews, so a change to MainActivity.styleNum
        // made while this page was hidden shows when it returns.
        setBg(MainActivity.styleNum);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                popToBack();
                break;
            case R.id.iv_save:
                // Every User field is filled: the id from the token, the avatar and the field not
                // being edited from MMKV, and the edited one from mContent.
                User u = new User();
                u.setId(TokenUtils.getToken());
                u.setAvator((String) MMKVUtils.get("avator", ""));

                if (mWhichOne == 0) {
                    u.setName(mContent);
                    // MMKV is written before the request is sent, so the local profile shows the
                    // new value whatever the request's outcome.
                    MMKVUtils.put("name", mContent);

                    u.setIntroduction((String) MMKVUtils.get("introduction", ""));
                } else if (mWhichOne == 1) {
                    u.setName((String) MMKVUtils.get("name", ""));

                    u.setIntroduction(mContent);
                    MMKVUtils.put("introduction", mContent);
                }

                // Nothing after this waits on the request: success does nothing, and failure only
                // shows a toast from onFail.
                updateUser(u);

                XToastUtils.toast("已保存");

                popToBack();
                break;
            default:
                break;
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUser(User user) {
        // Posts user to the "update" endpoint with the application context, asking HttpHelper to
        // map the reply to DataBean; the reply itself is not read.
        HttpHelper.getInstance().sendPost(MyApp.getApplication(), "update", user, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object dataBean) {
            }

            @Override
            public void onFail(String message) {
                XToastUtils.toast("网络链接失败，请稍后重试");
            }
        }, DataBean.class);
    }

    /**
     * 设置背景
     */
    private void setBg(int styleNum) {
        // Styles 1 to 9 each select one drawable for llBg; 0 or any other value leaves the
        // background the layout set.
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
            default:
                break;
        }
    }

    @Override
    protected TitleBar initTitle() {
        // No TitleBar is supplied; the layout's own ivCancel and ivSave icons act as the page's
        // controls.
        return null;
    }
}
