/*
 * Defines a message holding a single zzast child, with bit 1 of zza recording that the child was
 * set. The default instance is registered with zzaqi in the static block, zzatu builds instances,
 * and zzp answers the base class's operation codes.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzatv extends zzaqi implements zzarv {
    private static final zzatv zzf;
    private static volatile zzasb zzg;
    private int zza;
    private zzast zze;

    static {
        zzatv DefaultInstance = new zzatv();
        zzf = DefaultInstance;
        zzaqi.zzH(zzatv.class, DefaultInstance);
    }

    private zzatv() {
    }

    public static zzatu zzc() {
        return (zzatu) zzf.zzC();
    }

    public static zzatv zzd() {
        return zzf;
    }

    public static void zze(zzatv obj, zzast value) {
        // A null child throws NullPointerException here, before the field or the presence bit
        // changes.
        value.getClass();
        obj.zze = value;
        obj.zza |= 1;
    }

    @Override
    public final Object zzp(int value, Object object, Object info) {
        switch (value - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzaqi.zzI(zzf, "", new Object[]{"", ""});
            case 3:
                return new zzatv();
            case 4:
                return new zzatu(null);
            case 5:
                return zzf;
            case 6:
                // Lazy parser creation: the field is checked again under the class lock, so racing
                // first calls share one zzaqd.
                zzasb parser = zzg;
                if (parser == null) {
                    synchronized (zzatv.class) {
                        parser = zzg;
                        if (parser == null) {
                            parser = new zzaqd(zzf);
                            zzg = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
