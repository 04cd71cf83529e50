/*
 * Runs a JDK HttpServer on a loopback port so tests can point the app at local URLs and then check
 * which paths were fetched. A caller builds a URL with url(), makes the app use it, waits with
 * awaitRequest() and finally closes the server.
 */
package com.cyvilin.startvhot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A test's own HTTP server on loopback: it serves an HLS playlist for *.m3u8 and records every
 * path asked for.
 */
class Loopback implements AutoCloseable {
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
            + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n";

    /**
     * The server's handler thread writes this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    Loopback() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = path.endsWith(".m3u8") ? PLAYLIST.getBytes(StandardCharsets.UTF_8) : new byte[0];
            // Any path not ending in .m3u8 gets a 404, and the length -1 tells the server no body
            // follows.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Idles the main looper, for 15 seconds at most, until the path has been asked for. */
    boolean awaitRequest(String path) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!requests.contains(path) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs main-thread callbacks queued by a request that arrived during the
        // final sleep.
        shadowOf(Looper.getMainLooper()).idle();
        return requests.contains(path);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
