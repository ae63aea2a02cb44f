/*
 * Drives the login screen through its real views against a running server. Helpers type into
 * fields, click and drain the main looper, and requestCode asks for an SMS code, then polls
 * TestUtil.smsCode until the server has issued a fresh one. Each test starts from a newly built
 * LoginActivity and checks the shown toast, the stored token and phone, or the next activity,
 * using waitFor where a network reply arrives asynchronously. One test instead starts its own
 * loopback HTTP server to hand three HTTP clients a non-JSON page.
 */
package com.gartaro.wxtd.login;

import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.TestUtil.smsCode;
import static com.gartaro.wxtd.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gartaro.wxtd.R;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.entity.Config;
import com.gartaro.wxtd.entity.DataBean;
import com.gartaro.wxtd.http.HttpHelper;
import com.gartaro.wxtd.http.HttpHelperNew;
import com.gartaro.wxtd.http.HttpHelperWxAppPay;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The login page against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800001234";
    private LoginActivity login;

    @Before
    public void openLoginPage() {
        // setup() takes the activity through create, start and resume, and idling the main looper
        // then runs whatever those steps posted, so the views are ready for the first click.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Draining the main looper after the click lets handlers and toasts posted by the click
        // run before the test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String requestCode() throws Exception {
        type(R.id.et_phone_number, PHONE);
        // The code present before the request is kept so the wait ends only on a new code, not on
        // one left by an earlier test for the same phone.
        String before = smsCode(PHONE);
        click(R.id.btn_get_verify_code);
        waitFor(() -> {
            try {
                String now = smsCode(PHONE);
                return now != null && !now.equals(before);
            } catch (Exception e) {
                // A failure while reading the code fails the test with its cause.
                throw new AssertionError(e);
            }
        });
        return smsCode(PHONE);
    }

    private void submit(String code) {
        type(R.id.et_verify_code, code);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(R.id.btn_login);
    }

    @Test
    public void inputIsCheckedBeforeAnyRequest() {
        click(R.id.btn_login);
        assertEquals("手机号不能为空", lastToast());
        // Ten digits, one short of PHONE, reach the format check; each later step fills one more
        // field so the next check in order is hit.
        type(R.id.et_phone_number, "1380000123");
        click(R.id.btn_login);
        assertEquals("请输入正确格式的手机号", lastToast());
        type(R.id.et_phone_number, PHONE);
        click(R.id.btn_login);
        assertEquals("验证码不能为空", lastToast());
        type(R.id.et_verify_code, "123456");
        click(R.id.btn_login);
        assertEquals("请勾选并同意用户协议和隐私政策", lastToast());
    }

    @Test
    public void getCodeStartsTheCountdownAndTheServerSendsOne() throws Exception {
        assertNotNull(requestCode());
        // The button stays disabled while the resend countdown runs.
        assertFalse(login.findViewById(R.id.btn_get_verify_code).isEnabled());
    }

    @Test
    public void theSentCodeLogsIn() throws Exception {
        submit(requestCode());
        // The token is written when the login reply arrives, so the test waits for it before
        // checking the stored phone and the switch to MainActivity.
        waitFor(TokenUtils::hasToken);
        assertEquals(PHONE, MMKVUtils.get("phone", ""));
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String code = requestCode();
        // Picks a code sure to differ from the sent one: a sent 111111 gives 222222, anything else
        // gives 111111.
        submit(code.equals("111111") ? "222222" : "111111");
        waitFor(() -> "请输入正确的验证码".equals(lastToast()));
        assertFalse(TokenUtils.hasToken());
    }

    @Test
    public void anExpiredCodeIsRefused() throws Exception {
        String code = requestCode();
        // Sleeps one second past the code lifetime; with the default of 5 seconds that is 5 * 1000
        // + 1000 = 6000 ms.
        Thread.sleep(Long.getLong("server.code.ttl.seconds", 5) * 1000 + 1000);
        submit(code);
        waitFor(() -> "验证码已超时，请重获取".equals(lastToast()));
        assertFalse(TokenUtils.hasToken());
    }

    @Test
    public void serverDownSaysSo() {
        String port = System.getProperty("https.proxyPort");
        // Sets the HTTPS proxy port to 1 so the request cannot connect; the finally puts the saved
        // port back so later tests reach the server again.
        System.setProperty("https.proxyPort", "1");
        try {
            type(R.id.et_phone_number, PHONE);
            submit("123456");
            waitFor(() -> "网络链接失败，请稍后重试".equals(lastToast()));
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }

    @Test
    public void browsingWithoutLoginIsRemembered() {
        click(R.id.btn_not_login);
        // The skip button stores this flag before opening MainActivity.
        assertEquals("yes", MMKVUtils.get("templogin", ""));
        Intent next = shadowOf(login.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A local server that answers every request with the given raw response and then hangs up.
     */
    private static String serve(String response) throws IOException {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        ServerSocket server = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads header lines up to the blank line that ends an HTTP request head, then
                    // answers whatever was asked; closing the socket at the end of the try hangs
                    // up.
                    while (!in.readLine().isEmpty()) {
                    }
                    socket.getOutputStream().write(response.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return;
                }
            }
        });
        // Daemon, so the endless accept loop does not keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    @Test
    public void anAnswerThatIsNoJsonFails() throws Exception {
        // Content-Length 16 matches the body exactly: 6 for the opening tag, 3 for the digits, 7
        // for the closing tag.
        String page = serve("HTTP/1.1 200 OK\r\nContent-Length: 16\r\n\r\n<html>502</html>");
        List<String> answers = new ArrayList<>();
        // One local class implements all three clients' callbacks, so each client's outcome lands
        // in the same list as "success" or its failure message.
        class Answers implements HttpHelper.HttpCallBack, HttpHelperNew.HttpCallBackNew, HttpHelperWxAppPay.HttpCallBack {
            @Override
            public void onSuccess(Object o) {
                answers.add("success");
            }

            @Override
            public void onSuccess(List<Config> configs) {
                answers.add("success");
            }

            @Override
            public void onFail(String message) {
                answers.add(message);
            }
        }
        HttpHelper.getInstance().sendGet(login, page, new HashMap<>(), new Answers(), DataBean.class);
        HttpHelperNew.getInstance().sendGet(login, page, new HashMap<>(), new Answers(), Config.class);
        HttpHelperWxAppPay.getInstance().sendGet(login, page, new HashMap<>(), new Answers(), DataBean.class);
        // Replies arrive asynchronously; three entries means every client has answered.
        waitFor(() -> answers.size() == 3);
        // Each client must report the same empty-data message for the HTML body instead of
        // succeeding.
        assertEquals(Collections.nCopies(3, "返回数据为空"), answers);
    }
}
