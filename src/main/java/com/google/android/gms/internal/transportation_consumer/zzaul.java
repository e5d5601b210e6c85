/*
 * A message with one int zza. zze stores any int as given, with no range check, so zero and
 * negatives pass through. zzc gives a zzauk builder, zzd the shared default, and zzp dispatches by
 * request number.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaul extends zzaqi implements zzarv {
    private static final zzaul zze;
    private int zza;
    private static volatile zzasb zzf;

    public static zzauk zzc() {
        return (zzauk) zze.zzC();
    }

    public static zzaul zzd() {
        return zze;
    }

    public static void zze(zzaul option, int count) {
        option.zza = count;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        // Case k answers request k+1: request 1 gives byte 1, 4 a new instance, 5 a builder, 6 the
        // default and 7 the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(zze, "", new Object[]{""});
            case 3:
                return new zzaul();
            case 4:
                return new zzauk(null);
            case 5:
                return zze;
            case 6:
                zzasb parser = zzf;
                if (parser == null) {
                    synchronized (zzaul.class) {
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

    private zzaul() {
    }

    static {
        // Built during class initialization, before any static method can return it.
        zzaul countOption = new zzaul();
        zze = countOption;
        zzaqi.zzH(zzaul.class, countOption);
    }
}
