/*
 * Holds two fields seeded from zzaqi.zzL() and one from zzaqi.zzM(), with a single default
 * registered through zzaqi.zzH at class load; by request number, zzp returns the byte 1, a
 * zzaqi.zzI result, a new instance, a zzahn, the default or a lazily created parser, and null
 * otherwise.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaho extends zzaqi implements zzarv {
    private static volatile zzasb zzh;
    private static final zzaho zzg = new zzaho();
    private zzaqs zza = zzaqi.zzL();
    private zzaqs zze = zzaqi.zzL();
    private zzaqw zzf = zzaqi.zzM();

    static {
        zzaqi.zzH(zzaho.class, zzg);
    }

    private zzaho() {}

    public static zzaho zza() {
        return zzg;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
        // Example: method 6 gives index 5 and returns the shared default, while method 0 gives
        // index -1 and returns null.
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
                            zzasb parser = zzaho.zzh;
                            if (parser == null) {
                                synchronized (zzaho.class) {
                                    parser = zzaho.zzh;
                                    if (parser == null) {
                                        parser = new zzaqd(zzg);
                                        zzaho.zzh = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzg;
                    }
                    return new zzahn(null);
                }
                return new zzaho();
            }
            // This three-element array and the default instance go to zzaqi.zzI, whose result is
            // returned as is.
            Object[] objects = {"", "", ""};
            return zzaqi.zzI(zzg, "",
                    objects);
        }
        return (byte) 1;
    }
}
