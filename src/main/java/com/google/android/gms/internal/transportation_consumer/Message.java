package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;
import java.io.OutputStream;

/** A protocol message under its full name, as {@link AbstractMessage} writes it. */
public interface Message {
    /** The size of the message's wire form in bytes. */
    int getSerializedSize();

    /** Writes the message's fields in wire form. */
    void writeTo(CodedOutputStream output) throws IOException;

    byte[] toByteArray();

    void writeToStream(OutputStream outputStream) throws IOException;

    ByteString toByteString();
}
