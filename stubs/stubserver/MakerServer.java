package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for the maker's server (not available), on this machine's loopback only.
 * GET /api/v1/switch/keys answers the switch keys JSON file named at start (read on every request;
 * format: {"adConfig":{...},"otherConfig":{...},"payAndMultiFun":{...}}, see SwitchKeyUtils);
 * POST /api/v1/feedback stores the body and answers {"code":0}.
 * By hand: java stubs/stubserver/MakerServer.java 8765 stubs/stubserver/switch-keys.json
 * then point AppConfigInfo.HTTP_HOST at http://127.0.0.1:8765.
 */
public class MakerServer {
    private final HttpServer server;
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<>());

    private MakerServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving keysJson on 127.0.0.1:port (0 = any free port). */
    public static MakerServer start(int port, File keysJson) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MakerServer maker = new MakerServer(http);
        http.createContext("/api/v1/switch/keys", ex -> {
            if (!"GET".equals(ex.getRequestMethod())) {
                answer(ex, 405, "{\"code\":405}");
            } else if (!keysJson.isFile()) {
                answer(ex, 404, "{\"code\":404}");
            } else {
                answer(ex, 200, new String(Files.readAllBytes(keysJson.toPath()), StandardCharsets.UTF_8));
            }
        });
        http.createContext("/api/v1/feedback", ex -> {
            if (!"POST".equals(ex.getRequestMethod())) {
                answer(ex, 405, "{\"code\":405}");
                return;
            }
            maker.feedback.add(read(ex.getRequestBody()));
            answer(ex, 200, "{\"code\":0}");
        });
        http.start();
        return maker;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The feedback bodies received so far, oldest first. */
    public List<String> getFeedback() {
        return new ArrayList<>(feedback);
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        MakerServer maker = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("MakerServer on http://127.0.0.1:" + maker.getPort() + " serving " + args[1]);
    }
}
