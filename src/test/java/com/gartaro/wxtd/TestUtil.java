package com.gartaro.wxtd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.wxtd.activity.MainActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.CoreSwitchBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared test steps: waiting for the network, reading the server stand-in's log, opening pages.
 */
public final class TestUtil {

    private TestUtil() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the main screen as the app does.
     */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on it), at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /**
     * The last login code the server stand-in sent to a phone (it logs what would go by SMS).
     */
    public static String smsCode(String phone) throws Exception {
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("server.log"))), "UTF-8");
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Builds the activity that the given one asked to start, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        idle();
        Intent next = nextStarted(from);
        if (next == null) {
            throw new AssertionError("no activity started");
        }
        try {
            Class<T> clazz = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(clazz, next).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next activity that an activity (or the app on its behalf) asked to start, or null.
     */
    private static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /**
     * The page (or else the activity) that an activity asked to open next, or null.
     */
    public static String openedPage(Activity from) {
        Intent next = nextStarted(from);
        return next == null ? null : pageName(next);
    }

    /**
     * The page an intent opens in the container activity, or else the activity it starts.
     */
    public static String pageName(Intent intent) {
        CoreSwitchBean page = intent.getParcelableExtra(CoreSwitchBean.KEY_SWITCH_BEAN);
        return page != null ? page.getPageName() : intent.getComponent().getClassName();
    }

    /**
     * The arguments of the page an intent opens.
     */
    public static Bundle pageArgs(Intent intent) {
        CoreSwitchBean page = intent.getParcelableExtra(CoreSwitchBean.KEY_SWITCH_BEAN);
        return page.getBundle();
    }

    /**
     * Opens a page in its container activity, as BaseFragment.openNewPage does.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F openPage(Class<F> page, Bundle args) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), XPageActivity.class);
        intent.putExtra(CoreSwitchBean.KEY_SWITCH_BEAN, new CoreSwitchBean(page, args));
        XPageActivity activity = Robolectric.buildActivity(XPageActivity.class, intent).setup().get();
        idle();
        return (F) activity.getSupportFragmentManager().findFragmentByTag(page.getName());
    }

    /**
     * PictureSelector ignores a second open within 600 ms of (fake) time, kept in a static: reset it
     * before opening the picker.
     */
    public static void resetPickerClickGuard() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers the open picker with these (compressed) photos, as PictureSelector would.
     */
    public static void answerPicker(String... paths) {
        answer(true, paths);
    }

    /**
     * Answers the open picker with these photos as PictureSelector does when their compression
     * failed: the original path and no compressed one.
     */
    public static void answerPickerUncompressed(String... paths) {
        answer(false, paths);
    }

    private static void answer(boolean compressed, String... paths) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(path);
            media.setCompressPath(compressed ? path : null);
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }

    /**
     * Lays a list out on a tall screen, so that it makes a view for each of its rows.
     */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /**
     * The text that the view with this id shows in each row of a list, in order.
     */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) {
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * The row of a list whose view with this id shows this text.
     */
    public static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shown = row.findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    /**
     * The shown text view under root whose text is the given one.
     */
    public static TextView findByText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts of the shown text views under a view, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
