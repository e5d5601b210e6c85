/*
 * Holds two int fields and three string fields, with one shared default registered with zzaqi.zzH
 * at class load; zzp answers request 1 with the byte 1, 3 with a zzaqi.zzI result, 4 with a new
 * instance, 5 with a zzahg, 6 with the default, 7 with a lazily made parser, and anything else
 * with null.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzahh extends zzaqi implements zzarv {
    private static volatile zzasb zzj;
    /**
     * Created in the field initializer, which runs before the static block, so zzaqi.zzH receives
     * a built instance.
     */
    private static final zzahh zzi = new zzahh();
    private int zza;
    private int zzh;
    private String zze = "";
    private String zzf = "";
    /**
     * All three strings start non-null, in the default and in every fresh instance.
     */
    private String zzg = "";

    static {
        zzaqi.zzH(zzahh.class, zzi);
    }

    private zzahh() {}

    public static zzahh zza() {
        return zzi;
    }

    @Override
    public final Object zzp(int method, Object firstArg, Object secondArg) {
        // Method 2 becomes index 1, which no branch checks, so it falls through to the null
        // return.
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
                            zzasb parser = zzahh.zzj;
                            if (parser == null) {
                                synchronized (zzahh.class) {
                                    parser = zzahh.zzj;
                                    if (parser == null) {
                                        parser = new zzaqd(zzi);
                                        zzahh.zzj = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzi;
                    }
                    return new zzahg(null);
                }
                return new zzahh();
            }
            Object[] objects = {"", "", "", "", ""};
            return zzaqi.zzI(zzi,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
