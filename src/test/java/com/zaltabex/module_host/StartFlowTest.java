/*
 * Tests LauncherActivity's start paths and MainActivity's tabs. The consent flag stored under
 * privacyDialogIsShow decides the path. With no flag, the launcher shows a consent dialog: agree
 * stores the flag, initialises the update library and moves on to MainActivity, while cancel
 * finishes the launcher. With the flag stored, startWithKeys writes a key file served by a local
 * MakerServer and builds a launcher. awaitStarted then polls the main looper until an activity
 * starts, so the test can check the values SwitchKeyUtils keeps and the intent's flags.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltabex.lib_update.AppStoreUpdate;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.ui.WebViewActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_home.HomePageFragment;
import com.zaltabex.module_home.MineFragment;
import com.zaltabex.module_home.TwoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.MakerServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Consent key in the shared key store; it holds true once the user has agreed.
     */
    private static final String CONSENT = "privacyDialogIsShow";
    private final Application app = RuntimeEnvironment.getApplication();
    private MakerServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** First start: the consent dialog; agreeing with no server reaches the main screen. */
    @Test
    public void firstStartAgreeReachesMainScreen() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        String text = content.getText().toString();
        // The consent text must carry the app's name and company.
        assertTrue(text, text.contains(AppConfigInfo.APP_NAME) && text.contains(AppConfigInfo.APP_COMPANY));

        // the policy link opens the privacy page inside the app
        Spanned spanned = (Spanned) content.getText();
        // Takes the clickable span at the first character of the policy title and invokes it as a
        // tap would.
        int at = text.indexOf("《隐私政策》");
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfigInfo.PRIVACY_URL, web.getStringExtra("url"));

        // Checked before the click, so the initialisation seen afterwards can only come from
        // agreeing.
        assertFalse(AppStoreUpdate.isInitialised(app));
        dialog.findViewById(R.id.tv_privacy_confirm).performClick();
        assertTrue(MmkvUtils.get(CONSENT, false));
        assertTrue("third-party SDKs start on consent", AppStoreUpdate.isInitialised(app));
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The launcher finishes once it has started MainActivity.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusingClosesTheApp() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_cancel).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(MmkvUtils.get(CONSENT, false));
        // Refusing starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Later starts skip the dialog (the base starts the third-party SDKs itself) and follow the
     * server's ad switch for this channel: on -> splash stand-in, off -> route; a bad answer -> route.
     */
    @Test
    public void laterStartsSkipDialogAndFollowServerAdSwitch() throws Exception {
        MmkvUtils.save(CONSENT, true);
        // Calling onCreate again runs the application's start with consent already stored.
        app.onCreate(); // the process starts again with consent stored
        assertTrue(AppStoreUpdate.isInitialised(app));
        File keys = File.createTempFile("keys", ".json");
        keys.deleteOnExit();
        server = MakerServer.start(0, keys);
        AppConfigInfo.HTTP_HOST = "http://127.0.0.1:" + server.getPort();

        // ads on for "oppo": the splash stand-in ends at once and the launcher opens MainActivity
        Intent main = startWithKeys(keys, "1", "0");
        assertTrue(SwitchKeyUtils.getAdStatus());
        assertEquals("s1", SwitchKeyUtils.getSplashId());
        // The bannerId value "b1,b2" is split on commas, so index 1 gives b2.
        assertEquals("b2", SwitchKeyUtils.getBannerId(1));
        // Opened after the splash, the main intent carries no FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // ads off for "oppo" (on for another channel): straight to the route
        main = startWithKeys(keys, "0", "1");
        assertFalse(SwitchKeyUtils.getAdStatus());
        // With ads off, the launcher starts MainActivity directly with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // an unreadable switch fails the fetch: the keys kept before stay, the app goes on
        main = startWithKeys(keys, "on", "1");
        assertFalse(SwitchKeyUtils.getAdStatus());
        assertEquals("s1", SwitchKeyUtils.getSplashId());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** Each bottom button shows its own page. */
    @Test
    public void bottomButtonsShowTheirOwnPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {com.zaltabex.module_host.R.id.rb_main_two, com.zaltabex.module_host.R.id.rb_main_mine,
                com.zaltabex.module_host.R.id.rb_main_home};
        // pages[i] is the tag suffix of the page each button must show; the buttons are clicked
        // out of order.
        int[] pages = {1, 2, 0};
        Class<?>[] kinds = {TwoFragment.class, MineFragment.class, HomePageFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + pages[i]);
            assertTrue(kinds[i].isInstance(shown));
            assertTrue(kinds[i].getSimpleName() + " resumed", shown.isResumed());
            for (int p = 0; p < 3; p++) {
                Fragment other = main.getSupportFragmentManager().findFragmentByTag("f" + p);
                // Other pages may not exist yet, but any that do must not be resumed.
                assertTrue(p == pages[i] || other == null || !other.isResumed());
            }
        }
    }

    private Intent startWithKeys(File keys, String oppo, String vivo) throws Exception {
        // The key file is rewritten before each start, so each launcher sees only the values given
        // here.
        Files.write(keys.toPath(), String.format("{\"adConfig\":{\"OPPOAD\":\"%s\",\"VIVOAD\":\"%s\","
                + "\"openScreenId\":\"s1\",\"bannerId\":\"b1,b2\"}}", oppo, vivo).getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // With consent stored, no dialog may appear.
        assertNull("no dialog on a later start", ShadowDialog.getLatestDialog());
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    private Intent awaitStarted() throws InterruptedException {
        // Polls up to 400 times, 25 ms apart, draining the main looper before each look at the
        // started-activity queue.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        fail("nothing started");
        // Never reached after fail, but the method still needs a return.
        return null;
    }
}
