/*
 * A deprecated message with an int zza and a zzavn field zze, with no setters here. zzc returns
 * the one default instance, and zzp serves it, new instances, a zzaus builder, and a parser built
 * once and cached in zzg.
 */
package com.google.android.gms.internal.transportation_consumer;

@Deprecated
public final class zzaut extends zzaqi implements zzarv {
    private static final zzaut zzf;
    private static volatile zzasb zzg;
    private int zza;
    private zzavn zze;

    public static zzaut zzc() {
        return zzf;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(zzf, "", new Object[]{"", ""});
            case 3:
                return new zzaut();
            case 4:
                return new zzaus(null);
            case 5:
                return zzf;
            case 6:
                // The volatile is read once; only a null result takes the lock and rechecks.
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzaut.class) {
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

    static {
        // The default instance is registered with zzaqi.zzH right after it is stored.
        zzaut deprecatedInfoC = new zzaut();
        zzf = deprecatedInfoC;
        zzaqi.zzH(zzaut.class, deprecatedInfoC);
    }

    private zzaut() {
    }
}
