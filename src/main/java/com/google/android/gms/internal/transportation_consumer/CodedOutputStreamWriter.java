/*
 * Writes bytes into the slice buffer[offset, offset + length) by advancing a position, and throws
 * IOException once the limit is reached. spaceLeft is zero exactly when the slice is full, which
 * is what checkNoSpaceLeft tests.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;

/** A {@link CodedOutputStream} writing into a part of an array (used by {@link AbstractMessage}). */
final class CodedOutputStreamWriter extends CodedOutputStream {
    private final byte[] buffer;
    private final int limit;
    private int position;

    CodedOutputStreamWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    @Override
    public void write(byte value) throws IOException {
        // For example, offset 2 and length 3 give limit 5, so writes go to indices 2, 3 and 4, and
        // a fourth write throws.
        if (position >= limit) {
            throw new IOException("Out of space: position " + position + ", limit " + limit);
        }
        buffer[position++] = value;
    }

    @Override
    public int spaceLeft() {
        return limit - position;
    }
}
