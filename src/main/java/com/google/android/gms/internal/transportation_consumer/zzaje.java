package com.google.android.gms.internal.transportation_consumer;

public final class zzaje extends zzaqi implements zzarv {
    private static final zzaje zzg;
    private static volatile zzasb zzh;
    private int zza;
    private int zze;
    private long zzf;

    static {
        zzaje instance = new zzaje();
        zzg = instance;
        zzaqi.zzH(zzaje.class, instance);
    }

    private zzaje() {
    }

    public static zzaje zza() {
        return zzg;
    }

    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // The code is shifted down by one, so code 5 gives a new zzajc seeded with the default.
        // Code 2 and unknown codes give null.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            return zzaqi.zzI(zzg, "", new Object[]{"", "", zzajd.zza, ""});
        case 3:
            return new zzaje();
        case 4:
            return new zzajc(null);
        case 5:
            return zzg;
        case 6:
            zzasb parser = zzh;
            // The volatile field is read first without locking, then rechecked under the class
            // lock. This way only the first caller creates the zzaqd.
            if (parser == null) {
                synchronized (zzaje.class) {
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
