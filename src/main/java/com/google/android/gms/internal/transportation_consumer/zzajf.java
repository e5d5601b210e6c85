package com.google.android.gms.internal.transportation_consumer;

public final class zzajf extends zzaqi implements zzarv {
    private static final zzajf zzf;
    private static volatile zzasb zzg;
    private zzaqw zza = zzaqi.zzM();
    private zzaqw zze = zzaqi.zzM();

    static {
        zzajf instance = new zzajf();
        zzf = instance;
        zzaqi.zzH(zzajf.class, instance);
    }

    private zzajf() {
    }

    public static zzajf zza() {
        return zzf;
    }

    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Request code minus 1 picks the case. For example, code 3 maps to case 2 and builds the
        // field-info object through zzaqi.zzI.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            return zzaqi.zzI(zzf, "", new Object[]{"", zzaje.class, "", zzajb.class});
        case 3:
            return new zzajf();
        case 4:
            return new zzaiy(null);
        case 5:
            return zzf;
        case 6:
            zzasb parser = zzg;
            // Double-checked locking keeps the zzaqd parser single and shared once the volatile
            // zzg is set.
            if (parser == null) {
                synchronized (zzajf.class) {
                    parser = zzg;
                    if (parser == null) {
                        parser = new zzaqd(zzf);
                        zzg = parser;
                    }
                }
            }
            return parser;
        default:
            return null;
        }
    }
}
