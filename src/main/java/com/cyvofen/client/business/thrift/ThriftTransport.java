/*
 * Buffers what the protocol writes, posts the buffer through ThriftClient on flush, and serves the
 * reply bytes as the stream the protocol reads next.
 */
package com.cyvofen.client.business.thrift;

import com.cyvofen.client.business.thrift.request.ThriftClient;

import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * A TTransport over HTTP: a call's bytes are gathered, posted by the ThriftClient at flush, and the
 * reply is read back from memory.
 */
public class ThriftTransport extends TIOStreamTransport {

    private final ThriftClient client;

    private final ByteArrayOutputStream request = new ByteArrayOutputStream();

    public ThriftTransport(ThriftClient client) throws TTransportException {
        this.client = client;
        outputStream_ = request;
    }

    @Override
    public void flush() throws TTransportException {
        byte[] body = request.toByteArray();
        // Cleared before posting, so the next call's message starts in an empty buffer even if
        // this post throws.
        request.reset();
        // Each flush swaps in a fresh stream over that call's reply.
        inputStream_ = new ByteArrayInputStream(client.post(body));
    }
}
