/*
 * Message with a string zze and a zzawk field zzf, with no setters here, so values arrive through
 * parsing or the builder zzavm. The default instance is made once in the static block, returned by
 * zzc, and passed to the parser that zzp creates.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavn extends zzaqi implements zzarv {
    /**
     * Volatile, so the parser published under the class lock in zzp is seen fully built by other
     * threads.
     */
    private static volatile zzasb zzh;
    private static final zzavn zzg;
    private int zza;
    private zzawk zzf;
    private String zze = "";

    private zzavn() {
    }

    public static zzavn zzc() {
        return zzg;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // i = 6 gives 5 and returns the shared default instance rather than a new one; i = 4 gives
        // 3 and returns a fresh, empty zzavn.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            zzasb parser = zzh;
                            if (parser == null) {
                                synchronized (zzavn.class) {
                                    parser = zzh;
                                    if (parser == null) {
                                        parser = new zzaqd(zzg);
                                        zzh = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzg;
                    }
                    return new zzavm(null);
                }
                return new zzavn();
            }
            return zzaqi.zzI(zzg, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    static {
        zzavn instance = new zzavn();
        zzg = instance;
        zzaqi.zzH(zzavn.class, instance);
    }
}
