/*
 * Holds four int fields, with one shared default registered through zzaqi.zzH when the class
 * loads; zzp answers request 1 with the byte 1, 3 with a zzaqi.zzI result, 4 with a new instance,
 * 5 with a zzaim, 6 with the default, 7 with a lazily made parser, and any other number with null.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzain extends zzaqi implements zzarv {
    private static volatile zzasb zzi;
    /**
     * Initialized in the field declaration, ahead of the static block, so registration gets a
     * non-null default.
     */
    private static final zzain zzh = new zzain();
    private int zza;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        zzaqi.zzH(zzain.class, zzh);
    }

    private zzain() {}

    public static zzain zza() {
        return zzh;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            // Parser is created lazily with double-checked locking.
                            zzasb parser = zzain.zzi;
                            if (parser == null) {
                                synchronized (zzain.class) {
                                    parser = zzain.zzi;
                                    // Checking again after taking the class lock means only the
                                    // first thread to hold the lock stores a parser.
                                    if (parser == null) {
                                        parser = new zzaqd(zzh);
                                        zzain.zzi = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzh;
                    }
                    return new zzaim(null);
                }
                return new zzain();
            }
            Object[] objects = {"", "", "", ""};
            return zzaqi.zzI(zzh,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
