/*
 * A message with an int zza, a count zzf and a zzaub field zze. Only zzf has a setter, zze, which
 * stores any int unchecked. zzc gives a zzaum builder and zzd the default instance from the static
 * block.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaun extends zzaqi implements zzarv {
    private static final zzaun zzg;
    private int zza;
    private int zzf;
    private zzaub zze;

    public static zzaum zzc() {
        return (zzaum) zzg.zzC();
    }

    public static zzaun zzd() {
        return zzg;
    }

    public static void zze(zzaun holder, int count) {
        holder.zzf = count;
    }

    @Override
    public final Object zzp(int methodToInvoke, Object input, Object extra) {
        switch (methodToInvoke - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                return zzaqi.zzI(zzg, "", new Object[]{"", "", ""});
            case 3:
                return new zzaun();
            case 4:
                return new zzaum(null);
            case 5:
                return zzg;
            case 6:
                // zzh is declared after the static block, which causes no problem because it has
                // no initializer and starts null.
                zzasb parser = zzh;
                if (parser == null) {
                    synchronized (zzaun.class) {
                        parser = zzh;
                        if (parser == null) {
                            // Built only under the class lock, so at most one parser is ever
                            // stored.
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
        zzaun countHolder = new zzaun();
        zzg = countHolder;
        zzaqi.zzH(zzaun.class, countHolder);
    }

    private zzaun() {
    }

    private static volatile zzasb zzh;
}
