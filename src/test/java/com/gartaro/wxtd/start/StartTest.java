/*
 * Walks the launch path from SplashActivity. The splash shows a privacy dialog until it is agreed,
 * then starts the user guide. Once privacy is already agreed, it goes straight to LoginActivity,
 * or to MainActivity when the "templogin" key holds "yes". Each test builds the splash through
 * splash() and follows started activities with TestUtil.startNext. The last test checks that the
 * login page's user-protocol link opens ServiceProtocolFragment showing the account protocol asset
 * text.
 */
package com.gartaro.wxtd.start;

import static com.gartaro.wxtd.TestUtil.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.activity.SplashActivity;
import com.gartaro.wxtd.activity.UserGuideActivity;
import com.gartaro.wxtd.fragment.other.ServiceProtocolFragment;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.SettingUtils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xutil.resource.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on only after a delay, so 600 ms of main-looper time pass before a
        // caller checks what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    @Test
    public void firstStartAsksPrivacyThenGuideThenLogin() {
        SplashActivity splash = splash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing stores the privacy flag and finishes the splash, which has then started the
        // guide.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingUtils.isAgreePrivacy());
        assertTrue(splash.isFinishing());

        UserGuideActivity guide = startNext(splash);
        TestUtil.findByText(guide.getWindow().getDecorView(), "跳过").performClick();
        assertTrue(startNext(guide) instanceof LoginActivity);
    }

    @Test
    public void laterStartsSkipTheGuide() {
        // With privacy already agreed, the guide is skipped and login follows.
        SettingUtils.setIsAgreePrivacy(true);
        assertTrue(startNext(splash()) instanceof LoginActivity);

        // A stored templogin value of "yes" makes the next splash open MainActivity instead of
        // login.
        MMKVUtils.put("templogin", "yes");
        assertEquals(MainActivity.class.getName(), shadowOf(splash()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginPageLinksShowTheProtocols() {
        SettingUtils.setIsAgreePrivacy(true);
        LoginActivity login = startNext(splash());
        login.findViewById(R.id.tv_user_protocol).performClick();
        XPageActivity page = startNext(login);
        assertTrue(page.getSupportFragmentManager().findFragmentByTag(ServiceProtocolFragment.class.getName()) != null);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_protocol_title)).getText().toString());
        assertEquals(ResourceUtils.readStringFromAssert("protocol/account_protocol.txt"),
                ((TextView) page.findViewById(R.id.tv_protocol_text)).getText().toString());
    }
}
