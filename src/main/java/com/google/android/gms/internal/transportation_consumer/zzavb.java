/*
 * Defines a deprecated message type with no fields. Its only state is the static default instance,
 * passed to zzaqi.zzH at class load and returned by zzc, plus a parser built on first request. zzp
 * answers the runtime's numbered requests and returns a zzava builder for code 5.
 */
package com.google.android.gms.internal.transportation_consumer;

@Deprecated
public final class zzavb extends zzaqi implements zzarv {
    private static volatile zzasb zze;
    /**
     * Created before the static block runs, so zzH receives a non-null instance.
     */
    private static final zzavb zza = new zzavb();

    static {
        zzaqi.zzH(zzavb.class, zza);
    }

    private zzavb() {
    }

    public static zzavb zzc() {
        return zza;
    }

    // Answers the lite runtime by request code: initialization state, schema info,
    // new instance, new builder, default instance or the lazily created parser.
    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            // Double-checked locking: an unlocked read first, then a re-read under
                            // the class lock, so only one zzaqd is stored.
                            zzasb parser = zzavb.zze;
                            if (parser == null) {
                                synchronized (zzavb.class) {
                                    parser = zzavb.zze;
                                    if (parser == null) {
                                        parser = new zzaqd(zza);
                                        zzavb.zze = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zza;
                    }
                    return new zzava(null);
                }
                return new zzavb();
            }
            // The schema request passes a fixed string and a null object array, since this type
            // has no fields to list.
            return zzaqi.zzI(zza, "\0\0", null);
        }
        return (byte) 1;
    }
}
