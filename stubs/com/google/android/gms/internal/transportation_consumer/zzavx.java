package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for one of the consumer SDK's protobuf messages, which the messages in the build hold
 * only as a field: a message with no fields of its own (its builder, zzavw, and the trip request
 * messages that set its fields stay out).
 */
public final class zzavx extends zzaqi implements zzarv {
    private static final zzavx DEFAULT_INSTANCE = new zzavx();

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new zzavx() : DEFAULT_INSTANCE;
    }
}
