package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for one of the consumer SDK's protobuf messages, which the app names only as
 * the type of other messages' fields: a message with no fields of its own.
 */
public final class zzawb extends zzaqi implements zzarv {
    private static final zzawb DEFAULT_INSTANCE = new zzawb();

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new zzawb() : DEFAULT_INSTANCE;
    }
}
