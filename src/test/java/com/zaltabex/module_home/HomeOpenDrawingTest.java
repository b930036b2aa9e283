/*
 * Drives HomePageFragment's file-open buttons inside a plain FragmentActivity. With storage
 * permissions held, a tap starts a system chooser for GET_CONTENT. The test answers the chooser
 * with a uri and inspects the mode and file extras of the activity started next. pick runs that
 * sequence and returns the started intent, or null when nothing opened; host creates the activity
 * once, and click drains the main looper after each tap so posted work runs. Bad picks raise an
 * alert dialog, and refused permissions toast.
 */
package com.zaltabex.module_home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quatevik.cadview.CADViewerDwgActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeOpenDrawingTest {
    /**
     * Created by host on first need and reused for later picks in the same test, so they read the
     * same activity's started-activity queue.
     */
    private FragmentActivity activity;
    private HomePageFragment home;

    /** Watch, chooser, a .DWT document: the viewer opens in view mode and its opening dialog closes. */
    @Test
    public void watchOpensThePickedDrawing() throws Exception {
        // The upper-case template extension must still count as a drawing.
        File dwt = new File(Environment.getExternalStorageDirectory(), "CAD/plan.DWT");
        dwt.getParentFile().mkdirs();
        Files.write(dwt.toPath(), "LAYER Walls 1\n".getBytes());
        Intent viewer = pick(R.id.iv_home_home_watch_cad,
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3ACAD%2Fplan.DWT"));
        // The watch button passes mode 0; compile passes mode 1 in the next test.
        assertEquals(0, viewer.getIntExtra("mode", -1));
        assertEquals(dwt.getPath(), viewer.getStringExtra("file"));
        CADViewerDwgActivityTest.open(viewer);
    }

    /** Compile, and a provider that answers a _data column: the viewer opens in marker mode. */
    @Test
    public void compileOpensMarkerMode() {
        // Registers DataProvider under the test.files authority, so the content uri below resolves
        // through a _data column.
        Robolectric.setupContentProvider(DataProvider.class, "test.files");
        Intent marker = pick(R.id.iv_home_home_compile_cad, Uri.parse("content://test.files/sdcard/a.dwg"));
        assertEquals(1, marker.getIntExtra("mode", -1));
        // The path comes from the provider's _data column, which here holds the uri path
        // /sdcard/a.dwg.
        assertEquals("/sdcard/a.dwg", marker.getStringExtra("file"));
    }

    /** A pick that is no drawing, or that resolves to no path, gets its dialog and opens nothing. */
    @Test
    public void badPicksShowTheirDialog() {
        // A file uri to a .txt is rejected by its extension, so nothing opens and pick returns
        // null.
        assertNull(pick(R.id.iv_home_home_watch_cad, Uri.fromFile(new File("/sdcard/notes.txt"))));
        assertEquals("选择的文件不是图纸文件！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // No provider answers for nobody.here, so no path resolves and the failure dialog appears.
        // The banner button goes through the same chooser flow.
        assertNull(pick(R.id.iv_home_home_banner, Uri.parse("content://nobody.here/x.dwg")));
        assertEquals("选择文件失败！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** A refused permission toasts; a second tap inside the throttle window sends to settings. */
    @Test
    public void refusedPermissionThenThrottled() {
        host();
        click(R.id.iv_home_home_watch_cad);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // A grant result of 0 means granted and -1 means denied, so read is allowed and write is
        // refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先获取权限!", toast());
        click(R.id.iv_home_home_compile_cad);
        // The second tap comes at once, inside the throttle window, so the fragment points to
        // settings instead of asking again.
        assertEquals("请前往权限设置手动设置权限", toast());
        // The second tap made no new permission request.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    /** ToastUtils shows its text in a view of its own. */
    private static String toast() {
        // Reads the text from the message child of the toast's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = new HomePageFragment();
        // commitNow attaches the fragment synchronously, so requireView works right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    private void click(int id) {
        home.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With permission held: taps the button, answers the chooser with the uri, returns what opened. */
    private Intent pick(int button, Uri uri) {
        // Permissions are granted on the application before each tap, so the fragment goes
        // straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        if (activity == null) host();
        click(button);
        // The chooser carries the GET_CONTENT intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Returns RESULT_OK with the uri as if the user had picked it. The looper is then drained
        // so the fragment's result handling runs.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        // Null here means the pick was refused and no viewer started.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        return opened == null ? null : opened.intent;
    }

    /** A provider that names every uri's path in its _data column. */
    public static class DataProvider extends ContentProvider {
        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
