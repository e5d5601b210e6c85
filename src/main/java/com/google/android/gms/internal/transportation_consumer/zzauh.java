/*
 * A message with a single boolean zza. zze writes the given value straight into a message, zzc
 * returns a zzaug builder over the default instance, and zzp serves the default, new instances,
 * builders and a lazily made parser by request number.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauh extends zzaqi implements zzarv {
    private static final zzauh zze;
    private static volatile zzasb zzf;
    private boolean zza;

    /**
     * The cast matches the builder type that zzp creates for request 5, which is case 4.
     */
    public static zzaug zzc() {
        return (zzaug) zze.zzC();
    }

    public static zzauh zzd() {
        return zze;
    }

    public static void zze(zzauh option, boolean value) {
        option.zza = value;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        // Request 2, and any request outside 1 to 7, falls to default and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(zze, "", new Object[]{""});
            case 3:
                return new zzauh();
            case 4:
                return new zzaug(null);
            case 5:
                return zze;
            case 6:
                zzasb parser = zzf;
                if (parser == null) {
                    synchronized (zzauh.class) {
                        parser = zzf;
                        if (parser == null) {
                            parser = new zzaqd(zze);
                            zzf = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        zzauh option = new zzauh();
        zze = option;
        zzaqi.zzH(zzauh.class, option);
    }

    private zzauh() {
    }
}
