package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the builder of the consumer SDK's message {@link zzavz}, which has no fields of its own here. */
public final class zzavy extends zzaqc implements zzarv {
    zzavy() {
        super(zzavz.DEFAULT_INSTANCE);
    }
}
