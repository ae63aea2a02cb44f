/*
 * Drives the app on Robolectric with native graphics, so drawing yields real pixels. Each stage
 * lets the main looper run, reads the newest dialog or the next started activity, and performs one
 * click. It then calls show, whose counter numbers the printed screens and the screenshot files in
 * order.
 */
package com.gartaro.wxtd;

import static com.gartaro.wxtd.TestUtil.startNext;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.gartaro.wxtd.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the app at SplashActivity, follows the first start as a user
 * would (agree to the privacy policy, skip the guide, browse without login, visit each tab), and
 * for each screen prints what it shows and saves a screenshot under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Incremented before each screen, so the first screen is numbered 1.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        // Advances the main looper clock by 600 ms so that delayed work posted while the splash
        // starts has run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The cast requires the newest dialog to be an androidx AlertDialog.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        show("privacy dialog", privacy.getWindow().getDecorView());
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity guide = startNext(splash);
        show(guide.getClass().getSimpleName(), guide.getWindow().getDecorView());
        TestUtil.findByText(guide.getWindow().getDecorView(), "跳过").performClick();

        FragmentActivity login = startNext(guide);
        show(login.getClass().getSimpleName() + " / LoginFragment", login.getWindow().getDecorView());
        login.findViewById(R.id.btn_not_login).performClick();
        // Runs the work queued by the click so that the next activity has been started.
        shadowOf(Looper.getMainLooper()).idle();

        Activity main = startNext(login);
        show(main.getClass().getSimpleName(), main.getWindow().getDecorView());
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Each tab is selected and captured in turn, which gives three more screens.
        for (int tab : new int[]{R.id.item_note, R.id.item_todo, R.id.item_my}) {
            tabs.setSelectedItemId(tab);
            show(main.getClass().getSimpleName() + " / " + tabs.getMenu().findItem(tab).getTitle(), main.getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a still-showing dialog other than the privacy one is captured.
        if (dialog != null && dialog.isShowing() && dialog != privacy) {
            show("dialog", dialog.getWindow().getDecorView());
        }
    }

    private void show(String name, View root) throws Exception {
        // Idling first lets pending layout and posted work finish, so the texts and drawing
        // reflect the current state.
        shadowOf(Looper.getMainLooper()).idle();
        screen++;
        System.out.println("=== screen " + screen + ": " + name);
        for (String text : TestUtil.visibleTexts(root)) {
            System.out.println("    " + text.replace('\n', ' '));
        }
        // The screenshots.dir system property overrides the default folder. The mkdirs result is
        // not checked, and an existing folder is fine.
        File dir = new File(System.getProperty("screenshots.dir", "target/screens"));
        dir.mkdirs();
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out still
        // yields a 1x1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Runs of characters that are neither letters nor digits become underscores: the second
        // screen, privacy dialog, is saved as 02-privacy_dialog.png.
        File file = new File(dir, String.format("%02d-%s.png", screen, name.replaceAll("[^\\p{L}\\p{N}]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    screenshot: " + file);
    }
}
