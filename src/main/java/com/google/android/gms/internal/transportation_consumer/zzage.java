/*
 * Holds one zzaqw field and a static default instance, and answers numbered operations through
 * zzp. Its description array names zzagb.class, and the zzaqd it returns for method 7 is built
 * once and then shared.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzage extends zzaqi implements zzarv {
    private static volatile zzasb zzf;
    /**
     * Each new instance gets its own value from zzaqi.zzM(), assigned before the constructor body
     * runs.
     */
    private zzaqw zza = zzaqi.zzM();
    private static final zzage zze = new zzage();

    private zzage() {
    }

    public static zzage zza() {
        return zze;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] arrobject = new Object[]{"", zzagb.class};
                return zzaqi.zzI(zze, "", arrobject);
            case 3:
                return new zzage();
            case 4:
                return new zzagd(null);
            case 5:
                return zze;
            case 6:
                // Volatile zzf lets later calls skip the lock, and the re-read under the lock
                // keeps a second racing caller from replacing the parser.
                zzasb parser = zzf;
                if (parser == null) {
                    synchronized (zzage.class) {
                        parser = zzf;
                        if (parser == null) {
                            parser = new zzaqd(zze);
                            zzf = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        // This block comes after the zze field, so the default instance already exists when zzH
        // receives it.
        zzaqi.zzH(zzage.class, zze);
    }
}
