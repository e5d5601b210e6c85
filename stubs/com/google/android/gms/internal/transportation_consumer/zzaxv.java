package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the platform enum of the consumer SDK's request-header messages (the generated
 * protocol classes are not in the app), with the values the SDK maps to.
 */
public enum zzaxv {
    PLATFORM_UNSPECIFIED, ANDROID, IOS, WEB
}
