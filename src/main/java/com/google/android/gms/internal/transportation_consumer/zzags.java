/*
 * Holds one int and four long fields with a static default instance. zzp gives zzaqi.zzI a
 * five-entry description array, returns a zzagr for method 5, and returns one zzaqd that is built
 * on first request and reused after that.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzags extends zzaqi implements zzarv {
    private static volatile zzasb zzj;
    private int zza;
    private long zze;
    private long zzf;
    private long zzg;
    private long zzh;
    private static final zzags zzi = new zzags();

    static {
        zzaqi.zzH(zzags.class, zzi);
    }

    private zzags() {
    }

    public static zzags zza() {
        return zzi;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Methods 3 to 7 return the objects below; method 1 returns the byte 1, and method 2 or
        // anything else returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", "", "", ""};
                return zzaqi.zzI(zzi, "", args);
            case 3:
                return new zzags();
            case 4:
                return new zzagr(null);
            case 5:
                return zzi;
            case 6:
                // Volatile zzj plus a locked re-read: concurrent first callers still end up with
                // the same parser.
                zzasb parser = zzj;
                if (parser == null) {
                    synchronized (zzags.class) {
                        parser = zzj;
                        if (parser == null) {
                            parser = new zzaqd(zzi);
                            zzj = parser;
                        }
                    }
                }
                return parser;
        }
    }

}
