/*
 * Tests the my tab inside MainActivity and the profile pages it opens: the header, name and avatar
 * edits, logout and account cancellation, the switches and VIP-only choices kept in the "data"
 * preferences, and the help, privacy, share and rate links. Helpers find the MyFragment view,
 * click and drain the main looper, and read which drawable an ImageView shows. Server effects are
 * checked through updatesSeen, which counts successful update posts in the log file named by the
 * server.log property. Tests take a count before an action and wait until it grows.
 */
package com.gartaro.wxtd.my;

import static com.gartaro.wxtd.TestUtil.lastToast;
import static com.gartaro.wxtd.TestUtil.openPage;
import static com.gartaro.wxtd.TestUtil.openedPage;
import static com.gartaro.wxtd.TestUtil.startNext;
import static com.gartaro.wxtd.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartaro.wxtd.MyApp;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.LoginActivity;
import com.gartaro.wxtd.activity.MainActivity;
import com.gartaro.wxtd.activity.SplashActivity;
import com.gartaro.wxtd.fragment.my.BuyFragment;
import com.gartaro.wxtd.fragment.my.HelpFragment;
import com.gartaro.wxtd.fragment.my.MyFragment;
import com.gartaro.wxtd.fragment.my.MyInfoFragment;
import com.gartaro.wxtd.fragment.other.ServiceProtocolFragment;
import com.gartaro.wxtd.utils.DBHelper;
import com.gartaro.wxtd.utils.MMKVUtils;
import com.gartaro.wxtd.utils.TokenUtils;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * The "my" tab as MainActivity hosts it, and the profile pages it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** Starts the main screen and goes to the my tab (page 3), which resumes it. */
    private static MainActivity startMain() {
        MainActivity main = TestUtil.startMain();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        TestUtil.idle();
        return main;
    }

    private static View myTab(MainActivity main) {
        // Looks through the activity's fragments for the MyFragment instance and returns its view;
        // without one the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no my tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ImageView view) {
        // Gives the resource id the shown drawable was made from, so tests can compare icons by
        // id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static SharedPreferences data() {
        // The "data" preferences file holds the vibration, sound, font and style choices.
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /** Waits until the auth answer (unpaid) has set the VIP icon. */
    private static void waitForAuth(View tab) {
        ImageView flag = tab.findViewById(R.id.iv_vip_flag);
        // The icon is set only when the reply arrives, so any drawable at all means the reply has
        // been handled.
        waitFor(() -> flag.getDrawable() != null);
    }

    @Test
    public void headerShowsTheProfileOrNotLoggedIn() {
        // With no token the header shows the not-logged-in name.
        assertEquals("未登陆", text(myTab(startMain()), R.id.tv_name));

        TokenUtils.setToken("10001");
        MMKVUtils.put("name", "小明");
        MMKVUtils.put("introduction", "每天进步一点");
        // A fresh MainActivity is started after setting the token and profile, so the header reads
        // the new values.
        View tab = myTab(startMain());
        assertEquals("小明", text(tab, R.id.tv_name));
        assertEquals("每天进步一点", text(tab, R.id.tv_introduction));
        waitForAuth(tab);
        assertEquals(R.drawable.icon_vip_not, icon(tab.findViewById(R.id.iv_vip_flag)));
    }

    @Test
    public void editedNameIsStoredAndSent() throws Exception {
        TokenUtils.setToken("10001");
        MMKVUtils.put("name", "旧名");
        MyInfoFragment info = openPage(MyInfoFragment.class, null);
        click(info.getView(), R.id.rl_name);
        // The name row starts an editing activity prefilled from the stored name.
        Activity edit = startNext(info.getActivity());
        EditText field = edit.findViewById(R.id.et_name_or_introduction);
        assertEquals("旧名", field.getText().toString());

        // Counting before the save makes the wait below end only on an update sent by this save.
        int before = updatesSeen();
        field.setText("新名");
        edit.findViewById(R.id.iv_save).performClick();
        // The name is stored at once on save, while the server update follows asynchronously.
        assertEquals("新名", MMKVUtils.get("name", ""));
        assertTrue(edit.isFinishing());
        waitFor(() -> updatesSeen() > before);
    }

    @Test
    public void pickedAvatarIsStoredAndSent() {
        TokenUtils.setToken("10001");
        MyInfoFragment info = openPage(MyInfoFragment.class, null);
        // Reset before each header click, as the second click below repeats the first.
        TestUtil.resetPickerClickGuard();
        click(info.getView(), R.id.rl_header);
        int before = updatesSeen();
        // Answers the open picker with a compressed file path, which becomes the avatar path
        // stored under the key avator.
        TestUtil.answerPicker("/data/avatar.jpg");
        assertEquals("/data/avatar.jpg", MMKVUtils.get("avator", ""));
        waitFor(() -> updatesSeen() > before);

        // A photo whose compression failed stays the avatar as it was picked.
        TestUtil.resetPickerClickGuard();
        click(info.getView(), R.id.rl_header);
        TestUtil.answerPickerUncompressed("/data/original.jpg");
        assertEquals("/data/original.jpg", MMKVUtils.get("avator", ""));
    }

    @Test
    public void avatarIsCompressedWhenItsFolderCannotBeMade() throws Exception {
        MyInfoFragment info = openPage(MyInfoFragment.class, null);
        TestUtil.resetPickerClickGuard();
        click(info.getView(), R.id.rl_header);
        // A file where the avatar folder would go.
        new File(info.getActivity().getExternalFilesDir(null), "image_manager_disk_cache").createNewFile();
        File photo = new File(info.getActivity().getCacheDir(), "photo.jpg");
        // An 8 by 8 RGB image written as JPEG gives the compressor a real file to work on.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        // A one-element array lets the callback lambda hand back the result path.
        String[] compressed = new String[1];
        // Calls the picker config's compress engine directly with the photo's URI.
        SelectorProviders.getInstance().getSelectorConfig().compressFileEngine.onStartCompress(info.getContext(),
                new ArrayList<>(Collections.singletonList(Uri.fromFile(photo))), (source, path) -> compressed[0] = path);
        waitFor(() -> compressed[0] != null);
        // A file must still come out, though its usual folder cannot be created.
        assertTrue(new File(compressed[0]).isFile());
    }

    private static int updatesSeen() {
        try {
            String log = new String(Files.readAllBytes(Paths.get(System.getProperty("server.log"))), "UTF-8");
            // Splitting with limit -1 keeps trailing empty pieces, so a match at the very end
            // still counts: with X for the matched text, "a X b X" splits into "a ", " b " and "",
            // giving 3 - 1 = 2.
            return log.split("POST /wxtd/update -> 200", -1).length - 1;
        } catch (Exception e) {
            // A missing property or an unreadable log fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggingOutClearsTheProfileButKeepsTheData() {
        TokenUtils.setToken("10001");
        MMKVUtils.put("name", "小明");
        MyInfoFragment info = openPage(MyInfoFragment.class, null);
        click(info.getView(), R.id.xuifl_login_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(TokenUtils.hasToken());
        assertEquals("", MMKVUtils.get("name", ""));
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // The habit table keeps its one row, so logout clears only the profile.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "wx_habit"));
        db.close();
        assertEquals(LoginActivity.class.getName(), openedPage(info.getActivity()));
    }

    @Test
    public void cancellingTheAccountClearsProfileAndTables() {
        TokenUtils.setToken("10001");
        MMKVUtils.put("name", "小明");
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Adds an album row so that zero rows afterwards shows the table was emptied, not empty
        // from the start.
        db.execSQL("insert into album(name, type, cover, count) values ('旅行', '0', '', 0)");
        db.close();

        MyInfoFragment info = openPage(MyInfoFragment.class, null);
        click(info.getView(), R.id.xuifl_account_cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(TokenUtils.hasToken());
        assertEquals("", MMKVUtils.get("name", ""));
        db = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "album"));
        db.close();
        assertEquals(LoginActivity.class.getName(), openedPage(info.getActivity()));
    }

    @Test
    public void vibrationAndSoundSwitchesAreStored() {
        View tab = myTab(startMain());
        ImageView vibration = tab.findViewById(R.id.iv_cgfk_btn);
        vibration.performClick();
        // Each click flips the stored flag between yes and no and the icon between open and close.
        assertEquals("yes", data().getString("isVibrator", ""));
        assertEquals(R.drawable.open, icon(vibration));
        vibration.performClick();
        assertEquals("no", data().getString("isVibrator", ""));
        assertEquals(R.drawable.close, icon(vibration));

        tab.findViewById(R.id.iv_dkyx_btn).performClick();
        assertEquals("yes", data().getString("isSound", ""));
        // The sound switch also sets the static MainActivity.isSound.
        assertEquals("yes", MainActivity.isSound);
    }

    @Test
    public void soundFontAndStyleNeedVipThenAreStored() {
        TokenUtils.setToken("10001");
        MainActivity main = startMain();
        View tab = myTab(main);
        // The auth reply is awaited first, so it has been handled before isAuthed is set by hand
        // below.
        waitForAuth(tab);
        click(tab, R.id.rl_yxxz);
        // Without VIP, the sound row shows a message and opens the purchase page.
        assertEquals("请开通VIP获得个性化音效功能", lastToast());
        assertEquals(BuyFragment.class.getName(), openedPage(main));

        // Marks the user as VIP directly, letting the rows open their dialogs.
        MyApp.authAndConfigVo.isAuthed = true;
        click(tab, R.id.rl_yxxz);
        Dialog sounds = ShadowDialog.getLatestDialog();
        sounds.findViewById(R.id.tv_sound_3).performClick();
        assertEquals("sound3", data().getString("soundName", ""));
        // The chosen sound name is both stored and shown on the row.
        assertEquals("sound3", text(tab, R.id.tv_yxxz_name));

        click(tab, R.id.rl_ztxz);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_font_2).performClick();
        assertEquals("方正体", data().getString("fontName", ""));

        click(tab, R.id.rl_style);
        // The style row starts its own activity; choosing fl_mt2 there stores the style name and
        // number 8 and sets MainActivity.styleNum.
        Activity styles = startNext(main);
        styles.findViewById(R.id.fl_mt2).performClick();
        assertEquals("晴空碧野", data().getString("styleName", ""));
        assertEquals(8, data().getInt("styleNum", 0));
        assertEquals(8, MainActivity.styleNum);
    }

    @Test
    public void helpPrivacyShareAndRate() {
        MainActivity main = startMain();
        View tab = myTab(main);
        click(tab, R.id.rl_help);
        assertEquals(HelpFragment.class.getName(), openedPage(main));

        click(tab, R.id.rl_privacy);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        // The privacy row starts an intent for ServiceProtocolFragment whose arguments carry the
        // title.
        assertEquals(ServiceProtocolFragment.class.getName(), TestUtil.pageName(privacy));
        assertEquals("隐私政策", TestUtil.pageArgs(privacy).getString(ServiceProtocolFragment.KEY_PROTOCOL_TITLE));

        click(tab, R.id.rl_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps an ACTION_SEND intent in a chooser; the inner intent is the
        // chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("微笑日常"));

        // The channel value decides which store package the rate intent targets; the finally puts
        // back the value other tests expect.
        SplashActivity.QU_DAO = "xiaomi";
        try {
            click(tab, R.id.rl_comment);
        } finally {
            SplashActivity.QU_DAO = "undefined";
        }
        Intent rate = shadowOf(main).getNextStartedActivity();
        // The rate intent opens the app's market page, aimed at that channel's store package.
        assertEquals("market://details?id=com.gartaro.wxtd", rate.getDataString());
        assertEquals("com.xiaomi.market", rate.getPackage());
    }
}
