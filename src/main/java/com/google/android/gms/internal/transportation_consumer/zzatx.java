/*
 * Defines a message of one int and one string with no presence bits: zza here holds the int value
 * itself, not a bit mask. The default instance is registered with zzaqi at class load, and zzatw
 * builds instances. zzp answers operation codes and builds the parser at most once.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatx extends zzaqi implements zzarv {
    private static final zzatx zzf;
    private static volatile zzasb zzg;
    private int zza;
    private String zze = "";

    static {
        zzatx DefaultInstance = new zzatx();
        zzf = DefaultInstance;
        zzaqi.zzH(zzatx.class, DefaultInstance);
    }

    private zzatx() {
    }

    public static zzatw zzc() {
        return (zzatw) zzf.zzC();
    }

    public static zzatx zzd() {
        return zzf;
    }

    public static void zze(zzatx obj, int index) {
        obj.zza = index;
    }

    public static void zzf(zzatx obj, String stopId) {
        // Rejects null with NullPointerException, so zze never holds null; the int setter needs no
        // such check.
        stopId.getClass();
        obj.zze = stopId;
    }

    @Override
    public final Object zzp(int value, Object object, Object info) {
        switch (value - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqi.zzI(zzf, "", new Object[]{"", ""});
            case 3:
                return new zzatx();
            case 4:
                return new zzatw(null);
            case 5:
                return zzf;
            case 6:
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzatx.class) {
                        parser = zzg;
                        if (parser == null) {
                            parser = new zzaqd(zzf);
                            zzg = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
