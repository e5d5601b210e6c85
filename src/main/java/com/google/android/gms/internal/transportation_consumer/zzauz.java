/*
 * Message type holding six boolean flags, all false on a new instance. Five static setters each
 * turn one flag on, and none turns a flag off. Instances are the shared default made at class load
 * or fresh ones from zzp's code-4 request. Writes go through the zzauy builder that zzc creates
 * from the default.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzauz extends zzaqi implements zzarv {
    private static volatile zzasb zzk;
    private static final zzauz zzj = new zzauz();
    /**
     * These flags take Java's default of false; no code here resets a flag to false.
     */
    private boolean zza;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private boolean zzi;

    static {
        zzaqi.zzH(zzauz.class, zzj);
    }

    private zzauz() {
    }

    public static zzauy zzc() {
        return (zzauy) zzj.zzC();
    }

    public static zzauz zzd() {
        return zzj;
    }

    /**
     * Sets zza to true; calling it again leaves the message as it was.
     */
    public static void zze(zzauz message, boolean value) {
        message.zza = true;
    }

    public static void zzf(zzauz message, boolean value) {
        message.zze = true;
    }

    public static void zzg(zzauz message, boolean value) {
        message.zzg = true;
    }

    public static void zzh(zzauz message, boolean value) {
        message.zzh = true;
    }

    public static void zzi(zzauz message, boolean value) {
        message.zzi = true;
    }

    // Answers the lite runtime by request code: initialization state, schema info,
    // new instance, new builder, default instance or the lazily created parser.
    @Override
    public final Object zzp(int method, Object arg0, Object arg1) {
        // For example, method 5 gives index 4 and a new zzauy builder, and method 4 gives index 3
        // and a fresh empty zzauz. Method 2 and values outside 1 to 7 return null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                return null;
                            }
                            zzasb parser = zzauz.zzk;
                            if (parser == null) {
                                // The second null check under the class lock keeps concurrent
                                // first requests from publishing two different parsers.
                                synchronized (zzauz.class) {
                                    parser = zzauz.zzk;
                                    if (parser == null) {
                                        parser = new zzaqd(zzj);
                                        zzauz.zzk = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzj;
                    }
                    return new zzauy(null);
                }
                return new zzauz();
            }
            // The schema request, code 3, passes these objects with the default instance to
            // zzaqi.zzI.
            Object[] objects = {"", "", "", "", "", ""};
            return zzaqi.zzI(zzj,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
