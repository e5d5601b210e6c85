package com.google.android.gms.internal.transportation_consumer;

/**
 * Holds one long, two int and one boolean field with a static default instance. zzp describes them
 * with four entries for zzaqi.zzI, returns a zzagv for method 5, and returns one zzaqd for method
 * 7 that is created on first use and shared afterwards.
 */
public final class zzagw extends zzaqi implements zzarv {
    private static volatile zzasb zzi;
    private long zzf;
    private int zza;
    private int zze;
    private boolean zzg;
    private static final zzagw zzh = new zzagw();

    static {
        zzaqi.zzH(zzagw.class, zzh);
    }

    private zzagw() {
    }

    public static zzagw zza() {
        return zzh;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method 1 returns the byte 1; method 2 and values outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", "", ""};
                return zzaqi.zzI(zzh, "", args);
            case 3:
                return new zzagw();
            case 4:
                return new zzagv(null);
            case 5:
                return zzh;
            case 6:
                // Double-checked locking on zzagw.class ensures that concurrent first calls still
                // store a single parser.
                zzasb parser = zzi;
                if (parser == null) {
                    synchronized (zzagw.class) {
                        parser = zzi;
                        if (parser == null) {
                            parser = new zzaqd(zzh);
                            zzi = parser;
                        }
                    }
                }
                return parser;
        }
    }

}
