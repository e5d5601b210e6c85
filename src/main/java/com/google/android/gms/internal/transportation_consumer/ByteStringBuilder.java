package com.google.android.gms.internal.transportation_consumer;

/** Makes a {@link ByteString} of a message written into an array (used by {@link AbstractMessage}). */
final class ByteStringBuilder {
    private ByteStringBuilder() {
    }

    /** The bytes written, once the writer has filled the whole array. */
    static ByteString build(CodedOutputStreamWriter writer, byte[] bytes) {
        writer.checkNoSpaceLeft();
        return new ByteString(bytes);
    }
}
