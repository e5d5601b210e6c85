/*
 * Message type with three int and four String fields. No setter is declared, and zzc returns only
 * the shared default instance registered at class load. zzp answers the runtime's numbered
 * requests, returning a zzave builder, a fresh instance, the schema or a lazily built parser.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavf extends zzaqi implements zzarv {
    private static volatile zzasb zzl;
    private static final zzavf zzk = new zzavf();
    /**
     * These ints start at 0, and no method here assigns them.
     */
    private int zza;
    private int zze;
    private int zzi;
    /**
     * The strings start as "" rather than null on every instance, including the default.
     */
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";
    private String zzj = "";

    static {
        zzaqi.zzH(zzavf.class, zzk);
    }

    private zzavf() {
    }

    /**
     * Always the same static instance, made before the static block passes it to zzaqi.zzH.
     */
    public static zzavf zzc() {
        return zzk;
    }

    // Answers the lite runtime by request code: initialization state, schema info,
    // new instance, new builder, default instance or the lazily created parser.
    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        // For example, method 7 gives index 6 and a parser made once under the class lock; method
        // 2 gives index 1 and returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            zzasb parser = zzavf.zzl;
                            if (parser == null) {
                                synchronized (zzavf.class) {
                                    parser = zzavf.zzl;
                                    if (parser == null) {
                                        parser = new zzaqd(zzk);
                                        zzavf.zzl = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzk;
                    }
                    return new zzave(null);
                }
                return new zzavf();
            }
            // The schema request, code 3, passes these objects with the default instance to
            // zzaqi.zzI.
            Object[] objects = {"", "", "", "", "", "", ""};
            return zzaqi.zzI(zzk,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
