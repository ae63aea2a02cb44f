/*
 * Runs a phone-number login screen that sends two GET requests, one asking for a verification code
 * and one logging in with it, both carrying their parameters in the query string. A login is sent
 * only after the local phone and code checks pass and the protocol checkbox is ticked. When the
 * server answers with code 0, the user id goes to TokenUtils and the profile fields are stored in
 * MMKV before the fragment pops and MainActivity starts. A skip button instead stores a guest flag
 * and opens MainActivity directly. The countdown helper is created in initViews and recycled in
 * onDestroyView.
 */
package com.gartaro.wxtd.fragment.other;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.activity.SplashActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentLoginBinding;
import com.gartaro.wxtd.entity.DataBean;
import com.gartaro.wxtd.entity.User;
import com.gartaro.wxtd.http.HttpHelper;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.SettingUtils;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.Utils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.gartaro.wxtd.utils.sdkinit.UMengInit;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

@Page(anim = CoreAnim.none)
public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {

    /**
     * Base address shared by both requests; each request appends its path and query string.
     */
    private static final String HTTP_URL = "https://api.example:8888/wxtd/";

    /**
     * 倒计时
     */
    private CountDownButtonHelper mCountDownHelper;
    /**
     * 跳过登录的View
     */
    private View mJumpView;
    /**
     * Mirrors the checkbox and is what the login click checks; it is reset on every initViews, so
     * a stored agreement does not tick the box by itself.
     */
    private boolean mCboxIsChecked = false;

    @Override
    protected FragmentLoginBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // Binds the code button to a countdown starting at 60; start() is called from
        // getVerifyCode.
        mCountDownHelper = new CountDownButtonHelper(binding.btnGetVerifyCode, 60);
        SettingUtils.isAgreePrivacy();
        // The box is unchecked before the listener is attached, so this reset does not overwrite
        // the stored privacy setting.
        binding.cbProtocol.setChecked(false);
        mCboxIsChecked=false;
        binding.cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle persists the agreement and updates the flag that gates login.
            SettingUtils.setIsAgreePrivacy(isChecked);
            mCboxIsChecked=isChecked;
        });
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListeners() {
        binding.btnGetVerifyCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnNotLogin.setOnClickListener(this);
        binding.tvOtherLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvUserProtocol.setOnClickListener(this);
        binding.tvPrivacyProtocol.setOnClickListener(this);
    }

    private void refreshButton(boolean enable) {
        ViewUtils.setEnabled(binding.btnLogin, enable);
        ViewUtils.setEnabled(mJumpView, enable);
    }

    private void handleSubmitPrivacy() {
        SettingUtils.setIsAgreePrivacy(true);
        UMengInit.init();
    }

    /**
     * Checks only emptiness and length: a 10-character input is rejected and any 11-character
     * input is accepted. Each failure shows its own toast and returns false.
     */
    private boolean verifyPhone(String phone) {
        if (phone.equals("")) {
            XToastUtils.toast("手机号不能为空");
            return false;
        }
        if (phone.length() != 11) {
            XToastUtils.toast("请输入正确格式的手机号");
            return false;
        }
        return true;
    }

    private boolean verifyVcode(String verifyCode) {
        if (verifyCode.equals("")) {
            XToastUtils.toast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Every clickable view registered in initListeners is dispatched here by view id.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_get_verify_code) {
            if (verifyPhone(binding.etPhoneNumber.getEditValue())) {
                getVerifyCode(binding.etPhoneNumber.getEditValue());
            }
        } else if (id == R.id.btn_login) {
            // The && short-circuits, so an invalid phone shows only its own toast and the code
            // field is not checked.
            if (verifyPhone(binding.etPhoneNumber.getEditValue()) && verifyVcode(binding.etVerifyCode.getEditValue())) {
                // The checkbox is checked after the fields, so field errors are reported before
                // the agreement prompt.
                if (mCboxIsChecked) {
                    loginByVerifyCode(binding.etPhoneNumber.getEditValue(),binding.etVerifyCode.getEditValue());
                } else {
                    XToastUtils.toast("请勾选并同意用户协议和隐私政策");
                }
            }
        } else if (id == R.id.btn_not_login) {
            // Guest entry stores "templogin" as "yes", closes this page and then opens
            // MainActivity, with no server call.
            MMKVUtils.put("templogin", "yes");
            popToBack();
            ActivityUtils.startActivity(MainActivity.class);
        } else if (id == R.id.tv_other_login) {
            XToastUtils.info("其他登录方式");
        } else if (id == R.id.tv_forget_password) {
            XToastUtils.info("忘记密码");
        } else if (id == R.id.tv_user_protocol) {
            Utils.gotoProtocol(this, false, true);
        } else if (id == R.id.tv_privacy_protocol) {
            Utils.gotoProtocol(this, true, true);
        }
    }


    private void getVerifyCode(String phone) {
        // The countdown starts before the request is sent, so it runs even when the request fails;
        // a successful response is ignored.
        mCountDownHelper.start();
        Map<String, String> paramsMap = new HashMap<>();
        // The phone is URL-encoded into the query string, so the params map stays empty.
        String url=HTTP_URL+"send?phone="+Uri.encode(phone);
        HttpHelper.getInstance().sendGet(MyApp.getApplication(), url,
                paramsMap, new HttpHelper.HttpCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            XToastUtils.toast("网络链接失败，请稍后重试");
                        }
                    }, DataBean.class
        );
    }


    private void loginByVerifyCode(String phone, String verifyCode) {
        Map<String, String> paramsMap = new HashMap<>();
        // Phone and code are encoded; the channel value from SplashActivity is appended as is.
        String url=HTTP_URL+"login?phone="+Uri.encode(phone)+"&verifycoe="+Uri.encode(verifyCode)+"&channel="+SplashActivity.QU_DAO;
        HttpHelper.getInstance().sendGet(MyApp.getApplication(), url,
                paramsMap, new HttpHelper.HttpCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            // The cast relies on DataBean.class being passed as the response type
                            // below.
                            DataBean dataBean= (DataBean) object;
                            // Code 0 logs in, 1 and 2 show the wrong-code and expired-code toasts,
                            // and any other code is ignored without a message.
                            switch (dataBean.getCode()){
                                case 0://登录成功
                                    XToastUtils.success("登陆成功");
                                    onLoginSuccess(dataBean.getUser());
                                    break;
                                case 1://验证码错误
                                    XToastUtils.toast("请输入正确的验证码");
                                    break;
                                case 2://验证码超时
                                    XToastUtils.toast("验证码已超时，请重获取");
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            XToastUtils.toast("网络链接失败，请稍后重试");
                        }
                    }, DataBean.class
        );
    }

    private void onLoginSuccess(User user) {
        // Profile storage and navigation happen only when handleLoginSuccess returns true;
        // otherwise the screen stays open without a message.
        if (TokenUtils.handleLoginSuccess(user.getId())) {
            // A null avatar is stored as an empty string; the other fields are stored exactly as
            // returned.
            if(user.getAvator()==null){
                MMKVUtils.put("avator","");
            }else{
                MMKVUtils.put("avator",user.getAvator());
            }
            MMKVUtils.put("phone",user.getPhone());
            MMKVUtils.put("name",user.getName());
            MMKVUtils.put("introduction",user.getIntroduction());
            popToBack();
            ActivityUtils.startActivity(MainActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        // Null check covers a view destroyed before initViews created the helper.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
        super.onDestroyView();
    }
}
