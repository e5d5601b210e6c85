/*
 * Defines a message of fourteen boolean flags, one zzatx child, one zzavt child and an int zza. It
 * is built from a default instance registered with zzaqi and edited through zzatq. Twelve of the
 * booleans have static setters here, and each setter assigns true. zzs, zzt, zzq, zzr and zza have
 * no setter in this class.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatr extends zzaqi implements zzarv {
    private static final zzatr zzu;
    /**
     * Parser cache, created lazily in zzp and published through a volatile field.
     */
    private static volatile zzasb zzv;
    private int zza;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;
    private boolean zzl;
    private boolean zzm;
    private boolean zzn;
    private boolean zzo;
    private boolean zzp;
    private zzatx zzq;
    private zzavt zzr;
    private boolean zzs;
    private boolean zzt;

    static {
        zzatr DefaultInstance = new zzatr();
        zzu = DefaultInstance;
        zzaqi.zzH(zzatr.class, DefaultInstance);
    }

    private zzatr() {
    }

    public static void zzR(zzatr obj, boolean state) {
        obj.zzo = true;
    }

    public static void zzS(zzatr obj, boolean state) {
        obj.zzp = true;
    }

    public static zzatq zzc() {
        return (zzatq) zzu.zzC();
    }

    public static zzatr zzd() {
        return zzu;
    }

    public static void zze(zzatr obj, boolean state) {
        obj.zze = true;
    }

    public static void zzf(zzatr obj, boolean state) {
        obj.zzf = true;
    }

    public static void zzg(zzatr obj, boolean state) {
        obj.zzg = true;
    }

    public static void zzh(zzatr obj, boolean state) {
        obj.zzh = true;
    }

    public static void zzi(zzatr obj, boolean state) {
        obj.zzi = true;
    }

    public static void zzj(zzatr obj, boolean state) {
        obj.zzj = true;
    }

    /**
     * Setter names shift from here: zzl writes zzk, zzm writes zzl, zzn writes zzm and zzo writes
     * zzn. zzR and zzS above write zzo and zzp.
     */
    public static void zzl(zzatr obj, boolean state) {
        obj.zzk = true;
    }

    public static void zzm(zzatr obj, boolean state) {
        obj.zzl = true;
    }

    public static void zzn(zzatr obj, boolean state) {
        obj.zzm = true;
    }

    public static void zzo(zzatr obj, boolean state) {
        obj.zzn = true;
    }

    @Override
    public final Object zzp(int value, Object object, Object info) {
        // Subtracting one picks the case: code 7 lands on case 6 and returns the parser. Code 2
        // has no case and returns null, like unknown codes do.
        switch (value - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqi.zzI(zzu, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new zzatr();
            case 4:
                return new zzatq(null);
            case 5:
                return zzu;
            case 6:
                // Double-checked creation reads the volatile field once without a lock, then again
                // under the class lock. This way racing callers still share one zzaqd built around
                // the default instance.
                zzasb parser = zzv;
                if (parser == null) {
                    synchronized (zzatr.class) {
                        parser = zzv;
                        if (parser == null) {
                            parser = new zzaqd(zzu);
                            zzv = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
