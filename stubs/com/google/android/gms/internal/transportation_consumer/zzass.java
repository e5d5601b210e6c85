package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the builder of the consumer SDK's version message {@link zzast}. */
public final class zzass extends zzaqc implements zzarv {
    zzass() {
        super(zzast.DEFAULT_INSTANCE);
    }

    /** Sets the value. */
    public zzass zza(long value) {
        zzi();
        ((zzast) zza).value = value;
        return this;
    }
}
