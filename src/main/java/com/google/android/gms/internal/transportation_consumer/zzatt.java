/*
 * Defines a message with two strings, an int, two optional child messages tracked by presence
 * bits, and a one-of whose case lives in zze and whose value lives in zzf. It is built through
 * zzats from a default instance registered with zzaqi. The info table that zzp returns for code 3
 * names zzatv.class for the route case.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatt extends zzaqi implements zzarv {
    private static final zzatt zzl;
    private static volatile zzasb zzm;
    /**
     * Presence bits: 1 marks zzi and 2 marks zzj. The setters OR them in, and nothing here clears
     * them.
     */
    private int zza;
    private int zzh;
    private zzatr zzi;
    /**
     * One-of case: 0 means unset. Cases 6, 7 and 9 to 12 mean zzf holds Boolean.TRUE, and case 8
     * means zzf holds a zzatv.
     */
    private int zze = 0;
    private Object zzf;
    private zzavx zzj;
    private String zzk = "";
    private String zzg = "";

    static {
        zzatt DefaultInstance = new zzatt();
        zzl = DefaultInstance;
        zzaqi.zzH(zzatt.class, DefaultInstance);
    }

    private zzatt() {
    }

    public static zzats zzc() {
        return (zzats) zzl.zzC();
    }

    public static zzatt zzd() {
        return zzl;
    }

    public static void zze(zzatt obj, String value) {
        obj.zzg = value;
    }

    public static void zzf(zzatt obj, zzatr value) {
        // getClass() throws NullPointerException on a null argument before any field changes.
        value.getClass();
        obj.zzi = value;
        obj.zza |= 1;
    }

    public static void zzg(zzatt obj, boolean value) {
        // Example: calling zzi with a route and then zzg leaves zze at 6 and zzf at Boolean.TRUE,
        // so the route is dropped.
        obj.zze = 6;
        obj.zzf = Boolean.TRUE;
    }

    public static void zzh(zzatt obj, boolean value) {
        obj.zze = 7;
        obj.zzf = Boolean.TRUE;
    }

    public static void zzi(zzatt obj, zzatv route) {
        route.getClass();
        obj.zzf = route;
        obj.zze = 8;
    }

    public static void zzj(zzatt obj, boolean value) {
        obj.zze = 9;
        obj.zzf = Boolean.TRUE;
    }

    public static void zzl(zzatt obj, boolean value) {
        obj.zze = 10;
        obj.zzf = Boolean.TRUE;
    }

    public static void zzm(zzatt obj, boolean value) {
        obj.zze = 11;
        obj.zzf = Boolean.TRUE;
    }

    public static void zzn(zzatt obj, boolean value) {
        obj.zze = 12;
        obj.zzf = Boolean.TRUE;
    }

    public static void zzo(zzatt obj, zzavx value) {
        value.getClass();
        obj.zzj = value;
        obj.zza |= 2;
    }

    @Override
    public final Object zzp(int value, Object object, Object info) {
        switch (value - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqi.zzI(zzl, "", new Object[]{"", "", "", "", "", "", zzatv.class, "", ""});
            case 3:
                return new zzatt();
            case 4:
                return new zzats(null);
            case 5:
                return zzl;
            case 6:
                zzasb parser = zzm;
                if (parser == null) {
                    synchronized (zzatt.class) {
                        parser = zzm;
                        if (parser == null) {
                            parser = new zzaqd(zzl);
                            zzm = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
