/*
 * Keeps one default zzaio, built and handed to zzaqi.zzH when the class loads. zzp answers
 * numbered requests by returning a flag, a field-info object from zzaqi.zzI, a new instance, a
 * zzail, the default instance, or a shared zzaqd parser.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaio extends zzaqi implements zzarv {
    private static final zzaio zzl;
    private static volatile zzasb zzm;
    private int zza;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;
    private zzaqw zzi = zzaqi.zzM();
    private long zzj;
    private int zzk;

    static {
        zzaio instance = new zzaio();
        zzl = instance;
        zzaqi.zzH(zzaio.class, instance);
    }

    private zzaio() {
    }

    public static zzaio zza() {
        return zzl;
    }

    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Request codes start at 1, so the code minus 1 picks the case. For example, code 7
        // becomes 6 and returns the parser, while code 2 and any unknown code return null.
        switch (method - 1) {
        case 0:
            return (byte) 1;
        case 2:
            return zzaqi.zzI(zzl,
                    "", new Object[]{"", "", "", "", "", "", zzain.class, "", "", zzanv.zza()});
        case 3:
            return new zzaio();
        case 4:
            return new zzail(null);
        case 5:
            return zzl;
        case 6:
            zzasb parser = zzm;
            // This is double-checked locking on the volatile zzm, so only one zzaqd is ever
            // published even when threads race here.
            if (parser == null) {
                synchronized (zzaio.class) {
                    parser = zzm;
                    if (parser == null) {
                        parser = new zzaqd(zzl);
                        zzm = parser;
                    }
                }
            }
            return parser;
        default:
            return null;
        }
    }
}
