package com.google.android.gms.internal.transportation_consumer;

/** Dagger's {@code Factory} under the consumer SDK's short name: a provider that makes its value. */
public interface zzaxa extends zzbvm {
}
