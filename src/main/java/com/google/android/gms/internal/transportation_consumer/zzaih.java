/*
 * Holds two int fields and one default registered with zzaqi.zzH at class load; zzp maps request
 * numbers to the byte 1, a zzaqi.zzI result, a new instance, a zzaif, the default or a lazily
 * created parser, and returns null for any other number.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaih extends zzaqi implements zzarv {
    private static volatile zzasb zzg;
    private static final zzaih zzf = new zzaih();
    private int zza;
    private int zze;

    static {
        zzaqi.zzH(zzaih.class, zzf);
    }

    private zzaih() {}

    public static zzaih zza() {
        return zzf;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
        // Example: method 5 gives index 4 and returns a new zzaif built from the default.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            // Parser is created lazily with double-checked locking.
                            zzasb parser = zzaih.zzg;
                            if (parser == null) {
                                synchronized (zzaih.class) {
                                    parser = zzaih.zzg;
                                    if (parser == null) {
                                        parser = new zzaqd(zzf);
                                        zzaih.zzg = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzf;
                    }
                    return new zzaif(null);
                }
                return new zzaih();
            }
            // Besides two strings, this array carries zzaig.zza, which accepts only 0 and 1, into
            // zzaqi.zzI.
            Object[] objects = {"", "", zzaig.zza};
            return zzaqi.zzI(zzf, "", objects);
        }
        return (byte) 1;
    }
}
