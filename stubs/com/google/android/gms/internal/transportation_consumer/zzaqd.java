package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's parser over a message's default instance; it parses nothing (the schemas are hidden). */
public final class zzaqd implements zzasb {
    public zzaqd(zzaqi defaultInstance) {
    }
}
