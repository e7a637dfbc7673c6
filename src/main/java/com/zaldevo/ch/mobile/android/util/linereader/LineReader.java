package com.zaldevo.ch.mobile.android.util.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffered reader that returns the lines of an input stream.
 */
final class LineReader implements Closeable {
    /**
     * Only a charset equal to Encodings.SUPPORTED_CHARSET gets here; the constructor rejects
     * others.
     */
    final Charset charset;

    /* InputStream and buffer. Synchronize on stream before using. */
    private final InputStream stream;

    private byte[] buffer;

    /* Buffered data is stored in buffer[pos .. end). */
    private int pos;

    private int end;

    public LineReader(InputStream in, Charset charset) {
        // The third argument is ignored by the private constructor.
        this(in, charset, (byte) 0);
    }

    /**
     * Constructs a new <code>LineReader</code> with a buffer of 8192 bytes.
     *
     * @param in
     *            the input stream from which to read data.
     * @param charset
     *            the charset used to decode data. Only
     *            {@link Encodings#SUPPORTED_CHARSET} is supported.
     * @param unused
     *            not used.
     * @throws NullPointerException
     *             if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException
     *             if the specified charset is not supported.
     */
    private LineReader(InputStream in, Charset charset, byte unused) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        // Decoding in readLine and LineBuffer relies on this single charset.
        if (!charset.equals(Encodings.SUPPORTED_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        // Lines longer than 8192 bytes are collected across fills in a LineBuffer.
        buffer = new byte[8192];
    }

    /**
     * Closes this reader. This implementation closes the underlying source. This
     * method is idempotent.
     */
    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // A null buffer marks the reader closed, so a second close does nothing and readLine
            // throws.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException
     *             for underlying {@code InputStream} errors.
     * @throws EOFException
     *             for the end of source reached before the end of the
     *             line.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let
            // {@code fill()} throw again if that happens; thus we
            // need to handle
            // end == -1 as well as end == pos
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Also covers end == -1 left by a failed fill, so a failed read is retried rather than
            // reused.
            if (pos >= end) {
                fill();
            }
            // Try to find LF in the buffered data and return the line if
            // successful.
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // CR is dropped only when it sits in the same buffer just before the LF. A CR
                    // at the end of an earlier fill is handled by LineBuffer.toString.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i
                        - 1
                        : i;
                    String res = new String(buffer, pos, lineEnd - pos,
                        charset.name());
                    // Consume the LF; the bytes after it stay buffered for the next call.
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already
            // read.
            ByteArrayOutputStream out = new LineBuffer(this, end - pos + 80);

            // Exits only by returning a line or by fill throwing, such as EOFException when the
            // stream ends mid-line.
            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fill() throws EOFException
                // or IOException.
                end = -1;
                fill();
                // Try to find LF then.
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        // An LF at pos means the line ended exactly at the previous fill's
                        // boundary, so nothing is added.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        // toString strips a trailing CR that arrived at the end of an earlier
                        // fill.
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Reads new input data into the buffer. Call only with pos == end or end ==
     * -1, depending on the desired outcome if the function throws.
     */
    private void fill() throws IOException {
        // Blocks until at least one byte is read or the stream ends, so result is never 0 here.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        // pos and end change only after a successful read; on EOF they keep the caller's values.
        pos = 0;
        end = result;
    }
}
