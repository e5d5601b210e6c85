package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the operations a protobuf-lite message's generated dispatch answers, in the order it numbers them. */
public enum zzaqh {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    public static zzaqh[] zza() {
        return values();
    }
}
