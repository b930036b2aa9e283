/*
 * Walks the app's start as a user would and prints what each screen shows instead of asserting. It
 * builds LauncherActivity, finds the consent dialog's agree button by its text and clicks it, then
 * polls until the launcher starts its next activity. It builds MainActivity from that intent and
 * clicks the three tab buttons in turn. show prints the visible texts of a view tree. When native
 * graphics are on and the view has a size, show also saves a PNG.
 */
package com.zaltabex.module_host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, for a person (README): LauncherActivity through the real manifest and Application, the
 * first-run consent, then the main screen and its three tabs. Prints each screen's texts and, with
 * -Drobolectric.graphicsMode=NATIVE (x86_64 only), writes target/start-*.png; -Dmaker.host=URL points it
 * at a switch-key server. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The maker.host system property replaces the configured host when given; otherwise the
        // current value is kept.
        AppConfigInfo.HTTP_HOST = System.getProperty("maker.host", AppConfigInfo.HTTP_HOST);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("privacy dialog", consent.getWindow().getDecorView());
        // click walks the whole tree and clicks every TextView whose text equals the label.
        click(consent.getWindow().getDecorView(), "阅读并同意");
        // Stays null until the launcher starts its next activity; that intent is then used to
        // build MainActivity.
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) { // the switch keys arrive from another thread
            Thread.sleep(25);
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("launcher finished: " + launcher.isFinishing() + ", next: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String[][] tabs = {{"home", "rb_main_home"}, {"two", "rb_main_two"}, {"mine", "rb_main_mine"}};
        for (String[] tab : tabs) {
            // Tab button ids are looked up by name at run time, taken from the second element of
            // each pair.
            main.findViewById(main.getResources().getIdentifier(tab[1], "id", main.getPackageName())).performClick();
            idle();
            show("main screen, tab " + tab[0], main.getWindow().getDecorView());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view, String text) {
        // contentEquals compares the label with any CharSequence, spanned text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            // Recurses into every child, so more than one matching view can be clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + " ==");
        printTexts(root);
        // A view of zero width has not been laid out and cannot be drawn, so only its text is
        // printed.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Each run of characters other than lower-case letters becomes a dash. For example,
            // "main screen, tab home" gives target/start-main-screen-tab-home.png.
            String file = "target/start-" + name.replaceAll("[^a-z]+", "-") + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
        }
    }

    private static void printTexts(View view) {
        // Skips a view with no visible area on screen, together with its whole subtree.
        if (!view.getGlobalVisibleRect(new Rect())) return;
        // A TextView with text is printed and not descended into; an empty TextView prints
        // nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
