/*
 * Checks that a DownloadTask built with a retry count retries a failed HTTP answer and then writes
 * the body to its local path. serve starts a loopback server whose replies follow the given codes
 * in order and repeat the last code once the list runs out; it counts requests in hits. Each test
 * calls serve once, and the After method stops that server.
 */
package com.cyvofen.client.framework.network.http.download;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** DownloadTask over HttpExecutor against a loopback server that answers with the given codes in turn. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Atomic because the server's handler thread changes it and the test reads it after download
     * to count the requests.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    private String serve(int... codes) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poster.zpk", exchange -> {
            // Clamping the index keeps every later request on the last code: with codes 500 and
            // 200, the first hit gets 500 and every later hit gets 200.
            int code = codes[Math.min(hits.getAndIncrement(), codes.length - 1)];
            byte[] body = "poster".getBytes(UTF_8);
            // A length of -1 sends no body for error codes. For 200 the exact length of the six
            // bytes is declared.
            exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
            if (code == 200) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/poster.zpk";
    }

    private static DownloadTask task() {
        // Two retries leave room for the one failed answer in the test below.
        return new DownloadTask.Builder().setConnectTimeout(2000).setReadTimeout(2000).setRetryCount(2).build();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void retriesAFailedResponseThenSavesTheFile() throws Exception {
        // The media subfolder does not exist yet, so download has to create the file's parent
        // folders before it can write the file.
        File file = new File(tmp.getRoot(), "media/poster.zpk");
        DownloadTask task = task();
        task.setUrl(serve(500, 200));
        task.setLocalPath(file.getPath());

        assertTrue(task.download());
        // Two hits: first the 500, then the 200 that carried the body.
        assertEquals(2, hits.get());
        InputStream in = new FileInputStream(file);
        try {
            assertEquals("poster", new String(in.readAllBytes(), UTF_8));
        } finally {
            in.close();
        }
    }
}
