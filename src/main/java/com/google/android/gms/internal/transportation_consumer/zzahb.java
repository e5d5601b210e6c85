/*
 * Holds four int fields and a nested zzagb reference, with a static default instance. zzp's
 * description array uses zzaha.zza once and zzagz.zza twice, method 5 returns a zzagy, and method
 * 7 returns one zzaqd that is built on first use and shared.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahb extends zzaqi implements zzarv {
    private static volatile zzasb zzj;
    /**
     * Null in the default instance and in each instance from the private constructor until it is
     * assigned.
     */
    private zzagb zzg;
    private int zza;
    private int zze;
    private int zzf;
    private int zzh;
    private static final zzahb zzi = new zzahb();

    static {
        zzaqi.zzH(zzahb.class, zzi);
    }

    private zzahb() {
    }

    public static zzahb zza() {
        return zzi;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method 1 returns the byte 1; method 2 and any index outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", zzaha.zza, "", zzagz.zza, "", "", zzagz.zza};
                return zzaqi.zzI(zzi, "", args);
            case 3:
                return new zzahb();
            case 4:
                return new zzagy(null);
            case 5:
                return zzi;
            case 6:
                // Only the first caller takes the zzahb.class lock; the volatile zzj lets later
                // calls return the stored parser directly.
                zzasb parser = zzj;
                if (parser == null) {
                    synchronized (zzahb.class) {
                        parser = zzj;
                        if (parser == null) {
                            parser = new zzaqd(zzi);
                            zzj = parser;
                        }
                    }
                }
                return parser;
        }
    }

}
