/*
 * Holds two int fields and a static default instance, and answers numbered operations through zzp.
 * Its description array ends with zzatm.zza(), method 5 yields a zzagg, and method 7 yields one
 * zzaqd that is created on first use and then reused.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzagh extends zzaqi implements zzarv {
    private static volatile zzasb zzg;
    private int zze;
    private int zza;
    private static final zzagh zzf = new zzagh();

    static {
        zzaqi.zzH(zzagh.class, zzf);
    }

    private zzagh() {
    }

    public static zzagh zza() {
        return zzf;
    }

    // Dispatches the generated-message operation selected by the method index.
    @Override
    public final Object zzp(int method, Object arg1, Object arg2) {
        // Method indexes run from 1 to 7; method 2 and anything out of range fall to default and
        // give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] args = new Object[]{"", "", zzatm.zza()};
                return zzaqi.zzI(zzf, "", args);
            case 3:
                return new zzagh();
            case 4:
                return new zzagg(null);
            case 5:
                return zzf;
            case 6:
                // The first caller builds the parser under the class lock; the volatile field lets
                // every later call return it without locking.
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzagh.class) {
                        parser = zzg;
                        if (parser == null) {
                            parser = new zzaqd(zzf);
                            zzg = parser;
                        }
                    }
                }
                return parser;
        }
    }

}
