/*
 * Holds five int and two long fields with a static default instance, and answers numbered
 * operations through zzp. Its description array places zzagk.zza, which accepts 0 to 3, before two
 * uses of zzagl.zza. Method 5 yields a zzagj, and method 7 yields a single zzaqd that is shared
 * once created.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagm extends zzaqi implements zzarv {
    private static volatile zzasb zzl;
    private int zza;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzi;
    private long zzh;
    private long zzj;
    private static final zzagm zzk = new zzagm();

    static {
        zzaqi.zzH(zzagm.class, zzk);
    }

    private zzagm() {
    }

    public static zzagm zza() {
        return zzk;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method 1 gives the byte 1, methods 3 to 7 give the objects below, and method 2 or any
        // other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] arrobject = new Object[]{"", "", zzagk.zza, "", "", zzagl.zza, "", "", zzagl.zza, ""};
                return zzaqi.zzI(zzk, "", arrobject);
            case 3:
                return new zzagm();
            case 4:
                return new zzagj(null);
            case 5:
                return zzk;
            case 6:
                // Double-checked creation: only the first caller takes the class lock, and the
                // re-read inside the lock stops a racing caller from making a second parser.
                zzasb parser = zzl;
                if (parser == null) {
                    synchronized (zzagm.class) {
                        parser = zzl;
                        if (parser == null) {
                            parser = new zzaqd(zzk);
                            zzl = parser;
                        }
                    }
                }
                return parser;
        }
    }

}
