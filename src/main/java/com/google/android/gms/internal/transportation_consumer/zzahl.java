/*
 * Holds an int, a zzahj reference and a field seeded from zzaqi.zzM(), and shares one default
 * registered at class load; zzp maps request numbers to the byte 1, a zzaqi.zzI result, a new
 * instance, a zzahk, the default or a lazily built parser, and returns null for the rest.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahl extends zzaqi implements zzarv {
    private static volatile zzasb zzh;
    private static final zzahl zzg = new zzahl();
    private int zza;
    /**
     * Declared without an initializer, so it is null in the default and in each fresh instance
     * until set.
     */
    private zzahj zze;
    private zzaqw zzf = zzaqi.zzM();

    static {
        zzaqi.zzH(zzahl.class, zzg);
    }

    private zzahl() {}

    public static zzahl zza() {
        return zzg;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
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
                            zzasb parser = zzahl.zzh;
                            if (parser == null) {
                                synchronized (zzahl.class) {
                                    parser = zzahl.zzh;
                                    if (parser == null) {
                                        parser = new zzaqd(zzg);
                                        zzahl.zzh = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzg;
                    }
                    return new zzahk(null);
                }
                return new zzahl();
            }
            // Naming zzahj.class here ties this type to zzahj, which in turn names zzahh.
            Object[] objects = {"", "", "", zzahj.class};
            return zzaqi.zzI(zzg, "", objects);
        }
        return (byte) 1;
    }
}
