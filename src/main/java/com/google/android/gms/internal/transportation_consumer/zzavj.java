/*
 * Message with two zzawk fields, a boolean and ints, none of which have setters here, so instances
 * come only from parsing or from the builder zzavi. The static block registers the single default
 * instance that zzc returns, and zzp dispatches on operation code.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzavj extends zzaqi implements zzarv {
    private static volatile zzasb zzk;
    private static final zzavj zzj;
    private int zza;
    private zzawk zzg;
    private boolean zzi;
    private int zze;
    private zzawk zzh;
    private int zzf;

    private zzavj() {
    }

    public static zzavj zzc() {
        return zzj;
    }

    // Operation codes: 1 flag byte, 3 schema info, 4 new instance, 5 builder, 6 default instance, 7 lazily created parser.
    @Override
    public final Object zzp(int i, Object obj, Object obj2) {
        // i = 1 gives 0 and returns the flag byte 1, while a code matching no branch, such as 2,
        // returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                return null;
                            }
                            // Read into a local before the check. Under the class lock it is read
                            // again, so a parser built meanwhile by another thread is reused
                            // instead of replaced.
                            zzasb parser = zzk;
                            if (parser == null) {
                                synchronized (zzavj.class) {
                                    parser = zzk;
                                    if (parser == null) {
                                        parser = new zzaqd(zzj);
                                        zzk = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return zzj;
                    }
                    return new zzavi(null);
                }
                return new zzavj();
            }
            return zzaqi.zzI(zzj, "", new Object[]{"", "", "", "", "", ""});
        }
        return (byte) 1;
    }

    static {
        zzavj instance = new zzavj();
        zzj = instance;
        zzaqi.zzH(zzavj.class, instance);
    }
}
