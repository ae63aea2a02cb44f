/*
 * Lets the user pick a yearly or lifetime plan and a payment method, places an order with the
 * server and hands the returned parameters to the WeChat SDK. mVipType and mPayType hold the
 * current picks set by chooseVip and choosePay, and pay reads them to build the order. Once WeChat
 * is launched, mPaying is set; the next onResume clears it and calls checkPayResult, which asks
 * the server for the authorization and updates the shared MyApp.authAndConfigVo and the status
 * text. Prices and product codes all come from MyApp.authAndConfigVo, so it must be loaded before
 * this page opens.
 */
package com.gartaro.wxtd.fragment.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentBuyBinding;
import com.gartaro.wxtd.entity.Authorization;
import com.gartaro.wxtd.fragment.other.ServiceProtocolFragment;
import com.gartaro.wxtd.http.HttpHelper;
import com.gartaro.wxtd.http.HttpHelperWxAppPay;
import com.gartaro.wxtd.utils.ConstantUtil;
import com.gartaro.wxtd.utils.TokenUtils;
import com.gartaro.wxtd.utils.XToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 开通VIP：选择年度或终身VIP、支付方式，向服务端下单后交给微信支付
 */
@Page(anim = CoreAnim.slide)
public class BuyFragment extends BaseFragment<FragmentBuyBinding> implements View.OnClickListener {

    /**
     * 下单接口，相对 HttpHelperWxAppPay 的 http://service.example:8888/
     */
    private static final String URL_ORDER = "wxpay/order";

    /**
     * Values stored in mVipType; chooseVip and pay treat any value other than VIP_YEAR as
     * lifetime.
     */
    private static final int VIP_YEAR = 0;
    private static final int VIP_FOREVER = 1;

    /**
     * Values stored in mPayType; only PAY_WX leads to an order.
     */
    private static final int PAY_WX = 0;
    private static final int PAY_ZFB = 1;

    private int mVipType = VIP_YEAR; //选择的VIP：0 年度，1 终身
    private int mPayType = PAY_WX;   //支付方式：0 微信，1 支付宝
    /**
     * Set only after sendReq succeeds, then read and cleared in onResume, so the result is checked
     * once per launch.
     */
    private boolean mPaying = false; //已拉起微信支付，回到本页时查询结果

    /**
     * Status line for the order and payment state, looked up with findViewById in initViews.
     */
    private TextView tvPayState;

