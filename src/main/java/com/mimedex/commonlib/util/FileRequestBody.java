/*
 * Wraps a file on disk as an OkHttp request body, so the file is streamed into the request instead
 * of being loaded into memory first. The type code given at construction decides the reported
 * media type, and contentLength reads the file size at the moment OkHttp asks for it.
 */
package com.mimedex.commonlib.util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {

    public static final MediaType JPEG_TYPE = MediaType.parse("image/jpeg");
    public static final MediaType BINARY_TYPE = MediaType
            .parse("application/octet-stream");
    public static final int TYPE_IMAGE = 11;
    public static final int TYPE_BINARY = 12;
    private int type = TYPE_BINARY;
    private File file;

    public FileRequestBody(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public FileRequestBody(int type, String filePath) {
        this(type, new File(filePath));
    }

    @Override
    public long contentLength() throws IOException {
        // A null or missing file reports length 0 instead of throwing.
        return (file != null && file.exists()) ? file.length() : 0;
    }

    @Override
    public MediaType contentType() {
        if (type == TYPE_BINARY)
            return BINARY_TYPE;
        else if (type == TYPE_IMAGE)
            return JPEG_TYPE;
        // Any code other than TYPE_IMAGE or TYPE_BINARY, such as 0, falls back to
        // application/octet-stream.
        return BINARY_TYPE;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            bufferedSink.writeAll(source);
        } finally {
            // Runs in finally, so the file handle is released even when writing to the sink
            // throws.
            Util.closeQuietly(source);
        }
    }
}
