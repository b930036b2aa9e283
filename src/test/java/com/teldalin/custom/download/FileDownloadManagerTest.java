/*
 * Tests FileDownloadManager.downloadFile against a local JDK HttpServer that serves a fixed 300 KB
 * body, with FileDownloader's download service bound inside the test process. download starts a
 * transfer and pumps the main looper until one of the Recorder's ending callbacks fires. The tests
 * then check the progress values, the downloaded bytes, and the error text for a 404 and for a
 * refused connection.
 */
package com.teldalin.custom.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadManagerTest {
    /**
     * 300 * 1024 = 307200 bytes, filled by Random(7) so every run serves the same content.
     */
    private final byte[] body = new byte[300 * 1024];
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port; base records the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Like a static file server: a Range request gets 206 with that part and Content-Range.
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Matches "bytes=N-" and "bytes=N-M"; a missing header is matched as an empty string,
            // so it fails to match and the whole body is served.
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
            if (exchange.getRequestURI().getPath().equals("/file.bin")) {
                // For example, "bytes=1000-" gives from 1000, to 307199, Content-Range "bytes
                // 1000-307199/307200", and status 206 with 306200 bytes.
                int from = 0, to = body.length - 1;
                if (m.matches()) {
                    from = Integer.parseInt(m.group(1));
                    if (!m.group(2).isEmpty()) to = Integer.parseInt(m.group(2));
                    exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                }
                exchange.sendResponseHeaders(m.matches() ? 206 : 200, to + 1 - from);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body, from, to + 1 - from);
                }
            } else {
                // -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Robolectric records bindService but hosts no service: answer FileDownloader's bind with
        // the binder of its own download service, as the system would.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric hands this binder to the bindService call that targets
            // SeparateProcessService.
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                    Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(null));
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Recorder download(String url, File file) throws InterruptedException {
        Recorder r = new Recorder();
        FileDownloadManager.downloadFile(url, file.getPath(), r);
        // Up to 1000 rounds, each moving looper time 10 ms and sleeping 10 ms of real time,
        // because the transfer runs on other threads while callbacks arrive on the main looper.
        for (int i = 0; i < 1000 && !r.ended; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("download ended", r.ended);
        return r;
    }

    @Test
    public void servedFileIsDownloadedWithProgressToTheEnd() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "file.bin");
        // Robolectric's StatFs reports no free space unless told: give the cache dir 4 MB.
        ShadowStatFs.registerStats(file.getParentFile(), 1024, 1024, 1024);
        Recorder r = download(base + "/file.bin", file);

        assertNull(r.error);
        assertEquals(file.getPath(), r.completed.getTargetFilePath());
        // progressAtCompletion is the list size when onCompleted ran, so the entry before it is
        // the last progress reported before completion, and it must be 100.
        assertEquals(0, (int) r.progress.get(0));
        assertEquals(100, (int) r.progress.get(r.progressAtCompletion - 1));
        for (int p : r.progress) assertTrue(r.progress.toString(), p >= 0 && p <= 100);
        // The file must match the served body byte for byte.
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void badOrUnreachableUrlEndsInError() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.bin");
        // The server's 404 must surface as an error whose text contains the status code.
        Recorder r = download(base + "/missing.bin", file);
        assertNull(r.completed);
        assertTrue(r.error, r.error.contains("404"));

        int closedPort;
        // Binding a socket and closing it again yields a local port with nothing listening, so the
        // connection attempt is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        r = download("http://127.0.0.1:" + closedPort + "/file.bin", file);
        assertNull(r.completed);
        assertTrue(r.error, r.error.contains("refused"));
        // A failed download must not leave the target file behind.
        assertTrue(!file.exists());
    }

    /**
     * Collects listener callbacks for one download; onCompleted, warn and onError all set ended,
     * which is what download polls.
     */
    private static class Recorder implements DownloaderListener {
        final List<Integer> progress = new ArrayList<>();
        BaseDownloadTask completed;
        int progressAtCompletion;
        String error;
        boolean ended;

        @Override
        public void onCompleted(BaseDownloadTask task) {
            completed = task;
            // Records how many progress values arrived before completion, so later callbacks
            // cannot shift the index the test checks.
            progressAtCompletion = progress.size();
            ended = true;
        }

        @Override
        public void onProgress(int p) {
            progress.add(p);
        }

        @Override
        public void warn(BaseDownloadTask task) {
            ended = true;
        }

        @Override
        public void onError(String msg) {
            // String.valueOf turns a null message into "null", so error is non-null after any
            // onError call.
            error = String.valueOf(msg);
            ended = true;
        }
    }
}
