package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the consumer SDK's request callback type: what a scheduler hands a request's result or failure to. */
public interface zzbr {
}
