package com.google.android.gms.internal.transportation_consumer;

/**
 * A trip message named only through its builder {@link zzaia}: a message with no
 * fields of its own (no file tells them).
 */
public final class zzaib extends zzaqi implements zzarv {
    private static final zzaib DEFAULT_INSTANCE = new zzaib();

    public static zzaib zza() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new zzaib() : DEFAULT_INSTANCE;
    }
}
