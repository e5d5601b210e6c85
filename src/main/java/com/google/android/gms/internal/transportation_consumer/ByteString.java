package com.google.android.gms.internal.transportation_consumer;

import java.util.Arrays;

/** An immutable run of bytes (used by {@link AbstractMessage}, its caller). */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(Internal.EMPTY_BYTE_ARRAY);

    private final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of {@code size} bytes of {@code bytes} from {@code offset}. */
    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        return size == 0 ? EMPTY : new ByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
