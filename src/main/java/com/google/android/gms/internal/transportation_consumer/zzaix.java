package com.google.android.gms.internal.transportation_consumer;

public final class zzaix extends zzaqi implements zzarv {
    private static final zzaix zzk;
    private static volatile zzasb zzl;
    private int zza;
    private long zze;
    private long zzf;
    private long zzg;
    private long zzh;
    private long zzi;
    private long zzj;

    static {
        zzaix instance = new zzaix();
        zzk = instance;
        zzaqi.zzH(zzaix.class, instance);
    }

    private zzaix() {
    }

    public static zzaix zza() {
        return zzk;
    }

    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Subtracting 1 maps code 5 to case 4, which returns a new zzaiw. Code 2 and codes outside
        // 1 to 7 return null.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            return zzaqi.zzI(zzk,
                    "", new Object[]{"", "", "", "", "", "", ""});
        case 3:
            return new zzaix();
        case 4:
            return new zzaiw(null);
        case 5:
            return zzk;
        case 6:
            zzasb parser = zzl;
            // The volatile read skips the lock once zzl is set. The recheck under the class lock
            // keeps two threads from each creating a parser.
            if (parser == null) {
                synchronized (zzaix.class) {
                    parser = zzl;
                    if (parser == null) {
                        parser = new zzaqd(zzk);
                        zzl = parser;
                    }
                }
            }
            return parser;
        default:
            return null;
        }
    }
}
