/*
 * A deprecated message with an int zza and a zzavn field zze, with no setters here; zzc returns
 * its single default instance. zzp serves that instance, new empty ones, a zzauo builder and a
 * lazily built parser.
 */
package com.google.android.gms.internal.transportation_consumer;

@Deprecated
public final class zzaup extends zzaqi implements zzarv {
    private static final zzaup zzf;
    private int zza;
    private zzavn zze;

    public static zzaup zzc() {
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
                return new zzaup();
            case 4:
                return new zzauo(null);
            case 5:
                return zzf;
            case 6:
                // Without the recheck under the lock, two threads that both saw null could each
                // create and publish a parser.
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzaup.class) {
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
        zzaup deprecatedInfoA = new zzaup();
        zzf = deprecatedInfoA;
        zzaqi.zzH(zzaup.class, deprecatedInfoA);
    }

    private zzaup() {
    }

    /**
     * Declared after the static block; with no initializer it stays null until zzp case 6 fills
     * it.
     */
    private static volatile zzasb zzg;
}
