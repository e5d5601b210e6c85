package com.google.android.gms.internal.transportation_consumer;

/** A listener of the logging API, as {@link zzi} keeps them (it names only the type). */
public interface zzh {
}
