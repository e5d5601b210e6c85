/*
 * A deprecated message with an int zza, a zzavb field zze and a zzatx field zzf, none of them set
 * here; zzc returns the default instance. zzp answers requests 1 and 3 through 7 and returns null
 * for the rest.
 */
package com.google.android.gms.internal.transportation_consumer;

@Deprecated
public final class zzaur extends zzaqi implements zzarv {
    private static final zzaur zzg;
    private int zza;
    private zzavb zze;
    private zzatx zzf;

    public static zzaur zzc() {
        return zzg;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        // Example: request 7 becomes case 6 and yields the parser, while request 2 becomes case 1
        // and yields null.
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(zzg, "", new Object[]{"", "", ""});
            case 3:
                return new zzaur();
            case 4:
                return new zzauq(null);
            case 5:
                return zzg;
            case 6:
                zzasb parser = zzh;
                if (parser == null) {
                    synchronized (zzaur.class) {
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

    static {
        // Runs at class load, so zzc and zzp cases 2, 5 and 6 see a non-null zzg.
        zzaur deprecatedInfoB = new zzaur();
        zzg = deprecatedInfoB;
        zzaqi.zzH(zzaur.class, deprecatedInfoB);
    }

    private zzaur() {
    }

    private static volatile zzasb zzh;
}