    @Override
    protected FragmentBuyBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentBuyBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // Returns null, so there is no title bar; the page closes through its own close icon.
        return null;
    }

    @Override
    protected void initViews() {
        // A translucent status bar in light mode lets the page background show behind the status
        // bar, with dark icons.
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());

        tvPayState = findViewById(R.id.tv_pay_state);

        // The price text is the config value with a yuan sign in front, e.g. a price of 68 shows
        // as ¥68.
        binding.tvYearVipPrice.setText("¥" + MyApp.authAndConfigVo.getYearPrice());
        binding.tvForeverVipPrice.setText("¥" + MyApp.authAndConfigVo.getForeverPrice());

        binding.ivClose.setOnClickListener(this);
        binding.xuiflVipYear.setOnClickListener(this);
        binding.xuiflVipForever.setOnClickListener(this);
        binding.ivWxCheck.setOnClickListener(this);
        binding.tvWxCheck.setOnClickListener(this);
        binding.ivZfbCheck.setOnClickListener(this);
        binding.tvZfbCheck.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.tvToVipProtocl.setOnClickListener(this);

        // Applies the defaults so the backgrounds, period text, amount and check icons match the
        // fields' starting values.
        chooseVip(VIP_YEAR);
        choosePay(PAY_WX);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background is set again on every resume, so a style changed on another page shows on
        // return.
        setBg(MainActivity.styleNum);
        // The flag is cleared before querying, so a second resume does not query again.
        if (mPaying) {
            mPaying = false;
            checkPayResult();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                popToBack();
                break;
            case R.id.xuifl_vip_year:
                chooseVip(VIP_YEAR);
                break;
            case R.id.xuifl_vip_forever:
                chooseVip(VIP_FOREVER);
                break;
            // The icon and its label both select the same method.
            case R.id.iv_wx_check:
            case R.id.tv_wx_check:
                choosePay(PAY_WX);
                break;
            case R.id.iv_zfb_check:
            case R.id.tv_zfb_check:
                choosePay(PAY_ZFB);
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.tv_to_vip_protocl:
                // 标题不是用户协议和隐私政策时，协议页显示支付授权协议
                openPage(PageOption.to(ServiceProtocolFragment.class)
                        .putString(ServiceProtocolFragment.KEY_PROTOCOL_TITLE, ResUtils.getString(R.string.title_pay_protocol))
                        .putBoolean(ServiceProtocolFragment.KEY_IS_IMMERSIVE, true)
                        .setNewActivity(true)
                );
                break;
            default:
                break;
        }
    }

    /**
     * 选择VIP类型，显示其有效期和应付金额
     */
    private void chooseVip(int vipType) {
        // Both options' colors are set on every call, so exactly one looks selected.
        mVipType = vipType;
        int selected = ResUtils.getColor(R.color.my_vip_selected);
        int normal = ResUtils.getColor(R.color.my_row_background);
        if (vipType == VIP_YEAR) {
            binding.xuiflVipYear.setBackgroundColor(selected);
            binding.xuiflVipForever.setBackgroundColor(normal);
            binding.tvVipPeriod.setText("年度VIP：开通之日起一年内有效");
            binding.tvPayAmount.setText("¥" + MyApp.authAndConfigVo.getYearPrice());
        } else {
            binding.xuiflVipYear.setBackgroundColor(normal);
            binding.xuiflVipForever.setBackgroundColor(selected);
            binding.tvVipPeriod.setText("终身VIP：永久有效");
            binding.tvPayAmount.setText("¥" + MyApp.authAndConfigVo.getForeverPrice());
        }
    }

    /**
     * 选择支付方式
     */
    private void choosePay(int payType) {
        mPayType = payType;
        // Both icons are set on every call: the chosen one gets open, the other gets close.
        binding.ivWxCheck.setImageResource(payType == PAY_WX ? R.drawable.open : R.drawable.close);
        binding.ivZfbCheck.setImageResource(payType == PAY_ZFB ? R.drawable.open : R.drawable.close);
    }

    /**
     * 下单：服务端返回微信支付参数，交给微信完成支付，回到本页后向服务端查询支付结果
     */
    private void pay() {
        // Alipay is only a screen choice; picking it stops here with a toast and sends no order.
        if (mPayType == PAY_ZFB) {
            XToastUtils.toast("暂不支持支付宝支付，请选择微信支付");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // userId is filled from the stored token.
        params.put("userId", TokenUtils.getToken());
        // Code and amount come from the same plan, so the server gets a matching pair.
        if (mVipType == VIP_YEAR) {
            params.put("productCode", MyApp.authAndConfigVo.getYearCode());
            params.put("amount", MyApp.authAndConfigVo.getYearPrice());
        } else {
            params.put("productCode", MyApp.authAndConfigVo.getForeverCode());
            params.put("amount", MyApp.authAndConfigVo.getForeverPrice());
        }
        tvPayState.setText("正在下单…");
        // The reply arrives in onSuccess as o and is cast to Map; the status text is updated in
        // each callback.
        HttpHelperWxAppPay.getInstance().sendPost(MyApp.getApplication(), URL_ORDER, params, new HttpHelperWxAppPay.HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                Map order = (Map) o;
                // Only a missing prepayid counts as a failed order; the other fields are not
                // checked, and String.valueOf turns a missing one into "null".
                if (order == null || order.get("prepayid") == null) {
                    tvPayState.setText("下单失败，请稍后重试");
                    return;
                }
                PayReq req = new PayReq();
                // appId comes from the local constant, not from the server reply.
                req.appId = ConstantUtil.WX_APPID;
                req.partnerId = String.valueOf(order.get("partnerid"));
                req.prepayId = String.valueOf(order.get("prepayid"));
                req.packageValue = String.valueOf(order.get("package"));
                req.nonceStr = String.valueOf(order.get("noncestr"));
                req.timeStamp = String.valueOf(order.get("timestamp"));
                req.sign = String.valueOf(order.get("sign"));
                // 微信只在启动页同意隐私后注册，未注册或未安装微信时无法拉起支付
                if (MyApp.api != null && MyApp.api.isWXAppInstalled() && MyApp.api.sendReq(req)) {
                    // Only a successful sendReq arms the check on the next resume.
                    mPaying = true;
                    tvPayState.setText("请在微信中完成支付");
                } else {
                    XToastUtils.toast("未安装微信，无法完成支付");
                    // The server is still queried, so the status line shows the current
                    // authorization.
                    checkPayResult();
                }
            }

            @Override
            public void onFail(String message) {
                tvPayState.setText("下单失败，请稍后重试");
            }
        }, Map.class);
    }

    /**
     * 向服务端查询授权：只有服务端给出未到期的授权才算已开通
     */
    private void checkPayResult() {
        // The query sends the same token as userId that the order used.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TokenUtils.getToken());
        HttpHelper.getInstance().sendGet(MyApp.getApplication(), "getauth", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(Object data) {
                Authorization authorization = (Authorization) data;
                // Authorized only if the end time is later than now; an end time in the past, or
                // none at all, sets authed to false.
                if (authorization != null && authorization.getEndTime() != null
                        && authorization.getEndTime().getTime() > new Date().getTime()) {
                    // Writes into the shared config object, so other pages see the new end date
                    // and VIP flag.
                    MyApp.authAndConfigVo.setEndDate(authorization.getEndTime());
                    MyApp.authAndConfigVo.setAuthed(true);
                    tvPayState.setText("支付成功，已开通VIP");
                } else {
                    MyApp.authAndConfigVo.setAuthed(false);
                    tvPayState.setText("未支付，您还不是VIP");
                }
            }

            @Override
            public void onFail(String message) {
                tvPayState.setText("查询支付结果失败，请稍后重试");
            }
        }, Authorization.class);
    }

    /**
     * 设置背景
     */
    private void setBg(int styleNum) {
        // Style numbers 1 to 9 each map to one drawable; any other number leaves the current
        // background in place.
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
}
