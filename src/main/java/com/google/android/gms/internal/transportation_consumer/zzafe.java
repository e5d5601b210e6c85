package com.google.android.gms.internal.transportation_consumer;

/**
 * The type of a {@link zzda} trip's field: the remaining distance message. Nothing names it but as that
 * field's type, so it holds nothing of its own.
 */
public final class zzafe {
}
