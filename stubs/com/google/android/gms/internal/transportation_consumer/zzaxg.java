package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the SDK type enum of the consumer SDK's request-header messages (the generated
 * protocol classes are not in the app), with the values the SDK maps to.
 */
public enum zzaxg {
    SDK_TYPE_UNSPECIFIED, CONSUMER, DRIVER, JAVASCRIPT
}
