/*
 * Deprecated message with ints zze, zzg and zza and a zzapj field zzf, none with setters here, so
 * it is filled only by parsing or through zzavq. The static block registers the single default
 * instance that zzc returns, and zzp hands out schema, instances, builders and a parser made once.
 */
package com.google.android.gms.internal.transportation_consumer;

@Deprecated
public final class zzavr extends zzaqi implements zzarv {
    private static volatile zzasb zzi;
    private static final zzavr zzh;
    private int zza;
    private int zze;
    private zzapj zzf;
    private int zzg;

    private zzavr() {
    }

    public static zzavr zzc() {
        return zzh;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // Shifted by one, so codes 1 to 7 map to 0 to 6; i = 5 gives 4 and returns a new zzavq
        // built with a null marker.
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
                                synchronized (zzavr.class) {
                                    parser = zzi;
                                    // Only the thread that still finds null under the lock builds
                                    // the parser.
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
                    return new zzavq(null);
                }
                return new zzavr();
            }
            return zzaqi.zzI(zzh, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    static {
        zzavr instance = new zzavr();
        zzh = instance;
        zzaqi.zzH(zzavr.class, instance);
    }
}
