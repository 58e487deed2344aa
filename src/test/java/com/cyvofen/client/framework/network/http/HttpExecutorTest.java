/*
 * Runs HttpExecutor.downloadWithRetry against a JDK HttpServer on a loopback port and checks how
 * failed attempts are recorded. The server answers from a fixed list of codes, one per request, so
 * the number of hits is the number of attempts made. Afterwards the task context holds the last
 * response and one AttemptRecord per failure.
 */
package com.cyvofen.client.framework.network.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;

/** HttpExecutor's request loop against a loopback server that fails with 500, then 503. */
@RunWith(RobolectricTestRunner.class)
public class HttpExecutorTest {

    @Test
    public void downloadWithRetryRecordsEachFailedAttemptOnceAndStopsAt503() throws Exception {
        int[] codes = {500, 503};
        // The counter is a one-element array so the handler lambda can change it. A third request
        // would index past codes and fail inside the handler.
        int[] hits = {0};
        // Port 0 asks the system for a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(codes[hits[0]++], -1);
            exchange.close();
        });
        server.start();
        HttpRequest request = new HttpRequest();
        request.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/words";
        request.timeout = 2000;
        request.connectionTimeout = 2000;
        HttpTaskContext task = new HttpTaskContext(request);

        // Five tries are allowed, but the records show only two requests: the executor retries
        // after 500 and stops after 503. Each record's message pairs the code with the retry
        // count, 0 and then 1.
        new HttpExecutor(task).downloadWithRetry(5);
        server.stop(0);

        assertEquals(503, task.getResponse().responseCode);
        List<AttemptRecord> records = task.getAttemptRecords();
        assertEquals(2, records.size());
        assertEquals("500|retryCount:0", records.get(0).message);
        assertEquals("503|retryCount:1", records.get(1).message);
    }
}
