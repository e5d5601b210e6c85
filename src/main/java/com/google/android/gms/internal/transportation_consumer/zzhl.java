/*
 * Lists the platforms a request header can name and maps each constant to a zzaxv value. The
 * static block builds the lookup tables once, when the class loads. zza then reads this constant's
 * entry from the table stored in zze.
 */
package com.google.android.gms.internal.transportation_consumer;

public enum zzhl {
    UNSPECIFIED,
    ANDROID,
    IOS,
    WEB;

    private static final zzvy zze;

    static {
        // This first table maps to zzaxf values, but it is not kept in any field.
        zzvy.zza(
            UNSPECIFIED, zzaxf.PLATFORM_UNSPECIFIED,
            ANDROID, zzaxf.ANDROID,
            IOS, zzaxf.IOS,
            WEB, zzaxf.WEB
        );
        zze = zzvy.zza(
            UNSPECIFIED, zzaxv.PLATFORM_UNSPECIFIED,
            ANDROID, zzaxv.ANDROID,
            IOS, zzaxv.IOS,
            WEB, zzaxv.WEB
        );
    }

    public final zzaxv zza() {
        // Looks this constant up in the zze table and casts the entry to zzaxv.
        return (zzaxv) zze.get(this);
    }
}
