/*
 * Holds one int and six long fields with a static default instance. zzp describes them to
 * zzaqi.zzI through seven empty-string entries, returns a zzagp for method 5, and returns one
 * lazily created, shared zzaqd for method 7.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagq extends zzaqi implements zzarv {
    private static volatile zzasb zzl;
    private int zza;
    private long zze;
    private long zzf;
    private long zzg;
    private long zzh;
    private long zzi;
    private long zzj;
    private static final zzagq zzk = new zzagq();

    static {
        zzaqi.zzH(zzagq.class, zzk);
    }

    private zzagq() {
    }

    public static zzagq zza() {
        return zzk;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method 1 returns the byte 1; method 2 and any index outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", "", "", "", "", ""};
                return zzaqi.zzI(zzk, "", args);
            case 3:
                return new zzagq();
            case 4:
                return new zzagp(null);
            case 5:
                return zzk;
            case 6:
                // The unlocked read serves every call after the first; the re-read under the class
                // lock means only one zzaqd is ever stored.
                zzasb parser = zzl;
                if (parser == null) {
                    synchronized (zzagq.class) {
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
