/*
 * Holds an int, a string and a field seeded from zzaqi.zzM(), with one shared default registered
 * at class load; by request number, zzp returns the byte 1, a zzaqi.zzI result, a new instance, a
 * zzahi, the default or a lazily built parser, and null otherwise.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahj extends zzaqi implements zzarv {
    private static volatile zzasb zzh;
    private static final zzahj zzg = new zzahj();
    private int zza;
    private String zze = "";
    private zzaqw zzf = zzaqi.zzM();

    static {
        zzaqi.zzH(zzahj.class, zzg);
    }

    private zzahj() {}

    public static zzahj zza() {
        return zzg;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
        // Example: method 7 gives index 6 and reaches the parser branch.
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
                            zzasb parser = zzahj.zzh;
                            if (parser == null) {
                                synchronized (zzahj.class) {
                                    parser = zzahj.zzh;
                                    // The second null check under the lock keeps two racing
                                    // threads from each storing their own parser.
                                    if (parser == null) {
                                        parser = new zzaqd(zzg);
                                        zzahj.zzh = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzg;
                    }
                    return new zzahi(null);
                }
                return new zzahj();
            }
            // The array handed to zzaqi.zzI names zzahh.class, linking this type to zzahh.
            Object[] objects = {"", "", "", zzahh.class};
            return zzaqi.zzI(zzg, "", objects);
        }
        return (byte) 1;
    }
}
