/*
 * Tests the Mine tab and the screens it leads to. showMineTab builds the fragment from its route
 * inside an AppCompatActivity and returns its row list. The row tests check icons, labels and
 * which activity each row starts, then build those activities from the captured intents to check
 * their content. Two tests start a local MakerServer: one serves switch keys to LauncherActivity
 * to see the stored recommendation switch reach AdShowUtils, and the other collects feedback
 * posts. stopServer stops any started server after each test, and AppConfigInfo.HTTP_HOST points
 * at it only when a test needs it reachable.
 */
package com.zaltabex.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.ui.FeedBackActivity;
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity;
import com.zaltabex.libbasecoreui.ui.WebViewActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_host.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.MakerServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that start a server; stopServer stops it after each test.
     */
    private MakerServer server;

    @After
    public void stopServer() {
        // Null when the test started no server.
        if (server != null) server.stop();
    }

    /** The Mine tab (fetched by its route, as MainActivity does) shows five rows with icons. */
    @Test
    public void mineTabShowsFiveRowsWithIcons() {
        RecyclerView rows = showMineTab();
        String[] names = {"隐私设置", "清除缓存", "意见反馈", "关于我们", "联系我们"};
        int[] icons = {R.mipmap.mine_yinsi, R.mipmap.mine_clear, R.mipmap.mine_feed, R.mipmap.mine_about,
                R.mipmap.mine_lianxi};
        // getChildCount counts only the children that are laid out, so all five rows must be on
        // screen.
        assertEquals(5, rows.getChildCount());
        for (int i = 0; i < 5; i++) {
            // Each row's stv_adapter group holds, in order, the leading icon, the label and the
            // trailing arrow.
            ViewGroup row = rows.getChildAt(i).findViewById(R.id.stv_adapter);
            assertEquals(icons[i], iconOf(row.getChildAt(0)));
            assertEquals(names[i], ((TextView) row.getChildAt(1)).getText().toString());
            // Every row ends with the same arrow drawable.
            assertEquals(R.drawable.ic_adapter_mine_into, iconOf(row.getChildAt(2)));
        }
    }

    /** Each row opens its own screen (and the screen shows its content) or the 2 s wait dialog. */
    @Test
    public void eachRowOpensItsOwnScreenOrDialog() {
        RecyclerView rows = showMineTab();
        // null marks the cache-clearing row, which shows the wait dialog and starts no screen.
        Class<?>[] screens = {PrivacySettingActivity.class, null, FeedBackActivity.class, AboutUsActivity.class,
                CustomerServiceActivity.class};
        Intent[] started = new Intent[5];
        for (int i = 0; i < 5; i++) {
            // Taken before the click so the dialog's time on screen can be measured.
            long clicked = SystemClock.uptimeMillis();
            rows.getChildAt(i).findViewById(R.id.stv_adapter).performClick();
            if (screens[i] == null) {
                assertTrue(WaitDialog.getInstance().isShow());
                idle(); // the spinner's frames move the clock on until the dialog closes
                assertFalse(WaitDialog.getInstance().isShow());
                // At least 2000 ms of uptime must pass before the dialog is gone.
                assertTrue(SystemClock.uptimeMillis() - clicked >= 2000);
            }
            // Drains again so any activity the row started is queued before it is read.
            idle();
            started[i] = shadowOf(app).getNextStartedActivity();
            // Compares class names, with null on both sides for the row that starts nothing.
            assertEquals(screens[i] == null ? null : screens[i].getName(),
                    started[i] == null ? null : started[i].getComponent().getClassName());
        }
        AppCompatActivity privacy = open(started[0]);
        LinearLayout permissions = privacy.findViewById(R.id.ll_privacy_permissions);
        // The privacy screen lists seven permission lines, and the first begins with the
        // network-connection entry.
        assertEquals(7, permissions.getChildCount());
        assertTrue(((TextView) permissions.getChildAt(0)).getText().toString().startsWith("获取网络连接"));
        privacy.findViewById(R.id.tv_privacy_policy).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The policy link opens the in-app web view on the configured privacy address.
        assertEquals(AppConfigInfo.PRIVACY_URL, web.getStringExtra("url"));

        AppCompatActivity about = open(started[3]);
        assertEquals("建筑施工助手", text(about, R.id.tv_about_app_name));
        assertEquals("版本 2.1.3", text(about, R.id.tv_about_version));
        assertEquals("示例工作室", text(about, R.id.tv_about_company));
        // The contact text must name both the company and the app.
        String contact = text(open(started[4]), R.id.tv_customer_service_content);
        assertTrue(contact, contact.contains("示例工作室") && contact.contains("建筑施工助手"));
    }

    /**
     * The switch's state is stored, so a new screen (after a restart) shows it, and the next start
     * passes it on to the ad SDK stand-in.
     */
    @Test
    public void recommendSwitchSurvivesRestartAndReachesAdSdk() throws Exception {
        SwitchCompat before = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get()
                .findViewById(R.id.sw_privacy_recommend);
        assertTrue("on by default", before.isChecked());
        // The click turns the switch off and stores the new state, so a freshly built screen reads
        // it back unchecked.
        before.performClick();
        SwitchCompat after = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get()
                .findViewById(R.id.sw_privacy_recommend);
        assertFalse(after.isChecked());

        // the ad stand-in keeps the value it is given in a private field with no getter
        Field personal = AdShowUtils.class.getDeclaredField("personalAds");
        personal.setAccessible(true);
        // Forced to true first, so a false afterwards can only come from the launcher passing on
        // the stored off state.
        personal.setBoolean(AdShowUtils.getInstance(), true);
        File keys = File.createTempFile("keys", ".json");
        keys.deleteOnExit();
        // The served key turns ads off, so the launcher goes straight on; only the switch value
        // matters in this test.
        Files.write(keys.toPath(), "{\"adConfig\":{\"OPPOAD\":\"0\"}}".getBytes(StandardCharsets.UTF_8));
        server = MakerServer.start(0, keys);
        // The base URL uses the port the running server reports.
        AppConfigInfo.HTTP_HOST = "http://127.0.0.1:" + server.getPort();
        // Stored consent makes this a later start, so the launcher skips the dialog and fetches
        // the keys.
        MmkvUtils.save("privacyDialogIsShow", true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The launcher has moved on once it starts an activity, and by then the stored switch has
        // been handed over.
        await(() -> shadowOf(app).getNextStartedActivity() != null);
        assertFalse(personal.getBoolean(AdShowUtils.getInstance()));
    }

    /** Feedback reaches the maker's server; empty text and a missing server are refused with a toast. */
    @Test
    public void feedbackIsPostedAndEmptyFeedbackRefused() throws Exception {
        // This test reads only the feedback the server records.
        server = MakerServer.start(0, new File("none"));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText input = feedback.findViewById(R.id.et_feedback_content);
        View submit = feedback.findViewById(R.id.btn_feedback_submit);

        // Blank text counts as empty, so whitespace alone is refused.
        input.setText("  ");
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        input.setText("图纸打不开");
        submit.performClick(); // HTTP_HOST is "" as the app ships: fails at once
        await(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The failed submit reached nothing, so the server recorded no feedback.
        assertTrue(server.getFeedback().isEmpty());

        AppConfigInfo.HTTP_HOST = "http://127.0.0.1:" + server.getPort();
        submit.performClick();
        await(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The posted body is a JSON object holding the app's package id and the typed text.
        assertEquals("{\"app\":\"com.sndi.dufy\",\"content\":\"图纸打不开\"}", server.getFeedback().get(0));
        // A successful post closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    private RecyclerView showMineTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/home/route/HOME_MINE").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Drains the looper so the rows are bound before the caller counts them.
        idle();
        return host.findViewById(R.id.rv_mine_tool);
    }

    private static AppCompatActivity open(Intent intent) {
        try {
            // Builds whichever activity the intent names, and fails the test if that class cannot
            // be loaded.
            Class<? extends AppCompatActivity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int iconOf(View view) {
        // Reports the resource id that the ImageView's drawable was created from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 400 rounds 25 ms apart, about 10 s, draining the main looper before each
        // check.
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
