/*
 * Message with a string field zze and an int zza, written by static setters that the builder zzavk
 * calls. The single default instance is built in the static block, returned by zzd and used by zzc
 * to make builders. zzp serves schema, instances, builders and a parser created once.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavl extends zzaqi implements zzarv {
    private static volatile zzasb zzg;
    private static final zzavl zzf;
    private int zza;
    private String zze = "";

    private zzavl() {
    }

    public static zzavk zzc() {
        return (zzavk) zzf.zzC();
    }

    public static zzavl zzd() {
        return zzf;
    }

    public static void zze(zzavl message, String str) {
        // getClass() throws NullPointerException on null, so a null string leaves zze unchanged.
        str.getClass();
        message.zze = str;
    }

    public static void zzf(zzavl message, int i) {
        message.zza = 1;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // Subtracting one maps the codes onto the branches; i = 3 becomes 2 and returns schema
        // info from zzI built with the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            zzasb parser = zzg;
                            // Checked again under the class lock so that only one parser is
                            // stored.
                            if (parser == null) {
                                synchronized (zzavl.class) {
                                    parser = zzg;
                                    if (parser == null) {
                                        parser = new zzaqd(zzf);
                                        zzg = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzf;
                    }
                    return new zzavk(null);
                }
                return new zzavl();
            }
            return zzaqi.zzI(zzf, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }

    static {
        zzavl instance = new zzavl();
        zzf = instance;
        zzaqi.zzH(zzavl.class, instance);
    }
}
