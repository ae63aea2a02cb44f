/*
 * Opens PassWordFragment in its container activity, the way openPage does, and types digits by
 * clicking keypad keys. The tests then check the tip text, the "password" shared preferences and
 * which activity starts. One test sets a new password by entering it twice; the other presets a
 * password, tries a wrong one, then the all-zeros code.
 */
package com.gartaro.wxtd.album;

import static com.gartaro.wxtd.TestUtil.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.TextView;

import com.gartaro.wxtd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The secret album's password page, opened as the my tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Indexed by digit: KEYS[d] is the id of the key for d, so the order must stay 0 through 9.
     */
    private static final int[] KEYS = {R.id.keyboard_key_0, R.id.keyboard_key_1, R.id.keyboard_key_2,
            R.id.keyboard_key_3, R.id.keyboard_key_4, R.id.keyboard_key_5, R.id.keyboard_key_6,
            R.id.keyboard_key_7, R.id.keyboard_key_8, R.id.keyboard_key_9};

    private static void press(Activity page, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns '7' into 7. Any character that is not a digit would index outside the
            // array.
            page.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static SharedPreferences passwords() {
        // The same file name and mode that the page is expected to store album_psd in, so tests
        // can preset and read the password here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("password", Context.MODE_PRIVATE);
    }

    private static String tip(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_password_tip)).getText().toString();
    }

    @Test
    public void passwordSetTwiceIsStoredAndOpensTheAlbums() {
        Activity page = openPage(PassWordFragment.class, null).getActivity();
        assertEquals("请设置您的密码", tip(page));
        press(page, "1234");
        assertEquals("再次输入您的密码", tip(page));
        press(page, "1234");

        // Entering the same four digits twice stores them, starts AlbumActivity and finishes the
        // page.
        assertEquals("1234", passwords().getString("album_psd", null));
        assertEquals(AlbumActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void wrongPasswordVibratesAndZerosClearIt() {
        // commit writes synchronously before the page opens, so the page shows the enter-password
        // tip instead of the set-password one.
        passwords().edit().putString("album_psd", "1234").commit();
        Activity page = openPage(PassWordFragment.class, null).getActivity();
        assertEquals("请输入您的密码", tip(page));

        press(page, "5678");
        // A wrong code vibrates for 500 ms, opens nothing and leaves the page open.
        assertEquals(500, shadowOf((Vibrator) page.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        // Entering 0000 removes the stored password and finishes the page.
        press(page, "0000");
        assertNull(passwords().getString("album_psd", null));
        assertTrue(page.isFinishing());
    }
}
