package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for one of the consumer SDK's protobuf messages, which the app names only as
 * the type of other messages' fields: a message with no fields of its own.
 */
public final class zzawh extends zzaqi implements zzarv {
    private static final zzawh DEFAULT_INSTANCE = new zzawh();

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new zzawh() : DEFAULT_INSTANCE;
    }
}
