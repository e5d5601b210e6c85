/*
 * Keeps three int fields and a static default instance, and answers numbered operations through
 * zzp. It can return a new zzagb, a zzafz, the default instance, zzaqi.zzI's result for a
 * description array ending in zzaga.zza, or one lazily built zzaqd that all callers share.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagb extends zzaqi implements zzarv {
    /**
     * Set only inside the locked block in zzp; it is volatile, so a thread that reads it as
     * non-null also sees the finished zzaqd.
     */
    private static volatile zzasb zzh;
    private int zza;
    private int zze;
    private int zzf;
    private static final zzagb zzg = new zzagb();

    static {
        // Runs after zzg is assigned, because static initialisers run in source order, so zzH
        // receives a non-null instance.
        zzaqi.zzH(zzagb.class, zzg);
    }

    private zzagb() {
    }

    public static zzagb zza() {
        return zzg;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method 1 lands on case 0 and returns the byte 1; method 2, and any index outside 1 to 7,
        // reaches default and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", "", zzaga.zza};
                return zzaqi.zzI(zzg, "", args);
            case 3:
                return new zzagb();
            case 4:
                return new zzafz(null);
            case 5:
                return zzg;
            case 6:
                // Double-checked locking: later calls skip the lock, and the second read inside it
                // stops two racing first calls from each storing a parser.
                zzasb parser = zzh;
                if (parser == null) {
                    synchronized (zzagb.class) {
                        parser = zzh;
                        if (parser == null) {
                            parser = new zzaqd(zzg);
                            zzh = parser;
                        }
                    }
                }
                return parser;
        }
    }

}
