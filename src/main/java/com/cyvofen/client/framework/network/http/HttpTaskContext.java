/*
 * Holds the state of one HTTP task while HttpExecutor runs it. The request stays fixed, and the
 * single HttpResponse is created here once and shared by every attempt. Failed attempts are
 * appended to a list in the order they happen.
 */
package com.cyvofen.client.framework.network.http;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP task as HttpExecutor runs it: its request, the response every attempt writes into, and
 * the record of the failed attempts. A download task's request is a DownloadRequest.
 */
public class HttpTaskContext {
    private final HttpRequest request;
    private final HttpResponse response = new HttpResponse();
    private final List<AttemptRecord> attemptRecords = new ArrayList<>();

    public HttpTaskContext(HttpRequest request) {
        this.request = request;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public HttpResponse getResponse() {
        return response;
    }

    public DownloadRequest getDownloadRequest() {
        // Null when the request is a plain HttpRequest, so callers that need download fields must
        // check for null.
        return request instanceof DownloadRequest ? (DownloadRequest) request : null;
    }

    public HttpResponse getDownloadResponse() {
        return response;
    }

    public void addAttemptRecord(AttemptRecord record) {
        attemptRecords.add(record);
    }

    public List<AttemptRecord> getAttemptRecords() {
        return attemptRecords;
    }
}
