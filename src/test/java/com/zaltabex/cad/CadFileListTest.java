/*
 * Tests CadFileListActivity against a fake MediaStore. The provider below is registered under
 * authority "media" and answers queries from the paths handed to MediaScannerConnection, so the
 * files a test scans in start are the only ones the list can find. Files are written under
 * external storage with chosen modification times. The tests check ordering, size and time labels,
 * rescanning on refresh, rename rules, the row menu actions, the open intent and the list saved in
 * MMKV.
 */
package com.zaltabex.cad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore.Files.FileColumns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatevik.cadview.CADViewerDwgActivity;
import com.zaltabex.cad.model.CadFileModel;
import com.zaltabex.cad.utils.CadFileUtil;
import com.zaltabex.cad.utils.CadKVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CadFileListTest {
    /**
     * Modification time in seconds; file() multiplies it by 1000 for setLastModified, and the
     * provider divides by 1000 again.
     */
    private static final long T = 1_700_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();

    /** MediaStore's files table as this test device knows it: every file handed to the media scanner. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Lets a test assert that loading the list never queried from the main thread; once set by
         * any query, it stays set.
         */
        static boolean queriedOnMainThread;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            queriedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            List<File> files = new ArrayList<>();
            for (String p : ShadowMediaScannerConnection.getSavedPaths()) files.add(new File(p));
            // Sorts newest first only for the exact sort "date_modified desc"; any other sort
            // keeps the order in which files were scanned.
            if ((FileColumns.DATE_MODIFIED + " desc").equals(sort)) {
                files.sort(Comparator.comparingLong(File::lastModified).reversed());
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files) {
                List<Object> row = new ArrayList<>();
                for (String col : projection) {
                    // _id is the 1-based position in the list, _data the path, and size the byte
                    // length; every other requested column gets the modification time in seconds.
                    row.add(col.equals(FileColumns._ID) ? files.indexOf(f) + 1 : col.equals(FileColumns.DATA) ? f.getPath()
                            : col.equals(FileColumns.SIZE) ? f.length() : f.lastModified() / 1000);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File file(String name, int size, long seconds) throws IOException {
        File f = new File(root, name);
        f.getParentFile().mkdirs();
        // The file holds size zero bytes, so its length equals size.
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[size]); }
        f.setLastModified(seconds * 1000);
        return f;
    }

    /** Starts the list and waits until the rows it loads in the background arrive. */
    private CadFileListActivity start(File... known) throws InterruptedException {
        // Scanning only records the paths in the shadow, and the provider registered next serves
        // them.
        for (File f : known) MediaScannerConnection.scanFile(app, new String[]{f.getPath()}, null, null);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        CadFileListActivity a = Robolectric.buildActivity(CadFileListActivity.class, new Intent(app, CadFileListActivity.class)).setup().get();
        // Polls up to 100 × 20 ms; each rows call also idles the main looper so background results
        // get delivered.
        for (int i = 0; i < 100 && rows(a, R.id.tv_name).isEmpty(); i++) Thread.sleep(20);
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of view id in the rows on screen, top to bottom. */
    private static List<String> rows(CadFileListActivity a, int id) {
        idle();
        RecyclerView rv = a.findViewById(R.id.rv_cad_files);
        List<String> out = new ArrayList<>();
        // Reads only the row views the RecyclerView currently has attached.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static Dialog menu(CadFileListActivity a, int row, int action) {
        RecyclerView rv = a.findViewById(R.id.rv_cad_files);
        // Opens the row's menu dialog and clicks the given action in it; the dialog returned is
        // the latest one afterwards, such as the rename dialog.
        rv.getChildAt(row).findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static CadFileModel[] saved() {
        return new Gson().fromJson(MmkvUtils.get(CadKVConstants.KEY_CADFILE_LIST, ""), CadFileModel[].class);
    }

    @Test
    public void listsCadFilesNewestFirstWithTimeAndSize() throws Exception {
        // notes.txt is scanned but must not be listed; new.dwt comes first because it is newer.
        CadFileListActivity a = start(file("old.dwg", 500, T), file("notes.txt", 9, T + 60), file("new.dwt", 2048, T + 120));
        assertEquals(Arrays.asList("new.dwt", "old.dwg"), rows(a, R.id.tv_name));
        // 2048 bytes show as "2.00Kb" and 500 bytes as "500B".
        assertEquals(Arrays.asList("2.00Kb", "500B"), rows(a, R.id.tv_size));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        assertEquals(format.format(new Date((T + 120) * 1000)), rows(a, R.id.tv_time).get(0));
        assertFalse(MediaProvider.queriedOnMainThread);
    }

    @Test
    public void refreshHandsCadFilesToScannerAndReloads() throws Exception {
        CadFileListActivity a = start(file("a.dwg", 1, T));
        // These files are created after the list has loaded, inside a subfolder, so only the
        // refresh can find them.
        File added = file("sub/c.dwg", 1, T + 60);
        File other = file("sub/d.txt", 1, T + 90);
        a.findViewById(R.id.ivRefresh).performClick();
        for (int i = 0; i < 100 && rows(a, R.id.tv_name).size() < 2; i++) Thread.sleep(20);
        assertEquals(Arrays.asList("c.dwg", "a.dwg"), rows(a, R.id.tv_name));
        // Refresh must hand c.dwg to the scanner but not d.txt.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(added.getAbsolutePath()));
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(other.getAbsolutePath()));
    }

    @Test
    public void renameAcceptsOnlyDwgAndSavesList() throws Exception {
        File old = file("a.dwg", 1, T);
        CadFileListActivity a = start(old);
        Dialog rename = menu(a, 0, R.id.tv_rename);
        EditText name = rename.findViewById(R.id.etName);
        assertEquals("a.dwg", name.getText().toString());
        name.setText("b.txt");
        rename.findViewById(R.id.btnConfirm).performClick();
        idle();
        // The toast uses a custom view, so its text is read from the view's message TextView.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请检查文件格式!", toast.getText().toString());
        // A name without .dwg is rejected: the file is not renamed and the dialog stays open.
        assertTrue(old.exists() && rename.isShowing());

        name.setText("b.dwg");
        rename.findViewById(R.id.btnConfirm).performClick();
        File renamed = new File(root, "b.dwg");
        assertTrue(!old.exists() && renamed.exists() && !rename.isShowing());
        assertEquals(Arrays.asList("b.dwg"), rows(a, R.id.tv_name));
        assertEquals(renamed.getPath(), saved()[0].getFilePath());
        // The saved JSON must carry the new path and no uri field.
        assertFalse(MmkvUtils.get(CadKVConstants.KEY_CADFILE_LIST, "").contains("uri"));
    }

    @Test
    public void shareDeleteAndOpenFromRows() throws Exception {
        File a1 = file("a.dwg", 3, T);
        File b1 = file("b.dwg", 5, T + 60);
        CadFileListActivity a = start(a1, b1);

        // Row 0 is b.dwg, the newer file, and sharing it must send a FileProvider content Uri.
        menu(a, 0, R.id.tv_share);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sndi.dufy.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        // Querying the shared Uri returns the display name and size as its first two columns.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("b.dwg 5", c.getString(0) + " " + c.getLong(1));
        }

        // The delete action runs after b1 is already gone, so the delete fails.
        assertTrue(b1.delete()); // deleting a file that is gone fails: its row stays
        menu(a, 0, R.id.tv_delete);
        // Forces a new layout so rows() reads the adapter's current rows.
        a.findViewById(R.id.rv_cad_files).requestLayout();
        assertEquals(Arrays.asList("b.dwg", "a.dwg"), rows(a, R.id.tv_name));
        // Recreating b.dwg lets the second delete succeed, and the saved list shrinks to one
        // entry.
        file("b.dwg", 5, T + 60);
        menu(a, 0, R.id.tv_delete);
        assertFalse(b1.exists());
        assertEquals(Arrays.asList("a.dwg"), rows(a, R.id.tv_name));
        assertEquals(1, saved().length);

        ((RecyclerView) a.findViewById(R.id.rv_cad_files)).getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CADViewerDwgActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("mode", -1));
        assertEquals(a1.getPath(), open.getStringExtra("file"));
    }

    /** A save path whose name is taken counts up, also for a name without an extension. */
    @Test
    public void takenSaveNameCountsUp() throws IOException {
        file("plan", 1, T);
        // "plan" already exists in root, so the name counts up to plan(1).
        assertEquals("plan(1)", CadFileUtil.createFilePath("plan", root.getPath()).getName());
    }
}
