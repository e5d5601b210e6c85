/*
 * Keeps one shared default registered with zzaqi.zzH at class load and serves numbered requests
 * through zzp: 1 gives the byte 1, 3 the zzaqi.zzI result, 4 a fresh instance, 5 a new zzahd, 6
 * the default, 7 a lazily built parser, anything else null.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahe extends zzaqi implements zzarv {
    public static final int zza;
    private static volatile zzasb zzg;
    private static final zzahe zzf;
    private zzaqw zze = zzaqi.zzM();

    static {
        zza = 0;
        // Must be assigned before the zzaqi.zzH call below, which receives it.
        zzf = new zzahe();
        zzaqi.zzH(zzahe.class, zzf);
    }

    private zzahe() {}

    public static zzahe zza() {
        return zzf;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
        // Shifting by one maps method 1 to index 0; method 2 lands on index 1, which no branch
        // tests, so it returns null just like 0 or 8.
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
                            zzasb parser = zzahe.zzg;
                            if (parser == null) {
                                synchronized (zzahe.class) {
                                    parser = zzahe.zzg;
                                    // Re-checking under the class lock lets a thread that waited
                                    // reuse the parser another thread just stored instead of
                                    // replacing it.
                                    if (parser == null) {
                                        parser = new zzaqd(zzf);
                                        zzahe.zzg = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzf;
                    }
                    return new zzahd(null);
                }
                return new zzahe();
            }
            Object[] objects = {"", zzagw.class};
            return zzaqi.zzI(zzf, "", objects);
        }
        return (byte) 1;
    }
}
