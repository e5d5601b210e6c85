package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the consumer SDK's request-header message (its generated protocol class is not in
 * the app): the values {@code zzho} puts in it, built by {@link zzaxu}.
 */
public final class zzaxx {
    final String languageCode;
    final String regionCode;
    final String sdkVersion;
    final String osVersion;
    final String deviceModel;
    final zzaxw sdkType;
    final String mapsSdkVersion;
    final String navSdkVersion;
    final zzaxv platform;
    final String manufacturer;
    final int androidApiLevel;
    final String traceId;

    zzaxx(zzaxu builder) {
        languageCode = builder.languageCode;
        regionCode = builder.regionCode;
        sdkVersion = builder.sdkVersion;
        osVersion = builder.osVersion;
        deviceModel = builder.deviceModel;
        sdkType = builder.sdkType;
        mapsSdkVersion = builder.mapsSdkVersion;
        navSdkVersion = builder.navSdkVersion;
        platform = builder.platform;
        manufacturer = builder.manufacturer;
        androidApiLevel = builder.androidApiLevel;
        traceId = builder.traceId;
    }

    /** A new builder. */
    public static zzaxu zzc() {
        return new zzaxu();
    }
}
