/*
 * Opens BuyFragment with a token set and both VIP plans given codes and prices in
 * MyApp.authAndConfigVo, then works its views. The tests cover the plan choice and the amount to
 * pay, the pay-method switch, a payment attempt that ends unpaid, and the agreement page.
 */
package com.gartaro.wxtd.my;

import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.TestUtil.openPage;
import static com.gartaro.wxtd.TestUtil.startNext;
import static com.gartaro.wxtd.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The VIP purchase page, opened as BaseFragment.openNewPage opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    private View page;
    private Activity activity;

    @Before
    public void openBuyPage() {
        // as the my tab's getconfig fills them from the stand-in's product settings
        MyApp.authAndConfigVo.setYearCode("wxtd_vip_year");
        MyApp.authAndConfigVo.setForeverCode("wxtd_vip_forever");
        MyApp.authAndConfigVo.setYearPrice(12);
        MyApp.authAndConfigVo.setForeverPrice(30);
        TokenUtils.setToken("10001");
        BuyFragment buy = openPage(BuyFragment.class, null);
        // The page view and host activity are kept so tests can find views and follow started
        // activities.
        page = buy.getView();
        activity = buy.getActivity();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesAndChoices() {
        assertEquals("¥12", text(R.id.tv_year_vip_price));
        assertEquals("¥30", text(R.id.tv_forever_vip_price));
        // The year plan is selected at first, so the amount starts at its price.
        assertEquals("¥12", text(R.id.tv_pay_amount));

        page.findViewById(R.id.xuifl_vip_forever).performClick();
        assertEquals("¥30", text(R.id.tv_pay_amount));
        assertEquals("终身VIP：永久有效", text(R.id.tv_vip_period));

        page.findViewById(R.id.tv_zfb_check).performClick();
        ImageView zfb = page.findViewById(R.id.iv_zfb_check);
        // The check icon shows which method is chosen; picking the second method switches it to
        // the open drawable.
        assertEquals(R.drawable.open, shadowOf(zfb.getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.btn_pay).performClick();
        assertEquals("暂不支持支付宝支付，请选择微信支付", lastToast());
    }

    @Test
    public void payingLeavesTheUserUnpaid() {
        // Pays with the default method; the state text changes only when the asynchronous reply
        // comes, and isAuthed stays false.
        page.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> text(R.id.tv_pay_state).equals("未支付，您还不是VIP"));
        assertFalse(MyApp.authAndConfigVo.isAuthed);
    }

    @Test
    public void agreementLinkShowsThePayProtocolAndCloses() throws Exception {
        page.findViewById(R.id.tv_to_vip_protocl).performClick();
        // The link starts a new activity, which startNext brings up for inspection.
        Activity protocol = startNext(activity);
        assertEquals("VIP会员服务协议", ((TextView) protocol.findViewById(R.id.tv_protocol_title)).getText().toString());
        // The first line of the agreement asset is compared, so the check follows the asset file.
        String firstLine = new java.io.BufferedReader(new java.io.InputStreamReader(
                protocol.getAssets().open("protocol/pay_protocol.txt"), "UTF-8")).readLine();
        assertTrue(((TextView) protocol.findViewById(R.id.tv_protocol_text)).getText().toString().contains(firstLine));

        protocol.findViewById(R.id.iv_close).performClick();
        assertTrue(protocol.isFinishing());
    }
}
