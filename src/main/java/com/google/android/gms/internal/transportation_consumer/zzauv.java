/*
 * Defines a deprecated message type with three fields, zza, zze and zzf, that no method here
 * writes. One shared default instance is created when the class loads and passed to zzaqi.zzH. zzc
 * always returns that instance, and zzp answers the runtime's numbered requests.
 */
package com.google.android.gms.internal.transportation_consumer;

@Deprecated
public final class zzauv extends zzaqi implements zzarv {
    /**
     * Cached parser, made on the first code-7 request in zzp; volatile so the unlocked first read
     * in the double-checked lock sees a fully built object.
     */
    private static volatile zzasb zzh;
    private static final zzauv zzg = new zzauv();
    private int zza;
    private zzavr zze;
    private zzatx zzf;

    static {
        zzaqi.zzH(zzauv.class, zzg);
    }

    private zzauv() {
    }

    public static zzauv zzc() {
        return zzg;
    }

    // Answers the lite runtime by request code: initialization state, schema info,
    // new instance, new builder, default instance or the lazily created parser.
    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        // For example, method 7 gives index 6 and the parser, and method 3 gives index 2 and the
        // schema. Method 2 gives index 1, matches no branch and returns null, as do values below 1
        // or above 7.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            zzasb parser = zzauv.zzh;
                            if (parser == null) {
                                // Re-reading under the class lock means two threads racing on the
                                // first call still create only one zzaqd.
                                synchronized (zzauv.class) {
                                    parser = zzauv.zzh;
                                    if (parser == null) {
                                        parser = new zzaqd(zzg);
                                        zzauv.zzh = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzg;
                    }
                    return new zzauu(null);
                }
                return new zzauv();
            }
            Object[] objects = {"", "", ""};
            return zzaqi.zzI(zzg, "", objects);
        }
        return (byte) 1;
    }
}
