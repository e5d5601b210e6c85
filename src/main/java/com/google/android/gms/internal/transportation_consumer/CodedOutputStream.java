package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;

/**
 * Writes a protocol message's wire form (used by {@link AbstractMessage}, its caller):
 * tags, varints and raw bytes onto the writer's output.
 */
public abstract class CodedOutputStream {
    public static final int DEFAULT_BUFFER_SIZE = 4096;

    /** Writes one byte. */
    public abstract void write(byte value) throws IOException;

    /** The bytes still free in a bounded output. */
    public abstract int spaceLeft();

    /** Writes a field's tag: its number and wire type. */
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /** Writes an unsigned varint. */
    public final void writeUInt32NoTag(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            write((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        write((byte) value);
    }

    public final void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        for (int i = offset; i < offset + length; i++) {
            write(value[i]);
        }
    }

    /** Fails unless a bounded output has been filled exactly. */
    public final void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
