/*
 * Message holding three booleans and an int, each written directly by a static setter with no
 * presence bits, since zza here is a boolean field rather than a bit mask. Builders come from zzc
 * via zzC on the default instance made in the static block, and zzp serves schema, instances and a
 * parser built once.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavv extends zzaqi implements zzarv {
    private static volatile zzasb zzi;
    private static final zzavv zzh;
    private boolean zza;
    private boolean zze;
    private boolean zzf;
    private int zzg;

    private zzavv() {
    }

    public static zzavu zzc() {
        return (zzavu) zzh.zzC();
    }

    public static zzavv zzd() {
        return zzh;
    }

    public static void zze(zzavv message, boolean z) {
        // Plain assignment: calling it twice keeps only the last value, and false is stored like
        // any other value.
        message.zza = z;
    }

    public static void zzf(zzavv message, boolean z) {
        message.zze = z;
    }

    public static void zzg(zzavv message, boolean z) {
        message.zzf = z;
    }

    public static void zzh(zzavv message, int i) {
        // Any int, including zero or a negative value, is stored as given.
        message.zzg = i;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // i = 1 gives 0 and returns the byte 1; i = 4 gives 3 and returns a fresh zzavv, distinct
        // from the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            zzasb parser = zzi;
                            if (parser == null) {
                                synchronized (zzavv.class) {
                                    parser = zzi;
                                    if (parser == null) {
                                        parser = new zzaqd(zzh);
                                        zzi = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzh;
                    }
                    return new zzavu(null);
                }
                return new zzavv();
            }
            return zzaqi.zzI(zzh, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    static {
        zzavv instance = new zzavv();
        zzh = instance;
        zzaqi.zzH(zzavv.class, instance);
    }
}
