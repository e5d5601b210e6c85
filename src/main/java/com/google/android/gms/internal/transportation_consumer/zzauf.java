/*
 * A message with an int zza and a zzavl field zze, with no setters here, exposed through the one
 * default instance that zzc returns. zzp hands out that instance, fresh empty ones, a zzaue
 * builder, or a parser made once.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauf extends zzaqi implements zzarv {
    private static final zzauf zzf;
    private int zza;
    private zzavl zze;
    private static volatile zzasb zzg;

    public static zzauf zzc() {
        return zzf;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(
                        zzf,
                        "",
                        new Object[]{"", ""});
            case 3:
                return new zzauf();
            case 4:
                return new zzaue(null);
            case 5:
                return zzf;
            case 6:
                // Double-checked locking: once the parser is set, the volatile read skips the
                // lock, and the recheck inside the lock keeps racing threads from making two
                // parsers.
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzauf.class) {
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
        zzauf value = new zzauf();
        zzf = value;
        zzaqi.zzH(zzauf.class, value);
    }

    private zzauf() {
    }
}
