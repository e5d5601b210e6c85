/*
 * Message type with string, nested-message and list fields, filled through static setters that
 * take the target message first. Presence of zzj, zzk and zzt is tracked as bits in zza, while the
 * strings carry none. The static block builds the one default instance, which zzd returns and zzc
 * turns into a builder via zzC. zzp answers requests by code and creates its parser once, on first
 * demand.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavh extends zzaqi implements zzarv {
    /**
     * Holds the parser built on first request. It is volatile so a thread that reads it as
     * non-null also sees the fully built object from the double-checked lock in zzp.
     */
    private static volatile zzasb zzw;
    private static final zzavh zzv;
    /**
     * zzh sets bit 2, zzi sets bit 4 and zzn sets bit 16. Setting zzj and then zzt gives 2 | 16 =
     * 18, and repeating a call leaves the value unchanged.
     */
    private int zza;
    private String zze = "";
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";
    private zzaux zzj;
    private zzavp zzk;
    private zzaqs zzl = zzaqi.zzL();
    private zzast zzf;
    private String zzm = "";
    private String zzn = "";
    private String zzo = "";
    private zzaqw zzp = zzaqi.zzM();
    private zzaqw zzq = zzaqi.zzM();
    private zzaqw zzr = zzaqi.zzM();
    private zzapj zzt;
    private zzast zzs;
    private String zzu = "";

    private zzavh() {
    }

    public static zzavg zzc() {
        return (zzavg) zzv.zzC();
    }

    public static zzavh zzd() {
        return zzv;
    }

    public static void zze(zzavh message, String str) {
        // Throws NullPointerException on null before the field is written.
        str.getClass();
        message.zze = str;
    }

    public static void zzf(zzavh message, String str) {
        message.zzg = str;
    }

    public static void zzg(zzavh message, String str) {
        message.zzh = str;
    }

    public static void zzh(zzavh message, zzaux value) {
        value.getClass();
        message.zzj = value;
        message.zza |= 2;
    }

    public static void zzi(zzavh message, zzavp value) {
        value.getClass();
        message.zzk = value;
        message.zza |= 4;
    }

    public static void zzj(zzavh message, String str) {
        message.zzo = str;
    }

    public static void zzl(zzavh message, zzatz element) {
        element.getClass();
        zzaqw list = message.zzp;
        // The list is replaced by zzaqi.zzN's result only when zza() is false; otherwise the
        // element goes into the existing list.
        if (!list.zza()) {
            message.zzp = zzaqi.zzN(list);
        }
        message.zzp.add(element);
    }

    public static void zzm(zzavh message, zzatt element) {
        element.getClass();
        zzaqw list = message.zzr;
        if (!list.zza()) {
            message.zzr = zzaqi.zzN(list);
        }
        message.zzr.add(element);
    }

    public static void zzn(zzavh message, zzapj value) {
        value.getClass();
        message.zzt = value;
        message.zza |= 16;
    }

    public static void zzo(zzavh message, String str) {
        message.zzu = str;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // Codes are shifted down by one, so i = 7 reaches the parser branch as 6. i = 2 gives 1,
        // which no branch matches, and returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            zzasb parser = zzw;
                            // The second read inside the lock stops two threads that both saw null
                            // from each building a parser.
                            if (parser == null) {
                                synchronized (zzavh.class) {
                                    parser = zzw;
                                    if (parser == null) {
                                        parser = new zzaqd(zzv);
                                        zzw = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzv;
                    }
                    return new zzavg(null);
                }
                return new zzavh();
            }
            return zzaqi.zzI(zzv, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", zzatz.class, "", "", zzatt.class, "", "", ""});
        }
        return (byte) 1;
    }

    static {
        zzavh instance = new zzavh();
        zzv = instance;
        zzaqi.zzH(zzavh.class, instance);
    }
}
