/*
 * Holds one int and references to a zzags and a zzagq, along with a static default instance. zzp
 * describes these three fields with a three-entry array, returns a zzago for method 5, and returns
 * one lazily built, shared zzaqd for method 7.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagt extends zzaqi implements zzarv {
    private static volatile zzasb zzh;
    private int zza;
    /**
     * Like zze, this is null in every instance made by the private constructor, including the
     * default zzg.
     */
    private zzags zzf;
    private zzagq zze;
    private static final zzagt zzg = new zzagt();

    static {
        zzaqi.zzH(zzagt.class, zzg);
    }

    private zzagt() {
    }

    public static zzagt zza() {
        return zzg;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method 1 returns the byte 1, and method 2 or any out-of-range index falls through to
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", ""};
                return zzaqi.zzI(zzg, "", args);
            case 3:
                return new zzagt();
            case 4:
                return new zzago(null);
            case 5:
                return zzg;
            case 6:
                // Only the first caller locks on zzagt.class to build the parser; later calls read
                // the volatile field directly.
                zzasb parser = zzh;
                if (parser == null) {
                    synchronized (zzagt.class) {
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
