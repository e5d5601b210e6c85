/*
 * Message type with four boolean flags, false on a new instance. Each of the four static setters
 * turns one of them on. The shared default is created at class load, passed to zzaqi.zzH and
 * returned by zzd. zzc makes a zzavc builder from it, and zzp answers the runtime's numbered
 * requests.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavd extends zzaqi implements zzarv {
    private static volatile zzasb zzi;
    private static final zzavd zzh = new zzavd();
    /**
     * All four flags start false and are only ever set to true by the setters below.
     */
    private boolean zza;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;

    static {
        zzaqi.zzH(zzavd.class, zzh);
    }

    private zzavd() {
    }

    public static zzavc zzc() {
        return (zzavc) zzh.zzC();
    }

    public static zzavd zzd() {
        return zzh;
    }

    /**
     * Sets zza to true; repeating the call changes nothing further.
     */
    public static void zze(zzavd message, boolean value) {
        message.zza = true;
    }

    public static void zzf(zzavd message, boolean value) {
        message.zze = true;
    }

    public static void zzg(zzavd message, boolean value) {
        message.zzf = true;
    }

    public static void zzh(zzavd message, boolean value) {
        message.zzg = true;
    }

    // Answers the lite runtime by request code: initialization state, schema info,
    // new instance, new builder, default instance or the lazily created parser.
    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        // For example, method 1 gives index 0 and returns the byte 1, and method 6 gives index 5
        // and the shared default. Method 2 or any value outside 1 to 7 returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            // Without the re-read under the lock, two threads that both saw null
                            // could each store their own zzaqd.
                            zzasb parser = zzavd.zzi;
                            if (parser == null) {
                                synchronized (zzavd.class) {
                                    parser = zzavd.zzi;
                                    if (parser == null) {
                                        parser = new zzaqd(zzh);
                                        zzavd.zzi = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzh;
                    }
                    return new zzavc(null);
                }
                return new zzavd();
            }
            // The schema request, code 3, hands these objects and the default instance to
            // zzaqi.zzI.
            Object[] objects = {"", "", "", ""};
            return zzaqi.zzI(zzh,
                    "", objects);
        }
        return (byte) 1;
    }
}
