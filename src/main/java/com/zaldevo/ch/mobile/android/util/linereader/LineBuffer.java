package com.zaldevo.ch.mobile.android.util.linereader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects the bytes of a line that spans several buffer fills of a
 * {@link LineReader} and decodes them with the reader's charset.
 */
final class LineBuffer extends ByteArrayOutputStream {
    /**
     * The reader supplies the charset used when decoding the line.
     */
    LineBuffer(LineReader reader, int initialCapacity) {
        super(initialCapacity);
        this.reader = reader;
    }

    private LineReader reader;

    /**
     * Returns the buffered bytes (without a trailing end of line marker) as a
     * String.
     *
     * If the last (or only) character is '\r', it is removed; we assume that we
     * were served with a \r\n there wasn't room for the \n.
     *
     * @return the contents of the line.
     */
    @Override
    public String toString() {
        // For example, a fill ending in CR followed by a fill starting with LF leaves CR as the
        // last byte here, so it is dropped.
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
            : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The LineReader constructor accepts only one charset, so its name is always known
            // here.
            throw new AssertionError(e); // Given we only support a single
            // encoding, this shouldn't happen.
        }
    }
}
