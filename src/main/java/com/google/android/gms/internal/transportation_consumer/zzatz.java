/*
 * A message with a bit field zza, two object fields zzg and zzi whose setters mark the 1 and 2
 * bits of zza, a string zzh, and a pair zze/zzf that holds a case number and its value. The static
 * setters write straight into a given instance, and those taking objects throw
 * NullPointerException on null. zzc gives a builder and zzd the one shared default instance built
 * in the static block. zzp serves instances, builders and a lazily cached parser by request
 * number.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatz extends zzaqi implements zzarv {
    private static final zzatz zzj;
    private int zza;
    private String zzh;
    private zzatp zzi;
    private zzavl zzg;
    private static volatile zzasb zzk;
    private Object zzf;
    private int zze;

    public static zzaty zzc() {
        return (zzaty) zzj.zzC();
    }

    public static zzatz zzd() {
        return zzj;
    }

    /**
     * Stores value, then ORs 1 into zza, so zza 2 becomes 3. The getClass call throws on null
     * before any field is written.
     */
    public static void zze(zzatz message, zzavl value) {
        value.getClass();
        message.zzg = value;
        message.zza = (message.zza | 1);
    }

    // The flag argument is not read; true is always stored.
    public static void zzf(zzatz trip, boolean flag) {
        trip.zze = 2;
        trip.zzf = (Boolean.TRUE);
    }

    public static void zzg(zzatz message, String value) {
        value.getClass();
        message.zzh = value;
    }

    public static void zzh(zzatz message, zzatp options) {
        options.getClass();
        message.zzi = options;
        message.zza = (message.zza | 2);
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        // Request numbers are shifted down by one, so request 7 reaches case 6, and request 2 has
        // no case and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(
                        zzj,
                        "",
                        new Object[]{"", "", "", "", "", ""});
            case 3:
                return new zzatz();
            case 4:
                return new zzaty(null);
            case 5:
                return zzj;
            case 6:
                zzasb parser = zzk;
                if (parser == null) {
                    synchronized (zzatz.class) {
                        parser = zzk;
                        if (parser == null) {
                            parser = new zzaqd(zzj);
                            zzk = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        zzatz request = new zzatz();
        zzj = request;
        zzaqi.zzH(zzatz.class, request);
    }

    private zzatz() {
        this.zze = 0;
        this.zzf = null;
        this.zzh = "";
    }
}
