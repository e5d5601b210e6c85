package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** Stand-in for the list type of the consumer SDK's repeated message fields (protobuf's {@code ProtobufList}). */
public interface zzaqw extends List<Object> {
    /** Whether elements can be added; a message copies the list first when not. */
    boolean zza();
}
