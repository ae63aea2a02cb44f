/*
 * Shows one protocol text on a full page with a close icon. initArgs injects the title and
 * immersive flag through XRouter, and initViews then sets the title, makes the status bar
 * translucent with light mode, and picks the text to show by comparing the title with two string
 * resources. Each protocol text is read from assets and held in a memory cache under its own key.
 * Tapping the close icon pops the page.
 */
package com.gartaro.wxtd.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.core.BaseFragment;
import com.gartaro.wxtd.databinding.FragmentServiceProtocolBinding;
import com.xuexiang.xaop.annotation.MemoryCache;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.resource.ResUtils;
import com.xuexiang.xutil.resource.ResourceUtils;

/**
 * 用户服务协议
 */
@Page
public class ServiceProtocolFragment extends BaseFragment<FragmentServiceProtocolBinding> implements View.OnClickListener {
    /**
     * 字段TITLE
     */
    String title;
    /**
     * 是否沉浸
     */
    boolean isImmersive;

    /**
     * 定义静态字符串KEY_PROTOCOL_TITLE
     */
    public static final String KEY_PROTOCOL_TITLE = "key_protocol_title";
    /**
     * 定义静态字符串KEY_IS_IMMERSIVE
     */
    public static final String KEY_IS_IMMERSIVE = "key_is_immersive";

    /**
     * 隐私协议
     */
    private static final String PRIVACY_PROTOCOL_ASSET_PATH = "protocol/privacy_protocol.txt";
    /**
     * 注册协议
     */
    private static final String ACCOUNT_PROTOCOL_ASSET_PATH = "protocol/account_protocol.txt";
    /**
     * 支付授权协议
     */
    private static final String PAY_PROTOCOL_ASSET_PATH = "protocol/pay_protocol.txt";//支付授权协议

    /**
     * Fills title and isImmersive through the generated injector; initViews calls title.equals, so
     * a missing title argument would fail there.
     */
    @Override
    protected void initArgs() {
        XRouter.getInstance().inject(this);
    }

    @Override
    protected FragmentServiceProtocolBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentServiceProtocolBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化标题栏
     *
     * @return 标题栏
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        binding.ivClose.setOnClickListener(this);
        binding.tvProtocolTitle.setText(title);
        StatusBarUtils.translucent(getActivity());
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // The match must be exact; any title other than the user or privacy protocol titles falls
        // through to the payment protocol.
        if (title.equals(ResUtils.getString(R.string.title_user_protocol))) {
            binding.tvProtocolText.setText(getAccountProtocol());
        } else if(title.equals(ResUtils.getString(R.string.title_privacy_protocol))){
            binding.tvProtocolText.setText(getPrivacyProtocol());
        } else {
            binding.tvProtocolText.setText(getPayProtocol());
        }
    }

    /**
     * Each getter uses a distinct cache key, so the three texts are cached separately instead of
     * overwriting one another.
     */
    @MemoryCache("pay_protocol")
    private String getPayProtocol() {
        return ResourceUtils.readStringFromAssert(PAY_PROTOCOL_ASSET_PATH);
    }

    @MemoryCache("account_protocol")
    private String getAccountProtocol() {
        return ResourceUtils.readStringFromAssert(ACCOUNT_PROTOCOL_ASSET_PATH);
    }

    @MemoryCache("privacy_protocol")
    private String getPrivacyProtocol() {
        return ResourceUtils.readStringFromAssert(PRIVACY_PROTOCOL_ASSET_PATH);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            popToBack();
        }
    }
}
