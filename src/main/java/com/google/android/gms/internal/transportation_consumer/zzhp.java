/*
 * Lists the SDK kinds a request header can name and maps each constant to a zzaxw value. The
 * static block builds the tables once, when the class loads. zza then looks up this constant in
 * the table stored in zze.
 */
package com.google.android.gms.internal.transportation_consumer;

public enum zzhp {
    UNSPECIFIED,
    CONSUMER,
    DRIVER,
    JAVASCRIPT;

    private static final zzvy zze;

    static {
        // This first table maps to zzaxg values, but it is not kept in any field.
        zzvy.zza(
            UNSPECIFIED, zzaxg.SDK_TYPE_UNSPECIFIED,
            CONSUMER, zzaxg.CONSUMER,
            DRIVER, zzaxg.DRIVER,
            JAVASCRIPT, zzaxg.JAVASCRIPT
        );
        zze = zzvy.zza(
            UNSPECIFIED, zzaxw.SDK_TYPE_UNSPECIFIED,
            CONSUMER, zzaxw.CONSUMER,
            DRIVER, zzaxw.DRIVER,
            JAVASCRIPT, zzaxw.JAVASCRIPT
        );
    }

    public final zzaxw zza() {
        // Reads this constant's entry from zze and casts it to zzaxw.
        return (zzaxw) zze.get(this);
    }
}
