package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;
import java.io.OutputStream;

/** A {@link CodedOutputStream} writing onto a stream through a buffer (used by {@link AbstractMessage}). */
final class OutputStreamEncoder extends CodedOutputStream {
    private final OutputStream out;
    private final byte[] buffer;
    private int position;

    OutputStreamEncoder(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    @Override
    public void write(byte value) throws IOException {
        if (position == buffer.length) {
            flush();
        }
        buffer[position++] = value;
    }

    @Override
    public int spaceLeft() {
        throw new UnsupportedOperationException("spaceLeft() can only be called on a writer into an array.");
    }

    /** Writes what the buffer holds onto the stream. */
    public void flush() throws IOException {
        out.write(buffer, 0, position);
        position = 0;
    }
}
