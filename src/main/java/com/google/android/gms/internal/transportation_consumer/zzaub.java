package com.google.android.gms.internal.transportation_consumer;

public final class zzaub extends zzaqi implements zzarv {
    private static final zzaub zza;
    private static volatile zzasb zze;

    public static zzaub zzc() {
        return zza;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(
                        zza, "\u0000\u0000", null);
            case 3:
                return new zzaub();
            case 4:
                return new zzaua(null);
            case 5:
                return zza;
            case 6:
                zzasb parser = zze;
                if (parser == null) {
                    synchronized (zzaub.class) {
                        parser = zze;
                        if (parser == null) {
                            parser = new zzaqd(zza);
                            zze = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        zzaub message = new zzaub();
        zza = message;
        zzaqi.zzH(
                zzaub.class, message);
    }

    private zzaub() {
    }
}
