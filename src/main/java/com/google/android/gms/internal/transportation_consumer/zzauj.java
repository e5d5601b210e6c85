/*
 * A message whose zzavl field zze is tracked by the 1 bit of zza. zze null-checks and stores the
 * value, zzc gives a zzaui builder and zzd the default instance made in the static block. zzp
 * serves instances, builders and a cached parser.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauj extends zzaqi implements zzarv {
    private static final zzauj zzf;
    private static volatile zzasb zzg;
    private int zza;
    private zzavl zze;

    public static zzaui zzc() {
        return (zzaui) zzf.zzC();
    }

    public static zzauj zzd() {
        return zzf;
    }

    public static void zze(zzauj message, zzavl value) {
        value.getClass();
        message.zze = value;
        // OR leaves other bits alone and can be repeated: zza 0 becomes 1, and a second call keeps
        // it at 1.
        message.zza = (message.zza | 1);
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(zzf, "", new Object[]{"", ""});
            case 3:
                return new zzauj();
            case 4:
                return new zzaui(null);
            case 5:
                return zzf;
            case 6:
                // Copying to a local means the volatile field is read only once on the fast path.
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzauj.class) {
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

    private zzauj() {
    }

    static {
        zzauj locationSetting = new zzauj();
        zzf = locationSetting;
        zzaqi.zzH(zzauj.class, locationSetting);
    }
}
