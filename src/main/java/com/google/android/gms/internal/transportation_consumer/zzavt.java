/*
 * Message with two strings, ints, two lists and two zzavn fields; only zze, zzf and zzl have
 * static setters here, reached through the builder zzavs. The lists start from zzaqi.zzM() rather
 * than null. The default instance is built once in the static block, returned by zzd and turned
 * into builders by zzc, and zzp dispatches requests by operation code.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavt extends zzaqi implements zzarv {
    private static volatile zzasb zzn;
    private static final zzavt zzm;
    private int zza;
    private int zzf;
    private zzavn zzi;
    private zzavn zzj;
    private int zzk;
    private String zze = "";
    private zzaqw zzg = zzaqi.zzM();
    private zzaqw zzh = zzaqi.zzM();
    private String zzl = "";

    private zzavt() {
    }

    public static zzavs zzc() {
        return (zzavs) zzm.zzC();
    }

    public static zzavt zzd() {
        return zzm;
    }

    public static void zze(zzavt message, String str) {
        // Throws NullPointerException for null before zze is written.
        str.getClass();
        message.zze = str;
    }

    public static void zzf(zzavt message, int i) {
        // Any int is stored unchanged, and zza is left untouched.
        message.zzf = i;
    }

    public static void zzg(zzavt message, String str) {
        message.zzl = str;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // i = 7 gives 6 and reaches the lazily built parser; i = 2 and values below 1 or above 7
        // return null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            zzasb parser = zzn;
                            if (parser == null) {
                                synchronized (zzavt.class) {
                                    parser = zzn;
                                    // Rechecked under the lock so that a parser stored by another
                                    // thread is reused.
                                    if (parser == null) {
                                        parser = new zzaqd(zzm);
                                        zzn = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzm;
                    }
                    return new zzavs(null);
                }
                return new zzavt();
            }
            return zzaqi.zzI(zzm, "", new Object[]{"", "", "", "", zzawf.class, "", zzavn.class, "", "", "", ""});
        }
        return (byte) 1;
    }

    static {
        zzavt instance = new zzavt();
        zzm = instance;
        zzaqi.zzH(zzavt.class, instance);
    }
}
