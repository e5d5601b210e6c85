/*
 * Message whose string zzg is set directly, while the setters zzf, zzg and zzh share two fields:
 * an int tag in zze and an Object value in zzf. Each of those setters overwrites both fields, so
 * the last call wins. The static block creates the default instance returned by zzd, from which
 * zzc builds a zzavo, and zzp answers operation codes.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavp extends zzaqi implements zzarv {
    private static volatile zzasb zzk;
    private static final zzavp zzj;
    private int zza;
    private String zzg = "";
    /**
     * Tag for which setter last filled zzf: 0 when none has run, 8 after zzf, 13 after zzg and 14
     * after zzh. For example, zzf followed by zzh leaves 14.
     */
    private int zze = 0;
    private zzavx zzi;
    private zzawd zzh;
    /**
     * Null until a tagged setter runs; each of those setters stores Boolean.TRUE here.
     */
    private Object zzf;

    private zzavp() {
    }

    public static zzavo zzc() {
        return (zzavo) zzj.zzC();
    }

    public static zzavp zzd() {
        return zzj;
    }

    public static void zze(zzavp message, String str) {
        // Rejects null with NullPointerException before writing.
        str.getClass();
        message.zzg = str;
    }

    public static void zzf(zzavp message, boolean z) {
        message.zze = 8;
        message.zzf = Boolean.TRUE;
    }

    public static void zzg(zzavp message, boolean z) {
        message.zze = 13;
        message.zzf = Boolean.TRUE;
    }

    public static void zzh(zzavp message, boolean z) {
        message.zze = 14;
        message.zzf = Boolean.TRUE;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // Read once into a local; the class lock then rechecks the field
                            // before building a parser.
                            zzasb parser = zzk;
                            if (parser == null) {
                                synchronized (zzavp.class) {
                                    parser = zzk;
                                    if (parser == null) {
                                        parser = new zzaqd(zzj);
                                        zzk = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzj;
                    }
                    return new zzavo(null);
                }
                return new zzavp();
            }
            return zzaqi.zzI(zzj, "", new Object[]{"", "", "", "", "", zzawb.class, ""});
        }
        return (byte) 1;
    }

    static {
        zzavp instance = new zzavp();
        zzj = instance;
        zzaqi.zzH(zzavp.class, instance);
    }
}
