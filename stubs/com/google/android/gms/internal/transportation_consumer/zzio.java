package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the kinds of SDK the consumer SDK's usage logger reports for. */
public enum zzio {
    CONSUMER
}
