/*
 * Holds an upload's data and writes it as a multipart body. The constructor reads the whole input
 * stream into datas. writeTo asks the subclass for its parts, frames each one with the boundary
 * from getBoundary, and ends with the closing boundary. getBoundary is called for every part, so
 * it must return the same value each time.
 */
package com.cyvofen.client.business.util.networks.upload.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A multipart/form-data upload body: the subclass lists its parts (createBodyElements), each a
 * few header lines and a text or binary value; the data read from the stream is at hand as datas.
 */
public abstract class IRequestBody {

    /** One part of the body. */
    public static class BodyElement {
        /**
         * The part's header lines; each is written followed by CRLF.
         */
        public List<String> descriptionLines;
        public String strValue;
        /**
         * Written instead of strValue whenever it is not null.
         */
        public byte[] byteValue;
    }

    /** The whole stream given to the constructor, or null when it could not be read. */
    protected byte[] datas;

    public IRequestBody(InputStream inputStream) {
        InputStream in = inputStream;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            datas = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            datas = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // A failed close also discards the data already read.
                    datas = null;
                }
            }
        }
    }

    protected abstract List<BodyElement> createBodyElements();

    public abstract String getBoundary();

    /** The Content-Type of the body, without its boundary. */
    public abstract String getMultipartFormData();

    /**
     * Writes every part between boundary lines; nothing when there are no parts.
     */
    public void writeTo(OutputStream out) throws IOException {
        List<BodyElement> elements = createBodyElements();
        if (elements == null) {
            return;
        }
        for (BodyElement e : elements) {
            // Boundary "b", one header line H and the value "1" give
            // "--b\r\nH\r\n\r\n1\r\n--b--\r\n".
            StringBuilder head = new StringBuilder("--").append(getBoundary()).append("\r\n");
            for (String line : e.descriptionLines) {
                head.append(line).append("\r\n");
            }
            // The empty line after the headers separates them from the value.
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(e.byteValue != null ? e.byteValue : String.valueOf(e.strValue).getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter adds "--" after the boundary.
        out.write(("--" + getBoundary() + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
