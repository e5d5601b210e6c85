package com.google.android.gms.internal.transportation_consumer;

public final class zzajb extends zzaqi implements zzarv {
    private static final zzajb zzg;
    private static volatile zzasb zzh;
    private int zza;
    private int zze;
    private long zzf;

    static {
        zzajb instance = new zzajb();
        zzg = instance;
        zzaqi.zzH(zzajb.class, instance);
    }

    private zzajb() {
    }

    public static zzajb zza() {
        return zzg;
    }

    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // The code is shifted down by one, so code 4 gives a new zzajb and code 6 gives the
        // default. Code 2 gives null.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            return zzaqi.zzI(zzg, "", new Object[]{"", "", zzaja.zza, ""});
        case 3:
            return new zzajb();
        case 4:
            return new zzaiz(null);
        case 5:
            return zzg;
        case 6:
            zzasb parser = zzh;
            // zzh is volatile, so a parser set by one thread is seen by others. The recheck inside
            // the lock stops a second zzaqd from being made.
            if (parser == null) {
                synchronized (zzajb.class) {
                    parser = zzh;
                    if (parser == null) {
                        parser = new zzaqd(zzg);
                        zzh = parser;
                    }
                }
            }
            return parser;
        default:
            return null;
        }
    }
}
