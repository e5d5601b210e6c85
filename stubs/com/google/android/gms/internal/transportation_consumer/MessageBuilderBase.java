package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for protobuf-lite's message builder base under its full name; {@link zzaqc} does the work. */
public abstract class MessageBuilderBase extends zzaqc {
    protected MessageBuilderBase(RouteVersionValue defaultInstance) {
        super(defaultInstance);
    }
}
