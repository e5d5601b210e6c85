package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** A list of strings that may hold them as bytes (used by {@link AbstractMessage}, its caller). */
public interface LazyStringList extends List<String> {
    /** The elements as held: strings, or bytes not yet read as strings. */
    List<?> getUnderlyingElements();

    /** Adds an element given as bytes, as {@link AbstractMessage#addAllChecked} calls it. */
    void addByteString(ByteString element);
}
