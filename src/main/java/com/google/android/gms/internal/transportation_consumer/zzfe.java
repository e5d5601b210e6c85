package com.google.android.gms.internal.transportation_consumer;

/**
 * The type of a {@link zzda} trip's field: the route segment the vehicle drives. The first commit names it only as that
 * field's type, so it holds nothing of its own.
 */
public final class zzfe {
}
