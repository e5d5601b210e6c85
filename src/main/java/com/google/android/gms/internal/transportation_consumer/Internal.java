package com.google.android.gms.internal.transportation_consumer;

/** Constants of the protocol message code under their full names (used by {@link AbstractMessage}). */
public final class Internal {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Internal() {
    }
}
