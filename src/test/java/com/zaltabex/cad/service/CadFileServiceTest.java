/*
 * Checks that CadFileService, started once, scans external storage and stores a JSON list of
 * drawings under the CAD file-list key. Five files are written under the mounted storage root, the
 * service's start command runs, and the test polls the key store until a list appears. The parsed
 * list must hold one entry per file name, with each size matching the file on disk.
 */
package com.zaltabex.cad.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.Gson;
import com.zaltabex.cad.model.CadFileModel;
import com.zaltabex.cad.utils.CadKVConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class CadFileServiceTest {

    @Test
    public void startSavesFirstDwgOfEachName() throws Exception {
        // Storage is marked mounted before any file is written or scanned.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"a/x.dwg", "b/x.dwg", "c/d/y.DWG", "z.dwt", "w.txt"}) {
            File f = new File(root, name);
            f.getParentFile().mkdirs();
            // Each file's size equals its path length, so a wrong size in the list fails the
            // length check below. For example, a/x.dwg is 7 bytes and c/d/y.DWG is 9 bytes.
            try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[name.length()]); }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CadFileService.class);
        Robolectric.buildService(CadFileService.class, intent).create().startCommand(0, 1);
        String json = "";
        // Polls up to 200 times, 10 ms apart, draining the main looper each time, until the
        // service has saved a non-empty list.
        for (int i = 0; i < 200 && json.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            json = MmkvUtils.get(CadKVConstants.KEY_CADFILE_LIST, "");
        }

        Map<String, CadFileModel> byName = new TreeMap<>();
        for (CadFileModel m : new Gson().fromJson(json, CadFileModel[].class)) {
            // put returns null only for a new key, so a second entry with the same name fails
            // here.
            assertEquals(null, byName.put(m.getFileName(), m));
            assertEquals(new File(m.getFilePath()).length(), m.getFileSize());
        }
        // Two files are named x.dwg, yet only one entry is kept. The upper-case .DWG is accepted,
        // and the .dwt and .txt files are absent.
        assertEquals("[x.dwg, y.DWG]", byName.keySet().toString());
        // Either copy of x.dwg may be the one kept, so the path may run through a or b.
        assertTrue(byName.get("x.dwg").getFilePath().matches(".*/[ab]/x\\.dwg"));
    }
}
