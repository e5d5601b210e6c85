/*
 * Defines a small message with a one-of pair and an int field. It is created from a shared default
 * instance registered with zzaqi and edited through zzato. zzp is the dispatch point that, given
 * an operation code, returns the info table, a new instance, a builder, the default or the parser.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatp extends zzaqi implements zzarv {
    private static final zzatp zzg;
    private static volatile zzasb zzh;
    private int zzf;
    private Object zze;
    /**
     * Case number for the one-of pair: 0 means unset, and 2 or 3 means zze holds Boolean.TRUE for
     * that case.
     */
    private int zza = 0;

    static {
        zzatp DefaultInstance = new zzatp();
        zzg = DefaultInstance;
        zzaqi.zzH(zzatp.class, DefaultInstance);
    }

    private zzatp() {
    }

    public static zzato zzc() {
        return (zzato) zzg.zzC();
    }

    public static zzatp zzd() {
        return zzg;
    }

    public static void zze(zzatp obj, boolean value) {
        obj.zza = 2;
        obj.zze = Boolean.TRUE;
    }

    public static void zzf(zzatp obj, boolean value) {
        obj.zza = 3;
        obj.zze = Boolean.TRUE;
    }

    public static void zzg(zzatp obj, int mode) {
        // Stores the argument minus 2, so a mode of 3 is stored as 1 and a mode of 2 as 0.
        obj.zzf = mode - 2;
    }

    @Override
    public final Object zzp(int value, Object object, Object info) {
        // Operation codes are shifted by one: code 1 answers (byte) 1 and code 7 answers the
        // parser. Code 2 and codes above 7 fall to the default and return null.
        switch (value - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqi.zzI(zzg, "", new Object[]{"", "", ""});
            case 3:
                return new zzatp();
            case 4:
                return new zzato(null);
            case 5:
                return zzg;
            case 6:
                zzasb parser = zzh;
                if (parser == null) {
                    synchronized (zzatp.class) {
                        parser = zzh;
                        if (parser == null) {
                            parser = new zzaqd(zzg);
                            zzh = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
